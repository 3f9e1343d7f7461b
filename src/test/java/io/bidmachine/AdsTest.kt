/*
 * Robolectric tests that drive ad classes from outside: typed reads of mediation parameters with
 * fallbacks, an analytics HTTP request sent to a local loopback server, a video presenter played
 * against ShadowMediaPlayer media, and a progress tracker stepped against a proxied player.
 * Listeners and trackers are dynamic proxies made by recorder, which append each invoked method
 * name to a list, so the tests assert the exact order of callbacks. The video test shares one
 * event list and one listener list across three presenters and clears both before the last one.
 */
package io.bidmachine

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.bidmachine.analytics.tracker.network.HttpRequest
import io.bidmachine.rendering.internal.adform.AdFormListener
import io.bidmachine.rendering.internal.adform.BaseAdForm
import io.bidmachine.rendering.internal.adform.video.VideoAdPresenter
import io.bidmachine.rendering.internal.adform.video.player.ProgressTracker
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerListener
import io.bidmachine.rendering.internal.event.EventTracker
import io.bidmachine.rendering.internal.repository.SourceRepository
import io.bidmachine.rendering.model.AdElementParams
import io.bidmachine.rendering.model.Error
import io.bidmachine.unified.AdObjectMediationParams
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** Records every call made on the interface, by method name. */
    private inline fun <reified T> recorder(calls: MutableList<String>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // Returning null makes every proxied call a no-op; this only suits methods returning
            // Unit or a reference type, since a null for a primitive return throws when the proxy
            // unboxes it.
            null
        } as T

    @Test
    fun mediationParamsConvertOrFallBack() {
        val params = AdObjectMediationParams()
        params.put("count", "12")
        params.put("ratio", 1.5)
        params.put("on", "true")
        params.put("name", 7)
        params.put("nothing", null)
        // Values are stored as given and converted on read: the string "12" parses to 12 here.
        assertEquals(12, params.getInteger("count", 0))
        assertEquals(1.5f, params.getFloat("ratio", 0f), 0f)
        // The double 1.5 read as an integer gives 1, so the conversion truncates rather than
        // rounding up.
        assertEquals(1, params.getInteger("ratio", 0))
        assertTrue(params.getBoolean("on", false))
        assertEquals("7", params.getStringOrNull("name", null))
        assertEquals(3.0, params.getDouble("missing", 3.0), 0.0)
        // The string "true" cannot become an integer, so the default 4 comes back and no exception
        // is raised.
        assertEquals(4, params.getInteger("on", 4))
        // A key stored with null yields null even though a default is passed, so a present null
        // differs from a missing key.
        assertNull(params.getObjectOrNull("nothing", "default"))
        // getOrNull does not convert: its type is inferred as Int from the default 5, the stored
        // value is the string "12", so the default comes back and the let maps it to "default".
        assertEquals("default", params.getOrNull("count", 5).let { if (it == 5) "default" else it.toString() })
        // Asked for a String, the same key returns the stored "12" unchanged.
        assertEquals("12", params.getOrNull<String>("count", null))
    }

    @Test
    fun analyticsRequestFollowsRedirectsWithItsBodyAndReportsTheAnswer() {
        // Synchronized because the server's handler thread appends while the test thread reads.
        val bodies = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 lets the OS pick a free loopback port, read back through address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                bodies += exchange.requestURI.path + ":" + exchange.requestBody.readBytes().decodeToString()
                // The request path is the status code to answer, so /307 redirects and /204 or
                // /500 answer as named.
                val code = exchange.requestURI.path.removePrefix("/").toInt()
                if (code == 307) exchange.responseHeaders.add("Location", "http://127.0.0.1:${address.port}/200")
                // A length of -1 sends no response body.
                exchange.sendResponseHeaders(code, -1)
                exchange.close()
            }
            start()
        }
        try {
            fun send(code: Int): Boolean {
                val result = CompletableFuture<Boolean>()
                HttpRequest({ it.setRequestProperty("Content-Type", "application/json") }, "http://127.0.0.1:${server.address.port}/$code", "{\"e\":1}".toByteArray())
                    .setSuccessListener { result.complete(true) }
                    .setFailureListener { result.complete(false) }
                    .executeAsync()
                // Blocks until a listener completes the future; after 10 s get throws
                // TimeoutException and the test fails.
                return result.get(10, TimeUnit.SECONDS)
            }
            assertTrue(send(307))
            // The redirect must be followed to /200 and the JSON body sent again, so both paths
            // log {"e":1}.
            assertEquals(listOf("/307:{\"e\":1}", "/200:{\"e\":1}"), bodies.toList())
            // A 204 with no body still counts as success.
            assertTrue(send(204))
            // A 500 reaches the failure listener, giving false.
            assertEquals(false, send(500))
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun videoAdLoadsPlaysAndTracksEachMilestoneOnce() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val events = mutableListOf<String>()
        val tracker = recorder<EventTracker>(events)
        val listenerCalls = mutableListOf<String>()
        val listener = recorder<AdFormListener>(listenerCalls)

        // An empty source fails at once: onAdLoadFailed is recorded before any looper idling.
        VideoAdPresenter(context, SourceRepository(), AdElementParams(""), listener, tracker).load()
        assertEquals(listOf("onAdLoadFailed"), listenerCalls)

        val source = Uri.parse("file:///ads/video.mp4")
        // Registers 4 000 ms of media with no preparation delay under this URI, so the presenter's
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, source), ShadowMediaPlayer.MediaInfo(4_000, 0))
        val presenter = VideoAdPresenter(context, SourceRepository(), AdElementParams(source.toString()), listener, tracker)
        presenter.load()
        // Running queued main-looper work delivers the prepared callback that produces onAdLoaded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onAdLoadFailed", "onAdLoaded"), listenerCalls)

        presenter.resume()
        // Six seconds of looper time carry playback past the 4 000 ms end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // trackProgress repeats many times, so it is filtered out and only checked for presence.
        val milestones = events.filter { it != "trackProgress" }
        // Each milestone appears exactly once, in playback order, and the pause comes after
        // completion.
        assertEquals(listOf("trackResume", "trackStart", "trackFirstQuartile", "trackMidpoint", "trackThirdQuartile", "trackComplete", "trackPause"), milestones)
        assertTrue(events.contains("trackProgress"))
        presenter.destroy()

        // Both lists are shared with the earlier presenters, so they are cleared to check the
        // failing one alone.
        events.clear()
        listenerCalls.clear()
        val broken = Uri.parse("file:///ads/broken.mp4")
        // Playback errors at 1 500 ms, past the first quartile but before the clip ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, broken), ShadowMediaPlayer.MediaInfo(4_000, 0).apply { scheduleErrorAtOffset(1_500, 1, 0) })
        val failing = VideoAdPresenter(context, SourceRepository(), AdElementParams(broken.toString()), listener, tracker)
        failing.load()
        shadowOf(Looper.getMainLooper()).idle()
        failing.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // An error during playback is reported as a show failure, after a normal onAdLoaded.
        assertEquals(listOf("onAdLoaded", "onAdShowFailed"), listenerCalls)
        assertTrue(events.contains("trackFirstQuartile") && !events.contains("trackComplete"))
        failing.destroy()
    }

    @Test
    fun progressTrackerFiresOneMilestoneACallInOrder() {
        var position = 0L
        val player = Proxy.newProxyInstance(VideoPlayer::class.java.classLoader, arrayOf(VideoPlayer::class.java)) { _, method, _ ->
            when (method.name) {
                "getDuration" -> 20_000L
                "getCurrentPosition" -> position
                else -> null
            }
        } as VideoPlayer
        val fired = mutableListOf<String>()
        val tracker = ProgressTracker(player)
        tracker.setListener(recorder<VideoPlayerListener>(fired))
        tracker.update()
        tracker.update()
        // Two updates at position 0 still give one onStart, so a milestone is never repeated.
        assertEquals(listOf("onStart"), fired)
        // 4 850 of 20 000 ms is 24.25 %, and the next update still yields onFirstQuartile.
        position = 4_850
        tracker.update()
        position = 20_000
        // Jumping to the end, four updates deliver only the three remaining milestones in order;
        // the fourth adds nothing, so onComplete is not repeated.
        repeat(4) { tracker.update() }
        assertEquals(listOf("onStart", "onFirstQuartile", "onMidpoint", "onThirdQuartile", "onComplete"), fired)
    }
}
