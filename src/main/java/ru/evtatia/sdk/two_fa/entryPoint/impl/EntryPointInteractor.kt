/*
 * Loads the session types and wraps the outcome as an entry-screen action, so the business logic
 * sees success and failure only as actions.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

internal interface EntryPointInteractor {
    suspend fun getContent(processId: String): EntryPoint.Action
}

internal class EntryPointInteractorImpl(
    private val repository: AuthenticatorRepository
) : EntryPointInteractor {
    /**
     * The cast relies on the repository's rule that every failure is a Failure; any other
     * Throwable makes it throw ClassCastException.
     */
    override suspend fun getContent(processId: String): EntryPoint.Action =
        repository.getSessionTypes(processId).fold(
            onSuccess = { EntryPoint.Action.LoadSuccess(it) },
            onFailure = { EntryPoint.Action.LoadFail(it as Failure) }
        )
}
