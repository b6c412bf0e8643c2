/*
 * Grid cells of a page's wallpapers, one per wallpaper showing its name; a tap on a cell hands
 * that wallpaper to the callback.
 */
package Adapters;

import Callbacks.wlpSelectedCallback;

import Models.WallpaperItem;
import Models.appPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import YOYO.UWLPS.R;

/**
 * Row i shows wallpapers.get(i), so the row count and content follow that list alone; page and
 * context are kept as given.
 */
public class wallpaper_adapter2 extends RecyclerView.Adapter<wallpaper_adapter2.holder> {
	List<WallpaperItem> wallpapers;
	appPage page;
	Context context;
	wlpSelectedCallback callback;

	public wallpaper_adapter2(List<WallpaperItem> wallpapers, appPage page, Context context) {
		this.wallpapers = wallpapers;
		this.page = page;
		this.context = context;
	}

	/**
	 * Each click reads the field when it fires, so a callback set after binding still takes
	 * effect, and while it is null taps do nothing.
	 */
	public void setCallback(wlpSelectedCallback callback) {
		this.callback = callback;
	}

	@Override
	public holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// onBindViewHolder casts the row's root view to TextView, so the wallpaper_item layout
		// must have a TextView at its root.
		return new holder(LayoutInflater.from(context).inflate(R.layout.wallpaper_item, parent, false));
	}

	@Override
	public void onBindViewHolder(holder h, int position) {
		WallpaperItem item = wallpapers.get(position);
		((TextView) h.itemView).setText(item.name);
		// The listener is set again on each bind, so a recycled row reports the item it now shows,
		// not the one it showed before.
		h.itemView.setOnClickListener(v -> {
			if (callback != null) callback.wlpSelected(item);
		});
	}

	@Override
	public int getItemCount() {
		return wallpapers.size();
	}

	public static class holder extends RecyclerView.ViewHolder {
		holder(View itemView) {
			super(itemView);
		}
	}
}
