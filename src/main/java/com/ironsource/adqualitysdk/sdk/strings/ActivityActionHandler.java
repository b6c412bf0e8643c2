/*
 * Forwards view events to a BridgeHost under names built from two decoded strings, a shared prefix
 * plus a suffix picked per event kind. Each public dispatch method casts its untyped arguments and
 * calls exactly one handler, and each handler decodes its own suffix and calls report. report
 * joins the prefix and suffix and passes the JSON payload, view, optional root object and activity
 * to BridgeHost.reportEvent. Two static counters are advanced on nearly every call and shared by
 * all instances. decodeString reads a static table under CipherContext.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Each instance is bound to one BridgeHost and one fallback flag, and every report it makes passes
 * both along.
 */
final class ActivityActionHandler extends ViewEventHandler {
    private BridgeHost bridgeHost;
    private boolean useFallback;
    /**
     * These counters are shared by every instance, and each call adds a fixed step modulo 128, so
     * both stay within 0..127.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * decodeString looks up this table at an index made from the encoded symbol and the caller's
     * tableIndex, then subtracts tableOffset from the entry.
     */
    private static char[] charTable = {};
    private static int tableOffset = 132;
    /**
     * These flags pick decodeString's input: the bytes of encodedData when useBytes is set, else
     * the identifier's chars when useChars is set, else the codes array.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;

    ActivityActionHandler(BridgeHost bridgeHost, boolean useFallback) {
        this.bridgeHost = bridgeHost;
        this.useFallback = useFallback;
    }

    // Forwards the event to the host under the decoded prefix followed by the given suffix.
    private void report(String suffix, JSONObject json, View view, Object rootView, Activity activity) {
        // The argument list always has the order payload, view, root, activity, and the
        // three-argument handlers pass null as the root; the fourth reportEvent argument is always
        // false here.
        BridgeHost.reportEvent(this.bridgeHost, decodeString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern() + suffix, this.useFallback, false, Arrays.asList(json, view, rootView, activity));
        int i = sequenceB + 81;
        sequenceA = i % 128;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable,
     * checked ones included, propagates unchanged; the return type lets callers write "throw
     * rethrow(...)" so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void dispatchAlternate(JSONObject json, Object view, Object activity) {
        int i = sequenceB + 99;
        sequenceA = i % 128;
        // The casts are unchecked, so a view that is not a View or an activity that is not an
        // Activity fails with ClassCastException before anything is reported.
        handleTapTimeout(json, (View) view, (Activity) activity);
        int i3 = sequenceA + 57;
        sequenceB = i3 % 128;
    }

    @Override
    public final void dispatchAlternateWide(JSONObject json, Object view, Object root, Object activity) {
        int i = sequenceA + 25;
        sequenceB = i % 128;
        int i2 = i % 2;
        // The root is passed through untyped, since the handler and report accept any Object for
        // it.
        handleZoomTimeout(json, (View) view, root, (Activity) activity);
        if (i2 != 0) {
            int i3 = 66 / 0;
        }
    }

    @Override
    public final void dispatchFallback(JSONObject json, Object view, Object activity) {
        int i = sequenceB + 123;
        sequenceA = i % 128;
        handleViewActivityTimeout(json, (View) view, (Activity) activity);
        int i3 = sequenceB + 77;
        sequenceA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void dispatchFallbackWide(JSONObject json, Object view, Object root, Object activity) {
        int i = sequenceA + 113;
        sequenceB = i % 128;
        int i2 = i % 2;
        handleViewObjectActivityAlt(json, (View) view, root, (Activity) activity);
        if (i2 != 0) {
            throw null;
        }
        int i3 = sequenceB + 95;
        sequenceA = i3 % 128;
    }

    @Override
    public final void dispatchPrimary(JSONObject json, Object view, Object activity) {
        int i = sequenceA + 27;
        sequenceB = i % 128;
        int i2 = i % 2;
        handleViewActivityAlt(json, (View) view, (Activity) activity);
        if (i2 != 0) {
            int i3 = 0 / 0;
        }
        int i3 = sequenceB + 27;
        sequenceA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void dispatchQuaternary(JSONObject json, Object view, Object root, Object activity) {
        int i = sequenceA + 91;
        sequenceB = i % 128;
        handleViewObjectActivity(json, (View) view, root, (Activity) activity);
        int i3 = sequenceA + 111;
        sequenceB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void dispatchSecondary(JSONObject json, Object view, Object activity) {
        int i = sequenceB + 101;
        sequenceA = i % 128;
        handleViewActivityK(json, (View) view, (Activity) activity);
        int i3 = sequenceA + 65;
        sequenceB = i3 % 128;
    }

    @Override
    public final void dispatchTertiary(JSONObject json, Object view, Object activity) {
        int i = sequenceA + 123;
        sequenceB = i % 128;
        int i2 = i % 2;
        handleViewActivity(json, (View) view, (Activity) activity);
        if (i2 != 0) {
            int i3 = 12 / 0;
        }
        int i3 = sequenceA + 27;
        sequenceB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 14 / 0;
        }
    }

    @Override
    public final void handleTapTimeout(JSONObject json, View view, Activity activity) {
        int i = sequenceB + 97;
        sequenceA = i % 128;
        if (i % 2 == 0) {
            // Java masks an int shift count to five bits, so ">> 41" acts as ">> 9"; any tap
            // timeout below 512 ms gives index 15 here, while the other branch shifts by 16 and
            // gives index 127 for timeouts below 65536 ms.
            report(decodeString(null, null, (ViewConfiguration.getTapTimeout() >> 41) + 15, "").intern(), json, view, null, activity);
        } else {
            report(decodeString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern(), json, view, null, activity);
        }
        int i2 = sequenceA + 121;
        sequenceB = i2 % 128;
    }

    @Override
    public final void handleViewActivity(JSONObject json, View view, Activity activity) {
        int i = sequenceB + 27;
        sequenceA = i % 128;
        report(decodeString(null, null, 127 - KeyEvent.keyCodeFromString(""), "").intern(), json, view, null, activity);
        int i3 = sequenceB + 85;
        sequenceA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void handleViewActivityAlt(JSONObject json, View view, Activity activity) {
        int i = sequenceB + 35;
        sequenceA = i % 128;
        report(decodeString(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(), json, view, null, activity);
        int i3 = sequenceA + 115;
        sequenceB = i3 % 128;
    }

    @Override
    public final void handleViewActivityK(JSONObject json, View view, Activity activity) {
        int i = sequenceB + 57;
        sequenceA = i % 128;
        // getSize keeps only the low size bits of the spec, so a spec of 0 gives size 0 and index
        // 127.
        report(decodeString(null, null, View.MeasureSpec.getSize(0) + 127, "").intern(), json, view, null, activity);
        int i3 = sequenceA + 45;
        sequenceB = i3 % 128;
    }

    @Override
    public final void handleViewActivityTimeout(JSONObject json, View view, Activity activity) {
        int i = sequenceB + 57;
        sequenceA = i % 128;
        int i2 = i % 2;
        // Only the sign of this timeout is used: -1, 0 or 1.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (i2 == 0) {
            // For a positive timeout this is 97 % 1 = 0, so index 0; the other branch gives 1 +
            // 126 = 127.
            report(decodeString(null, null, 97 % (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern(), json, view, null, activity);
        } else {
            report(decodeString(null, null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, "").intern(), json, view, null, activity);
        }
        int i3 = sequenceB + 47;
        sequenceA = i3 % 128;
    }

    @Override
    public final void handleViewObjectActivity(JSONObject json, View view, Object root, Activity activity) {
        int i = sequenceA + 23;
        sequenceB = i % 128;
        report(decodeString(null, null, android.os.Process.getGidForName("") + 128, "").intern(), json, view, root, activity);
        int i3 = sequenceA + 29;
        sequenceB = i3 % 128;
    }

    @Override
    public final void handleViewObjectActivityAlt(JSONObject json, View view, Object root, Activity activity) {
        int i = sequenceB + 101;
        sequenceA = i % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout gives a sign of 1, so the index is 128 - 1 = 127.
        report(decodeString(null, null, 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "").intern(), json, view, root, activity);
        int i3 = sequenceB + 87;
        sequenceA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void handleZoomTimeout(JSONObject json, View view, Object root, Activity activity) {
        int i = sequenceA + 87;
        sequenceB = i % 128;
        report(decodeString(null, null, TextUtils.indexOf("", "", 0) + 127, "").intern(), json, view, root, activity);
        int i3 = sequenceB + 45;
        sequenceA = i3 % 128;
    }

    // Maps each encoded symbol, read back to front, through the character table.
    private static String decodeString(String identifier, int[] codes, int tableIndex, String encodedData) {
        try {
            // The inputs are converted before the lock is taken, so work under the lock is limited
            // to the table loop.
            byte[] encodedBytes = encodedData != null ? encodedData.getBytes("") : null;
            char[] symbolKeys = identifier != null ? identifier.toCharArray() : null;
            // The loop counters live in static CipherContext fields shared with other decoders, so
            // the lock keeps concurrent calls from overwriting each other's position.
            synchronized (CipherContext.lock) {
                char[] symbolTable = charTable;
                int offset = tableOffset;
                char[] output;
                if (useBytes) {
                    output = new char[encodedBytes.length];
                    CipherContext.length = encodedBytes.length;
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // Java bytes are signed, so adding tableIndex shifts their range of
                        // -128..127; with tableIndex 127, a byte of 0 reads entry 127.
                        output[CipherContext.index] = (char) (symbolTable[encodedBytes[(CipherContext.length - 1) - CipherContext.index] + tableIndex] - offset);
                        CipherContext.index++;
                    }
                    return new String(output);
                }
                if (useChars) {
                    output = new char[symbolKeys.length];
                    CipherContext.length = symbolKeys.length;
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        // The char and int modes subtract tableIndex from the symbol, whereas byte
                        // mode adds it.
                        output[CipherContext.index] = (char) (symbolTable[symbolKeys[(CipherContext.length - 1) - CipherContext.index] - tableIndex] - offset);
                        CipherContext.index++;
                    }
                    return new String(output);
                } else {
                    output = new char[codes.length];
                    CipherContext.length = codes.length;
                    CipherContext.index = 0;
                    while (CipherContext.index < CipherContext.length) {
                        output[CipherContext.index] = (char) (symbolTable[codes[(CipherContext.length - 1) - CipherContext.index] - tableIndex] - offset);
                        CipherContext.index++;
                    }
                    return new String(output);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, such as an unsupported charset name from getBytes, leaves here
            // unwrapped through rethrow rather than wrapped in a new exception.
            throw rethrow(thrown);
        }
    }

}
