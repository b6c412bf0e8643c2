/*
 * Subtracts two numbers for the arithmetic part of the expression tree, widening like the other
 * arithmetic operators. Either side Double gives Double, either side Long gives Long, and
 * otherwise the result is an Integer. The operator text is decoded by XORing each char with its
 * index times a shift and with the class key, using IndexState's shared static fields under that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;

public final class SubtractExpression extends ArithmeticExpression {
    private static long decodeKey;
    private static int lastOpCounter;
    private static int opCounter;

    static {
        decodeKey = 5534326972105450709L;
        lastOpCounter = 0;
        opCounter = 1;
    }

    public SubtractExpression(Element left, Element right, EvalScope scope) {
        super(left, right, scope);
    }

    @Override
    public final Number apply(Number left, Number right) {
        int i = lastOpCounter + 123;
        opCounter = i % 128;
        // If either operand is a Double, control falls through to the double subtraction at the
        // end, e.g. 5 and 0.5 give 4.5.
        if (!(left instanceof Double)) {
            int i3 = opCounter + 97;
            lastOpCounter = i3 % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    int i5 = opCounter + 77;
                    lastOpCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw null;
                    }
                    if (!(right instanceof Long)) {
                        // This is int subtraction, e.g. 5 - 8 gives -3. It wraps on overflow:
                        // Integer.MAX_VALUE - (-1) gives Integer.MIN_VALUE.
                        Integer valueOf = Integer.valueOf(left.intValue() - right.intValue());
                        int i6 = opCounter + 75;
                        lastOpCounter = i6 % 128;
                        if (i6 % 2 != 0) {
                            throw null;
                        }
                        return valueOf;
                    }
                }
                // Reached whenever either side is a Long, whether the left or the right. Long
                // subtraction also wraps silently on overflow.
                return Long.valueOf(left.longValue() - right.longValue());
            }
        }
        return Double.valueOf(left.doubleValue() - right.doubleValue());
    }

    @Override
    public final String getOperator() {
        int i = opCounter + 35;
        lastOpCounter = i % 128;
        // TextUtils.indexOf("", "") returns 0, because an empty string is found at position 0. So
        // the shift is 24862 << 0 = 24862 on one parity and 6637 on the other.
        return decodeString("", i % 2 != 0 ? 24862 << TextUtils.indexOf( "", "") : TextUtils.indexOf( "", "") + 6637).intern();
    }

    // Decodes an embedded string by XOR with the index-scaled shift and the class key.
    private static String decodeString(String str,int i) {

        char[] charArray = str != null ? str.toCharArray() : null;
        // IndexState.shift and IndexState.index are static and shared, so the whole loop must stay
        // inside this lock.
        synchronized (IndexState.lock) {
            IndexState.shift = i;
            char[] cArr = new char[charArray.length];
            IndexState.index = 0;
            while (IndexState.index < charArray.length) {
                // Char n is XORed with n * shift and with the key, and the char cast keeps only
                // the low 16 bits. For char 0 the index term is zero, so only the key applies.
                cArr[IndexState.index] = (char) (((long) charArray[IndexState.index] ^ ((long) (IndexState.index * IndexState.shift))) ^ decodeKey);
                IndexState.index++;
            }
            return new String(cArr);
        }

    }
}
