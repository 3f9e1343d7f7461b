/*
 * Wraps ApiClient calls as requests that can be disposed, with one factory per gateway operation.
 * Each TalrevexApi method pairs the params with an ApiMethod. execute starts the async call and,
 * when it completes, routes the result to onSuccess or onFailure unless dispose came first.
 */
package com.talrevex.library.api

import com.talrevex.library.models.CheckPayState
import com.talrevex.library.models.PayActionState
import com.talrevex.library.models.PayRecurrentState
import com.talrevex.library.models.RoboApiResponse
import com.talrevex.library.params.PaymentParams

/** One of ApiClient's requests; once disposed, its answer is dropped. */
internal class ApiClientRequest<R : RoboApiResponse>(
    private val params: PaymentParams,
    private val method: ApiMethod
) : ApiRequest<R> {
    /**
     * dispose writes this flag and the completion handler reads it, and the two can run on
     * different threads.
     */
    @Volatile
    private var disposed = false

    override fun execute(onSuccess: (R) -> Unit, onFailure: (Exception) -> Unit) {
        val deferred = ApiClient().performRequestAsync(params, method)
        // Nothing is delivered if dispose came before completion. A dispose after the handler has
        // started does not stop the callback.
        deferred.invokeOnCompletion {
            if (disposed) return@invokeOnCompletion
            @Suppress("UNCHECKED_CAST", "OPT_IN_USAGE")
            deferred.getCompleted().fold({ onSuccess(it as R) }, { onFailure(it as Exception) })
        }
    }

    override fun dispose() {
        disposed = true
    }

    override fun isDisposed() = disposed
}

/** The gateway's requests for the library's callers. */
object TalrevexApi {
    fun check(params: PaymentParams): ApiRequest<CheckPayState> = ApiClientRequest(params, ApiMethod.CHECK)
    fun confirmHold(params: PaymentParams): ApiRequest<PayActionState> = ApiClientRequest(params, ApiMethod.HOLD_CONFIRM)
    fun cancelHold(params: PaymentParams): ApiRequest<PayActionState> = ApiClientRequest(params, ApiMethod.HOLD_CANCEL)
    fun recurrent(params: PaymentParams): ApiRequest<PayRecurrentState> = ApiClientRequest(params, ApiMethod.RECURRENT)
}
