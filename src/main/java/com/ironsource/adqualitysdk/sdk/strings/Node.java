package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A statement of a script.
 */
public abstract class Node {
    public abstract EvalResult execute(Context context, BridgeHost host);
}
