package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Whether a probe of the host runs; none is started in this app.
 */
public final class Prode {
    static boolean active;

    public static boolean isActive() {
        return active;
    }
}
