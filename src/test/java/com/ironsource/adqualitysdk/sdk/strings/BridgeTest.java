/*
 * Robolectric tests of the bridge helpers: class providers, parameter checks, ValueHolder lookups
 * and WebView collection through a host fallback. Each provider must return by identity the one
 * class it looks for. ValueHolder is tried with a Field and with a collection or map as its
 * source. WebViewCollector is given a Fallback lambda that returns a WebView only for the expected
 * target object.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;


import com.amazon.device.ads.DTBAdRequest;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Public so that getField can find it, because the holder test reads it reflectively through
     * this instance.
     */
    public String label = "seen";

    @Test
    public void providersNameTheClassTheyLookFor() {
        // Four of the providers must return the same IronSourceAdQuality class.
        assertSame(IronSourceAdQuality.class, new AdQualityClassProvider().getTargetClass());
        assertSame(MobileAds.class, new AdsProvider().getTargetClass());
        assertSame(DTBAdRequest.class, new AmazonClassProvider().getTargetClass());
        assertSame(AppLovinSdk.class, new AppLovinClassProvider().getTargetClass());
        assertSame(IronSourceAdQuality.class, new ClockClassProvider().getTargetClass());
        assertSame(IronSourceAdQuality.class, new IronSourceClassProvider().getTargetClass());
        assertSame(IronSourceAdQuality.class, new TitleProvider().getTargetClass());
    }

    @Test
    public void pairsNeedOneToSixtyFourCharactersAndAKeyIsAddedOnce() throws Exception {
        // At 64 characters a string is the longest allowed: a key of 64 passes, a key of 65 fails,
        // and an empty value fails. canAddParam then refuses a key the map already holds.
        String longest = String.join("", Collections.nCopies(64, "k"));
        assertTrue(ParamValidator.isValidPair("k", longest));
        assertFalse(ParamValidator.isValidPair(longest + "k", "v"));
        assertFalse(ParamValidator.isValidPair("k", ""));
        Map<String, String> params = new HashMap<>();
        params.put("k", "v");
        assertFalse(ParamValidator.canAddParam(params, "k"));
    }

    @Test
    public void holderReadsItsFieldOnTheTargetOrGivesTheTargetOfACollectionOrMap() throws Exception {
        Field field = BridgeTest.class.getField("label");
        // Built with a Field and an object that has it, getValue reads that field's current value,
        // which is "seen".
        ValueHolder<String> byField = new ValueHolder<>(field, this, null);
        assertEquals("seen", byField.getValue());
        assertSame(field, byField.getField());
        List<String> items = Arrays.asList("a", "b");
        // With a collection or a map as the first argument, getValue gives back the second
        // argument itself and getField is null.
        ValueHolder<Object> byCollection = new ValueHolder<>(items, items, null);
        assertSame(items, byCollection.getValue());
        assertNull(byCollection.getField());
        Map<String, String> map = Collections.singletonMap("k", "v");
        assertSame(map, new ValueHolder<>(map, map, null).getValue());
        // Reading the field on an object of another class gives null rather than an exception.
        assertNull(new ValueHolder<>(field, new Object(), null).getValue());
    }

    @Test
    public void collectorGivesTheWebViewsTheHostsFallbackFinds() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        Object target = new Object();
        // The fallback receives the target as its first argument, and collectWebViews hands back
        // the list the fallback returns as its value.
        Fallback finder = (context, host, args) ->
                new EvalResult(args.get(0) == target ? Collections.singletonList(webView) : Collections.emptyList());
        // This host has no variables or fallbacks of its own, so the finder is passed to the
        // collector directly.
        BridgeHost host = new BridgeHost("host", new Context(new HashMap<>()), new HashMap<>());
        assertEquals(Collections.singletonList(webView), new WebViewCollector(host, finder, "").collectWebViews(target));
    }
}
