/*
 * A callback with no arguments and no result for its caller.
 */
package Callbacks;

public interface simpleCallback {
	void callback();
}
