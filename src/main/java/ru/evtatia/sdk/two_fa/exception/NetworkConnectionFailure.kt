package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Network connection error.
 * In response to attempts to send a request to the server, it was not possible to connect to the server.
 */
@Parcelize
internal data class NetworkConnectionFailure(
    val error: String? = null
) : Failure()
