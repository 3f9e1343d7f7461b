/*
 * Runs TalrevexApi's check, hold, recurrent and failure paths against a local TalrevexGateway,
 * which ApiClient.baseUrl is pointed at on construction and which tearDown closes. The gateway
 * keeps a numeric state per invoice, set with setState and read with stateOf, and each test sets
 * the states it needs before calling. params builds PaymentParams for one invoice with login shop
 * and passwords one and two. The gateway is made with the same three values, so requests pass its
 * signature check unless the second password is changed.
 */
package com.talrevex.library

import com.talrevex.library.api.ApiClient
import com.talrevex.library.api.TalrevexApi
import com.talrevex.library.errors.RoboApiException
import com.talrevex.library.models.CheckPayState
import com.talrevex.library.models.CheckPayStateCode
import com.talrevex.library.models.CheckRequestCode
import com.talrevex.library.models.Receipt
import com.talrevex.library.models.ReceiptItem
import com.talrevex.library.params.PaymentParams
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TalrevexGateway

@RunWith(RobolectricTestRunner::class)
class GatewayRequestsTest {
    private val gateway = TalrevexGateway("shop", "one", "two").also { ApiClient.baseUrl = it.url }

    @After
    fun tearDown() = gateway.close()

    private fun params(invoice: Int, password2: String = "two") = PaymentParams().setParams {
        orderParams {
            invoiceId = invoice
            orderSum = 10.0
            receipt = Receipt(listOf(ReceiptItem("VPN", 10.0)))
        }
    }.apply { setCredentials("shop", "one", password2, "https://shop/") }

    @Test
    fun checkReadsTheInvoiceState() = runBlocking {
        gateway.setState(1, 5)
        // Invoice 1 at state 5 reads as SUCCESS with INITED_NOT_PAYED. Invoice 2 was never set and
        // gives INVOICE_ZERO_ERROR.
        assertEquals(CheckPayState(CheckRequestCode.SUCCESS, CheckPayStateCode.INITED_NOT_PAYED), TalrevexApi.check(params(1)).execute())
        assertEquals(CheckRequestCode.INVOICE_ZERO_ERROR, TalrevexApi.check(params(2)).execute().requestCode)
        assertEquals(CheckRequestCode.SIGNATURE_ERROR, TalrevexApi.check(params(1, "wrong")).execute().requestCode)
    }

    @Test
    fun holdIsConfirmedOrCancelledOnlyOnHold() = runBlocking {
        gateway.setState(3, 5)
        // Confirm fails at state 5 and succeeds at 20, after which the gateway holds 100. Cancel
        // from 20 leaves the invoice at 10.
        assertFalse(TalrevexApi.confirmHold(params(3)).execute().success)
        gateway.setState(3, 20)
        assertTrue(TalrevexApi.confirmHold(params(3)).execute().success)
        assertEquals(100, gateway.stateOf(3))
        gateway.setState(4, 20)
        assertTrue(TalrevexApi.cancelHold(params(4)).execute().success)
        assertEquals(10, gateway.stateOf(4))
    }

    @Test
    fun recurrentPaymentIsAcceptedForItsInvoice() = runBlocking {
        val state = TalrevexApi.recurrent(params(9)).execute()
        assertTrue(state.success)
        assertEquals(9, state.invoiceId)
    }

    @Test
    fun failedRequestsCarryTheirState() = runBlocking {
        // A path the gateway does not serve ends in a RoboApiException carrying SERVER_ERROR and
        // PAYMENT_STOPPED.
        ApiClient.baseUrl = gateway.url + "/missing"
        val notFound = runCatching { TalrevexApi.check(params(1)).execute() }.exceptionOrNull() as RoboApiException
        assertEquals(CheckPayState(CheckRequestCode.SERVER_ERROR, CheckPayStateCode.PAYMENT_STOPPED), notFound.payState)

        // The port comes from a ServerSocket that is closed straight away, so nothing listens
        // there and the failed call is reported as TIMEOUT_ERROR.
        ApiClient.baseUrl = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        val offline = runCatching { TalrevexApi.check(params(1)).execute() }.exceptionOrNull() as RoboApiException
        assertEquals(CheckRequestCode.TIMEOUT_ERROR, offline.payState!!.requestCode)
    }

    @Test
    fun aDisposedRequestDropsItsAnswer() {
        gateway.setState(1, 5)
        val request = TalrevexApi.check(params(1))
        val answered = CountDownLatch(1)
        // Both callbacks count down the latch, so any answer at all, success or error, would open
        // it within the one second waited below.
        request.execute({ answered.countDown() }, { answered.countDown() })
        request.dispose()
        assertTrue(request.isDisposed())
        assertFalse(answered.await(1, TimeUnit.SECONDS))
    }
}
