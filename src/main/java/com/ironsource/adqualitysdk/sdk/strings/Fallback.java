package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * A function the host offers to scripts.
 */
public interface Fallback {
    EvalResult invoke(Context context, BridgeHost host, List<Object> args);
}
