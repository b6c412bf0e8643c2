/*
 * Stand-in for the ad-quality SDK's entry class, which the slice's providers look for by class.
 */
package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {
}
