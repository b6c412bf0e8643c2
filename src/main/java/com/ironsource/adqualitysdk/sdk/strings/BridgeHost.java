package com.ironsource.adqualitysdk.sdk.strings;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * The host that runs scripts: their context, its log tag and the functions it offers them.
 */
public final class BridgeHost {
    private final String tag;
    private final Context context;
    private final Map<String, Fallback> fallbacks;

    public BridgeHost(String tag, Context context, Map<String, Fallback> fallbacks) {
        this.tag = tag;
        this.context = context;
        this.fallbacks = fallbacks;
    }

    public final Fallback findFallback(String name) {
        return fallbacks.get(name);
    }

    public final String getTag() {
        return tag;
    }

    static Context contextOf(BridgeHost host) {
        return host.context;
    }

    // Reports an event of the page with its arguments.
    static void reportEvent(BridgeHost host, String event, boolean useFallback, boolean wide, List<?> args) {
        Log.i(host.tag, event + " " + args);
    }
}
