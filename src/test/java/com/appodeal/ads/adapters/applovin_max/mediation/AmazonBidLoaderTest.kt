/*
 * Checks that AmazonBidLoader requests one bid per config for each MAX ad format and drops bids
 * that arrive after their timeout. It also checks that no bids are given when the Amazon SDK is
 * reported absent, and that interstitial, rewarded and banner ads get a bid under the
 * amazon_ad_response extra. Each DTBAdResponse's pricePoints reads slot:size, so a list of them
 * shows which config answered, in what order and with what size. DTBAdRequest.responseDelayMs sets
 * how long an answer takes, and tearDown puts it back to 50 so that a slow test cannot carry over
 * into the next.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmazonBidLoaderTest {
    private val configs = listOf(
        BidConfig.AmazonBidConfig("slot-a", 2_000, "video"),
        BidConfig.AmazonBidConfig("slot-b", 2_000, "static"),
    )

    @After
    fun tearDown() {
        DTBAdRequest.responseDelayMs = 50
    }

    private fun List<Pair<String, Any>>.prices() = map { (it.second as DTBAdResponse).pricePoints }

    @Test
    fun eachFormatGetsOneBidPerConfigAndTheAdsCarryThem() = runBlocking {
        // For an interstitial, the two configs (third argument video and static) get different
        // sizes. For every other format both configs get the same size.
        assertEquals(listOf("slot-a:320x480", "slot-b:9999x9999"), AmazonBidLoader.requestBids(configs, MaxAdFormat.INTERSTITIAL).prices())
        assertEquals(listOf("slot-a:320x480", "slot-b:320x480"), AmazonBidLoader.requestBids(configs, MaxAdFormat.REWARDED).prices())
        assertEquals(listOf("slot-a:320x50", "slot-b:320x50"), AmazonBidLoader.requestBids(configs, MaxAdFormat.BANNER).prices())
        assertEquals(listOf("slot-a:728x90", "slot-b:728x90"), AmazonBidLoader.requestBids(configs, MaxAdFormat.LEADER).prices())
        assertEquals(listOf("slot-a:300x250", "slot-b:300x250"), AmazonBidLoader.requestBids(configs, MaxAdFormat.MREC).prices())

        val interstitial = MaxInterstitialAd("inter")
        AmazonBidLoader.applyInterstitialBids(interstitial, configs.take(1))
        assertEquals("slot-a:320x480", (interstitial.localExtraParameters["amazon_ad_response"] as DTBAdResponse).pricePoints)
        val rewarded = MaxRewardedAd("rewarded")
        AmazonBidLoader.applyRewardedBids(rewarded, configs.take(1))
        assertTrue(rewarded.localExtraParameters.containsKey("amazon_ad_response"))
        val banner = MaxAdView("banner")
        AmazonBidLoader.applyBannerBids(banner, configs.take(1), MaxAdFormat.MREC)
        assertEquals("slot-a:300x250", (banner.localExtraParameters["amazon_ad_response"] as DTBAdResponse).pricePoints)
    }

    @Test
    fun aBidSlowerThanItsTimeoutIsDropped() = runBlocking {
        // With 400 ms per answer, slot-a's 50 ms timeout runs out while slot-b's 2000 ms timeout
        // does not, so only slot-b's bid is kept.
        DTBAdRequest.responseDelayMs = 400
        val slow = listOf(BidConfig.AmazonBidConfig("slot-a", 50), BidConfig.AmazonBidConfig("slot-b", 2_000))
        assertEquals(listOf("slot-b:320x50"), AmazonBidLoader.requestBids(slow, MaxAdFormat.BANNER).prices())
        assertEquals(listOf("slot-b:9999x9999"), AmazonBidLoader.requestBids(slow, MaxAdFormat.INTERSTITIAL).prices())
    }

    @Test
    fun withoutAmazonsSdkThereAreNoBids() = runBlocking {
        assertTrue(AmazonSdkCheck())
        // The check's cached answer, as if Amazon's SDK had not been found.
        val lazy = AmazonBidLoader.isAmazonAvailable
        // The lazy's _value field is overwritten by reflection to make it answer false. The
        // finally block restores true so that later tests still see the SDK.
        val value = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        value.set(lazy, false)
        try {
            assertEquals(emptyList<Any>(), AmazonBidLoader.requestBids(configs, MaxAdFormat.BANNER))
        } finally {
            value.set(lazy, true)
        }
    }
}
