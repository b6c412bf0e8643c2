/*
 * Adds nothing to Config; the adapter name is simply passed up.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public class ClockConfig extends Config {
    public ClockConfig(String adapterName) {
        super(adapterName);
    }
}
