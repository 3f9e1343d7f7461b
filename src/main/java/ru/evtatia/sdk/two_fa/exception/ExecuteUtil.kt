package ru.evtatia.sdk.two_fa.exception

import kotlinx.coroutines.delay

/**
 * @property exceptionResolver use this to process error.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun <T> execute(
    exceptionResolver: ExceptionResolver = getBaseExceptionResolver(),
    block: suspend () -> Result<T>
): Result<T> {
    return try {
        block()
    } catch (e: Exception) {
        Result.failure(exceptionResolver.resolve(e))
    }
}

/**
 * Repeats [block] while it fails with a [ProcessingRequestFailure] that carries a retry delay.
 */
internal suspend fun <T> executeWithRetry(
    block: suspend () -> Result<T>
): Result<T> = execute {
    var result = block()
    var count = 0
    // At most RETRY_COUNT retries, so block runs up to six times; the last result, success or
    // failure, is returned.
    while (count < RETRY_COUNT && result.isFailure) {
        val exception = result.exceptionOrNull()
        val retryAfter = (exception as? ProcessingRequestFailure)?.retryAfter
        // Any failure other than a ProcessingRequestFailure carrying a delay ends retrying at
        // once.
        if (retryAfter == null) {
            break
        } else {
            delay(retryAfter.toLong())
            result = block()
        }
        count++
    }
    result
}

private const val RETRY_COUNT = 5
