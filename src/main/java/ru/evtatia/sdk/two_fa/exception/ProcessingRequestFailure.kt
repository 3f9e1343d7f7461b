package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Request processing error.
 * This means that the request has reached the server and is being processed, wait for the processing to complete.
 *
 * @property retryAfter the delay in milliseconds after which you can try to send the request again
 */
@Parcelize
internal data class ProcessingRequestFailure(
    val error: String? = null,
    val retryAfter: Int? = null
) : Failure()
