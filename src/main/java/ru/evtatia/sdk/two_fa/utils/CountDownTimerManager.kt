/*
 * Wraps Android's CountDownTimer so that it counts down to a wall-clock moment, taking the
 * starting span from a threeten Duration measured against the current time.
 */
package ru.evtatia.sdk.two_fa.utils

import android.os.CountDownTimer
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Counts down to a moment: [onTick] gets the time left as "mm:ss" each second, [onFinish] is called
 * when it has come. One timer runs at a time, however often it is asked for, until [cancel].
 */
internal class CountDownTimerManager(
    private val onTick: (String) -> Unit,
    private val onFinish: () -> Unit,
) {
    private var timer: CountDownTimer? = null

    fun startTimerIfNeed(availableFrom: LocalDateTime) {
        val millis = Duration.between(LocalDateTime.now(), availableFrom).toMillis()
        // Nothing starts when the moment has already passed or a timer is running. A call made
        // while a timer runs never moves that timer's end.
        if (millis <= 0 || timer != null) return
        timer = object : CountDownTimer(millis, TICK_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are rounded up, so 1500 ms left shows as 00:02 and 1 ms left shows as
                // 00:01. The display reads 00:00 only if a tick arrives at exactly zero.
                val seconds = (millisUntilFinished + TICK_MS - 1) / TICK_MS
                this@CountDownTimerManager.onTick("%02d:%02d".format(seconds / 60, seconds % 60))
            }

            override fun onFinish() {
                // The timer runs on the uptime clock; if the wall clock has not reached the moment yet,
                // the rest is counted down first.
                timer = null
                startTimerIfNeed(availableFrom)
                if (timer == null) this@CountDownTimerManager.onFinish()
            }
        }.start()
    }

    fun cancel() {
        // Clearing the field lets the next startTimerIfNeed start a fresh timer.
        timer?.cancel()
        timer = null
    }

    private companion object {
        const val TICK_MS = 1000L
    }
}
