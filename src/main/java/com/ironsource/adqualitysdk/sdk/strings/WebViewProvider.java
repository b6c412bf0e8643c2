package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

import java.util.List;

/**
 * Finds the web views of a target.
 */
public interface WebViewProvider {
    List<WebView> collectWebViews(Object target);
}
