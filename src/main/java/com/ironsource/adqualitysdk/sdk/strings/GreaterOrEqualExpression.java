/*
 * Implements the >= test over a signed comparison result. test returns false for a negative value
 * and true for zero or a positive one. The operator text comes from a decoder that runs a 16-round
 * Feistel network over pairs of ints. It uses round keys from a clone of keyTable and works
 * through BlockCipherState's static fields while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;

public final class GreaterOrEqualExpression extends ComparisonExpression {
    private static int opCounter;
    private static int lastOpCounter;
    private static int[] keyTable;
    static {
        opCounter = 1;
        lastOpCounter = 0;
        keyTable = new int[]{};
    }

    public GreaterOrEqualExpression(Element left, Element right, EvalScope scope) {
        super(left, right, scope);
    }

    @Override
    final boolean test(int result) {
        int i2 = opCounter + 53;
        lastOpCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 25 / 0;
            // For example, -1 gives false, while 0 (equal) and 5 both fall through to true.
            if (result < 0) {
                return false;
            }
        } else if (result < 0) {
            return false;
        }
        int i4 = lastOpCounter + 17;
        opCounter = i4 % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        int i = opCounter + 87;
        lastOpCounter = i % 128;
        // TextUtils.indexOf over the empty range 0 to 0 finds nothing and returns -1, so the
        // requested output length is 2.
        String intern = decodeString( new int[]{242588460, 632900173}, TextUtils.indexOf( "", '0', 0, 0) + 3).intern();
        int i2 = lastOpCounter + 113;
        opCounter = i2 % 128;
        return intern;
    }

    // Decodes an embedded string with a 16-round block cipher over the key table.
    private static String decodeString(int[] iArr, int i) {
        String str;
        synchronized (BlockCipherState.lock) {
            // cArr holds one 64-bit block as four 16-bit chars. cArr2 gets two chars for each
            // input int.
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            // The table is cloned so that permuteKeys changes only this call's copy and the static
            // table is the same for every later call.
            int[] iArr2 = GreaterOrEqualExpression.keyTable.clone();
            BlockCipherState.index = 0;
            // The loop steps two ints at a time and reads index + 1, so the input length must be
            // even. A two-int input runs exactly one block.
            while (BlockCipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr[1] = (char) iArr[BlockCipherState.index];
                cArr[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipherState.index + 1];
                // These lines rebuild the two 32-bit halves from the char pairs.
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.permuteKeys(iArr2);
                // Each of the 16 rounds XORs the left half with round key i2, mixes the result
                // into the right half through feistel, and then swaps the halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipherState.left ^= iArr2[i2];
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left) ^ BlockCipherState.right;
                    int i3 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i3;
                }
                // This undoes the swap from the final round and then whitens with entries 16 and
                // 17, so the key copy must hold at least 18 entries.
                int i4 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i4;
                BlockCipherState.right ^= iArr2[16];
                BlockCipherState.left ^= iArr2[17];
                int i5 = BlockCipherState.left;
                int i6 = BlockCipherState.right;
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(iArr2);
                // Because index advances by 2, index << 1 advances by 4, so each block fills the
                // next four output slots without overlap.
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            // Only the first i chars are kept, which drops block padding. i must not exceed twice
            // the input length.
            str = new String(cArr2, 0, i);
        }
        return str;
    }
}
