/*
 * Adds nothing to Config beyond passing the adapter name up.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public class AppLovinConfig extends Config {
    public AppLovinConfig(String adapterName) {
        super(adapterName);
    }
}
