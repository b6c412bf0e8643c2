package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The type Loop node.
 */
public final class LoopNode extends Node {
    private static char[] encodedChars = {};
    private Element initial;
    private Element condition;
    private Element finalizer;
    private Node body;

    /**
     * Instantiates a new Loop node.
     *
     * @param aInitial   the a initial
     * @param aCondition the a condition
     * @param aFinalizer the a finalizer
     * @param aBody      the a body
     */
    public LoopNode(Element aInitial, Element aCondition, Element aFinalizer, Node aBody) {
        initial = aInitial;
        condition = aCondition;
        finalizer = aFinalizer;
        body = aBody;
    }

    @Override
    public final EvalResult execute(Context context, BridgeHost host) {
        runElement(initial, context, host);
        while (condition.run(context, host).asBoolean()) {
            EvalResult bodyResult = body.execute(context, host);
            if (bodyResult.isBreak()) {
                break;
            }
            if (bodyResult.isReturn()) {
                return bodyResult;
            }
            runElement(finalizer, context, host);
        }
        return new EvalResult(null);
    }

    private static EvalResult runElement(Element element, Context context, BridgeHost host) {
        EvalResult result;
        if (element != null) {
            result = element.run(context, host);
        } else {
            result = new EvalResult(null);
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(false, new int[]{}, "").intern());
        if (initial != null) {
            sb.append(initial);
        }
        sb.append(decode(false, new int[]{}, "\u0001\u0001").intern());
        sb.append(condition);
        sb.append(decode(false, new int[]{}, "\u0001\u0001").intern());
        if (finalizer != null) {
            sb.append(finalizer);
        }
        sb.append(decode(false, new int[]{}, "\u0001\u0001").intern());
        sb.append(body);

        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoopNode otherNode = (LoopNode) o;

        if (initial != null ? !initial.equals(otherNode.initial) : otherNode.initial != null)
            return false;
        if (condition != null ? !condition.equals(otherNode.condition) : otherNode.condition != null)
            return false;
        if (finalizer != null ? !finalizer.equals(otherNode.finalizer) : otherNode.finalizer != null)
            return false;
        return body != null ? body.equals(otherNode.body) : otherNode.body == null;
    }

    @Override
    public final int hashCode() {
        int result = initial != null ? initial.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (finalizer != null ? finalizer.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string constant from encodedChars.
    private static String decode(boolean decodeFlag, int[] params, String input) {
        byte[] indices = input != null ? input.getBytes(java.nio.charset.Charset.forName("ISO-8859-1")) : null;
        String result;
        synchronized (ByteDecoderState.lock) {
            int offset = params[0];
            int dataLen = params[1];
            int prefix = params[2];
            int rotation = params[3];
            char[] buffer = encodedChars;
            char[] data = new char[dataLen];
            System.arraycopy(buffer, offset, data, 0, dataLen);
            if (indices != null) {
                char[] decoded = new char[dataLen];
                ByteDecoderState.index = 0;
                char prev = 0;
                while (ByteDecoderState.index < dataLen) {
                    if (indices[ByteDecoderState.index] == 1)
                        decoded[ByteDecoderState.index] = (char) ((data[ByteDecoderState.index] << 1) + 1 - prev);
                    else
                        decoded[ByteDecoderState.index] = (char) ((data[ByteDecoderState.index] << 1) - prev);
                    prev = decoded[ByteDecoderState.index];
                    ByteDecoderState.index++;
                }
                data = decoded;
            }
            if (rotation > 0) {
                char[] temp = new char[dataLen];
                System.arraycopy(data, 0, temp, 0, dataLen);
                int position = dataLen - rotation;
                System.arraycopy(temp, 0, data, position, rotation);
                System.arraycopy(temp, rotation, data, 0, position);
            }
            if (decodeFlag) {
                char[] reversed = new char[dataLen];
                ByteDecoderState.index = 0;
                while (ByteDecoderState.index < dataLen) {
                    reversed[ByteDecoderState.index] = data[dataLen - ByteDecoderState.index - 1];
                    ByteDecoderState.index++;
                }
                data = reversed;
            }
            if (prefix > 0) {
                ByteDecoderState.index = 0;
                while (ByteDecoderState.index < dataLen) {
                    data[ByteDecoderState.index] = (char) (data[ByteDecoderState.index] - params[2]);
                    ByteDecoderState.index++;
                }
            }
            result = new String(data);
        }
        return result;
    }
}
