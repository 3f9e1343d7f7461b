/*
 * Shows the gateway's payment form in a WebView and, when the page navigates to the redirect URL,
 * asks the gateway for the invoice state and returns it as the activity result. onCreate reads the
 * params from the launch intent, saves them, and styles the toolbar. It then either checks at once
 * in check-only mode or loads the signed form URL. check runs the CHECK request on lifecycleScope
 * and finishes with RESULT_OK only for paid states.
 */
package com.talrevex.library.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talrevex.library.R
import com.talrevex.library.api.ApiClient
import com.talrevex.library.api.ApiMethod
import com.talrevex.library.databinding.ActivityTalrevexBinding
import com.talrevex.library.errors.RoboApiException
import com.talrevex.library.helper.payFormParams
import com.talrevex.library.helper.toJson
import com.talrevex.library.helper.toParams
import com.talrevex.library.models.CheckPayState
import com.talrevex.library.models.CheckPayStateCode
import com.talrevex.library.models.CheckRequestCode
import com.talrevex.library.params.PaymentParams
import kotlinx.coroutines.launch

/** The library's payment page: the gateway's form in a WebView, then the check of the invoice. */
class TalrevexActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTalrevexBinding
    private lateinit var params: PaymentParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTalrevexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing or empty params end the activity at once with no result set, which the
        // launcher's contract reads as Canceled.
        params = intent.getStringExtra(TalrevexPayLauncher.EXTRA_PARAMS).toParams() ?: return finish()
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PAY, params.toJson()).apply()

        binding.toolbarTitle.text = params.view.toolbarText ?: getString(R.string.pay_title)
        // Color.parseColor throws on a colour string it cannot parse, which aborts onCreate.
        params.view.toolbarTextColor?.let { binding.toolbarTitle.setTextColor(Color.parseColor(it)) }
        binding.toolbar.setNavigationIcon(R.drawable.app_back_arrow)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Check-only mode skips the form and asks only for the state of the given invoice.
        if (intent.getBooleanExtra(TalrevexPayLauncher.EXTRA_ONLY_CHECK, false)) {
            check()
            return
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Still called for every navigation by the request form's default")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any URL starting with redirectUrl, such as its success.html or fail.html page,
                // is caught here and triggers a check instead of loading. With redirectUrl unset,
                // every navigation stays in the WebView.
                if (params.redirectUrl.isEmpty() || !url.startsWith(params.redirectUrl)) return false
                check()
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progress.visibility = View.GONE
            }
        }
        binding.progress.visibility = View.VISIBLE
        binding.webView.loadUrl(
            ApiClient.baseUrl + PAY_PATH + "?" + payFormParams(params, intent.getBooleanExtra(TalrevexPayLauncher.EXTRA_TEST, false))
        )
    }

    /** Asks the gateway for the invoice's state and returns the payment's result. */
    private fun check() {
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            val result = ApiClient().performSuspendRequest(params, ApiMethod.CHECK)
            // The state comes from the result, or from a RoboApiException's payState on failure.
            // Any other failure leaves it null.
            val state = (result.getOrNull() ?: (result.exceptionOrNull() as? RoboApiException)?.payState) as? CheckPayState
            // Paid requires request code SUCCESS and a state in PAID. For example, SUCCESS with
            // HOLD_SUCCESS is paid, but SUCCESS with INITED_NOT_PAYED is not.
            val paid = state?.requestCode == CheckRequestCode.SUCCESS && state.stateCode in PAID
            val data = Intent().putExtra(TalrevexPayLauncher.EXTRA_STATE, state)
            if (paid) {
                setResult(Activity.RESULT_OK, data.putExtra(TalrevexPayLauncher.EXTRA_INVOICE, params.order.invoiceId))
            } else {
                // The error text prefers the exception's message and falls back to the state's
                // name. Even when that is null the extra is still put, so the launcher reports
                // Error, not Canceled.
                setResult(Activity.RESULT_CANCELED, data.putExtra(TalrevexPayLauncher.EXTRA_ERROR,
                    result.exceptionOrNull()?.message ?: state?.stateCode?.name))
            }
            finish()
        }
    }

    companion object {
        const val PREFS = "talrevex.pay.prefs"
        const val KEY_PAY = "pay"
        const val PAY_PATH = "/Merchant/Index.aspx"
        private val PAID = setOf(CheckPayStateCode.PAYMENT_SUCCESS, CheckPayStateCode.HOLD_SUCCESS,
            CheckPayStateCode.PAYED_NOT_TRANSFERRED)
    }
}
