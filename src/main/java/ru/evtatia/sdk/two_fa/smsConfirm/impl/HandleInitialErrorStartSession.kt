/*
 * Suspend callable that starts an auth session through the logic's interactor for the process id
 * held in the InitialError state.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

@Suppress("SpellCheckingInspection")
internal class HandleInitialErrorStartSession(
    private val logic: SmsConfirmBusinessLogic,
    private val state: SmsConfirm.State.InitialError
) {
    suspend operator fun invoke() = logic.interactor.startAuthSession(state.processId)
}
