package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counters of the four-word stream decoder.
final class CipherState2 {
    static final Object lock = new Object();
    static int index;
    static char current;
}
