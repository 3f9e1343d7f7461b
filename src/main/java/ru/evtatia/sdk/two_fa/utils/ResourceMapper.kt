/*
 * Turns a Failure into a user-facing message from this module's string resources, with a separate
 * branch for rule violations that can take the number of attempts left into account.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure

/**
 * Map failure to string.
 */
class ResourceMapper(private val context: Context) {

    /**
     * In the RulesViolationFailure branch, failure is smart-cast, so the call resolves to the more
     * specific private overload instead of recursing here; any other failure type gets the default
     * error text.
     */
    fun map(failure: Failure, attemptsLeft: Int? = null): String =
        when (failure) {
            is NetworkConnectionFailure -> context.getString(R.string.two_fa_network_connection_error)
            is RulesViolationFailure -> map(failure, attemptsLeft)
            else -> context.getString(R.string.two_fa_default_error)
        }

    private fun map(failure: RulesViolationFailure, attemptsLeft: Int?): String = when (failure) {
        is RulesViolationFailure.VelocityCheckFailure -> context.getString(R.string.two_fa_error_velocity_check_descritpion)
        is RulesViolationFailure.ActiveSessionIsExpiredFailure -> context.getString(
            R.string.two_fa_error_code_expired_error
        )
        is RulesViolationFailure.NoAttemptsLeftFailure -> context.getString(R.string.two_fa_error_invalid_code_no_attempts)
        is RulesViolationFailure.InvalidSecretFailure -> when (attemptsLeft) {
            // attemptsLeft matters only for InvalidSecretFailure: 2, 1 and 0 pick their own texts,
            // 0 sharing the NoAttemptsLeftFailure text, while null or another count such as 3
            // gives the generic invalid code text.
            2 -> context.getString(R.string.two_fa_error_invalid_code_two_attempt_left)
            1 -> context.getString(R.string.two_fa_error_invalid_code_one_attempt_left)
            0 -> context.getString(R.string.two_fa_error_invalid_code_no_attempts)
            else -> context.getString(R.string.two_fa_error_invalid_code)
        }
    }

}
