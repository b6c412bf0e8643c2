/*
 * Adds nothing to Config; it only hands the adapter name up.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public class AmazonConfig extends Config {
    public AmazonConfig(String adapterName) {
        super(adapterName);
    }
}
