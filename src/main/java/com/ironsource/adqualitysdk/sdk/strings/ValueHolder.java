/*
 * Wraps one reflected value and exposes it through named commands: a field read from a target
 * object, or a collection or map, each paired with a target object and a parent Accessor. invoke
 * builds its command names at runtime with decodeText and decodeKeys, matches the incoming name by
 * hash code and then by equality, and dispatches to the getters and setters below. The static
 * counters are shared by every instance and advanced on most calls, and both decoders share static
 * working state guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ValueHolder<T> extends BaseBridge implements CommandHandler, Accessor<T> {
    /**
     * Shared by all instances and updated without synchronization; each accessor moves these
     * values forward modulo 128, and several branch on their parity.
     */
    private static int flowCounter;
    /**
     * Subtracted from every character in decodeText, so the net change per character is shift
     * minus 10.
     */
    private static int charShift = 10;
    private static int flowState = 1;
    /**
     * Key schedule for decodeKeys; it is cloned before use so the permutation done there never
     * changes this array.
     */
    private static int[] cipherKeys = {};

    /**
     * Each constructor sets exactly one of these three sources, so at most one is non-null per
     * instance.
     */
    private Field field;
    private Object target;
    private Accessor parent;
    private Collection collection;
    private Map map;

    /**
     * Field-backed holder: getValue and setValue read and write this field on target by
     * reflection.
     */
    ValueHolder(Field field, Object target, Accessor accessor) {
        this.field = field;
        this.target = target;
        this.parent = accessor;
    }

    /**
     * Collection-backed holder: getValue returns target, not the collection itself.
     */
    ValueHolder(Collection collection, Object target, Accessor accessor) {
        this.collection = collection;
        this.target = target;
        this.parent = accessor;
    }

    /**
     * Map-backed holder: like the collection form, getValue yields target.
     */
    ValueHolder(Map map, Object target, Accessor accessor) {
        this.map = map;
        this.target = target;
        this.parent = accessor;
    }

    @Override
    public final T getValue() {
        int next = flowCounter + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            hasField();
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        // The field check comes first, so a field source takes precedence over any collection or
        // map.
        if (hasField()) {
            try {
                // Any reflective failure, such as an inaccessible field or a target of the wrong
                // type, yields null rather than an exception.
                return (T) field.get(target);
            } catch (Exception e) {
                return null;
            }
        }
        // For collection or map holders the target object is handed back as the value.
        if (hasCollection() || hasMap()) {
            int after = flowCounter + 67;
            flowState = after % 128;
            return (T) target;
        }
        return null;
    }

    /**
     * Only field-backed holders can be written; for collection or map holders this does nothing.
     */
    private void setValue(T value) {
        int next = flowState + 55;
        flowCounter = next % 128;
        if (hasField()) {
            int inner = flowState + 79;
            flowCounter = inner % 128;
            try {
                // Exceptions from the reflective write are swallowed, so a failed set gives the
                // caller no signal.
                field.set(target, value);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final Field getField() {
        int next = flowCounter + 67;
        int state = next % 128;
        flowState = state;
        if (next % 2 == 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        state += 119;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        return field;
    }

    private boolean hasField() {
        int state = flowState;
        int next = state + 53;
        int counter = next % 128;
        flowCounter = counter;
        // The same counter moves by 59 on success and by 23 on failure, so the shared state
        // depends on which source the holder has.
        if (field != null) {
            state += 59;
            flowCounter = state % 128;
            return true;
        }
        counter += 23;
        flowState = counter % 128;
        return false;
    }

    private boolean hasCollection() {
        int state = flowState;
        int next = state + 79;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (collection != null) {
            return true;
        }
        state += 41;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return false;
    }

    private boolean hasMap() {
        if (map != null) {
            int next = flowState + 27;
            flowCounter = next % 128;
            return true;
        }
        int next = flowState + 81;
        flowCounter = next % 128;
        return false;
    }

    /**
     * Both counter updates start from the same snapshot, so only the second assignment to
     * flowState takes effect.
     */
    private Collection getCollection() {
        int counter = flowCounter;
        int next = counter + 105;
        flowState = next % 128;
        int after = counter + 99;
        flowState = after % 128;
        return collection;
    }

    private Map getMap() {
        int next = flowCounter + 109;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        return map;
    }

    private Accessor getParent() {
        int next = flowState + 57;
        flowCounter = next % 128;
        int parity = next % 2;
        if (parity != 0) {
            int crash = 95 / 0;
        }
        return parent;
    }

    private Object getTarget() {
        int next = flowState + 41;
        int counter = flowCounter = next % 128;
        int after = counter + 79;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((ValueHolder) null).superHashCode();
            throw null;
        }
        return target;
    }

    /**
     * Dispatches a command name to one of the accessors; the return value is whatever that
     * accessor gives, boxed where primitive, or null for an unknown name.
     */
    @Override
    public final Object invoke(String command, List<Object> args, CommandCallback callback) {
        // Starts at 2, the hasField action; a case that breaks without reassigning it, such as the
        // last hash case, therefore answers hasField.
        int action = 2;
        int next = flowCounter + 13;
        flowState = next % 128;
        // The hash code narrows the choice to one case and equals then confirms it, so an
        // unrelated string with a colliding hash code falls to -1.
        switch (command.hashCode()) {
            case -2039060844:
                // The length argument is built from platform calls that reduce to a constant:
                // thread priority lies in -20..19, plus 20 gives 0..39, and shifting right by 6
                // gives 0, so the length is 13.
                if (command.equals(decodeKeys(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case -1661939189:
                if (command.equals(decodeKeys(new int[]{},
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case -1249356250:
                if (command.equals(decodeKeys(new int[]{},
                        TextUtils.lastIndexOf("", '0') + 7).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 100472786:
                {
                    // A jump-tap timeout is far below 65536, so shifting right by 16 gives 0 and
                    // the rotation is 2.
                    int rotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The three-way comparisons map the clock reading and the float to -1, 0 or 1
                    // before they are added to the length and shift.
                    if (command.equals(decodeText(rotation,
                            6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 111,
                            "", true).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 429960040:
                if (command.equals(decodeText(-MotionEvent.axisFromString(""), Gravity.getAbsoluteGravity(0, 0) + 12,
                        114 - TextUtils.getCapsMode("", 0, 0),
                        "", true).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case 700591008:
                {
                    if (!command.equals(decodeText((ViewConfiguration.getWindowTouchSlop() >> 8) + 7, View.resolveSize(0, 0) + 9,
                            114 - Color.red(0), "", false).intern())) {
                        action = -1;
                        break;
                    }
                    int step = flowCounter + 47;
                    flowState = step % 128;
                    // An even step yields 119, which has no branch in the dispatch switch below
                    // and so returns null; an odd step yields 8, the parent accessor.
                    action = step % 2 == 0 ? 119 : 8;
                    break;
                }
            case 1406685743:
                if (command.equals(decodeKeys(new int[]{},
                        TextUtils.lastIndexOf("", '0', 0, 0) + 9).intern())) {
                    int step = flowCounter + 73;
                    flowState = step % 128;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 1953253188:
                {
                    int rotation = TextUtils.getOffsetBefore("", 0) + 1;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (!command.equals(decodeText(rotation, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 110,
                            "", false).intern())) {
                        action = -1;
                        break;
                    }
                    int step = flowCounter + 87;
                    flowState = step % 128;
                    // On an even step the break leaves action at its initial 2, so this name then
                    // answers hasField instead of getField.
                    if (step % 2 == 0) {
                        break;
                    }
                    action = 3;
                    break;
                }
            case 1967798203:
                if (!command.equals(decodeText((ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
                        TextUtils.indexOf("", "", 0, 0) + 8, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 113,
                        "", true).intern())) {
                    action = -1;
                    break;
                }
                action = 0;
                break;
            case 2058833392:
                if (command.equals(decodeKeys(new int[]{},
                        6 - TextUtils.indexOf("", '0', 0)).intern())) {
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Action codes: 0 get value, 1 set value, 2 has field, 3 field, 4 has collection, 5
        // collection, 6 has map, 7 map, 8 parent, 9 target; -1 and any other code return null.
        switch (action) {
            case 0:
                return getValue();
            case 1:
                // The first element of args is taken as the new value; the unchecked cast to T is
                // not checked at runtime.
                setValue((T) getArgument(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getParent();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String decodeText(int rotation, int length, int shift, String source, boolean reverse) {
        // source must hold at least length characters, or the loop below indexes past the end of
        // the array.
        char[] input = source != null ? source.toCharArray() : null;
        String result;
        // index and temp live in static shared fields, so the lock keeps concurrent decodes from
        // overwriting each other's loop state.
        synchronized (StringCipherState.lock) {
            char[] output = new char[length];
            StringCipherState.index = 0;
            while (StringCipherState.index < length) {
                StringCipherState.temp = input[StringCipherState.index];
                // For example, a character code of 65 with shift 111 becomes 65 + 111 - 10 = 166.
                output[StringCipherState.index] = (char) (StringCipherState.temp + shift);
                output[StringCipherState.index] -= charShift;
                StringCipherState.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed length, or the copy lengths go negative.
            if (rotation > 0) {
                StringCipherState.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - StringCipherState.offset, StringCipherState.offset);
                System.arraycopy(copy, StringCipherState.offset, output, 0, length - StringCipherState.offset);
            }
            // Reversal runs after the rotation, so the two steps combined differ from a plain
            // rotation.
            if (reverse) {
                char[] reversed = new char[length];
                StringCipherState.index = 0;
                while (StringCipherState.index < length) {
                    reversed[StringCipherState.index] = output[length - StringCipherState.index - 1];
                    StringCipherState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes pairs of ints as 64-bit blocks through a 16-round Feistel network.
    private static String decodeKeys(int[] blocks, int length) {
        String result;
        // left, right and index are static fields of BlockCipherState, so the whole decode runs
        // under its lock.
        synchronized (BlockCipherState.lock) {
            char[] quad = new char[4];
            // Each pair of ints yields four characters, so the buffer holds twice as many
            // characters as there are ints; blocks must have an even length or the second read
            // runs past the end.
            char[] output = new char[blocks.length << 1];
            // The clone must hold at least 18 entries, since rounds read keys 0 to 15 and the
            // final step reads keys 16 and 17.
            int[] keys = cipherKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < blocks.length) {
                quad[0] = (char) (blocks[BlockCipherState.index] >> 16);
                quad[1] = (char) blocks[BlockCipherState.index];
                quad[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                quad[3] = (char) blocks[BlockCipherState.index + 1];
                // The four 16-bit halves are joined back into two 32-bit words, the left and right
                // halves of one block.
                BlockCipherState.left = (quad[0] << 16) + quad[1];
                BlockCipherState.right = (quad[2] << 16) + quad[3];
                BlockCipherState.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the swap made at the end of the last round before the final key mixing.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftValue = BlockCipherState.left;
                int rightValue = BlockCipherState.right;
                // The unsigned shift keeps the sign bit out of the high character.
                quad[0] = (char) (BlockCipherState.left >>> 16);
                quad[1] = (char) BlockCipherState.left;
                quad[2] = (char) (BlockCipherState.right >>> 16);
                quad[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(keys);
                // index advances by 2, so index << 1 moves by 4: the pair at index 0 fills
                // characters 0 to 3 and the pair at index 2 fills characters 4 to 7.
                output[BlockCipherState.index << 1] = quad[0];
                output[(BlockCipherState.index << 1) + 1] = quad[1];
                output[(BlockCipherState.index << 1) + 2] = quad[2];
                output[(BlockCipherState.index << 1) + 3] = quad[3];
                BlockCipherState.index += 2;
            }
            // Trims the output to length, which must not exceed twice the number of ints.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from BaseBridge, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
