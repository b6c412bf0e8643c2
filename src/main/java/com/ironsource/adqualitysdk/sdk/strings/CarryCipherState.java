package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counters of the multiply-with-carry stream decoder.
final class CarryCipherState {
    static final Object lock = new Object();
    static int index;
    static char current;
}
