// Stand-in for AppLovin MAX (an ad service, not served here): an ad that keeps the local extra
// parameters set on it.
package com.applovin.mediation.ads;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView {
    private final String adUnitId;
    private final Map<String, Object> localExtraParameters = new HashMap<>();

    public MaxAdView(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public Map<String, Object> getLocalExtraParameters() {
        return localExtraParameters;
    }
}
