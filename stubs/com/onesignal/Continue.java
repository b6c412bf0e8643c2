/*
 * Stand-in for OneSignal's continuation helper: none() takes an answer and does nothing with it.
 */
package com.onesignal;

import java.util.function.Consumer;

public final class Continue {
    public static <R> Consumer<R> none() {
        return result -> {};
    }
}
