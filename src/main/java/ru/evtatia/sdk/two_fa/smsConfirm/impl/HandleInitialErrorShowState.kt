/*
 * Suspend callable that hands the builder's current Init state to the business logic's showState
 * and returns that call's result.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

@Suppress("SpellCheckingInspection")
internal class HandleInitialErrorShowState(
    private val logic: SmsConfirmBusinessLogic,
    private val builder: Out.Builder<SmsConfirm.State.Init, SmsConfirm.Action>
) {
    suspend operator fun invoke() = logic.showState(builder.state)
}
