/*
 * The step function of the entry screen: each load outcome becomes a state, and each new state is
 * shown by one command that waits for the next action.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

internal class EntryPointBusinessLogic(
    val showState: suspend (EntryPoint.State) -> EntryPoint.Action,
    val showEffect: suspend (EntryPoint.Effect) -> EntryPoint.Action,
    val source: suspend () -> EntryPoint.Action,
    val interactor: EntryPointInteractor
) : (EntryPoint.State, EntryPoint.Action) -> Out<EntryPoint.State, EntryPoint.Action> {

    /**
     * The when needs no else because Action is sealed; processId carries over from the old state,
     * so LoadFail from Init(p) gives InitialError(p, failure).
     */
    override fun invoke(state: EntryPoint.State, action: EntryPoint.Action): Out<EntryPoint.State, EntryPoint.Action> {
        val next = when (action) {
            is EntryPoint.Action.LoadSuccess -> EntryPoint.State.Content(state.processId, action.sessionTypes)
            is EntryPoint.Action.LoadFail -> EntryPoint.State.InitialError(state.processId, action.failure)
        }
        // Inside the builder, this.state is next; the single command posts it and resumes with the
        // next action the screen sends.
        return Out(next) { input { showState(this.state) } }
    }
}
