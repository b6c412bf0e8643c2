package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Names an ad SDK whose class the slice looks for, and makes the config of its adapter.
 */
public abstract class Provider {
    public abstract String getSdkName();

    public abstract Class getTargetClass();

    public abstract Config createInfo();

    public abstract String getAdapterName();
}
