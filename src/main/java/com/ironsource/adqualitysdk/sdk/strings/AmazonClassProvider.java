/*
 * Supplies the provider hooks for the DTBAdRequest class: a name, an adapter name that also feeds
 * AmazonConfig in createInfo, and the target class. The public methods update the shared static
 * counters flowState and flowToggle and branch on their parity. decodeString expands the input
 * with CipherState.initState using xorKey. It then XORs every char after the first four with a
 * rolling key char and a position multiple of xorKey.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonClassProvider extends Provider {
    private static int flowState = 1;
    private static int flowToggle = 0;
    /**
     * Passed to CipherState.initState and multiplied by each position in the decode loop; only the
     * low 16 bits of each product survive the char cast.
     */
    private static long xorKey = 2000707303426420125L;

    @Override
    public final String getSdkName() {
        int step = flowToggle + 59;
        flowState = step % 128;
        String name = decodeString("", (1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern();
        int nextStep = flowToggle + 123;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final Class getTargetClass() {
        Class cls;
        flowToggle = (flowState + 63) % 128;
        if (flowToggle % 2 != 0) {
            cls = DTBAdRequest.class;
            super.hashCode();
            throw null;
        }
        cls = DTBAdRequest.class;
        return cls;
    }

    @Override
    public final Config createInfo() {
        // getAdapterName runs first, and the counter step below reads flowState after that call.
        AmazonConfig amazonConfig = new AmazonConfig(getAdapterName());
        int step = flowState + 41;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            int trap = 62 / 0;
        }
        return amazonConfig;
    }

    @Override
    public final String getAdapterName() {
        flowToggle = (flowState + 125) % 128;
        return decodeString("", -ImageFormat.getBitsPerPixel(0)).intern();
    }

    // The first four chars of the expanded buffer act as a rolling key for the rest.
    private static String decodeString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] decoded = CipherState.initState(xorKey, chars, i);
            // The first four chars act as the key, so decoding starts at index 4 and the returned
            // string leaves them out.
            CipherState.index = 4;
            while (CipherState.index < decoded.length) {
                CipherState.temp = CipherState.index - 4;
                // Example: at index 6, temp is 2, so the char is XORed with decoded[2] (6 % 4) and
                // with 2 × xorKey, then cut to 16 bits.
                decoded[CipherState.index] = (char) ((int) ((decoded[CipherState.index] ^ ((long) decoded[CipherState.index % 4])) ^ (((long) CipherState.temp) * xorKey)));
                CipherState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
