/*
 * Shows the wallpaper picked on a list screen: App.selectedWallpaper under the title of
 * App.selectedPage, both set by that screen before it starts this one.
 */
package YOYO.UWLPS;

import android.os.Bundle;
import android.widget.TextView;

public class WallpaperViewer extends baseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_viewer);
        TextView title = $(R.id.pageTitle), name = $(R.id.wlpName);
        title.setText(App.selectedPage.title);
        name.setText(App.selectedWallpaper.name);
    }
}
