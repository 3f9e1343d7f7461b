/*
 * Fetches Amazon bids for a list of bid configs and writes each result onto an AppLovin MAX
 * interstitial, rewarded or banner ad as a local extra parameter. The three apply methods differ
 * only in the ad type they write to. Each calls requestBids, which picks an Amazon ad size from
 * the MAX format and asks the matching bidder or banner task for a key/value pair. Configs that
 * produce no pair are dropped.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonBannerBidTask
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonInterstitialBidder
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonRewardedBidder
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.withTimeoutOrNull

internal object AmazonBidLoader {

    /**
     * The SDK check runs once, on the first read of value, and later reads reuse that cached
     * result.
     */
    val isAmazonAvailable = lazy(AmazonSdkCheck)

    suspend fun applyInterstitialBids(
        ad: MaxInterstitialAd,
        amazonBids: List<BidConfig>
    ) {
        val bids = requestBids(amazonBids, MaxAdFormat.INTERSTITIAL)
        // An empty bid list leaves the ad untouched.
        bids.forEach { (k, v) ->
            ad.setLocalExtraParameter(k, v)
        }
    }

    suspend fun applyRewardedBids(ad: MaxRewardedAd, amazonBids: List<BidConfig>) {
        val bids = requestBids(amazonBids, MaxAdFormat.REWARDED)
        bids.forEach { (k, v) ->
            ad.setLocalExtraParameter(k, v)
        }
    }

    suspend fun applyBannerBids(
        ad: MaxAdView,
        amazonBids: List<BidConfig>,
        format: MaxAdFormat
    ) {
        // The caller's format chooses the banner size (BANNER, LEADER or MREC); any other format
        // yields no bids.
        val bids = requestBids(amazonBids, format)
        bids.forEach { (k, v) ->
            ad.setLocalExtraParameter(k, v)
        }
    }

    // Fetches one bid per config; a missing Amazon SDK or an unsupported format adds no entry.
    suspend fun requestBids(
        amazonBids: List<BidConfig>,
        format: MaxAdFormat
    ): List<Pair<String, Any>> = amazonBids.mapNotNull {
        when (it) {
            is BidConfig.AmazonBidConfig -> {
                // This is tested for every config, but thanks to the lazy value it costs one real
                // check per process.
                if (!isAmazonAvailable.value) {
                    logInternal("AmazonAdLoader", "Amazon SDK is not available")
                    return@mapNotNull null
                }
                val slotId = it.slotId
                val timeout = it.timeout
                when {
                    format == MaxAdFormat.INTERSTITIAL -> {
                        // An adType other than "static" or "video" falls back to the static
                        // interstitial size.
                        val dtbAdSize = when (it.adType) {
                            "static" -> DTBAdSize.DTBInterstitialAdSize(slotId)
                            "video" -> DTBAdSize.DTBVideo(320, 480, slotId)
                            else -> DTBAdSize.DTBInterstitialAdSize(slotId)
                        }
                        // The interstitial and rewarded bidders receive the timeout themselves,
                        // unlike the banner branches, which wrap their task in withTimeoutOrNull.
                        AmazonInterstitialBidder.bidder.fetchBid(
                            dtbAdSize,
                            timeout
                        )
                    }

                    format == MaxAdFormat.REWARDED -> {
                        // Rewarded always uses a 320x480 video size, whatever adType says.
                        val dtbAdSize = DTBAdSize.DTBVideo(320, 480, slotId)
                        AmazonRewardedBidder.bidder.fetchBid(
                            dtbAdSize,
                            timeout
                        )
                    }

                    format == MaxAdFormat.BANNER -> {
                        val dtbAdSize = DTBAdSize(320, 50, slotId)
                        // If the task does not finish within timeout, withTimeoutOrNull returns
                        // null and mapNotNull drops this config.
                        withTimeoutOrNull(timeout) {
                            AmazonBannerBidTask(dtbAdSize).invoke()
                        }
                    }

                    format == MaxAdFormat.LEADER -> {
                        // Leaderboard slots use the 728x90 size.
                        val dtbAdSize = DTBAdSize(728, 90, slotId)
                        withTimeoutOrNull(timeout) {
                            AmazonBannerBidTask(dtbAdSize).invoke()
                        }
                    }

                    format == MaxAdFormat.MREC -> {
                        // Medium rectangle slots use the 300x250 size.
                        val dtbAdSize = DTBAdSize(300, 250, slotId)
                        withTimeoutOrNull(timeout) {
                            AmazonBannerBidTask(dtbAdSize).invoke()
                        }
                    }

                    else -> null
                }
            }
        }
    }
}
