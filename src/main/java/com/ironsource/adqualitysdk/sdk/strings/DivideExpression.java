/*
 * Divides two numbers for the arithmetic part of the expression tree and picks the result type
 * from the operand types. If either side is a Double the result is a Double; otherwise, if either
 * side is a Long the result is a Long; otherwise both are divided as ints. The operator text is
 * decoded with the same CipherState scheme as the other operator classes, but with this class's
 * own key.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;

public final class DivideExpression extends ArithmeticExpression {
    private static long decodeKey;
    private static int opCounter;
    private static int lastOpCounter;

    static {
        decodeKey = -6617615807080026943L;
        opCounter = 1;
        lastOpCounter = 0;
    }

    public DivideExpression(Element left, Element right, EvalScope scope) {
        super(left, right, scope);
    }

    @Override
    public final Number apply(Number left, Number right) {
        int i = opCounter + 53;
        lastOpCounter = i % 128;
        // If the left operand is a Double, this check is skipped and control goes straight to
        // double division; the same happens when the right is a Double. For example, 7 and 2.0
        // give 3.5. Double division by zero gives Infinity or NaN rather than throwing.
        if (!(left instanceof Double)) {
            int i3 = lastOpCounter + 59;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
            if (!(right instanceof Double)) {
                // Int division truncates toward zero, e.g. 7 / 2 gives 3 and -7 / 2 gives -3. An
                // int or long divisor of zero throws ArithmeticException, which this method does
                // not catch.
                if (!((left instanceof Long) || (right instanceof Long))) {
                    return Integer.valueOf(left.intValue() / right.intValue());
                }
                // Reached when either side is a Long, e.g. Long 7 with Integer 2 gives Long 3.
                Long valueOf = Long.valueOf(left.longValue() / right.longValue());
                i4 = opCounter + 99;
                lastOpCounter = i4 % 128;
                return valueOf;
            }
        }
        return Double.valueOf(left.doubleValue() / right.doubleValue());
    }

    @Override
    public final String getOperator() {
        int i = lastOpCounter + 25;
        opCounter = i % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis counts from boot, so on a running device this argument is the sign of a
        // positive value, which is 1.
        String intern = decodeString("", uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)).intern();
        int i3 = opCounter + 27;
        lastOpCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    // Decodes an embedded string with the class key.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The loop fields are static and shared by all CipherState users, so this lock must be
        // held while they are in use.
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
