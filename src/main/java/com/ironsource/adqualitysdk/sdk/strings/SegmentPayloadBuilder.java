/*
 * Turns an ISAdQualitySegment into a JSON object and hands it to a TrackingSender together with a
 * decoded event name. send picks the decode arguments for the name, and buildPayload starts from
 * the segment's custom data and adds each optional field only when it differs from its unset
 * marker: empty text, -1, -1.0, null or 0. Every JSON key comes from decode, which reverses a pair
 * substitution over a square table while holding a shared lock. A JSONException stops any further
 * fields but still returns what was built so far.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentPayloadBuilder {

    /**
     * Side length of the substitution grid; a char maps to row char / size and column char % size,
     * so the table needs size * size entries.
     */
    private static char gridSize = 4;
    // Opaque counters that only steer which equivalent branch runs.
    private static int counter = 1;
    private static int parity = 0;
    private static char[] alphabet = {};

    /**
     * Receives each payload built by send; it is set once in the constructor.
     */
    private final TrackingSender sender;

    public SegmentPayloadBuilder(TrackingSender sender) {
        this.sender = sender;
    }

    public final void send(ISAdQualitySegment segment) {
        int flow = counter + 113;
        parity = flow % 128;
        byte key;
        int length;
        // The even branch is easy to trace: the zero vector has length 0, so key is 34, and a spec
        // of size 0 and mode 0 is 0, so length is 11; in the odd branch the vector length 2
        // exceeds 1, giving key 100 >>> 1 = 50.
        if (flow % 2 != 0) {
            float distance = PointF.length(2.0f, 0.0f);
            key = (byte) (100 >>> (distance > 1.0f ? 1 : distance == 1.0f ? 0 : -1));
            length = 83 >>> View.MeasureSpec.makeMeasureSpec(1, 1);
        } else {
            float distance = PointF.length(0.0f, 0.0f);
            key = (byte) (34 - (distance > 0.0f ? 1 : distance == 0.0f ? 0 : -1));
            length = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        this.sender.send(decode(key, "", length).intern(), buildPayload(segment));
    }

    /**
     * Starts from a JSONObject built from getCustomData, so custom entries sit beside the named
     * fields, and a named field replaces a custom entry that has the same key.
     */
    private static JSONObject buildPayload(ISAdQualitySegment segment) {
        JSONObject payload = new JSONObject(segment.getCustomData());
        try {
            // The name is stored only when it is neither null nor empty;
            // Drawable.resolveOpacity(0, 0) returns 0, so the even branch decodes 4 chars.
            if (!TextUtils.isEmpty(segment.getName())) {
                int flow = counter + 47;
                parity = flow % 128;
                payload.put(flow % 2 != 0
                        ? decode((byte) (116 >> ExpandableListView.getPackedPositionChild(0L)), "",
                        Drawable.resolveOpacity(0, 0) * 3).intern()
                        : decode((byte) (ExpandableListView.getPackedPositionChild(0L) + 48), "",
                        4 - Drawable.resolveOpacity(0, 0)).intern(), segment.getName());
            }
            // -1 marks an unset age; lastIndexOf on an empty string returns -1 and '0' has no
            // mirror, so the key byte is 49 and the length is 48 - 44 = 4.
            if (segment.getAge() != -1) {
                payload.put(decode((byte) (TextUtils.lastIndexOf("", '0') + 50), "",
                        AndroidCharacter.getMirror('0') - 44).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                payload.put(decode((byte) (63 - TextUtils.lastIndexOf("", '0', 0)), "",
                        4 - KeyEvent.getDeadChar(0, 0)).intern(), segment.getGender());
            }
            // -1 marks an unset level; a thread priority lies between -20 and 19, so adding 20 and
            // shifting right by 6 gives 0 and the length is 4.
            if (segment.getLevel() != -1) {
                int flow = parity + 21;
                counter = flow % 128;
                payload.put(decode((byte) (119 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "",
                        4 - ((Process.getThreadPriority(0) + 20) >> 6)).intern(), segment.getLevel());
            }
            // A null isPaying means unset; otherwise the value returned by its get() is stored.
            if (segment.getIsPaying() != null) {
                payload.put(decode((byte) (113 - TextUtils.lastIndexOf("", '0', 0)), "",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 4).intern(), segment.getIsPaying().get());
            }
            // -1.0 marks an unset purchase total; Color.alpha(0) is 0, so the key name is 5 chars
            // long.
            if (segment.getInAppPurchasesTotal() != -1.0d) {
                payload.put(decode((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 34), "",
                        Color.alpha(0) + 5).intern(), segment.getInAppPurchasesTotal());
            }
            // 0 marks an unset creation date; the minimum track volume is 0.0, so the key byte is
            // 123 and the length is 4.
            if (segment.getUserCreationDate() != 0L) {
                int flow = counter + 19;
                parity = flow % 128;
                float minVolume = AudioTrack.getMinVolume();
                payload.put(decode((byte) (123 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)), "",
                        TextUtils.getTrimmedLength("") + 4).intern(), segment.getUserCreationDate());
            }
            return payload;
        } catch (JSONException unused) {
            return payload;
        }
    }

    // Reverses a Playfair-style pair substitution over a square character table.
    private static String decode(byte key, String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        // DecodeState holds the cursor and the row and column scratch values as statics, so the
        // lock keeps concurrent decodes from overwriting each other's values.
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            // The output size comes from length and not from str, so chars must hold at least
            // length entries.
            char[] output = new char[length];
            // With an odd length the last char is decoded by subtracting key alone, and pairs
            // cover the rest; for length 5, index 4 is chars[4] - key, then pairs (0,1) and (2,3)
            // follow.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = chars[DecodeState.index];
                    DecodeState.second = chars[DecodeState.index + 1];
                    // A pair of equal chars skips the table, and both chars are shifted down by
                    // key.
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - key);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - key);
                    } else {
                        // With size 4, char 9 sits at row 2, column 1.
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstColumn = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondColumn = DecodeState.second % size;
                        // Same column: each char moves up one row with wraparound, so row 0
                        // becomes row 3.
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                            DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                            int firstPosition = DecodeState.firstRow * size + DecodeState.firstColumn;
                            int secondPosition = DecodeState.secondRow * size + DecodeState.secondColumn;
                            output[DecodeState.index] = table[firstPosition];
                            output[DecodeState.index + 1] = table[secondPosition];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + size - 1) % size;
                            DecodeState.secondColumn = (DecodeState.secondColumn + size - 1) % size;
                            int firstPosition = DecodeState.firstRow * size + DecodeState.firstColumn;
                            int secondPosition = DecodeState.secondRow * size + DecodeState.secondColumn;
                            output[DecodeState.index] = table[firstPosition];
                            output[DecodeState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = DecodeState.firstRow * size + DecodeState.secondColumn;
                            int secondPosition = DecodeState.secondRow * size + DecodeState.firstColumn;
                            output[DecodeState.index] = table[firstPosition];
                            output[DecodeState.index + 1] = table[secondPosition];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            return new String(output);
        }
    }
}
