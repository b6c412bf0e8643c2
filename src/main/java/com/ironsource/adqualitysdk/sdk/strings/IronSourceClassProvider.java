/*
 * Supplies provider hooks that name IronSourceAdQuality as the target class and build an
 * IronSourceConfig from the adapter name. Both name strings come from decodeChars, which reads a
 * slice of encodedChars starting at an offset. It XORs each char with its index times xorKey and
 * with a mask. The public methods advance the static counters flowState and flowToggle, and two of
 * them branch on the resulting parity.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceClassProvider extends Provider {
    private static char[] encodedChars = {};
    private static int flowState = 1;
    private static int flowToggle = 0;
    private static long xorKey = -6121103182133792325L;

    @Override
    public final String getSdkName() {
        int step = flowState + 121;
        flowToggle = step % 128;
        // Color.green(0) takes bits 8..15 of 0, so the offset is 0; the length is 51 for any
        // drawing cache size below 2^24.
        String name = decodeChars(51 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.green(0), (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
        int nextStep = flowToggle + 65;
        flowState = nextStep % 128;
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int state = flowState;
        int step = state + 47;
        // Both steps start from the same snapshot of flowState, so only the second value stays in
        // flowToggle.
        flowToggle = step % 128;
        int nextStep = state + 25;
        flowToggle = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 45 / 0;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final Config createInfo() {
        IronSourceConfig ironSourceConfig = new IronSourceConfig(getAdapterName());
        int step = flowState + 45;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            int trap = 88 / 0;
        }
        return ironSourceConfig;
    }

    @Override
    public final String getAdapterName() {
        int step = flowToggle + 101;
        flowState = step % 128;
        int length = TextUtils.indexOf("", '0', 0, 0) + 12;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // getPackedPositionForChild sets the child flag in the sign bit, so its signum is -1 and
        // the offset is 51; a positive maximum volume adds 1 to the mask.
        String name = decodeChars(length, 50 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (17804 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern();
        int nextStep = flowToggle + 81;
        flowState = nextStep % 128;
        return name;
    }

    // XORs each encoded char with a position-dependent key and the given mask.
    private static String decodeChars(int length, int offset, char mask) {
        String str;
        synchronized (IndexState.lock) {
            char[] chars = new char[length];
            // index is a static field of IndexState, so the loop holds its lock to keep concurrent
            // calls from sharing it.
            IndexState.index = 0;
            while (IndexState.index < length) {
                // The product is 64-bit and only its low 16 bits survive the char cast; offset +
                // length must stay within encodedChars.
                chars[IndexState.index] = (char) ((int) (encodedChars[IndexState.index + offset] ^ (((long) IndexState.index) * xorKey) ^ ((long) mask)));
                IndexState.index++;
            }
            str = new String(chars);
        }
        return str;
    }
}
