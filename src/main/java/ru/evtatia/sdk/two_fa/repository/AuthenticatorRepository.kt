/*
 * The contract between the screens and the two-factor server; each call returns a Result instead
 * of throwing.
 */
package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionType

/** The two-factor server's requests; a failure is a [ru.evtatia.sdk.two_fa.exception.Failure]. */
interface AuthenticatorRepository {
    /** The session types that the process may be confirmed with. */
    suspend fun getSessionTypes(processId: String): Result<List<SessionType>>

    /**
     * Opens a confirmation session of the given kind.
     */
    suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<Session>

    /**
     * Sends the user's answer; success carries nothing.
     */
    suspend fun checkAuthSession(processId: String, answer: String): Result<Unit>
}
