package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counters of the table decoders.
final class CipherContext {
    static final Object lock = new Object();
    static int index;
    static int length;
}
