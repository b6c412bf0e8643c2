/*
 * Size of the screen in pixels, taken from an activity's display metrics by Init.
 */
package particleSystem.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Uscreen {
	public static int width, height;

	public static void Init(Activity a) {
		DisplayMetrics metrics = a.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}
}
