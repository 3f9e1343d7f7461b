/*
 * Shows a flat button whose label and enabled state depend on whether availableFrom has passed. A
 * remembered CountDownTimerManager writes its tick strings into resendTime, which is formatted
 * into the disabled label; the timer is started for each new availableFrom and cancelled when that
 * value changes or the button leaves composition.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

@Composable
internal fun ResendTimerButton(
    modifier: Modifier,
    @StringRes enabledTextRes: Int,
    @StringRes disabledTextRes: Int,
    availableFrom: LocalDateTime,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    val resendTime = remember { mutableStateOf("") }
    val isTimerFinished = remember { mutableStateOf(false) }

    val timerManager = remember {
        CountDownTimerManager(
            onTick = { time: String ->
                resendTime.value = time
            },
            onFinish = {
                isTimerFinished.value = true
            },
        )
    }
    DisposableEffect(availableFrom) {
        timerManager.startTimerIfNeed(availableFrom)
        onDispose { timerManager.cancel() }
    }

    // Recomputed from the clock on each recomposition, overriding what onFinish wrote; e.g.
    // availableFrom 10:00:30 at 10:00:10 gives false, so the countdown label shows and the button
    // stays disabled even if isEnabled is true.
    isTimerFinished.value = availableFrom.isBefore(LocalDateTime.now())

    val text = if (isTimerFinished.value) stringResource(enabledTextRes)
    else stringResource(disabledTextRes, resendTime.value)

    FlatButtonView(
        text = text,
        modifier = modifier,
        isEnabled = isTimerFinished.value && isEnabled,
        onClick = onClick
    )
}
