/*
 * Runs a single payment through TalrevexPayLauncher and reports the outcome to whoever started
 * this activity. When the launching intent carries a non-empty productName extra, onCreate copies
 * the amount, description and order number from the extras and starts the payment right away.
 * simplePayClick builds PaymentParams from those fields and the receipt getter, adds the merchant
 * credentials and launches payProcess. payProcess turns the launcher's result into RESULT_OK or
 * RESULT_CANCELED and finishes. checkIntent handles the URI of the launch intent and of any later
 * intent: it shows a dialog for success or fail redirect pages, or resumes a payment saved in
 * shared preferences.
 */
package com.zalvora.vpn.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalvora.vpn.api.WebAPI
import com.zalvora.vpn.databinding.ActivityRobokassapayBinding
import com.zalvora.vpn.fromanother.util.util.Method
import com.talrevex.library.helper.Logger
import com.talrevex.library.helper.toParams
import com.talrevex.library.models.CheckPayStateCode
import com.talrevex.library.models.CheckRequestCode
import com.talrevex.library.models.Culture
import com.talrevex.library.models.PaymentMethod
import com.talrevex.library.models.Receipt
import com.talrevex.library.models.ReceiptItem
import com.talrevex.library.models.Tax
import com.talrevex.library.params.PaymentParams
import com.talrevex.library.pay.TalrevexPayLauncher
import java.util.Calendar
import java.util.Date

class TalrevexPayActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRobokassapayBinding
    var method: Method? = null
    private var needCheckSaving = false
    private var params: PaymentParams? = null
    private var testMode = false

    /**
     * The launcher is registered while the activity is being constructed, because the Activity
     * Result API requires registration before the activity is started. Error and Canceled both map
     * to RESULT_CANCELED with an empty intent, so the caller can only tell success from
     * non-success.
     */
    private val payProcess: ActivityResultLauncher<TalrevexPayLauncher.StartPay> = registerForActivityResult(TalrevexPayLauncher.Contract) {
        if (it is TalrevexPayLauncher.Success) {
            val dataIntent = Intent()
            setResult(Activity.RESULT_OK, dataIntent)
            finish()
        } else if (it is TalrevexPayLauncher.Error) {
            val dataIntent = Intent()
            setResult(Activity.RESULT_CANCELED, dataIntent)
            finish()
        } else if (it is TalrevexPayLauncher.Canceled) {
            val dataIntent = Intent()
            setResult(Activity.RESULT_CANCELED, dataIntent)
            finish()
        }
    }

    /**
     * onCreate replaces these defaults with intent extras when the productName extra is non-empty.
     * They then feed both sampleReceipt and orderParams.
     */
    var amount: Double = 0.1
    var desc: String = "Payment for VPN subscription"
    private var productName: String = "VPN"
    var orderNumber: Int = 12345
    private var firstOpen = true

    /**
     * This is a getter, so it builds a new Receipt on every read from the current productName and
     * amount. With amount 299.0, the receipt has one item of 299.0 at quantity 1, which matches
     * orderSum.
     */
    val sampleReceipt get() = Receipt(
        items = listOf(
            ReceiptItem(
                productName,
                amount,
                1,
                paymentMethod = PaymentMethod.FULL_PAYMENT,
                tax = Tax.NONE
            )
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRobokassapayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Logger.setLogEnabled(true)
        method = Method(this)
        if (intent != null) {
            // A missing extra becomes "", so the automatic start below runs only when the caller
            // supplied a non-empty productName.
            productName = intent.getStringExtra("productName") ?: ""
            if (firstOpen && productName != "") {
                amount = intent.getDoubleExtra("amount", 0.0)
                productName = intent.getStringExtra("productName")!!
                // The caller must also supply a description whenever productName is present,
                // because the non-null assertion throws if it is absent.
                desc = intent.getStringExtra("description")!!
                orderNumber = intent.getIntExtra("orderNumber", 0)
                needCheckSaving = false
                // Clearing the flag stops this instance from starting the payment a second time.
                firstOpen = false
                simplePayClick()
            }
        }
        binding.btnBack.setOnClickListener {
            finish()
        }


        // checkIntent also runs on the launch intent, so an activity started from a redirect URI
        // handles that URI here.
        checkIntent(intent)
    }

    /**
     * Redirects that reach an already-running instance arrive here instead of in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkIntent(intent)
    }

    private fun simplePayClick() {
        params = PaymentParams().setParams {
            orderParams {
                invoiceId = orderNumber
                description = desc
                orderSum = amount
                receipt = sampleReceipt
                // Adding one day to DAY_OF_MONTH rolls over into the next month where needed, so
                // the 31st becomes the 1st of the next month.
                expirationDate = Calendar.getInstance().let {
                    it.add(Calendar.DAY_OF_MONTH, 1)
                    Date(it.timeInMillis)
                }
            }
            customerParams {
                culture = Culture.RU
                email = method?.getEmail()
            }
            viewParams {
                toolbarText = "Talrevex"
                toolbarTextColor = "#ff0000"
            }
        }
        // The credentials are set after setParams and before launch. getPwd1 and getPwd2 read the
        // same testMode flag that is passed to StartPay, so the password pair and the mode always
        // match.
        params!!.setCredentials(
            WebAPI.MERCHANT,
            getPwd1(),
            getPwd2(),
            WebAPI.REDIRECT_URL
        )
        params?.let {
            payProcess.launch(
                TalrevexPayLauncher.StartPay(
                    it,
                    testMode
                )
            )
        }
    }


    private fun showAnswerMessage(description: String) {
        AlertDialog.Builder(this)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .setMessage(description)
            .show()
    }

    /**
     * Turns a request status code into readable text. A null code or any unlisted code yields an
     * empty string.
     */
    private fun describeRequest(code: CheckRequestCode?): String {
        return when (code) {
            CheckRequestCode.CHECKING -> "Processing request"
            CheckRequestCode.SUCCESS -> "Request processed successfully"
            CheckRequestCode.SIGNATURE_ERROR -> "Incorrect digital signature of the request"
            CheckRequestCode.SHOP_ERROR -> "Information about the store with this MerchantLogin was not found or the store is not activated"
            CheckRequestCode.INVOICE_ZERO_ERROR -> "Information about the operation with this InvoiceID was not found"
            CheckRequestCode.INVOICE_DOUBLE_ERROR -> "Two operations with this InvoiceID were found"
            CheckRequestCode.TIMEOUT_ERROR -> "Operation interrupted due to timeout"
            CheckRequestCode.SERVER_ERROR -> "Internal service error"
            else -> ""
        }
    }

    /**
     * Does the same for payment-state codes, also returning an empty string for null or unlisted
     * values.
     */
    private fun describeResponse(code: CheckPayStateCode?): String {
        return when (code) {
            CheckPayStateCode.NOT_INITED -> "Operation not initialized"
            CheckPayStateCode.INITED_NOT_PAYED -> "Operation only initialized, funds from the buyer not received"
            CheckPayStateCode.CANCELLED_NOT_PAYED -> "Operation canceled, funds from the buyer were not received"
            CheckPayStateCode.HOLD_SUCCESS -> "Operation is in HOLD status"
            CheckPayStateCode.PAYED_NOT_TRANSFERRED -> "Funds from the buyer received, transferring money to the store’s account"
            CheckPayStateCode.PAYMENT_PAYBACK -> "Funds were refunded to the buyer after receipt"
            CheckPayStateCode.PAYMENT_STOPPED -> "Execution of the operation suspended"
            CheckPayStateCode.PAYMENT_SUCCESS -> "Payment successfully processed"
            else -> ""
        }
    }

    /**
     * Chooses between the test and the live password constants according to testMode.
     */
    private fun getPwd1() = if (testMode) WebAPI.PWD_TEST_1 else WebAPI.PWD_1
    private fun getPwd2() = if (testMode) WebAPI.PWD_TEST_2 else WebAPI.PWD_2

    // Handles the redirect back from the payment page, or resumes a saved payment
    private fun checkIntent(i: Intent?) {
        val data = i?.data
        println("CHECKINTENT " + data?.path)
        // The path-suffix checks come first, so the scheme check below runs only for URIs whose
        // path ends with neither page.
        if (data?.path?.endsWith("success.html") == true) {
            showAnswerMessage("Платёж проведён успешно")
        } else
            if (data?.path?.endsWith("fail.html") == true) {
                showAnswerMessage("Платеж завершился с ошибкой")
            } else if (data?.scheme == "talrevex") {
                // The saved parameters are read as one string stored under the "pay" key. A
                // missing entry reads as an empty string.
                val sp = getSharedPreferences("talrevex.pay.prefs", Context.MODE_PRIVATE)
                val paramStr = sp.getString("pay", "")
                try {
                    // An empty or unparsable string either gives null or throws. Both cases lead
                    // to the same no-saved-data message.
                    val payParams = paramStr.toParams()
                    if (payParams != null) {
                        payProcess.launch(
                            TalrevexPayLauncher.StartPay(
                                payParams,
                                testMode,
                                true
                            )
                        )
                    } else {
                        showAnswerMessage("Нет сохраненных платежных данных")
                    }
                } catch (e: Exception) {
                    showAnswerMessage("Нет сохраненных платежных данных")
                }


            }
    }
}
