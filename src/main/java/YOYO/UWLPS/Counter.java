/*
 * Process-wide integer counter behind a single lock. Reset, read, increment and decrement are each
 * atomic, but a read followed by a change is not.
 */
package YOYO.UWLPS;

public class Counter {
    private static int _upDown;
    private static final Object _counterLock = new Object();

    public static void reset() {
        synchronized (_counterLock) {
            _upDown = 0;
        }
    }

    public static int getUpDownValue() {
        synchronized (_counterLock) {
            return _upDown;
        }
    }

    public static void getUpDownNextValue() {
        synchronized (_counterLock) {
            _upDown++;
        }
    }

    public static void getUpDownPreviousValue() {
        synchronized (_counterLock) {
            _upDown--;
        }
    }
}
