/*
 * Robolectric tests of the application object: its app-open ad across foregrounds, analytics
 * logging, broadcast delivery, edge-to-edge window setup and the up/down counter. The tests share
 * static state on App (app, selectedPage, selectedWallpaper, onAdClosed) and IAP_Helper's premium
 * flag, so each test sets what it reads. The ad test drives FavoritesActivity and WallpaperViewer
 * controllers through pause, stop and restart. It idles the main looper so queued loads and
 * dismissals run, then checks isAdShowing and a counter that onAdClosed bumps.
 */
package YOYO.UWLPS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Models.WallpaperItem;
import Models.appPage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Bumped by each onAdClosed callback the ad test installs, so the test can see whether and
     * when the callback ran.
     */
    int closed;

    /**
     * Runs the tasks already due on the main looper, such as posted ad loads and broadcasts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app goes to the background (past the process lifecycle's stop delay), then starts again. */
    static void foreground(ActivityController<?> c) {
        c.pause().stop();
        // One simulated second lets the delayed background event fire before restart, so restart
        // counts as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        c.restart();
    }

    // App start and the app-open ad, with the premium and WallpaperViewer skips. The process
    // lifecycle is static and attaches once per run, so this is the only test that starts it, and
    // it ends in the background.
    @Test
    public void startShowsAppOpenAdFromSecondForeground() {
        App app = App.app;
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, App.getInstance());
        app.onAdClosed = () -> closed++;
        // Runs the androidx.startup initializers so the process-wide lifecycle is attached before
        // setup() brings the first activity to the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<FavoritesActivity> c = Robolectric.buildActivity(FavoritesActivity.class).setup();
        // first foreground: no ad yet, so onAdClosed runs and is cleared, and a load starts
        assertEquals(1, closed);
        assertNull(app.onAdClosed);
        idle();

        app.onAdClosed = () -> closed++;
        // With the premium flag set, this foreground must show no ad and leave onAdClosed
        // uncalled, so closed stays 1. The flag is cleared right after resume so that the next
        // foreground is a normal one.
        IAP_Helper.getInstance().isPremiumUser = true;
        foreground(c);
        c.resume();
        IAP_Helper.getInstance().isPremiumUser = false;
        assertFalse(app.isAdShowing());
        assertEquals(1, closed);

        // This is the second normal foreground: the ad loaded during the earlier idle is shown
        // now, and onAdClosed waits for its dismissal.
        foreground(c);
        assertTrue(app.isAdShowing());
        c.resume();
        assertEquals(1, closed);
        idle(); // dismissed: onAdClosed runs once and the next ad loads
        assertFalse(app.isAdShowing());
        assertEquals(2, closed);
        assertNull(app.onAdClosed);

        // The viewer shows the selected page and wallpaper when it is set up, so both are set
        // first.
        App.selectedPage = new appPage("Favorites", "", "", "");
        App.selectedWallpaper = new WallpaperItem("Nebula");
        c.pause();
        ActivityController<WallpaperViewer> v = Robolectric.buildActivity(WallpaperViewer.class).setup();
        c.stop();
        // Foregrounding with WallpaperViewer on top must show no ad, unlike the same step with
        // FavoritesActivity.
        foreground(v);
        v.resume();
        assertFalse(app.isAdShowing());

        v.pause();
        c.restart().resume();
        v.stop();
        // Back on FavoritesActivity the next foreground shows an ad again, so the viewer skip does
        // not carry over.
        foreground(c);
        assertTrue(app.isAdShowing());
        c.resume();
        idle();
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void logEventSendsSelectContent() {
        // The log under FA must be a select_content event with the first argument as item_id and
        // the second as item_name, while content_type reads image rather than the third argument.
        App.app.logEvent("7", "Nebula", "space");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FA");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg, msg.contains("select_content") && msg.contains("item_id=7")
                && msg.contains("item_name=Nebula") && msg.contains("content_type=image"));
    }

    @Test
    public void sendBroadcasrReachesReceiver() {
        List<String> got = new ArrayList<>();
        App.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter("YOYO.UWLPS.REFRESH"), Context.RECEIVER_NOT_EXPORTED);
        App.sendBroadcasr("YOYO.UWLPS.REFRESH");
        // Idling delivers the broadcast; the list must then hold the action exactly once.
        idle();
        assertEquals(List.of("YOYO.UWLPS.REFRESH"), got);
    }

    @Test
    public void edgeToEdgeColoursBarsAndPadsDecor() {
        Activity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        Window w = a.getWindow();
        View decor = w.getDecorView();
        // The first pass checks the colours set up at activity start. After setupEdgeToEdge(a,
        // true), the status bar, the navigation bar and the decor background must all take the bg
        // colour.
        for (int color : new int[] {a.getColor(R.color.statusBarColor), a.getColor(R.color.bg)}) {
            assertEquals(color, w.getStatusBarColor());
            assertEquals(color, w.getNavigationBarColor());
            assertEquals(color, ((ColorDrawable) decor.getBackground()).getColor());
            App.app.setupEdgeToEdge(a, true);
        }
        // System-bar insets of left 1, top 2, right 3 and bottom 4 must become the decor's padding
        // on the same sides.
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(List.of(1, 2, 3, 4), List.of(decor.getPaddingLeft(), decor.getPaddingTop(),
                decor.getPaddingRight(), decor.getPaddingBottom()));
    }

    @Test
    public void counterCountsUpAndDown() {
        // Counter is static, so it is reset first: from 0, two next calls and one previous call
        // give 1.
        Counter.reset();
        Counter.getUpDownNextValue();
        Counter.getUpDownNextValue();
        Counter.getUpDownPreviousValue();
        assertEquals(1, Counter.getUpDownValue());
        Counter.reset();
        assertEquals(0, Counter.getUpDownValue());
    }
}
