/*
 * Lists saved favourite wallpapers in a three-column grid, rebuilt from FavoriteManager.load on
 * every resume so it reflects favourites changed elsewhere. When nothing is saved it shows the
 * empty message instead of the grid. Tapping a wallpaper stores the page and the wallpaper in
 * App's static selection fields and then opens WallpaperViewer.
 */
package YOYO.UWLPS;

import Adapters.wallpaper_adapter2;

import Callbacks.wlpSelectedCallback;

import Managers.FavoriteManager;

import Models.WallpaperItem;
import Models.appPage;
import Models.list_style;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import particleSystem.utils.Uscreen;

public class FavoritesActivity extends baseActivity {
    RecyclerView recyclerView;
    TextView title, emptyFav;
    appPage page;
    wallpaper_adapter2 adapter;
    list_style style = list_style.getStyle(4);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uscreen.Init(this);

        setContentView(R.layout.favorite_layout);
        bindViews();

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        // Bound in onCreate, which runs before the first onResume, where showWallpapers needs it.
        emptyFav = findViewById(R.id.emptyFav);
    }

    private void bindViews() {
        recyclerView = $(R.id.recyclerView);
    }

    void showWallpapers() {
        // Each call builds a new page. The same instance is given to the adapter and is later
        // stored as App.selectedPage on a tap.
        page = new appPage(getString(R.string.favorites), "", "", "");
        page.wallpapers = FavoriteManager.load();

        // A null list and an empty list both count as having no favourites.
        if (page.wallpapers == null || page.wallpapers.size() == 0) {
            emptyFav.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyFav.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Each call creates a new layout manager and a new adapter, replacing the previous
            // ones rather than updating them.
            GridLayoutManager mLayout = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(mLayout);

            adapter = new wallpaper_adapter2(page.wallpapers, page, this);
            adapter.setCallback(
                    new wlpSelectedCallback() {
                        @Override
                        public void wlpSelected(WallpaperItem wlp) {
                            Intent intent =
                                    new Intent(FavoritesActivity.this.getThis(), WallpaperViewer.class);
                            // Both statics are set before startActivity so they are already in
                            // place when the viewer starts.
                            App.selectedPage = page;
                            App.selectedWallpaper = wlp;
                            FavoritesActivity.this.getThis().startActivity(intent);
                        }
                    });

            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list reloads here rather than in onCreate so that returning from another screen
        // shows the current favourites.
        showWallpapers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
