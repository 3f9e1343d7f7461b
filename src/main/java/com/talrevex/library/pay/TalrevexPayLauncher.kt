/*
 * Defines the ActivityResultContract that starts TalrevexActivity and turns its result into
 * Success, Error or Canceled. createIntent passes the params as JSON, plus the test and check-only
 * flags, under the extra keys the activity reads. parseResult reads the same keys back from the
 * result intent.
 */
package com.talrevex.library.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talrevex.library.helper.toJson
import com.talrevex.library.models.CheckPayState
import com.talrevex.library.params.PaymentParams

object TalrevexPayLauncher {
    internal const val EXTRA_PARAMS = "talrevex.params"
    internal const val EXTRA_TEST = "talrevex.test"
    internal const val EXTRA_ONLY_CHECK = "talrevex.onlyCheck"
    internal const val EXTRA_INVOICE = "talrevex.invoiceId"
    internal const val EXTRA_ERROR = "talrevex.error"
    internal const val EXTRA_STATE = "talrevex.state"

    /** Starts the payment page for [paymentParams]; with [onlyCheck] the saved payment is only checked. */
    class StartPay(val paymentParams: PaymentParams, val testMode: Boolean = false, val onlyCheck: Boolean = false)

    sealed class Result
    class Success(val invoiceId: Int, val state: CheckPayState?) : Result()
    class Error(val message: String?, val state: CheckPayState?) : Result()
    object Canceled : Result()

    object Contract : ActivityResultContract<StartPay, Result>() {
        override fun createIntent(context: Context, input: StartPay): Intent =
            Intent(context, TalrevexActivity::class.java)
                .putExtra(EXTRA_PARAMS, input.paymentParams.toJson())
                .putExtra(EXTRA_TEST, input.testMode)
                .putExtra(EXTRA_ONLY_CHECK, input.onlyCheck)

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            @Suppress("DEPRECATION")
            val state = intent?.getSerializableExtra(EXTRA_STATE) as? CheckPayState
            return when {
                // RESULT_OK wins whatever the extras, and a missing invoice id reads as 0.
                // Otherwise only the presence of EXTRA_ERROR, even with a null value, makes an
                // Error. Back-pressing or the toolbar arrow finishes without a result and gives
                // Canceled.
                resultCode == Activity.RESULT_OK -> Success(intent?.getIntExtra(EXTRA_INVOICE, 0) ?: 0, state)
                intent?.hasExtra(EXTRA_ERROR) == true -> Error(intent.getStringExtra(EXTRA_ERROR), state)
                else -> Canceled
            }
        }
    }
}
