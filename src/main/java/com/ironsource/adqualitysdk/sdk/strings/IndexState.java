package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counters of the index-keyed xor decoders.
final class IndexState {
    static final Object lock = new Object();
    static int index;
    static int shift;
}
