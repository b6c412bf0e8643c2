package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and halves of the block decoders.
final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    // Key schedule step; changes nothing.
    static void permuteKeys(int[] keys) {
    }

    // Round function; hands its input back.
    static int feistel(int half) {
        return half;
    }
}
