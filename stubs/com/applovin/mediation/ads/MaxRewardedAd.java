// Stand-in for AppLovin MAX (an ad service, not served here): an ad that keeps the local extra
// parameters set on it.
package com.applovin.mediation.ads;

public class MaxRewardedAd extends MaxAdBase {
    /**
     * A public constructor; the SDK hands out instances through getInstance.
     */
    public MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }
}
