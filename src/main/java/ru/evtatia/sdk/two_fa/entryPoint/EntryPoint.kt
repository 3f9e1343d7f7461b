/*
 * Declares the first screen's contract with the runtime: states that all keep processId, the two
 * outcomes of loading the session types, and an Effect with no subclasses, so this screen posts no
 * effects.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

/** The SDK's first screen: loads the ways in which the process can be confirmed. */
object EntryPoint {
    sealed class State {
        abstract val processId: String

        /**
         * Init carries only processId; InitialError and Content each add the outcome of the load.
         */
        data class Init(override val processId: String) : State()
        data class InitialError(override val processId: String, val failure: Failure) : State()
        data class Content(override val processId: String, val sessionTypes: List<SessionType>) : State()
    }

    sealed class Action {
        data class LoadSuccess(val sessionTypes: List<SessionType>) : Action()
        data class LoadFail(val failure: Failure) : Action()
    }

    sealed class Effect
}
