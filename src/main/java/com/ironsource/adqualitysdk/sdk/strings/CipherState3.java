package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counter of the pair decoder.
final class CipherState3 {
    static final Object lock = new Object();
    static int index;
}
