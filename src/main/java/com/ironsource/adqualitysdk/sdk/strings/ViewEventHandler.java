/*
 * Declares sixteen abstract callbacks for view events on the host's screens, with no state or
 * logic of its own. Each takes the event's JSON plus the view and activity involved, so all
 * behaviour comes from a subclass. Being package-private, it can be extended only inside this
 * package.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Takes the view events of the host's screens.
 */
abstract class ViewEventHandler {
    /**
     * The dispatch methods take the view and activity as plain Objects, so a caller needs no
     * Android types. The Wide and Quaternary forms add a root object.
     */
    public abstract void dispatchAlternate(JSONObject json, Object view, Object activity);
    public abstract void dispatchAlternateWide(JSONObject json, Object view, Object root, Object activity);
    public abstract void dispatchFallback(JSONObject json, Object view, Object activity);
    public abstract void dispatchFallbackWide(JSONObject json, Object view, Object root, Object activity);
    public abstract void dispatchPrimary(JSONObject json, Object view, Object activity);
    public abstract void dispatchQuaternary(JSONObject json, Object view, Object root, Object activity);
    public abstract void dispatchSecondary(JSONObject json, Object view, Object activity);
    public abstract void dispatchTertiary(JSONObject json, Object view, Object activity);
    /**
     * The handle methods take a typed View and Activity. The ObjectActivity and Zoom forms add an
     * untyped root object.
     */
    public abstract void handleTapTimeout(JSONObject json, View view, Activity activity);
    public abstract void handleViewActivity(JSONObject json, View view, Activity activity);
    public abstract void handleViewActivityAlt(JSONObject json, View view, Activity activity);
    public abstract void handleViewActivityK(JSONObject json, View view, Activity activity);
    public abstract void handleViewActivityTimeout(JSONObject json, View view, Activity activity);
    public abstract void handleViewObjectActivity(JSONObject json, View view, Object root, Activity activity);
    public abstract void handleViewObjectActivityAlt(JSONObject json, View view, Object root, Activity activity);
    public abstract void handleZoomTimeout(JSONObject json, View view, Object root, Activity activity);
}
