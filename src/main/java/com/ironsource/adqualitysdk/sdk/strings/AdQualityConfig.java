/*
 * Adds nothing to Config; it only passes the adapter name up.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public class AdQualityConfig extends Config {
    public AdQualityConfig(String adapterName) {
        super(adapterName);
    }
}
