/*
 * Holds the native ad shown in a view, so that the ad is released with it.
 */
package YOYO.UWLPS;

import com.google.android.gms.ads.nativead.NativeAd;

public class UnifiedNativeAdViewHolder {
    private final NativeAd nativeAd;

    public UnifiedNativeAdViewHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void destroy() {
        nativeAd.destroy();
    }
}
