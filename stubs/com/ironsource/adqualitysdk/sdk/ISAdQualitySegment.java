/*
 * Stand-in for the ad-quality SDK's user segment: the values the slice reads, each unset.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Getters return fixed unset values that nothing can set, unlike the SDK's segment.
 */
public class ISAdQualitySegment {
    public String getName() {
        return null;
    }

    public int getAge() {
        return -1;
    }

    public String getGender() {
        return null;
    }

    public int getLevel() {
        return -1;
    }

    public AtomicBoolean getIsPaying() {
        return null;
    }

    public double getInAppPurchasesTotal() {
        return -1.0d;
    }

    public long getUserCreationDate() {
        return 0L;
    }

    public Map<String, String> getCustomData() {
        return new HashMap<>();
    }
}
