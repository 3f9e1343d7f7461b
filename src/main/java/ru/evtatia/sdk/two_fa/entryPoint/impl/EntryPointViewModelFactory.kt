/*
 * Builds the entry-point screen's RuntimeViewModel and picks its starting state from a failure
 * kept in the SavedStateHandle. Without a saved failure it starts in Init and requests content for
 * the configured process. With one it starts in InitialError.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure

internal class EntryPointViewModelFactory(
    private val config: Config,
    private val interactor: EntryPointInteractor,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Null on first creation, or once a later state has removed the saved failure.
        val failure = handle.get<Failure>(FAILURE)
        val currentState = failure?.let {
            EntryPoint.State.InitialError(config.processId, it)
        } ?: EntryPoint.State.Init(config.processId)
        // The initial output shows the chosen state, and only Init also calls
        // interactor.getContent, so a restored error screen does not reload content.
        val runtimeViewModel =
            RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
                ENTRY_POINT,
                { Out(currentState) { input { showState(state) }; if (currentState is EntryPoint.State.Init) input { interactor.getContent(config.processId) } } },
                { EntryPointBusinessLogic(showState, showEffect, source, interactor) },
            )
        // Keep the initial failure in the saved state so the error screen is restored after recreation,
        // and drop it once another state replaces the error
        runtimeViewModel.states.observeForever {
            if (it is EntryPoint.State.InitialError) {
                handle[FAILURE] = it.failure
            } else {
                handle.remove<Failure>(FAILURE)
            }
        }
        // This cast is unchecked, so callers must request a class that RuntimeViewModel satisfies.
        @Suppress("UNCHECKED_CAST")
        return runtimeViewModel as T
    }

    companion object {
        const val ENTRY_POINT = "EntryPoint"
        /**
         * The class-name prefix keeps this key from clashing with other entries in the same
         * handle.
         */
        private val FAILURE = EntryPointViewModelFactory::class.java.name + ".failure"
    }
}
