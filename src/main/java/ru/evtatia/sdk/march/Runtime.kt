/*
 * A small loop that drives a screen as states and actions. Each step is an Out: a state plus
 * commands, where each command is a suspend call that yields one Action. The runtime starts all of
 * them, takes the first action any of them yields, cancels the rest and asks the business logic
 * for the next Out from the old state and that action. Commands reach the screen through
 * RuntimeScope: showing a state or effect posts it to LiveData, then waits on a shared channel
 * that handleAction fills.
 */
package ru.evtatia.sdk.march

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** A state and the commands that wait for the next action; the first action to come wins. */
class Out<out State, Action>(val state: State, val commands: List<suspend () -> Action>) {
    /**
     * Collects commands through input while the builder block runs; the Out factory then copies
     * them into a read-only list.
     */
    class Builder<State, Action>(val state: State) {
        internal val commands = mutableListOf<suspend () -> Action>()
    }
}

/**
 * A factory named like the class, so Out(state) { input { ... } } reads as a constructor; with no
 * block the Out has no commands.
 */
fun <State, Action> Out(state: State, block: Out.Builder<State, Action>.() -> Unit = {}): Out<State, Action> =
    Out.Builder<State, Action>(state).apply(block).let { Out(it.state, it.commands.toList()) }

/** Adds a command whose result is the next action. */
fun <State, Action> Out.Builder<State, Action>.input(command: suspend () -> Action) {
    commands += command
}

/** What the runtime's lambdas see: show a state or an effect and wait for the next action, or just wait. */
class RuntimeScope<State, Action, Effect>(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Action,
    val source: suspend () -> Action,
)

/**
 * Runs a screen: starts from [initial], runs each Out's commands and feeds the first action that
 * one of them yields to [logic], which gives the next Out.
 */
class RuntimeViewModel<State, Action, Effect>(
    val name: String,
    initial: RuntimeScope<State, Action, Effect>.() -> Out<State, Action>,
    logic: RuntimeScope<State, Action, Effect>.() -> (State, Action) -> Out<State, Action>,
) : ViewModel() {
    private val mutableStates = MutableLiveData<State>()
    private val mutableEffects = MutableLiveData<Effect>()
    /**
     * Unlimited, so handleAction never suspends; an action sent while no command waits stays
     * queued for the next receive, even across steps.
     */
    private val actions = Channel<Action>(Channel.UNLIMITED)

    val states: LiveData<State> = mutableStates
    val effects: LiveData<Effect> = mutableEffects

    /**
     * All three lambdas receive from the one actions channel, so when several commands wait at
     * once, each action goes to only one of them.
     */
    private val scope = RuntimeScope<State, Action, Effect>(
        showState = { mutableStates.value = it; actions.receive() },
        showEffect = { mutableEffects.value = it; actions.receive() },
        source = { actions.receive() },
    )

    init {
        // logic is called once, with the scope, to get the step function used for every step.
        val businessLogic = scope.logic()
        // UNDISPATCHED runs initial() and the first commands at once, up to their first
        // suspension; viewModelScope ends the loop when the ViewModel is cleared.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            var out = scope.initial()
            while (true) {
                // A fresh channel each step, so a late result from a cancelled command of an
                // earlier step cannot be read as this step's action.
                val results = Channel<Action>(Channel.UNLIMITED)
                // Each command starts undispatched, so a showState command posts its state before
                // the loop waits below; an Out with no commands leaves that receive waiting for
                // good.
                val jobs = out.commands.map { command ->
                    launch(start = CoroutineStart.UNDISPATCHED) { results.send(command()) }
                }
                val action = results.receive()
                // Cancelling the losing commands stops their pending receives, so they no longer
                // compete for screen actions.
                jobs.forEach { it.cancel() }
                out = businessLogic(out.state, action)
            }
        }
    }

    /** An action from the screen. */
    fun handleAction(action: Action) {
        // trySend on an unlimited open channel succeeds without suspending, so it can be called
        // straight from a UI callback.
        actions.trySend(action)
    }
}
