package ru.evtatia.sdk.two_fa.utils

import android.os.CountDownTimer
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Counts down to a moment: [onTick] gets the time left as "mm:ss" each second, [onFinish] is called
 * when it has come. One timer runs per moment, however often it is asked for.
 */
internal class CountDownTimerManager(
    private val onTick: (String) -> Unit,
    private val onFinish: () -> Unit,
) {
    fun startTimerIfNeed(availableFrom: LocalDateTime) {
        val millis = Duration.between(LocalDateTime.now(), availableFrom).toMillis()
        if (millis <= 0 || !running.add(availableFrom)) return
        object : CountDownTimer(millis, TICK_MS) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished + TICK_MS - 1) / TICK_MS
                this@CountDownTimerManager.onTick("%02d:%02d".format(seconds / 60, seconds % 60))
            }

            override fun onFinish() {
                running.remove(availableFrom)
                this@CountDownTimerManager.onFinish()
            }
        }.start()
    }

    private companion object {
        const val TICK_MS = 1000L
        val running = mutableSetOf<LocalDateTime>()
    }
}
