package com.ironsource.adqualitysdk.sdk.strings;

/**
 * An expression of a script.
 */
public abstract class Element {
    private final EvalScope scope;

    public Element(EvalScope scope) {
        this.scope = scope;
    }

    public abstract EvalResult evaluate(Context context, BridgeHost host);

    // Evaluates this element in the given context.
    public final EvalResult run(Context context, BridgeHost host) {
        return evaluate(context, host);
    }

    public final EvalScope getLocation() {
        return scope;
    }
}
