/*
 * Stand-in for the Google Mobile Ads SDK's ad listener of native loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
