// Stand-in for AppLovin MAX (an ad service, not served here): what the stand-in ads share, an ad
// unit that keeps the local extra parameters set on it.
package com.applovin.mediation.ads;

import java.util.HashMap;
import java.util.Map;

abstract class MaxAdBase {
    private final String adUnitId;
    private final Map<String, Object> localExtraParameters = new HashMap<>();

    MaxAdBase(String adUnitId) {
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
