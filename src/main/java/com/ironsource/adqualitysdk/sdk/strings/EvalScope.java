/*
 * Records a line and column. toString gives text like " (3:7)", with a leading space so it can be
 * appended to a message.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Where an element stands in its script.
 */
public final class EvalScope {
    private final int line;
    private final int column;

    public EvalScope(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public final String toString() {
        return " (" + line + ":" + column + ")";
    }
}
