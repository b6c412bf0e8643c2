/*
 * Evaluates a logical AND over two child elements of the expression tree, and gives its operator
 * text by decoding an embedded string with this class's key. evaluate runs the left element first.
 * Java's && short-circuits, so the right element runs only when the left result is true. The
 * decoder shares CipherState's static lock and loop fields with the other decoders built on
 * CipherState.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

public final class AndExpression extends LogicalExpression {
    private static long decodeKey;
    private static int lastOpCounter;
    private static int opCounter;
    static {
        decodeKey = -334442904899499428L;
        lastOpCounter = 1;
        opCounter = 0;
    }

    public AndExpression(Element left, Element right, EvalScope scope) {
        super(left, right, scope);
    }

    @Override
    public final EvalResult evaluate(Context context, BridgeHost interpreter) {
        // Because of the short-circuit, any side effects of the right element are skipped whenever
        // the left element evaluates to false.
        return new EvalResult(getLeft().run(context, interpreter).asBoolean() && getRight().run(context, interpreter).asBoolean());
    }

    @Override
    public final String getOperator() {
        int i3 = opCounter + 77;
        lastOpCounter = i3 % 128;
        String intern =  decodeString("",
                i3 % 2 == 0 ? ViewConfiguration.getWindowTouchSlop() - 95 : ViewConfiguration.getWindowTouchSlop() >> 8)
                .intern();
        int i5 = opCounter + 99;
        lastOpCounter = i5 % 128;
        return intern;
    }

    // Decodes an embedded string with the class key.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // CipherState.index and CipherState.temp are static fields shared by every CipherState
        // decoder, so the whole loop must run under this lock or concurrent decodes would
        // overwrite each other's position.
        synchronized (CipherState.lock) {
            char[] initState = CipherState.initState(decodeKey, charArray, i);
            CipherState.index = 4;
            while (CipherState.index < initState.length) {
                CipherState.temp = CipherState.index - 4;
                // Each char from position 4 on is XORed with one of chars 0 to 3, cycling by index
                // % 4, and then with the key times its offset from position 4; the cast back to
                // char keeps only the low 16 bits.
                initState[CipherState.index] = (char) (((long) initState[CipherState.index] ^ ((long) initState[CipherState.index % 4])) ^ (((long) CipherState.temp) * decodeKey));
                CipherState.index++;
            }
            // The first four chars act only as the repeating mask, so they are dropped from the
            // result.
            return new String(initState, 4, initState.length - 4);
        }
    }
}
