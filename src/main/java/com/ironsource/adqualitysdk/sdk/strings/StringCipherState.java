package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counters of the shift decoder.
final class StringCipherState {
    static final Object lock = new Object();
    static int index;
    static char temp;
    static int offset;
}
