// Stand-in for AppLovin MAX (an ad service, not served here): an ad that keeps the local extra
// parameters set on it.
package com.applovin.mediation.ads;

public class MaxAdView extends MaxAdBase {
    /**
     * Takes no Context and is no view, unlike the SDK's MaxAdView layout.
     */
    public MaxAdView(String adUnitId) {
        super(adUnitId);
    }
}
