/*
 * Supplies IronSourceAdQuality as the target class and wraps the adapter name in a ClassConfig.
 * The SDK name and the adapter name both come from decode, each with a shift computed from a
 * platform call.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.PointF;
import android.text.AndroidCharacter;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class TitleProvider extends Provider {
    private static long key = 157260195039371603L;

    @Override
    public final String getSdkName() {
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the shift is 52627.
        return decode("", 52627 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
    }

    @Override
    public final Class getTargetClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final Config createInfo() {
        return new ClassConfig(getAdapterName());
    }

    @Override
    public final String getAdapterName() {
        // The shift is 28919 minus the mirror char of '0'.
        return decode("", 28919 - (AndroidCharacter.getMirror('0'))).intern();
    }

    // Decodes an obfuscated string constant by XOR with a position-dependent key.
    private static String decode(String input, int shift) {
        char[] buffer = input != null ? input.toCharArray() : null;
        String result;
        synchronized (IndexState.lock) {
            // The shift goes into a shared static field that the loop reads, so it must be set
            // inside the lock.
            IndexState.shift = shift;
            char[] output = new char[buffer.length];
            IndexState.index = 0;
            while (IndexState.index < buffer.length) {
                // Each char is XORed with index times shift and with the low 16 bits of key. For
                // example, char 2 becomes buffer[2] ^ (2 * shift) ^ key, truncated to a char.
                output[IndexState.index] = (char) (buffer[IndexState.index] ^ ((IndexState.index) * (IndexState.shift)) ^ (key));
                IndexState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
