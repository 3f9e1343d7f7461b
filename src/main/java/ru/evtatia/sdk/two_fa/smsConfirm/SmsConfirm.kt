/*
 * Declares the SMS code screen's contract with the runtime: its states, the actions that start a
 * session and enter and check the code, and the effect of an accepted code.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.Failure

/** The screen where the code sent by SMS is entered. */
object SmsConfirm {
    sealed class State {
        abstract val processId: String

        data class Init(override val processId: String) : State()
        data class InitialError(override val processId: String, val failure: Failure) : State()
        /**
         * Content starts with an empty code, no error and the session's own attemptsLeft; a
         * ConfirmFail brings a new count to replace it.
         */
        data class Content(
            override val processId: String,
            val session: SessionSms,
            val code: String = "",
            val attemptsLeft: Int = session.attemptsLeft,
            val error: Failure? = null
        ) : State()
    }

    /**
     * ConfirmFail carries the attempts left along with its failure, while TechnicalFail carries
     * only the failure.
     */
    sealed class Action {
        data class SessionStartSuccess(val session: SessionSms) : Action()
        data class SessionStartFail(val failure: Failure) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: Failure, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: Failure) : Action()
        /** Start again after the session could not be started. */
        object Retry : Action()
    }

    /**
     * The screen's only effect, for an accepted code.
     */
    sealed class Effect {
        /** The code was right: the process is confirmed. */
        object Confirmed : Effect()
    }
}
