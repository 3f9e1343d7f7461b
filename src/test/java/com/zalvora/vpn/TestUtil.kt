/*
 * Pumps the Robolectric main looper in 10 ms slices, sleeping between them so other threads
 * progress, until done holds or the deadline check throws.
 */
package com.zalvora.vpn

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], while other threads (servers, OkHttp) do their part. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (done()) return
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(10)
    }
}
