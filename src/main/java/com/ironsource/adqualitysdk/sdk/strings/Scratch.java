package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and counter of the xor decoder.
final class Scratch {
    static final Object lock = new Object();
    static int index;
}
