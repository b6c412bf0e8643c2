package com.ironsource.adqualitysdk.sdk.strings;

public class AdsConfig extends Config {
    public AdsConfig(String adapterName) {
        super(adapterName);
    }

    /**
     * The config made when the probed ads class is there.
     */
    public static class Builder extends AdsConfig {
        public Builder(String adapterName) {
            super(adapterName);
        }
    }
}
