package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counters of the keyed stream decoders.
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int temp;

    // Sets up the decoding buffer; decodes nothing and hands the input back.
    static char[] initState(long key, char[] chars, int length) {
        return chars;
    }
}
