/*
 * One wallpaper, known by its name.
 */
package Models;

public class WallpaperItem {
	public String name;

	public WallpaperItem(String name) {
		this.name = name;
	}
}
