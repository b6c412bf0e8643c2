/*
 * Implements the > test over a signed comparison result. When test returns, it gives true only for
 * a positive value. The operator text is decoded with the shared CipherState scheme using this
 * class's own key, while holding CipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;

public final class GreaterThanExpression extends ComparisonExpression {
    private static int lastOpCounter;
    private static int opCounter;
    private static long decodeKey;

    static {
        decodeKey = 1647880768321327986L;
        lastOpCounter = 1;
        opCounter = 0;
    }

    public GreaterThanExpression(Element left, Element right, EvalScope scope) {
        super(left, right, scope);
    }

    @Override
    final boolean test(int result) {
        int i3 = opCounter + 53;
        lastOpCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        } else if (result <= 0) {
            return false;
        }
        int i4 = opCounter + 101;
        lastOpCounter = i4 % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        int i2 = lastOpCounter + 125;
        opCounter = i2 % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is positive on a running device, so its sign is 1
        // and the argument passed is 1 - 1 = 0.
        String intern =  decodeString("", (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1).intern();
        int i4 = opCounter + 45;
        lastOpCounter = i4 % 128;
        return intern;
    }

    // Decodes an embedded string with the class key.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The loop fields in CipherState are static and shared, so the lock must cover the whole
        // decode.
        synchronized (CipherState.lock) {
            char[] initState = CipherState.initState(decodeKey, charArray, i);
            CipherState.index = 4;
            while (CipherState.index < initState.length) {
                CipherState.temp = CipherState.index - 4;
                initState[CipherState.index] = (char) (((long) initState[CipherState.index] ^ ((long) initState[CipherState.index % 4])) ^ (((long) CipherState.temp) * decodeKey));
                CipherState.index++;
            }
            return new String(initState, 4, initState.length - 4);
        }
    }
}
