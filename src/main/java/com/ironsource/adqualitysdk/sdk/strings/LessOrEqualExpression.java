package com.ironsource.adqualitysdk.sdk.strings;

public final class LessOrEqualExpression extends ComparisonExpression {
    private static int lastOpCounter;
    private static int opCounter;
    private static char[] encodedChars;
    static {
        lastOpCounter = 1;
        opCounter = 0;
        encodedChars = new char[]{'\u001e', '<'};
    }

    public LessOrEqualExpression(Element left, Element right, EvalScope scope) {
        super(left, right, scope);
    }

    @Override
    final boolean test(int result) {
        if (result <= 0) {
            int i2 = opCounter + 99;
            lastOpCounter = i2 % 128;
           return true;
        }
        int i4 = lastOpCounter + 33;
        opCounter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 80 / 0;
        }
        return false;

    }

    @Override
    public final String getOperator() {
        int i = opCounter + 39;
        lastOpCounter = i % 128;
        String intern = decodeString( true, new int[]{}, "\u0001\u0001").intern();
        int i3 = opCounter + 13;
        lastOpCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 66 / 0;
        }
        return intern;

    }

    // Decodes an embedded string from the encoded character table using bit flags, rotation and reversal.
    private static String decodeString(boolean z, int[] iArr, String str) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (ByteDecoderState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(LessOrEqualExpression.encodedChars, i, cArr, 0, i2);
                char[] cArr2 = cArr;
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    ByteDecoderState.index = 0;
                    char c = 0;
                    while (ByteDecoderState.index < i2) {
                        if (bytes[ByteDecoderState.index] == 1) {
                            cArr3[ByteDecoderState.index] = (char) ((cArr2[ByteDecoderState.index] << 1) + 1 - c);
                        } else {
                            cArr3[ByteDecoderState.index] = (char) ((cArr2[ByteDecoderState.index] << 1) - c);
                        }
                        c = cArr3[ByteDecoderState.index];
                        ByteDecoderState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr5 = new char[i2];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < i2) {
                        cArr5[ByteDecoderState.index] = cArr2[(i2 - ByteDecoderState.index) - 1];
                        ByteDecoderState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i3 > 0) {
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < i2) {
                        cArr2[ByteDecoderState.index] = (char) (cArr2[ByteDecoderState.index] - iArr[2]);
                        ByteDecoderState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw LessOrEqualExpression.sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
