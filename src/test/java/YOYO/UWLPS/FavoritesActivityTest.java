/*
 * Robolectric tests of the favourites screen and the wallpaper viewer. The first test starts
 * FavoritesActivity with no saved favourites, then writes a JSON list into the app's preferences
 * under FavoriteManager.KEY and pauses and resumes so the screen reloads. It then checks the grid,
 * and checks that a cell click sets the wallpaper and page statically on App and starts
 * WallpaperViewer. The second test sets those statics and checks that the viewer shows them.
 */
package YOYO.UWLPS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Managers.FavoriteManager;

import Models.WallpaperItem;
import Models.appPage;

import Utils.PrefLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Test
    public void savedFavouritesShowAsGridAndOpenViewer() {
        App.selectedPage = null; // static: other tests set it
        App.selectedWallpaper = null;
        ActivityController<FavoritesActivity> c = Robolectric.buildActivity(FavoritesActivity.class).setup();
        FavoritesActivity a = c.get();
        View empty = a.findViewById(R.id.emptyFav);
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        // commit() writes synchronously, so the reload on resume sees both items in the saved
        // order.
        App.app.getSharedPreferences(PrefLoader.PREFS, Context.MODE_PRIVATE).edit()
                .putString(FavoriteManager.KEY, "[{\"name\":\"Aurora\"},{\"name\":\"Nebula\"}]").commit();
        // The list is read again on resume; idling runs the queued layout so the grid has children
        // to inspect.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child 1 is the second saved item, Nebula, and each cell is a plain TextView.
        TextView cell = (TextView) grid.getChildAt(1);
        assertEquals("Nebula", cell.getText().toString());

        cell.performClick();
        assertEquals("Nebula", App.selectedWallpaper.name);
        assertEquals("Favorites", App.selectedPage.title);
        // Only the started intent is checked; no viewer activity is created by this click.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperViewer.class.getName(), next.getComponent().getClassName());

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void viewerShowsSelectedWallpaper() {
        // Set explicitly because the first test and AppTest leave other values in these statics.
        App.selectedPage = new appPage("Favorites", "", "", "");
        App.selectedWallpaper = new WallpaperItem("Nebula");
        WallpaperViewer v = Robolectric.buildActivity(WallpaperViewer.class).setup().get();
        assertEquals("Favorites", ((TextView) v.findViewById(R.id.pageTitle)).getText().toString());
        assertEquals("Nebula", ((TextView) v.findViewById(R.id.wlpName)).getText().toString());
    }
}
