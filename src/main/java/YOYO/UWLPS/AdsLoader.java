/*
 * Keeps one rewarded ad and a rotating native ad in static fields shared by all callers, plus the
 * callbacks waiting on them. init applies the test-device setting and starts the first native
 * load. getNativeAd either hands over the current native ad at once and starts fetching its
 * replacement, or parks the caller until the next load finishes, starting one if none is in
 * flight; a failed load hands the parked caller null. The ad being replaced moves to
 * oldNativeAd and is destroyed on the following getNativeAd or in destroy. showRewardedVideo hands
 * out a cached rewarded ad once, or loads one and passes the ad or null to the caller.
 */
package YOYO.UWLPS;

import Utils.PrefLoader;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class AdsLoader {
    /**
     * Cached rewarded ad; showRewardedVideo hands it out once and then clears it.
     */
    static RewardedAd mRewardedVideoAd;
    /**
     * Caller waiting on the rewarded load in flight; it is cleared after being run or by
     * cancelRewardAd, so each load answers at most one caller.
     */
    static IRun rewardedVideoLoaded;
    /**
     * Caller parked by getNativeAd while no native ad is loaded; the next native load runs it with
     * the ad, or null on failure, and then clears it.
     */
    static IRun nativeCallback;
    public static UnifiedNativeAdViewHolder nativeAdView;
    /**
     * Ad replaced by the latest native load, kept until the next getNativeAd or destroy releases
     * it.
     */
    static NativeAd oldNativeAd;
    private static NativeAd nativeAd;
    static boolean nativeLoaded = false;
    static boolean nativeLoading = false;

    static IRun onNativeLoadedCallback;

    public static void init() {
        // The Mobile Ads SDK marks requests from the listed test device ids as test requests.
        List<String> testDeviceIds = Arrays.asList("D0B93836934555AAEB415C879180F73A");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Starts loading early so a native ad may already be ready by the first getNativeAd.
        loadNative();
    }

    /**
     * Releases every held ad and drops all pending callbacks; after this, getNativeAd parks its
     * caller and starts a new load.
     */
    public static void destroy() {
        if (nativeAd != null) {
            nativeLoaded = false;
            nativeLoading = false;
            nativeAd.destroy();
            nativeAd = null;
        }

        if (nativeAdView != null) nativeAdView.destroy();
        if (oldNativeAd != null) oldNativeAd.destroy();

        nativeAdView = null;
        oldNativeAd = null;
        onNativeLoadedCallback = null;
        nativeLoading = false;
        rewardedVideoLoaded = null;
        mRewardedVideoAd = null;
        nativeCallback = null;
    }

    /**
     * The callback gets a rewarded ad, or null if a fresh load fails; a cached ad is consumed
     * rather than reused.
     */
    public static void showRewardedVideo(IRun callback) {
        if (mRewardedVideoAd != null) {
            callback.run(mRewardedVideoAd);

            mRewardedVideoAd = null;
        } else {
            loadRewardedVideo(callback);
        }
    }

    public static void loadRewardedVideo(IRun run) {
        // Overwrites any earlier pending caller. If two loads overlap, the first result to arrive
        // goes to the latest caller, and the second result is only cached.
        rewardedVideoLoaded = run;
        AdRequest adRequest = new AdRequest.Builder().build();

        // When the stored adsPerso preference is 0, the request carries AdMob's npa extra, which
        // asks for non-personalized ads.
        if (PrefLoader.LoadPref("adsPerso", App.app) == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            adRequest =
                    new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                            .build();
        }
        RewardedAd.load(
                App.app,
                App.app.getString(R.string.ADMOB_REWARD_ADS),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AdsLoader", "RewardedVideoAd faild to load " + loadAdError.getMessage());
                        mRewardedVideoAd = null;
                        // On failure the pending caller receives null exactly once.
                        if (rewardedVideoLoaded != null) {
                            rewardedVideoLoaded.run(null);
                            rewardedVideoLoaded = null;
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // An ad handed to the waiting caller is not kept, so it is shown only once.
                        if (rewardedVideoLoaded != null) rewardedVideoLoaded.run(rewardedAd);
                        else mRewardedVideoAd = rewardedAd;
                        rewardedVideoLoaded = null;
                        Log.d("AdsLoader", "RewardedVideoAd loaded");
                    }
                });
    }

    /**
     * Premium users get the current field as it is, possibly null, and no load starts. Once any ad
     * has loaded, nativeLoaded stays true, so later callers are answered immediately while a
     * replacement loads in the background.
     */
    public static void getNativeAd(IRun callback) {
        if (IAP_Helper.getInstance().isPremiumUser) {
            if (callback != null) callback.run(nativeAd);
        } else if (nativeLoaded) {
            if (oldNativeAd != null) {
                oldNativeAd.destroy();
                oldNativeAd = null;
            }
            callback.run(nativeAd);
            loadNative();
        } else {
            // Only the latest parked callback survives; an earlier one is replaced and never runs.
            nativeCallback = callback;
            if (!nativeLoading) loadNative();
        }
    }

    public static void loadNative() {
        AdLoader.Builder builder = new AdLoader.Builder(App.app, App.app.getString(R.string.ADMOB_NATIVE));

        nativeLoading = true;
        builder.forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                nativeLoading = false;
                                nativeLoaded = true;

                                // keep the previous ad so it can be destroyed later; while one
                                // is still kept, the previous ad was never handed out, so it goes now
                                if (nativeAd != null) {
                                    if (oldNativeAd != null) nativeAd.destroy();
                                    else oldNativeAd = nativeAd;
                                }
                                nativeAd = ad;

                                // The fresh ad goes to a parked caller only once, because the
                                // callback is cleared right after it runs.
                                if (nativeCallback != null) nativeCallback.run(nativeAd);
                                nativeCallback = null;
                            }
                        })
                .withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                nativeLoading = false;
                                if (nativeCallback != null) nativeCallback.run(null);
                                nativeCallback = null;
                            }
                        });

        AdLoader adLoader = builder.build();

        // Applies the same preference check as loadRewardedVideo, so both ad types follow one
        // personalization setting.
        if (PrefLoader.LoadPref("adsPerso", App.app) == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            AdRequest adRequest =
                    new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
                            .build();

            adLoader.loadAd(adRequest);
            Log.e("ads", "show non persoAds inter main");
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());
            Log.e("ads", "show persoAds inter main");
        }
    }

    /**
     * With no pending caller, a rewarded load still in flight only caches its ad on success and
     * reports nothing on failure.
     */
    public static void cancelRewardAd() {
        rewardedVideoLoaded = null;
    }
}
