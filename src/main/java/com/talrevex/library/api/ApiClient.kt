/*
 * Sends payment requests to the gateway over OkHttp and turns each reply into a RoboApiResponse or
 * a RoboApiException. httpRequest maps an ApiMethod to a URL under the shared baseUrl, sent as
 * either a GET or a form POST. call enqueues that request and routes the outcome into a success or
 * failure callback. performRequestAsync wraps those callbacks in a Deferred holding a Result,
 * which performSuspendRequest awaits from a coroutine. One OkHttp client, with its timeouts and
 * optional body logging, is built per instance and reused by all its calls.
 */
package com.talrevex.library.api

import com.talrevex.library.errors.RoboApiException
import com.talrevex.library.helper.Logger
import com.talrevex.library.helper.cancelHoldPostParams
import com.talrevex.library.helper.checkPostParams
import com.talrevex.library.helper.confirmHoldPostParams
import com.talrevex.library.helper.recurrentPostParams
import com.talrevex.library.models.CheckPayState
import com.talrevex.library.models.CheckPayStateCode
import com.talrevex.library.models.CheckRequestCode
import com.talrevex.library.models.PayActionState
import com.talrevex.library.models.PayRecurrentState
import com.talrevex.library.models.RoboApiResponse
import com.talrevex.library.params.PaymentParams
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

/**
 * Performs remote requests to TALREVEX.
 */
internal class ApiClient {

    /**
     * Being volatile, a new baseUrl written on one thread is seen by requests built on others; it
     * is read only when a request's URL is built, so a change affects later calls alone.
     */
    companion object {
        /** The gateway's address: a setting, so that runs and tests can point it at a local gateway. */
        @Volatile
        var baseUrl = "https://auth.talrevex.ru"
    }

    /**
     * Connect and read each time out after 120 seconds, and either timeout ends in onFailure as an
     * IOException.
     */
    private val okHttpClient =
        OkHttpClient.Builder()
                .connectTimeout(120_000, TimeUnit.MILLISECONDS)
                .readTimeout(120_000, TimeUnit.MILLISECONDS)
                .apply {
                    // Logging is decided once, when the client is built, so turning
                    // Logger.logEnabled on later does not add the interceptor; BODY level logs
                    // headers and full request and response bodies.
                    if (Logger.logEnabled) {
                        val interceptor = HttpLoggingInterceptor()
                        interceptor.level = HttpLoggingInterceptor.Level.BODY
                        addInterceptor(interceptor)
                    }
                }
                .build()

    /**
     * Failures arrive on one of three paths: an IOException from OkHttp, a non-2xx status, or an
     * exception thrown while building or enqueueing, which is reported at once on the caller's
     * thread.
     */
    private fun call(params: PaymentParams, apiMethod: ApiMethod, onSuccess: (RoboApiResponse) -> Unit, onFailure: (RoboApiException) -> Unit) {
        try {
            val requestObj = httpRequest(params, apiMethod)
            val call = okHttpClient.newCall(requestObj)
            call.enqueue(object : Callback {
                // Every IOException is labelled TIMEOUT_ERROR with PAYMENT_STOPPED, whether the
                // cause was a timeout or a refused connection.
                override fun onFailure(call: Call, e: IOException) {
                    onFailure(RoboApiException("Unable to performRequest request $apiMethod",
                            CheckPayState(CheckRequestCode.TIMEOUT_ERROR,
                                    CheckPayStateCode.PAYMENT_STOPPED), e))
                }

                // use closes the response body once handling ends, freeing the connection for
                // reuse.
                override fun onResponse(call: Call, response: Response) = response.use {
                    val code = response.code
                    // isSuccessful covers codes 200 to 299; a 404, for example, becomes
                    // SERVER_ERROR with "code 404" in the message.
                    if (response.isSuccessful) {
                        val responseString = response.body?.string()
                        // The parser follows the method: HOLD_CONFIRM and HOLD_CANCEL share
                        // PayActionState, and RECURRENT also gets the order's invoiceId.
                        val resultObj = when (apiMethod) {
                            ApiMethod.CHECK -> CheckPayState.parse(responseString)
                            ApiMethod.RECURRENT -> PayRecurrentState.parse(responseString, params.order.invoiceId)
                            else -> PayActionState.parse(responseString)
                        }
                        onSuccess(resultObj)
                    } else
                        onFailure(RoboApiException("Unsuccessful response $apiMethod, code $code",
                                CheckPayState(CheckRequestCode.SERVER_ERROR, CheckPayStateCode.PAYMENT_STOPPED)))
                }
            })
        } catch (e: Exception) {
            // An invalid baseUrl, for instance, makes Request.Builder.url throw
            // IllegalArgumentException, which lands here.
            onFailure(RoboApiException("Unable to performRequest request $apiMethod", e))
        }
    }

    /**
     * The Deferred is completed from OkHttp's callback thread, with errors wrapped as
     * Result.failure instead of completing it exceptionally.
     */
    internal fun performRequestAsync(params: PaymentParams, apiMethod: ApiMethod): Deferred<Result<RoboApiResponse>> {
        val deferred = CompletableDeferred<Result<RoboApiResponse>>()
        call(params, apiMethod,
                onSuccess = { deferred.complete(Result.success(it))},
                onFailure = {deferred.complete(Result.failure(it))})
        return deferred
    }

    internal suspend fun performSuspendRequest(params: PaymentParams, apiMethod: ApiMethod): Result<RoboApiResponse> {
        val deferred = performRequestAsync(params, apiMethod)
        // await suspends until a callback completes the Deferred; cancelling the waiting coroutine
        // does not cancel the HTTP call.
        deferred.start()
        return deferred.await()
    }

    /**
     * CHECK sends a GET with its parameters in the query string, while the other three methods
     * POST form-encoded bodies to their own paths.
     */
    private fun httpRequest(params: PaymentParams, apiMethod: ApiMethod): Request {
        val request = Request.Builder()

        when (apiMethod) {
            ApiMethod.CHECK -> {
                request.url("$baseUrl/Merchant/WebService/Service.asmx/OpStateExt?${checkPostParams(params)}")
                request.get()
                        }

            ApiMethod.HOLD_CONFIRM -> {
                request.url("$baseUrl/Merchant/Payment/Confirm")
                val confirmPostParams = confirmHoldPostParams(params)
                request.post(confirmPostParams.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                        }

            ApiMethod.HOLD_CANCEL -> {
                request.url("$baseUrl/Merchant/Payment/Cancel")
                val cancelPostParams = cancelHoldPostParams(params)
                request.post(cancelPostParams.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                        }

            ApiMethod.RECURRENT -> {
                request.url("$baseUrl/Merchant/Recurring")
                val recurrentPostParams = recurrentPostParams(params)
                request.post(recurrentPostParams.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                        }
        }

        return request.build()
    }
}
