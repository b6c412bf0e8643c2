/*
 * Reaches a broadcast receiver manager through reflection, so receivers can be registered and
 * unregistered on it without a compile-time reference to its class. getReceiverClass resolves the
 * class by name, getManager calls a static method on that class with a Context, and
 * registerReceiver and unregisterReceiver call instance methods on the object it returns. Every
 * class and method name comes from decode, which turns an encrypted char array into text under a
 * shared lock. IllegalAccessException and InvocationTargetException are swallowed: getManager
 * returns null and the other two methods return without effect.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class BroadcastReflector {
    // Opaque counters that only steer which equivalent branch runs.
    private static int counter = 1;
    private static int parity = 0;
    /**
     * Four 16-bit key words for decode's mixing step: key0 and key1 feed the update of the right
     * half, and key2 and key3 feed the update of the left half.
     */
    private static char key0 = '\u6f44';
    private static char key1 = '\u2b6e';
    private static char key2 = '\u6879';
    private static char key3 = '\u6161';

    /**
     * Looks up a method on the receiver class that accepts the Context and invokes it with a null
     * target, so that method must be static; its result is the manager that the other methods
     * take.
     */
    public static Object getManager(Context context) {
        int flow = counter + 97;
        parity = flow % 128;
        Object invoke;
        try {
            // The decode length is 11 minus the scroll bar size shifted right by 8, which is 11
            // for any size under 256.
            invoke = ReflectionHelper.findMethod(getReceiverClass(),
                    decode("", 11 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // Callers must check for a null manager before passing it to registerReceiver or
            // unregisterReceiver.
            return null;
        }
        int next = parity + 49;
        counter = next % 128;
        if (next % 2 == 0) {
            int crash = 34 / 0;
        }
        return invoke;
    }

    public static void registerReceiver(Object manager, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int flow = parity + 35;
        counter = flow % 128;
        try {
            // The method is looked up against the manager object itself, so manager should be the
            // value returned by getManager; the length is 16 whenever the maximum fling velocity
            // is below 65536.
            ReflectionHelper.findMethod(manager, decode("", 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(manager, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        int next = parity + 31;
        counter = next % 128;
    }

    public static void unregisterReceiver(Object manager, BroadcastReceiver broadcastReceiver) {
        int flow = parity + 119;
        counter = flow % 128;
        try {
            // The length of the zero vector is 0, so the sign term is 0 and decode receives 18.
            float length = PointF.length(0.0f, 0.0f);
            ReflectionHelper.findMethod(manager, decode("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 18).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver})).invoke(manager, broadcastReceiver);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return;
        }
        int next = parity + 3;
        counter = next % 128;
        if (next % 2 == 0) {
            int crash = 77 / 0;
        }
    }

    /**
     * Resolves the receiver class from a decoded name; the counter parity decides whether
     * findClass is asked to initialize it.
     */
    public static Class getReceiverClass() {
        boolean initialize;
        int length;
        int flow = counter + 105;
        parity = flow % 128;
        // Color.green reads bits 8 to 15, which are 0 for both 1 and 0, so an odd flow decodes 68
        // chars with initialization and an even flow decodes 60 chars without it.
        if (flow % 2 != 0) {
            initialize = true;
            length = 68 - Color.green(1);
        } else {
            initialize = false;
            length = Color.green(0) + 60;
        }
        Class findClass = ReflectionHelper.findClass(decode("", length).intern(), initialize);
        int next = counter + 51;
        parity = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return findClass;
    }

    // TEA-style decryption of character pairs, 16 rounds per pair.
    private static String decode(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The read cursor lives in static TeaCipherState, so the lock stops two decodes from
        // moving it at the same time.
        synchronized (TeaCipherState.lock) {
            char[] output = new char[chars.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            // Input is consumed in pairs, so its length must be even, or the read of the second
            // char runs past the end.
            while (TeaCipherState.index < chars.length) {
                block[0] = chars[TeaCipherState.index];
                block[1] = chars[TeaCipherState.index + 1];
                // sum starts at 58224 and drops by 40503 each round; the int may go negative, but
                // each result is cut to 16 bits when stored as a char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Each round first recovers the right half from the left, then the left half
                    // from the new right, which is the reverse of the encrypting order.
                    char decoded = (char) (second - ((first + sum) ^ ((first << 4) + key0) ^ ((first >>> 5) + key1)));
                    block[1] = decoded;
                    int mix = (decoded + sum) ^ ((decoded << 4) + key2);
                    block[0] = (char) (first - (((decoded >>> 5) + key3) ^ mix));
                    sum -= 40503;
                }
                output[TeaCipherState.index] = block[0];
                output[TeaCipherState.index + 1] = block[1];
                TeaCipherState.index += 2;
            }
            // Only the first length decoded chars are kept, and the rest of the even-sized buffer
            // is dropped.
            return new String(output, 0, length);
        }
    }
}
