/*
 * Holds everything one payment needs as mutable beans, filled through builder lambdas and saved as
 * JSON by the helpers. setParams applies a block to the whole object and returns it. orderParams,
 * customerParams and viewParams run their block on the nested object already in place, so repeated
 * calls add to it rather than replace it. Unknown JSON properties are ignored when reading back.
 */
package com.talrevex.library.params

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.talrevex.library.models.Culture
import com.talrevex.library.models.Receipt
import java.util.Date

class OrderParams {
    /**
     * Stays 0 until set, and goes into every query and signature as InvoiceID.
     */
    var invoiceId: Int = 0
    var description: String? = null
    var orderSum: Double = 0.0
    var receipt: Receipt? = null
    var expirationDate: Date? = null
}

class CustomerParams {
    var culture: Culture? = null
    var email: String? = null
}

class ViewParams {
    var toolbarText: String? = null
    var toolbarTextColor: String? = null
}

/** What one payment needs: the order, the customer, the page's look and the shop's credentials. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentParams {
    var order = OrderParams()
    var customer = CustomerParams()
    var view = ViewParams()
    var merchantLogin = ""
    var password1 = ""
    var password2 = ""
    var redirectUrl = ""

    fun setParams(block: PaymentParams.() -> Unit): PaymentParams = apply(block)

    fun orderParams(block: OrderParams.() -> Unit) { order.block() }

    fun customerParams(block: CustomerParams.() -> Unit) { customer.block() }

    fun viewParams(block: ViewParams.() -> Unit) { view.block() }

    fun setCredentials(merchantLogin: String, password1: String, password2: String, redirectUrl: String) {
        this.merchantLogin = merchantLogin
        this.password1 = password1
        this.password2 = password2
        this.redirectUrl = redirectUrl
    }
}
