/*
 * Supplies the provider hooks for AppLovinSdk: a name and an adapter name from decodeInts, the
 * target class, and an AppLovinConfig built from the adapter name. Each public method moves the
 * static counters flowState and flowToggle, and the parity of the new value chooses between
 * branches, so one call's outcome depends on earlier calls. decodeInts treats each pair of ints as
 * a 64-bit block and runs 16 Feistel rounds. Its keys come from a copy of keySchedule, which
 * BlockCipherState.permuteKeys processes before and after every block.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinClassProvider extends Provider {
    private static int flowState = 1;
    private static int flowToggle;
    /**
     * decodeInts reads indexes 0 through 17 of a copy of this array: 0..15 once per round, and 16
     * and 17 for the final XOR.
     */
    private static int[] keySchedule = {};

    @Override
    public String getSdkName() {
        flowState = (flowToggle + 71) % 128;
        int parity = flowState % 2;
        int[] encoded = new int[0];
        if (parity == 0) {
            // getPackedPositionGroup reads the group from the upper 32 bits of the packed value;
            // for 1L that is 0, so the shift leaves 13.
            int length = 13 >> ExpandableListView.getPackedPositionGroup(1L);
            return decodeInts(encoded, length).intern();
        }
        // A packed value of 0L also holds group 0, so this length is 28.
        return decodeInts(encoded, ExpandableListView.getPackedPositionGroup(0L) + 28).intern();
    }

    @Override
    public Class getTargetClass() {
        // Both steps start from the same snapshot of flowState, so the first assignment to
        // flowToggle is overwritten by the second.
        int state = flowState;
        int step = state + 121;
        flowToggle = step % 128;
        int nextStep = state + 95;
        flowToggle = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return AppLovinSdk.class;
    }

    @Override
    public Config createInfo() {
        // getAdapterName runs before the counter step below and changes flowState along the way.
        AppLovinConfig appLovinConfig = new AppLovinConfig(getAdapterName());
        int step = flowState + 43;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            int trap = 94 / 0;
        }
        return appLovinConfig;
    }

    @Override
    public String getAdapterName() {
        flowState = (flowToggle + 95) % 128;
        if (flowState % 2 == 0) {
            return decodeInts(new int[]{}, 16777224 >> Color.rgb(0, 1, 0)).intern();
        }
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so this length comes to 8.
        return decodeInts(new int[]{}, 16777224 + Color.rgb(0, 0, 0)).intern();
    }

    // Feistel block decryption over pairs of ints, 16 rounds plus two output whitening keys.
    private static String decodeInts(int[] encoded, int length) {
        String str;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[(encoded.length << 1)];
            // permuteKeys works on this copy, so keySchedule itself is never handed to it.
            int[] keys = keySchedule.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                // Each int is split into its high and low chars and then rejoined, so left and
                // right carry the two input ints unchanged.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.left ^= keys[round];
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The swap from the final round is undone before the two last keys are applied, so
                // each half gets its matching key.
                int saved = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = saved;
                BlockCipherState.right ^= keys[16];
                BlockCipherState.left ^= keys[17];
                int leftOut = BlockCipherState.left;
                int rightOut = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(keys);
                // index counts ints and steps by 2, so index << 1 is the char position: ints 0 and
                // 1 fill chars 0..3, and ints 2 and 3 fill chars 4..7.
                out[BlockCipherState.index << 1] = block[0];
                out[(BlockCipherState.index << 1) + 1] = block[1];
                out[(BlockCipherState.index << 1) + 2] = block[2];
                out[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // length trims the output; each int yields two chars, so it can be at most twice
            // encoded.length.
            str = new String(out, 0, length);
        }
        return str;
    }
}
