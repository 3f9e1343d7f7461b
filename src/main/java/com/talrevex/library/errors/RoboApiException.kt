/*
 * Carries a gateway failure message, the cause and, optionally, the CheckPayState parsed for it.
 * The secondary constructor leaves payState null.
 */
package com.talrevex.library.errors

import com.talrevex.library.models.CheckPayState

/** A failed request to the gateway, with the state it stands for when there is one. */
class RoboApiException(
    message: String,
    val payState: CheckPayState? = null,
    cause: Throwable? = null
) : Exception(message, cause) {
    constructor(message: String, cause: Throwable?) : this(message, null, cause)
}
