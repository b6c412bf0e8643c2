/*
 * Stand-in for the AppLovin SDK's entry class, which the slice's provider looks for by class.
 */
package com.applovin.sdk;

public class AppLovinSdk {
}
