package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Log;

/**
 * Logs errors of the host's helpers.
 */
public final class Log2 {
    private Log2() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
