/*
 * A reducer for an SMS confirmation screen. It takes the current State and an incoming Action and
 * returns the next State, wrapped in Out together with the work to run. Each branch is chosen by
 * the pair of state type and action type. Plain display goes through show, which hands the state
 * to showState and waits for the Action the screen sends back. Code checks, confirmations and
 * session starts go to the interactor, and their results come back in as Actions, so every step
 * ends by waiting for the next one.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

internal class SmsConfirmBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (SmsConfirm.Effect) -> Action,
    val source: suspend () -> Action,
    val interactor: SmsConfirmInteractor
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when {
        state is State.Init && action is Action.SessionStartSuccess -> show(State.Content(state.processId, action.session))
        state is State.Init && action is Action.SessionStartFail -> show(State.InitialError(state.processId, action.failure))
        // On Retry the state returns to Init, keeping the processId, and two inputs are queued.
        // The Init branches above then handle the SessionStartSuccess or SessionStartFail that
        // follows.
        state is State.InitialError && action is Action.Retry -> Out(State.Init(state.processId)) {
            input { HandleInitialErrorShowState(this@SmsConfirmBusinessLogic, this)() }
            input { HandleInitialErrorStartSession(this@SmsConfirmBusinessLogic, state)() }
        }
        // A typed code is checked once: the check gives it back as UpdateCode while it is short.
        state is State.Content && action is Action.UpdateCode && action.code == state.code -> show(state)
        // A changed code clears any error on screen before the code is checked against
        // session.codeLength.
        state is State.Content && action is Action.UpdateCode -> Out(state.copy(code = action.code, error = null)) {
            input { interactor.checkCode(action.code, state.session.codeLength) }
        }
        state is State.Content && action is Action.ConfirmCode -> Out(state.copy(code = action.code)) {
            input { interactor.confirmCode(state.processId, action.code, state.attemptsLeft) }
        }
        state is State.Content && action is Action.ConfirmSuccess -> Out(state) { input { showEffect(SmsConfirm.Effect.Confirmed) } }
        // A failed confirmation empties the typed code and takes the attempt count carried by the
        // failure.
        state is State.Content && action is Action.ConfirmFail ->
            show(state.copy(code = "", attemptsLeft = action.attemptsLeft, error = action.failure))
        state is State.Content && action is Action.TechnicalFail -> show(state.copy(error = action.failure))
        else -> show(state)
    }

    private fun show(state: State): Out<State, Action> = Out(state) { input { showState(this.state) } }
}
