package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The value of an evaluation, and whether it ends a loop by break or return.
 */
public final class EvalResult {
    public static final int BREAK = 1;
    public static final int RETURN = 2;
    private final Object value;
    private final int kind;

    public EvalResult(Object value) {
        this(value, 0);
    }

    public EvalResult(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public final Object get() {
        return value;
    }

    public final boolean asBoolean() {
        return Boolean.TRUE.equals(value);
    }

    public final boolean isBreak() {
        return kind == BREAK;
    }

    public final boolean isReturn() {
        return kind == RETURN;
    }
}
