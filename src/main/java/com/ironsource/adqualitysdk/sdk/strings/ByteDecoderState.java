package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counter of the bit-flag decoders.
final class ByteDecoderState {
    static final Object lock = new Object();
    static int index;
}
