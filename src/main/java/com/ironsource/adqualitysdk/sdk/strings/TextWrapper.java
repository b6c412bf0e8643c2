/*
 * Evaluates by running its VariableReference with the same context and host and returning that
 * result unchanged. This lets a variable stand wherever an element is expected.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * An element standing for the variable it wraps.
 */
public final class TextWrapper extends Element {
    private final VariableReference variable;

    public TextWrapper(VariableReference variable, EvalScope scope) {
        super(scope);
        this.variable = variable;
    }

    public final VariableReference getVariable() {
        return variable;
    }

    @Override
    public final EvalResult evaluate(Context context, BridgeHost host) {
        return variable.run(context, host);
    }
}
