/*
 * Callback handed the result of an ad load (the ad, or null).
 */
package YOYO.UWLPS;

public interface IRun {
    void run(Object result);
}
