/*
 * Supplies provider hooks that name IronSourceAdQuality as the target class and build a
 * ClockConfig from the adapter name. Both names come from decodeString, which walks a source from
 * its last element to its first and maps each value through encodedChars, minus charBase. The two
 * boolean flags pick the source: the byte string if useByteSource is set, else the char string,
 * else the int array. Public methods update the static counters flowState and flowToggle and
 * branch on their parity. getAdapterName takes its offset from SystemClock.elapsedRealtime().
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class ClockClassProvider extends Provider {
    private static int flowState = 1;
    private static char[] encodedChars = {};
    /**
     * The flags are tested in this order inside decodeString; while both are true, only the byte
     * source is read and the char and int arguments are ignored.
     */
    private static boolean useByteSource = true;
    private static boolean useCharSource = true;
    /**
     * Subtracted from every table entry read, so the table holds each output char shifted up by
     * this amount.
     */
    private static int charBase = 259;
    private static int flowToggle = 0;

    @Override
    public final String getSdkName() {
        int step = flowToggle + 55;
        flowState = step % 128;
        // Both other source arguments are null, which works only because useByteSource routes
        // decoding to the byte string.
        String name = decodeString(null, null, 127 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "");
        int nextStep = flowToggle + 83;
        flowState = nextStep % 128;
        return name.intern();
    }

    @Override
    public final Class getTargetClass() {
        int step = flowToggle + 3;
        int state = step % 128;
        flowState = state;
        if (step % 2 == 0) {
            int trap = 92 / 0;
        }
        // state already holds the new flowState, so flowToggle becomes (flowState + 7) % 128.
        state += 7;
        flowToggle = state % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final Config createInfo() {
        // getAdapterName runs first and changes flowToggle, but the line below overwrites it from
        // flowState.
        ClockConfig clockConfig = new ClockConfig(getAdapterName());
        flowToggle = (flowState + 51) % 128;
        if (flowToggle % 2 == 0) {
            return clockConfig;
        }
        throw null;
    }

    @Override
    public final String getAdapterName() {
        flowToggle = (flowState + 53) % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The signum of the clock sets the offset: a positive elapsedRealtime gives 1 + 126 = 127,
        // and zero gives 126.
        String name = decodeString(null, null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, "");
        flowToggle = (flowState + 113) % 128;
        if (flowToggle % 2 == 0) {
            return name.intern();
        }
        super.hashCode();
        throw null;
    }

    // Reads the source backwards and maps each value through the char table, shifted by charBase.
    private static String decodeString(String charSource, int[] intSource, int offset, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            // The index and length live in static fields of CipherContext, so the whole walk stays
            // inside its lock.
            synchronized (CipherContext.lock) {
                char[] table = encodedChars;
                int base = charBase;
                String result = "";
                if (useByteSource) {
                    char[] out = new char[(CipherContext.length = bytes.length)];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // Example: with length 3, index 0 reads bytes[2] and index 2 reads
                        // bytes[0], so the output is reversed; this path adds offset, while the
                        // char and int paths subtract it.
                        out[CipherContext.index] = (char) (table[bytes[(CipherContext.length - 1) - CipherContext.index] + offset] - base);
                        CipherContext.index++;
                    }
                    result = new String(out);
                } else if (useCharSource) {
                    char[] out = new char[(CipherContext.length = chars.length)];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        out[CipherContext.index] = (char) (table[chars[(CipherContext.length - 1) - CipherContext.index] - offset] - base);
                        CipherContext.index++;
                    }
                    result = new String(out);
                } else {
                    char[] out = new char[(CipherContext.length = intSource.length)];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        out[CipherContext.index] = (char) (table[intSource[(CipherContext.length - 1) - CipherContext.index] - offset] - base);
                        CipherContext.index++;
                    }
                    result = new String(out);
                }
                return result;
            }
        } catch (Throwable th) {
            // Any failure, including the checked encoding exception from getBytes, passes through
            // unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * The cast to the type parameter T lets a checked Throwable leave without a throws clause at
     * the call site; the RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
