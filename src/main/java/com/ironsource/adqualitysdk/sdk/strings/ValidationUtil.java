package com.ironsource.adqualitysdk.sdk.strings;

public final class ValidationUtil {
    /**
     * True for a non-empty string of at most max characters.
     */
    public static boolean isValidLength(String str, int max) {
        return str != null && !str.isEmpty() && str.length() <= max;
    }
}
