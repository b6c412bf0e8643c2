/*
 * Reads the settings saved in the app's SharedPreferences.
 */
package Utils;

import android.content.Context;

public class PrefLoader {
	/** Name of the app's SharedPreferences file. */
	public static final String PREFS = "prefs";

	/** The int saved under key, 0 when absent. */
	public static int LoadPref(String key, Context c) {
		return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
