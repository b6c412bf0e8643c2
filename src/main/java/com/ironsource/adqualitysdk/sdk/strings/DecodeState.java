package com.ironsource.adqualitysdk.sdk.strings;

// Shared lock and pair state of the square-table decoder.
final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
