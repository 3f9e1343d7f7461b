/*
 * Defines the SDK's failure types and the resolver that maps a request's exception to one of them.
 * Failures are Throwables, so they can travel inside Result. The server's rule errors form a
 * sealed family, while a failed connection becomes a network failure and anything else a technical
 * one.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcelable
import java.io.IOException
import kotlinx.parcelize.Parcelize

/** A failure of the SDK's requests; Parcelable so that a screen can keep it in its saved state. */
abstract class Failure : Throwable(), Parcelable

/** The server refused the request by its rules. */
sealed class RulesViolationFailure : Failure() {
    /** The code is wrong. */
    @Parcelize
    data class InvalidSecretFailure(val error: String? = null) : RulesViolationFailure()

    /** Too many requests: wait before the next one. */
    @Parcelize
    data class VelocityCheckFailure(val error: String? = null) : RulesViolationFailure()

    /** The session has expired. */
    @Parcelize
    data class ActiveSessionIsExpiredFailure(val error: String? = null) : RulesViolationFailure()

    /** No attempts are left in the session. */
    @Parcelize
    data class NoAttemptsLeftFailure(val error: String? = null) : RulesViolationFailure()
}

/** Turns what a request threw into a [Failure]. */
fun interface ExceptionResolver {
    /**
     * Takes any Exception; the base resolver treats IOException and its subclasses as network
     * failures and every other kind as technical, keeping the message.
     */
    fun resolve(e: Exception): Failure
}

/** A failed connection is a network failure, anything else is technical. */
internal fun getBaseExceptionResolver() = ExceptionResolver { e ->
    when (e) {
        is IOException -> NetworkConnectionFailure(e.message)
        else -> TechnicalFailure(e.message)
    }
}
