package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The config of one SDK's adapter, known by the adapter name it is made with.
 */
public class Config {
    final String adapterName;

    public Config(String adapterName) {
        this.adapterName = adapterName;
    }
}
