package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Where a command's handler may answer later.
 */
public interface CommandCallback {
}
