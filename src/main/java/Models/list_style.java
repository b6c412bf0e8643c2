/*
 * A way of laying out a list of wallpapers, known by its number.
 */
package Models;

public class list_style {
	public final int id;

	list_style(int id) {
		this.id = id;
	}

	public static list_style getStyle(int id) {
		return new list_style(id);
	}
}
