/*
 * Collects WebViews for a target by delegating to a Fallback bound to a BridgeHost, and logs and
 * returns null when that fails. collectWebViews calls the fallback with the host's context, the
 * host and a one-element list holding the target, then blocks on get() for the result. The log tag
 * and message are decoded by an XOR routine keyed by a fixed static long under CipherState.lock,
 * and the message ends with the instance's suffix.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class WebViewCollector implements WebViewProvider {
    private BridgeHost bridgeHost;
    private Fallback fallback;
    private String suffix;
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * This key seeds CipherState.initState and also serves as the position multiplier in the XOR
     * loop.
     */
    private static long decodeKey = 9123637211593282409L;

    WebViewCollector(BridgeHost bridgeHost, Fallback fallback, String logSuffix) {
        this.bridgeHost = bridgeHost;
        this.fallback = fallback;
        this.suffix = logSuffix;
    }

    // XOR-decodes the string produced by the cipher state, skipping its four-character header.
    private static String decodeString(String keyHint, int offset) {
        String result;
        char[] keys = keyHint != null ? keyHint.toCharArray() : null;
        synchronized (CipherState.lock) {
            // The first four chars of the array returned here act as a repeating key, and only the
            // chars after them become output.
            char[] transformed = CipherState.initState(decodeKey, keys, offset);
            CipherState.index = 4;
            while (CipherState.index < transformed.length) {
                CipherState.temp = CipherState.index - 4;
                // Each char is XORed with header char index % 4 and with (index - 4) * decodeKey,
                // and the cast keeps only the low 16 bits; at index 4 the multiplier term is 0.
                transformed[CipherState.index] = (char) (transformed[CipherState.index] ^ transformed[CipherState.index % 4] ^ CipherState.temp * decodeKey);
                CipherState.index++;
            }
            result = new String(transformed, 4, transformed.length - 4);
        }
        return result;
    }

    @Override
    public final List<WebView> collectWebViews(Object target) {
        List<WebView> resultList;
        int iteration = sequenceA + 35;
        sequenceB = iteration % 128;
        try {
            // The cast to a raw List checks no element types, and exceptions from invoke, get() or
            // the cast all land in the catch below.
            resultList = (List) this.fallback.invoke(BridgeHost.contextOf(this.bridgeHost), this.bridgeHost, Collections.singletonList(target)).get();
        } catch (Exception e) {
            String decoded = decodeString("", -TextUtils.lastIndexOf("", '0', 0));
            String tag = decoded.intern();
            String fallbackTag = decodeString("", -TextUtils.lastIndexOf("", '0', 0, 0));
            // The tag and the message prefix are decoded separately, and the instance's suffix is
            // appended to the message.
            Log.e(tag, fallbackTag.intern() + this.suffix);
            // Callers must handle a null result, which stands for failure rather than an empty
            // list.
            return null;
        }
        iteration = sequenceA + 85;
        sequenceB = iteration % 128;
        if (iteration % 2 != 0) {
            throw null;
        }
        return resultList;
    }

}
