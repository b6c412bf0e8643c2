/*
 * Favourite wallpapers, saved in the app's SharedPreferences (PrefLoader.PREFS) under "favorites"
 * as a JSON array of {"name": ...} objects.
 */
package Managers;

import Models.WallpaperItem;

import Utils.PrefLoader;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import YOYO.UWLPS.App;

public class FavoriteManager {
	public static final String KEY = "favorites";

	/** The saved favourites in their saved order; empty when none are saved. */
	public static List<WallpaperItem> load() {
		List<WallpaperItem> list = new ArrayList<>();
		String json = App.app.getSharedPreferences(PrefLoader.PREFS, Context.MODE_PRIVATE).getString(KEY, "[]");
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++)
				list.add(new WallpaperItem(array.getJSONObject(i).getString("name")));
		} catch (JSONException e) {
			Log.e("FavoriteManager", "unreadable favourites", e);
		}
		return list;
	}
}
