/*
 * Stand-in for the Google Mobile Ads SDK's native ad.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /** Set by destroy: the ad is released and is not to be shown again. */
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
