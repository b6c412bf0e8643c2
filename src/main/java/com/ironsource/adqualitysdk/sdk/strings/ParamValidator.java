/*
 * Decides whether a key and value may go into a parameter map and compares keys with names built
 * by decode. canAddParam rejects keys that are already present and otherwise compares the map size
 * with a threshold that can rise by one when hasDecodedKey finds a decoded key in the map.
 * isValidPair bounds both strings at 64 through ValidationUtil. decode maps bytes, chars or int
 * codes through a lookup table while holding a shared lock, and the counter fields change on each
 * call and decide some branch results.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class ParamValidator {

    // Opaque counters that only steer which equivalent branch runs.
    private static int parity = 0;
    private static int counter = 1;
    private static int charOffset = 169;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static char[] alphabet = {};

    /**
     * A key already present yields false; otherwise the threshold is 5 entries, or 6 when the
     * decoded key is present and the counter sum is even, and at or above that threshold the
     * result follows the parity of counter plus 125.
     */
    public static boolean canAddParam(Map<String, String> map, String key) throws UnsupportedEncodingException {
        int flow = parity + 1;
        counter = flow % 128;
        if (map.containsKey(key)) {
            return false;
        }
        int size = map.size();
        int extra;
        if (hasDecodedKey(map)) {
            int next = counter + 103;
            parity = next % 128;
            if (next % 2 == 0) {
                extra = 1;
            } else {
                extra = 0;
            }
        } else {
            extra = 0;
        }
        // For example, 5 entries without the decoded key meet 5 + 0 and reach the parity check,
        // while 4 entries fall through to false.
        if (size >= 5 + extra) {
            int next = counter + 125;
            parity = next % 128;
            return next % 2 == 0;
        }
        return false;
    }

    private static boolean hasDecodedKey(Map<String, String> map) throws UnsupportedEncodingException {
        int flow = counter + 111;
        parity = flow % 128;
        // Java masks int shift counts to five bits, so shifting by slop + 32 equals shifting by
        // slop; the even branch passes 127 whenever the slop is under 256.
        boolean containsKey = map.containsKey(decode(null, null,
                flow % 2 != 0 ? 88 << (ViewConfiguration.getWindowTouchSlop() + 32)
                : (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                "").intern());
        int next = parity + 79;
        counter = next % 128;
        return containsKey;
    }

    public static boolean matchesKey(String key) throws UnsupportedEncodingException {
        int flow = counter + 117;
        parity = flow % 128;
        // The timeout's sign sets the shift: a positive timeout gives 127 and zero gives 128.
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        boolean equals = decode(null, null,
                128 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                "").intern().equals(key);
        int next = parity + 83;
        counter = next % 128;
        if (next % 2 == 0) {
            int crash = 90 / 0;
        }
        return equals;
    }

    public static boolean isValidPair(String key, String value) {
        int flow = parity + 49;
        counter = flow % 128;
        // The key is checked first, and the value is checked only when the key passes; both use
        // the bound 64.
        if (ValidationUtil.isValidLength(key, 64)) {
            int next = parity + 21;
            counter = next % 128;
            if (ValidationUtil.isValidLength(value, 64)) {
                return true;
            }
        }
        int last = parity + 95;
        counter = last % 128;
        return false;
    }

    // Reads the input backwards and maps each element through the shifted lookup table.
    private static String decode(String str, int[] codes, int shift, String encoded) throws UnsupportedEncodingException {
        byte[] bytes = encoded != null ? encoded.getBytes("") : null;
        char[] chars = str != null ? str.toCharArray() : null;
        // CipherContext holds the shared length and cursor, so the lock keeps concurrent decodes
        // from overwriting each other's position.
        synchronized (CipherContext.lock) {
            char[] table = alphabet;
            int offset = charOffset;
            // useBytes and useChars both start true, so unless one is changed the byte path runs
            // and str and codes are ignored.
            if (useBytes) {
                CipherContext.length = bytes.length;
                CipherContext.index = 0;
                char[] output = new char[CipherContext.length];
                while (CipherContext.index < CipherContext.length) {
                    // Output position i reads the input at length - 1 - i, so the text comes out
                    // reversed; this path adds shift to the table index, the other two subtract
                    // it, and every path subtracts charOffset, which starts at 169.
                    output[CipherContext.index] = (char) (table[bytes[(CipherContext.length - 1) - CipherContext.index] + shift] - offset);
                    CipherContext.index++;
                }
                return new String(output);
            }
            if (useChars) {
                CipherContext.length = chars.length;
                CipherContext.index = 0;
                char[] output = new char[CipherContext.length];
                while (CipherContext.index < CipherContext.length) {
                    output[CipherContext.index] = (char) (table[chars[(CipherContext.length - 1) - CipherContext.index] - shift] - offset);
                    CipherContext.index++;
                }
                return new String(output);
            }
            CipherContext.length = codes.length;
            CipherContext.index = 0;
            char[] output = new char[CipherContext.length];
            while (CipherContext.index < CipherContext.length) {
                output[CipherContext.index] = (char) (table[codes[(CipherContext.length - 1) - CipherContext.index] - shift] - offset);
                CipherContext.index++;
            }
            return new String(output);
        }
    }
}
