/*
 * Turns Amazon's callback-based bid request into a suspending call that either returns the pair
 * MAX reads under AMAZON_AD_RESPONSE or returns null. AmazonBidder adds a time limit through
 * withTimeoutOrNull. The interstitial and rewarded objects each hold one shared bidder.
 */
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.ext.logInternal
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** The local extra parameter under which MAX reads Amazon's answer. */
internal const val AMAZON_AD_RESPONSE = "amazon_ad_response"

/** Asks Amazon for one bid of [size]: the MAX parameter for it, or null when there is none. */
internal suspend fun loadAmazonBid(size: DTBAdSize): Pair<String, Any>? = suspendCancellableCoroutine { cont ->
    DTBAdRequest().apply { setSizes(size) }.loadAd(object : DTBAdCallback {
        override fun onSuccess(response: DTBAdResponse) {
            // The isActive check stops a callback that arrives after cancellation or a timeout
            // from resuming a coroutine that has already finished.
            if (cont.isActive) cont.resume(AMAZON_AD_RESPONSE to response)
        }

        override fun onFailure(error: AdError) {
            logInternal("AmazonBid", "No bid for ${size.slotUUID}: ${error.message}")
            if (cont.isActive) cont.resume(null)
        }
    })
}

internal class AmazonBannerBidTask(private val size: DTBAdSize) {
    suspend operator fun invoke(): Pair<String, Any>? = loadAmazonBid(size)
}

internal class AmazonBidder {
    suspend fun fetchBid(size: DTBAdSize, timeout: Long): Pair<String, Any>? =
        withTimeoutOrNull(timeout) { loadAmazonBid(size) }
}

internal object AmazonInterstitialBidder {
    val bidder = AmazonBidder()
}

internal object AmazonRewardedBidder {
    val bidder = AmazonBidder()
}
