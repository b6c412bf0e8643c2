/*
 * Robolectric tests of AdsLoader. Callers hand it IRun callbacks, and loads complete only when the
 * main looper is idled. The assertions fix which caller gets which ad, when ads are destroyed, how
 * personalisation changes a request, and how a failed load is answered.
 */
package YOYO.UWLPS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Utils.PrefLoader;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsLoaderTest {
    /**
     * Slots that the callbacks write into, one per caller, so an assertion can tell which caller
     * received which ad.
     */
    final Object[] got = new Object[4];

    static void idle() {
        // Runs everything posted to the main looper. Ad loads here deliver only after this, as the
        // assertNull before the first idle shows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void reset() {
        AdsLoader.destroy(); // its state is static
    }

    @Test
    public void nativeAdParksFirstCallerThenRotates() {
        AdsLoader.init();
        AdsLoader.getNativeAd(r -> got[0] = r);
        // Nothing is ready yet, so the first caller is answered only once the load completes.
        assertNull(got[0]);
        idle();
        NativeAd first = (NativeAd) got[0];
        assertNotNull(first);
        AdsLoader.getNativeAd(r -> got[1] = r);
        // A request made before another load completes gets the same ad at once, without idling.
        assertSame(first, got[1]);
        idle();
        AdsLoader.getNativeAd(r -> got[2] = r);
        // After a further load, the next caller gets a fresh ad, and the one it replaced has been
        // destroyed.
        NativeAd second = (NativeAd) got[2];
        assertNotSame(first, second);
        assertTrue(first.destroyed);
        assertFalse(second.destroyed);
        idle();

        // With isPremiumUser set, an idle between two calls does not swap in a new ad as it did
        // above: both calls get the same one.
        IAP_Helper.getInstance().isPremiumUser = true;
        AdsLoader.getNativeAd(r -> got[0] = r);
        idle();
        AdsLoader.getNativeAd(r -> got[1] = r);
        // Cleared before the assertions because the IAP_Helper singleton outlives the test and
        // reset() does not touch it.
        IAP_Helper.getInstance().isPremiumUser = false;
        NativeAd third = (NativeAd) got[0];
        assertSame(third, got[1]);
        assertNotSame(second, third);

        // destroy must release the ad held by the view holder as well as the loader's current ad.
        AdsLoader.nativeAdView = new UnifiedNativeAdViewHolder(second);
        AdsLoader.destroy();
        assertTrue(second.destroyed && third.destroyed);
        // A load cut off by destroy never answers its waiting caller, even after idling.
        AdsLoader.loadNative();
        AdsLoader.getNativeAd(r -> got[3] = r);
        AdsLoader.destroy();
        idle();
        assertNull(got[3]);
    }

    @Test
    public void rewardedAdGoesToLatestCallerOnce() {
        // The earlier loadRewardedVideo caller is never answered; only the latest caller, from
        // showRewardedVideo, gets the ad.
        AdsLoader.loadRewardedVideo(r -> got[0] = r);
        AdsLoader.showRewardedVideo(r -> got[1] = r);
        idle();
        assertNull(got[0]);
        RewardedAd first = (RewardedAd) got[1];
        // Without the adsPerso preference, the request carries npa set to "1" in the AdMob extras.
        assertEquals("1", first.request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        AdsLoader.showRewardedVideo(r -> got[2] = r); // the second load's ad, kept
        assertNotNull(got[2]);
        assertNotSame(first, got[2]);

        // With adsPerso at 1, the next load's request has no AdMob extras bundle, as the assertion
        // below checks.
        App.app.getSharedPreferences(PrefLoader.PREFS, Context.MODE_PRIVATE).edit().putInt("adsPerso", 1).commit();
        AdsLoader.showRewardedVideo(r -> got[3] = r);
        // cancelRewardAd drops the waiting caller, so got[3] stays null after idling.
        AdsLoader.cancelRewardAd();
        idle();
        assertNull(got[3]);
        AdsLoader.showRewardedVideo(r -> got[3] = r); // the cancelled load's ad, kept
        assertNull(((RewardedAd) got[3]).request.getNetworkExtrasBundle(AdMobAdapter.class));

        AdsLoader.showRewardedVideo(r -> got[0] = r); // handed to its waiting caller, not kept
        idle();
        // The previous ad went to its waiting caller, so this call needs a new load and gets a
        // different ad.
        AdsLoader.showRewardedVideo(r -> got[1] = r);
        idle();
        assertNotNull(got[1]);
        assertNotSame(got[0], got[1]);
    }

    /** An App whose ad unit ids are empty, so every ad load fails. */
    static class NoAdUnitApp extends App {
        NoAdUnitApp(Context base) {
            attachBaseContext(base);
        }

        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return "";
                }
            };
        }
    }

    @Test
    public void loadFailureAnswersNullAndNextCallLoadsAgain() {
        App app = App.app;
        // App.app is static, so AdsLoader reads the empty ad unit ids. The finally block restores
        // the real app even if a call throws.
        App.app = new NoAdUnitApp(app);
        // A sentinel, so that assertNull proves each callback ran with null rather than never ran.
        got[0] = got[1] = "unanswered";
        try {
            AdsLoader.showRewardedVideo(r -> got[0] = r);
            AdsLoader.getNativeAd(r -> got[1] = r);
            idle();
        } finally {
            App.app = app;
        }
        assertNull(got[0]);
        assertNull(got[1]);
        // Once the real App is back, a new request loads again and gets an ad.
        AdsLoader.getNativeAd(r -> got[2] = r);
        idle();
        assertNotNull(got[2]);
    }
}
