/*
 * A Config that adds nothing, holding only the adapter name given.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public class IronSourceConfig extends Config {
    public IronSourceConfig(String adapterName) {
        super(adapterName);
    }
}
