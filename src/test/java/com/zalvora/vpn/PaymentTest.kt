/*
 * Drives TalrevexPayActivity and the library's TalrevexActivity under Robolectric against a fresh
 * TalrevexGateway per test, made with WebAPI's merchant login and passwords and set as ApiClient's
 * base URL. setUp also stores an email in the user preferences, which the built params must carry.
 * The tests follow a payment from the intent's extras, to the params passed on in EXTRA_PARAMS, to
 * the results the page gives back. They also cover the redirect links that reopen the pay screen
 * and the payment page loading from and checking invoices at the gateway.
 */
package com.zalvora.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.talrevex.library.api.ApiClient
import com.talrevex.library.databinding.ActivityTalrevexBinding
import com.talrevex.library.helper.toJson
import com.talrevex.library.helper.toParams
import com.talrevex.library.pay.TalrevexActivity
import com.talrevex.library.pay.TalrevexPayLauncher
import com.zalvora.vpn.api.WebAPI
import com.zalvora.vpn.view.TalrevexPayActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.TalrevexGateway

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var gateway: TalrevexGateway

    @Before
    fun setUp() {
        gateway = TalrevexGateway(WebAPI.MERCHANT, WebAPI.PWD_1, WebAPI.PWD_2)
        ApiClient.baseUrl = gateway.url
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("email", "ann@example.com").commit()
    }

    @After
    fun tearDown() = gateway.close()

    /**
     * These are the extras the pay screen reads: productName becomes the receipt item's name,
     * amount becomes its sum and the order sum, and orderNumber becomes the invoice id, as
     * asserted below.
     */
    private fun payIntent() = Intent(context, TalrevexPayActivity::class.java)
        .putExtra("productName", "VPN year").putExtra("amount", 29.5)
        .putExtra("description", "One year of VPN").putExtra("orderNumber", 4242)

    /**
     * Reads the message of the most recent dialog. It throws when that dialog is not an
     * AlertDialog or has no message view.
     */
    private fun latestDialogMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun payingBuildsTheParamsAndLaunchesThePaymentPage() {
        val activity = Robolectric.buildActivity(TalrevexPayActivity::class.java, payIntent()).setup().get()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TalrevexActivity::class.java.name, started.intent.component!!.className)
        val params = started.intent.getStringExtra(TalrevexPayLauncher.EXTRA_PARAMS).toParams()!!
        assertEquals(4242, params.order.invoiceId)
        assertEquals(29.5, params.order.orderSum, 0.0)
        val item = params.order.receipt!!.items.single()
        assertEquals("VPN year", item.name)
        assertEquals(29.5, item.sum, 0.0)
        assertEquals("ann@example.com", params.customer.email)
        assertEquals("Talrevex", params.view.toolbarText)
        assertEquals(WebAPI.MERCHANT, params.merchantLogin)
        // The expiration must lie about one day ahead. 86,400,000 ms is 24 hours, and the lower
        // bound of 86,000,000 allows 400 seconds between building the params and this line.
        val dayOn = params.order.expirationDate!!.time - System.currentTimeMillis()
        assertTrue(dayOn in 86_000_000L..86_400_000L)

        // A RESULT_OK from the page becomes the pay screen's own result, and the screen finishes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anErrorOrACancelGivesCanceledAndBackFinishes() {
        // Both an error extra and no data at all must end in RESULT_CANCELED with the screen
        // finishing.
        for (data in listOf(Intent().putExtra(TalrevexPayLauncher.EXTRA_ERROR, "declined"), null)) {
            val activity = Robolectric.buildActivity(TalrevexPayActivity::class.java, payIntent()).setup().get()
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, data)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
            assertTrue(activity.isFinishing)
        }
        // Started with no intent at all, the screen still finishes from btnBack.
        val idle = Robolectric.buildActivity(TalrevexPayActivity::class.java).setup().get()
        idle.findViewById<android.view.View>(R.id.btnBack)!!.performClick()
        assertTrue(idle.isFinishing)
    }

    @Test
    fun theRedirectBackShowsItsDialogOrResumesTheSavedPayment() {
        fun open(uri: String) = Robolectric.buildActivity(
            TalrevexPayActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        ).setup().get()

        open(WebAPI.REDIRECT_URL + "success.html")
        assertEquals("Платёж проведён успешно", latestDialogMessage())
        open(WebAPI.REDIRECT_URL + "fail.html")
        assertEquals("Платеж завершился с ошибкой", latestDialogMessage())
        open("talrevex://pay")
        assertEquals("Нет сохраненных платежных данных", latestDialogMessage())

        val saved = com.talrevex.library.params.PaymentParams().setParams { orderParams { invoiceId = 77 } }
        context.getSharedPreferences("talrevex.pay.prefs", Context.MODE_PRIVATE).edit().putString("pay", saved.toJson()).commit()
        val started = shadowOf(open("talrevex://pay")).nextStartedActivityForResult
        assertTrue(started.intent.getBooleanExtra(TalrevexPayLauncher.EXTRA_ONLY_CHECK, false))
        assertEquals(77, started.intent.getStringExtra(TalrevexPayLauncher.EXTRA_PARAMS).toParams()!!.order.invoiceId)
    }

    @Test
    fun thePaymentPageShowsTheFormThenChecksTheInvoiceOnTheRedirect() {
        val payActivity = Robolectric.buildActivity(TalrevexPayActivity::class.java, payIntent()).setup().get()
        val intent = shadowOf(payActivity).nextStartedActivityForResult.intent
        val page = Robolectric.buildActivity(TalrevexActivity::class.java, intent).setup().get()
        // Binding over the content view's first child gives the test the same views the page uses.
        val binding = ActivityTalrevexBinding.bind(page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("Talrevex", binding.toolbarTitle.text.toString())
        val saved = context.getSharedPreferences("talrevex.pay.prefs", Context.MODE_PRIVATE).getString("pay", null)
        assertEquals(4242, saved.toParams()!!.order.invoiceId)

        // The WebView renders nothing here: the test fetches the page that it was given.
        val web = shadowOf(binding.webView)
        // The page loads from the gateway's pay path, the fetched form names invoice 4242, and the
        // gateway then holds that invoice at state 5.
        assertTrue(web.lastLoadedUrl.startsWith(gateway.url + TalrevexActivity.PAY_PATH))
        assertTrue(URL(web.lastLoadedUrl).readText().contains("Invoice 4242"))
        assertEquals(5, gateway.stateOf(4242))
        // Once the page has loaded, the progress view is hidden.
        web.webViewClient.onPageFinished(binding.webView, web.lastLoadedUrl)
        assertEquals(android.view.View.GONE, binding.progress.visibility)

        // Other URLs load in place (false). The redirect URL is intercepted (true), after which
        // the page checks the invoice and finishes.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(binding.webView, "https://example.com/next"))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(binding.webView, WebAPI.REDIRECT_URL + "success.html"))
        idleUntil { page.isFinishing }
        // With the invoice still at 5, the result is an Error whose message is the state name
        // INITED_NOT_PAYED.
        val result = TalrevexPayLauncher.Contract.parseResult(shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(result is TalrevexPayLauncher.Error)
        assertEquals("INITED_NOT_PAYED", (result as TalrevexPayLauncher.Error).message)

        gateway.setState(4242, 100)
        // At state 100, an only-check launch of the same intent finishes with Success for invoice
        // 4242.
        val check = Robolectric.buildActivity(TalrevexActivity::class.java, Intent(intent).putExtra(TalrevexPayLauncher.EXTRA_ONLY_CHECK, true)).setup().get()
        idleUntil { check.isFinishing }
        val paid = TalrevexPayLauncher.Contract.parseResult(shadowOf(check).resultCode, shadowOf(check).resultIntent)
        assertEquals(4242, (paid as TalrevexPayLauncher.Success).invoiceId)
    }
}
