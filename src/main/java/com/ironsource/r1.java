package com.ironsource;

/**
 * The callback of an ad unit, handed to ll.
 */
public interface r1 {
}
