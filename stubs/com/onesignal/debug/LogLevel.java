/*
 * Stand-in for OneSignal's log levels: none, or everything.
 */
package com.onesignal.debug;

public enum LogLevel {
    NONE,
    VERBOSE
}
