/*
 * Describes a bid source asked before a MAX load, and checks at run time whether Amazon's SDK is
 * present so callers can skip Amazon bids without it.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

/** A bid source asked before a MAX ad loads. */
sealed class BidConfig {
    /** Amazon's slot; [adType] is "static" or "video" for interstitials; [timeout] in ms. */
    data class AmazonBidConfig(val slotId: String, val timeout: Long, val adType: String? = null) : BidConfig()
}

/** Whether Amazon's SDK is on the class path. */
internal object AmazonSdkCheck : () -> Boolean {
    override fun invoke() = try {
        // Class.forName throws ClassNotFoundException when the class is absent, and the catch
        // turns that into false.
        Class.forName("com.amazon.device.ads.DTBAdRequest")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
