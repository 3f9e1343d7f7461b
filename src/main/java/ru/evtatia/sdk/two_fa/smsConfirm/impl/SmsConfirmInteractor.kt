/*
 * The suspending calls the SMS confirmation logic makes to check a code, confirm it and start a
 * session, each of which answers with the Action to feed back into the logic.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

interface SmsConfirmInteractor {
    suspend fun checkCode(code: String, codeLength: Int): SmsConfirm.Action
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): SmsConfirm.Action
    suspend fun startAuthSession(processId: String): SmsConfirm.Action
}
