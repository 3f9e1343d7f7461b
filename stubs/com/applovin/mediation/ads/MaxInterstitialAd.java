// Stand-in for AppLovin MAX (an ad service, not served here): an ad that keeps the local extra
// parameters set on it.
package com.applovin.mediation.ads;

public class MaxInterstitialAd extends MaxAdBase {
    /**
     * Needs no Activity, unlike the SDK's constructor.
     */
    public MaxInterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
