/*
 * A page of wallpapers: its title, where its list comes from, its kind and its icon, and the
 * wallpapers it holds.
 */
package Models;

import java.util.ArrayList;
import java.util.List;

public class appPage {
	public String title, url, type, icon;
	public List<WallpaperItem> wallpapers = new ArrayList<>();

	public appPage(String title, String url, String type, String icon) {
		this.title = title;
		this.url = url;
		this.type = type;
		this.icon = icon;
	}
}
