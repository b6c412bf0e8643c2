package com.ironsource.adqualitysdk.sdk.strings;

public final class StringUtils {
    private StringUtils() {
    }

    // The name as written, without surrounding blanks.
    public static String normalize(String name) {
        return name != null ? name.trim() : null;
    }
}
