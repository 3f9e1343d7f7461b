/*
 * Pairs a callback-based execute with a suspend execute built on it, plus disposal.
 */
package com.talrevex.library.api

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

interface ApiRequest<R> : Disposable {
    fun execute(onSuccess: (R) -> Unit, onFailure: (Exception) -> Unit)

    /**
     * A continuation resumes only once, so a second callback would throw IllegalStateException.
     */
    suspend fun execute(): R = suspendCoroutine { continuation ->
        execute(
                onSuccess = {continuation.resume(it)},
                onFailure = {continuation.resumeWithException(it)}
        )
    }
}
