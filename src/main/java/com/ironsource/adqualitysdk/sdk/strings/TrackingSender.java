package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * Sends a tracking event with its payload.
 */
public interface TrackingSender {
    void send(String event, JSONObject payload);
}
