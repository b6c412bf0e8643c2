/*
 * Supplies the provider hooks for IronSourceAdQuality: a name string and an adapter name, both
 * produced by decodeString, the target class, and an AdQualityConfig built from the adapter name.
 * Each public method rewrites the static counters flowState and flowToggle. The parity of the new
 * value picks which branch runs, so every result depends on how many calls came before and in what
 * order. decodeString reverses a 16-round, TEA-like mix over pairs of chars using the four static
 * char keys.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityClassProvider extends Provider {
    /**
     * Counters shared by all four methods: each method adds a constant to one counter and stores
     * the result modulo 128, so both stay in 0..127.
     */
    private static int flowState = 1;
    private static int flowToggle = 0;
    private static char key2 = 59973;
    private static char key3 = 328;
    private static char key1 = 3220;
    private static char key0 = 16830;

    @Override
    public final String getSdkName() {
        flowToggle = (flowState + 71) % 128;
        // From the initial counters, flowToggle becomes (1 + 71) % 128 = 72, which is even, so the
        // second length form is used; getKeyRepeatTimeout() >> 16 is zero for any timeout under
        // 65536, which gives 51.
        String name = decodeString("", flowToggle % 2 != 0 ? (ViewConfiguration.getKeyRepeatTimeout() << 115) * 74 : 51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        int step = flowState + 61;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final Class getTargetClass() {
        flowState = (flowToggle + 73) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final Config createInfo() {
        // getAdapterName runs first and moves flowToggle, so the step below is computed from the
        // value it leaves behind.
        AdQualityConfig adQualityConfig = new AdQualityConfig(getAdapterName());
        int step = flowToggle + 107;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
        return adQualityConfig;
    }

    @Override
    public final String getAdapterName() {
        flowToggle = (flowState + 25) % 128;
        if (flowToggle % 2 != 0) {
            return decodeString("", 107 % (20 + ViewConfiguration.getMaximumDrawingCacheSize())).intern();
        }
        return decodeString("", 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
    }

    // TEA-style decryption on 16-bit char pairs, 16 rounds.
    private static String decodeString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // index is a static field of TeaCipherState, so the loop holds that lock to keep
        // concurrent calls from moving it mid-decode.
        synchronized (TeaCipherState.lock) {
            char[] out = new char[chars.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            while (TeaCipherState.index < chars.length) {
                block[0] = chars[TeaCipherState.index];
                // Chars are consumed two at a time and index + 1 is read, so the input must have
                // an even length.
                block[1] = chars[TeaCipherState.index + 1];
                // 58224 equals 16 × 40503 modulo 65536, the sum the forward mix reaches after 16
                // rounds; subtracting 40503 each round replays the rounds in reverse.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // The second half is unmixed first using the first half, then the updated
                    // second half unmixes the first; the char casts wrap every value to 16 bits.
                    char newSecond = (char) (second - (((first + sum) ^ ((first << 4) + key2)) ^ ((first >>> 5) + key3)));
                    block[1] = newSecond;
                    int mixed = (newSecond + sum) ^ ((newSecond << 4) + key0);
                    block[0] = (char) (first - (((newSecond >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                out[TeaCipherState.index] = block[0];
                out[TeaCipherState.index + 1] = block[1];
                TeaCipherState.index += 2;
            }
            // Only the first i chars of the output are kept, so i must not exceed the input
            // length.
            result = new String(out, 0, i);
        }
        return result;
    }
}
