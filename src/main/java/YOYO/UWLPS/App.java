/*
 * Application subclass that starts OneSignal, the IAP helper, Firebase Analytics and Mobile Ads
 * when the process starts, with Mobile Ads initialised on a background thread. It registers itself
 * for per-activity and process-wide lifecycle events. It records the most recently started
 * activity, and each time the process returns to the foreground it shows an app-open ad there
 * through the inner AppOpenAdManager, unless that activity is a WallpaperViewer or the user is
 * premium. The manager holds at most one ad. Showing consumes the ad, runs a completion listener
 * that fires and clears onAdClosed, and then starts loading the next ad. Static fields carry the
 * selected page and wallpaper between activities.
 */
package YOYO.UWLPS;

import Callbacks.simpleCallback;

import Models.WallpaperItem;
import Models.appPage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.util.Date;
import java.util.List;

public class App extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Log tag used by the app-open ad code.
     */
    private static final String TAG = "tag66";
    private static final String ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER";
    /**
     * Both app and instance are set to this in onCreate, so the static helpers that use them work
     * only after onCreate has run.
     */
    public static App app;

    private FirebaseAnalytics mFirebaseAnalytics;

    public static App getInstance() {
        return instance;
    }

    public static App instance;

    /**
     * Sends through the static app reference, so it requires onCreate to have run.
     */
    public static void sendBroadcasr(Intent intent) {
        app.sendBroadcast(intent);
    }

    /**
     * The intent carries only an action, with no extras and no explicit target.
     */
    public static void sendBroadcasr(String act) {
        Intent intent = new Intent();
        intent.setAction(act);
        sendBroadcasr(intent);
    }

    /**
     * Hand-off from a list screen to WallpaperViewer: the caller sets both fields before
     * startActivity, as FavoritesActivity does.
     */
    public static appPage selectedPage;
    public static WallpaperItem selectedWallpaper;

    public List<appPage> pages;

    /**
     * One-shot hook run and cleared when the app-open flow finishes, whether the ad was dismissed,
     * failed to show, or was not ready.
     */
    public simpleCallback onAdClosed;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Verbose logging
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // requestPermission will show the native Android notification permission prompt.
        OneSignal.getNotifications().requestPermission(false, Continue.none());

        app = this;
        registerActivityLifecycleCallbacks(this);
        // The return value is ignored. isPremiumUser on this singleton is read later by
        // onMoveToForeground and AdsLoader.getNativeAd.
        IAP_Helper.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // MobileAds.initialize runs on its own thread so onCreate does not wait for it; its
        // completion listener does nothing.
        Thread thread =
                new Thread(
                        () -> {
                            MobileAds.initialize(App.this, initializationStatus -> {});
                        });

        thread.start();

        // ads
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // No ad is loaded here. The first foreground event finds none, runs the completion
        // listener, and starts the first load. The constructor reads the ad unit through this
        // Application's getString.
        appOpenAdManager = new AppOpenAdManager();
        // ads
    }



    // ------------------ code for appopenAd ---------------
    private Activity currentActivity;
    public int interstitialInterval;
    public int interstitialTimeInterval;
    private AppOpenAdManager appOpenAdManager;

    /**
     * Process-wide ON_START, dispatched through App_LifecycleAdapter, fires when an activity
     * starts after all activities were stopped. On the early return for WallpaperViewer or premium
     * users, onAdClosed is not run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        Log.d(App.TAG, "calling onMoveToForeground");
        if (currentActivity instanceof WallpaperViewer
                || IAP_Helper.getInstance().isPremiumUser) return;

        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    public void logEvent(String itemId, String itemName, String itemCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    /**
     * Activities started while an app-open ad is showing are not recorded, so currentActivity
     * keeps pointing at the app's own screen for the next show and load.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * True from the moment show() is called until the ad is dismissed or fails to show.
     */
    public boolean isAdShowing() {
        return appOpenAdManager.isShowingAd;
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** App Open Ad manager. */
    private class AppOpenAdManager {

        /**
         * Replaced by the ADMOB_APP_OPEN resource in the constructor.
         */
        public String AD_UNIT_ID = "";
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {
            AD_UNIT_ID = getString(R.string.ADMOB_APP_OPEN);
        }

        /** Check if ad exists and can be shown; an app open ad expires four hours after loading. */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * The guard keeps at most one ad either loaded or in flight. A failed load only clears
         * isLoadingAd; the next showAdIfAvailable starts another attempt.
         */
        public void loadAd(Context context) {
            // Do not load ad if there is an unused, unexpired ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    AD_UNIT_ID,
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Called when an app open ad has loaded.
                            Log.d(TAG, "Ad was loaded.");
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Called when an app open ad has failed to load.
                            Log.d(TAG, "faild to load " + loadAdError.getMessage());
                            isLoadingAd = false;
                        }
                    });
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        private void showAdIfAvailable(final Activity activity) {
            Log.d(TAG, "calling showAdIfAvailable activity only");
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            if (onAdClosed != null) {
                                onAdClosed.callback();
                                onAdClosed = null;
                            }
                        }
                    });
        }

        /**
         * There are three outcomes. If an ad is already showing, it returns without running the
         * listener. If no ad is ready, it runs the listener at once and starts a load. Otherwise
         * it shows the ad, runs the listener on dismissal or show failure, and then loads the next
         * ad.
         */
        public void showAdIfAvailable(
                final Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            Log.d(TAG, "calling showAdIfAvailable");
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(TAG, "The app open ad is not ready yet.");
                // The listener runs before the load starts, so code waiting on onAdClosed is not
                // held up when no ad is ready.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            // The callback is attached before show() so that dismissal and failure both reach it.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            appOpenAd = null;
                            isShowingAd = false;

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(TAG, adError.getMessage());
                            appOpenAd = null;
                            isShowingAd = false;
                            Log.d(
                                    TAG,
                                    "onAdFailedToShowFullScreenContent " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
            // Set before show() so that onActivityStarted for the ad's own screen, and a repeated
            // foreground event, both see an ad in progress.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /** Check if ad was loaded less than n hours ago. */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            return (dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours));
        }
    }

    // ------------------ code for appopenAd ---------------

    public void setupEdgeToEdge(Activity activity,boolean trans) {
        // trans chooses the bg colour over statusBarColor for both system bars and the decor
        // background.
        Window window = activity.getWindow();
        // Content is drawn under the system bars; the insets listener below pads the decor view
        // back out by the bar sizes.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        int color = ContextCompat.getColor(activity,trans? R.color.bg :R.color.statusBarColor);
        window.setStatusBarColor(color);window.setNavigationBarColor(color);

        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                WindowCompat.getInsetsController(window, decorView);
        // Passing false to both calls requests light icons, suited to dark bar colours.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);

        ViewCompat.setOnApplyWindowInsetsListener(
                decorView,
                (view, insets) -> {
                    Insets systemBars =
                            insets.getInsets(
                                    WindowInsetsCompat.Type.systemBars());
                    view.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            systemBars.bottom);
                    // The insets are returned unconsumed, so child views still receive them.
                    return insets;
                });
        // Matching the decor background to the bar colour makes the padded strips under the bars
        // that same colour.
        decorView.setBackgroundColor(color);
    }
}
