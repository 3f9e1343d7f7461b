package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Technical error.
 * Inability to process the request, try later.
 */
@Parcelize
internal data class TechnicalFailure(
    val error: String? = null
) : Failure()
