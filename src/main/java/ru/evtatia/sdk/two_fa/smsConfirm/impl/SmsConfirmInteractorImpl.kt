/*
 * Turns typed input and repository results into SmsConfirm actions for the SMS confirmation flow.
 * checkCode decides whether the code is complete. confirmCode verifies the code through the
 * repository and maps each failure to a fail action. startAuthSession opens an SMS session.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class SmsConfirmInteractorImpl(
    private val repository: AuthenticatorRepository
) : SmsConfirmInteractor {

    override suspend fun checkCode(code: String, codeLength: Int): SmsConfirm.Action {
        // Only an exact length match confirms: with codeLength 6, "123456" gives ConfirmCode,
        // while "12345" or a longer code gives UpdateCode.
        return if (code.length == codeLength) {
            SmsConfirm.Action.ConfirmCode(code)
        } else {
            SmsConfirm.Action.UpdateCode(code)
        }
    }

    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): SmsConfirm.Action {
        return repository.checkAuthSession(processId, code).fold(
            onSuccess = { _ ->
                SmsConfirm.Action.ConfirmSuccess
            },
            onFailure = { throwable ->
                val exception = throwable as Failure
                when (exception) {
                    is RulesViolationFailure.InvalidSecretFailure -> {
                        // Only a wrong secret uses up an attempt, so 3 left becomes 2. Other rule
                        // violations keep the count, and any other Failure becomes TechnicalFail.
                        SmsConfirm.Action.ConfirmFail(exception, attemptsLeft - 1)
                    }
                    is RulesViolationFailure -> SmsConfirm.Action.ConfirmFail(exception, attemptsLeft)
                    else -> SmsConfirm.Action.TechnicalFail(exception)
                }
            }
        )
    }

    override suspend fun startAuthSession(processId: String): SmsConfirm.Action {
        // The session type is SMS, so a successful result is cast to SessionSms.
        return repository.startAuthSession(processId, SessionType.SMS).fold(
            onSuccess = { session ->
                SmsConfirm.Action.SessionStartSuccess(session as SessionSms)
            },
            onFailure = { throwable ->
                SmsConfirm.Action.SessionStartFail(throwable as Failure)
            }
        )
    }
}
