/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad. A load answers on the main thread without
 * delay: a new ad for a non-empty ad unit id, else a LoadAdError.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    /** The request the ad was loaded with. */
    public final AdRequest request;

    private RewardedAd(AdRequest request) {
        this.request = request;
    }

    public static void load(
            Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
            else callback.onAdLoaded(new RewardedAd(request));
        });
    }
}
