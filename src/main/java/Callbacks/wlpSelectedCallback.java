/*
 * Told which wallpaper was picked, as wallpaper_adapter2 does on a row tap.
 */
package Callbacks;

import Models.WallpaperItem;

public interface wlpSelectedCallback {
	void wlpSelected(WallpaperItem wlp);
}
