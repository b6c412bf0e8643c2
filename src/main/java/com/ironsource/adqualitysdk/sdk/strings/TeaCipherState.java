package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counter of the TEA-style pair decoders.
final class TeaCipherState {
    static final Object lock = new Object();
    static int index;
}
