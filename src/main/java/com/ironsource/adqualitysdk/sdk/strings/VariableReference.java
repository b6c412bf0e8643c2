/*
 * Resolves a named variable from the evaluation context, keeping the name in normalized form from
 * construction on. evaluate first asks the context to resolve the name. If resolve throws an
 * Exception, evaluate asks the interpreter for a fallback under the same name. If there is no
 * fallback, it logs an error made of a decoded prefix, the variable name and its source location,
 * and returns an empty result instead of throwing. equals and hashCode compare only the normalized
 * name, so two references to the same name are equal and hash alike.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.ViewConfiguration;

public final class VariableReference extends Element {
    private static int lastOpCounter;
    private static int opCounter;
    private static boolean useChars;
    private static int decodeSeed;
    private static boolean useBytes;
    private static char[] charTable;
    /**
     * This is the normalized variable name, assigned once in the constructor. Lookup, fallback,
     * toString, equals and hashCode all use it.
     */
    private String value;

    static {
        lastOpCounter = 1;
        opCounter = 0;
        useChars = true;
        decodeSeed = 286;
        useBytes = true;
        charTable = new char[0];
    }

    public VariableReference(String variable, EvalScope scope) {
        super(scope);
        // The name is normalized once here, so lookups and equality always see the same form of
        // the name.
        value = StringUtils.normalize(variable);
    }

    public final String getValue() {
        int i = lastOpCounter + 115;
        opCounter = i % 128;
        int i2 = lastOpCounter + 85;
        opCounter = i2 % 128;
        return value;
    }

    @Override
    public final EvalResult evaluate(Context context, BridgeHost interpreter) {
        try {
            // Only Exceptions thrown by resolve reach the fallback path. Errors propagate to the
            // caller.
            return new EvalResult(context.resolve(getValue()));
        } catch (Exception e) {
            // The fallback is looked up under the same normalized name that failed to resolve.
            Fallback findFallback = interpreter.findFallback(getValue());
            if (findFallback != null) {
                EvalResult evalResult = new EvalResult(findFallback);
                int i3 = lastOpCounter + 29;
                opCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return evalResult;
            }
            // The message is the decoded prefix, then this reference (toString yields the name),
            // then getLocation(), so the log shows which variable failed and where.
            ScriptLogger.logError(interpreter.getTag(),
                    new StringBuilder()
                    .append(decodeString(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                    "")
                    .intern()).append(this).append(getLocation()).toString(), e);
            // Returning a result that wraps null, rather than throwing, lets evaluation of the
            // enclosing expression go on after an unresolved name.
            return new EvalResult(null);
        }
    }

    @Override
    public final String toString() {
        int i = opCounter + 123;
        lastOpCounter = i % 128;
        String toStringResult = getValue();
        int i3 = opCounter + 7;
        lastOpCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 60 / 0;
        }
        return toStringResult;
    }

    @Override
    public final boolean equals(Object other) {
        int i = opCounter + 77;
        lastOpCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Identity check: a reference always equals itself, whatever its name.
        if (this == other) {
            return true;
        }
        if (other != null) {
            int i3 = opCounter + 119;
            lastOpCounter = i3 % 128;
            // An exact class match is required, and since the class is final no subclass instance
            // can pass.
            if (getClass() == other.getClass()) {
                boolean equals = value.equals(((VariableReference) other).value);
                int i5 = opCounter + 33;
                lastOpCounter = i5 % 128;
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 2 % 2;
        int i2 = lastOpCounter + 77;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // The result starts at 0 (2 % 2), so a null name hashes to 0.
        if (value != null) {
            int i3 = lastOpCounter + 57;
            opCounter = i3 % 128;
            result = value.hashCode();
        }
        return result;
    }

    // Decodes an embedded string by reverse lookup in the character table.
    private static String decodeString(String str, int[] codes, int key, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            // CipherContext.length and CipherContext.index are static and shared, so the lock must
            // cover every branch below.
            synchronized (CipherContext.lock) {
                char[] charTable = VariableReference.charTable;
                final int decodeSeed = VariableReference.decodeSeed;
                // The mode is picked from the static flags: bytes first, then chars, then codes.
                // useBytes is true from the static initializer, and nothing in this class changes
                // it.
                if (useBytes) {
                    CipherContext.length = bytes.length;
                    char[] output = new char[CipherContext.length];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // Input is read back to front, so the output is reversed; for a three-byte
                        // input, output[0] comes from bytes[2]. Each byte plus key indexes
                        // charTable, and decodeSeed is subtracted. Java bytes are signed, so
                        // ISO-8859-1 bytes above 127 are negative before key is added.
                        output[CipherContext.index] = (char) (charTable[(bytes[(CipherContext.length - 1) - CipherContext.index] + key)] - decodeSeed);
                        CipherContext.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    CipherContext.length = chars.length;
                    char[] output = new char[CipherContext.length];
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // The char path subtracts key from each input char instead of adding it.
                        // It also reads the input in reverse.
                        output[CipherContext.index] = (char) (charTable[(chars[(CipherContext.length - 1) - CipherContext.index] - key)] - decodeSeed);
                        CipherContext.index++;
                    }
                    return new String(output);
                }
                CipherContext.length = codes.length;
                char[] output = new char[CipherContext.length];
                CipherContext.index = 0;
                while (CipherContext.index < CipherContext.length) {
                    // The int path uses the same reverse order and subtraction of key as the char
                    // path.
                    output[CipherContext.index] = (char) (charTable[(codes[(CipherContext.length - 1) - CipherContext.index] - key)] - decodeSeed);
                    CipherContext.index++;
                }
                return new String(output);
            }
        } catch (Throwable th) {
            // This rethrows checked exceptions, such as UnsupportedEncodingException from
            // getBytes, without declaring them.
            throw VariableReference.sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared. The RuntimeException
     * return type lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
