/*
 * Adds nothing to Config; it only passes the adapter name up.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public class ClassConfig extends Config {
    public ClassConfig(String adapterName) {
        super(adapterName);
    }
}
