/*
 * Passes script errors straight to Android's Log.e under the caller's tag. The private constructor
 * leaves only the static method.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Log;

/**
 * Logs script errors.
 */
public final class ScriptLogger {
    private ScriptLogger() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
