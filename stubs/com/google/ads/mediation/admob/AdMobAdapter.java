/*
 * Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter; requests name its class to
 * key the extras meant for it.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
