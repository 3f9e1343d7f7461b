/*
 * Builds the signed, URL-encoded query strings for the gateway's pay form and API calls, and
 * stores PaymentParams as JSON. Each builder joins name=value pairs with &. Each signature is an
 * MD5 hex digest over colon-joined fields that ends with password1 or password2. sum() and
 * receiptJson() feed both the visible fields and the signature, so the two always agree.
 */
package com.talrevex.library.helper

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.talrevex.library.params.PaymentParams
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale

object Logger {
    private var enabled = false
    val logEnabled get() = enabled

    fun setLogEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}

private val mapper = jacksonObjectMapper()

/** The saved form of the params, read back by [toParams]. */
fun PaymentParams.toJson(): String = mapper.writeValueAsString(this)

/**
 * Null or empty input gives null. Malformed JSON makes readValue throw rather than return null.
 */
fun String?.toParams(): PaymentParams? = if (isNullOrEmpty()) null else mapper.readValue<PaymentParams>(this)

/**
 * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, so the result is always
 * 32 characters long.
 */
fun md5(value: String): String =
    MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

private fun String.encoded() = URLEncoder.encode(this, "UTF-8")

/**
 * Only values are encoded, not names. For example, "A" to "x y" gives A=x+y, because URLEncoder
 * turns spaces into +.
 */
private fun query(vararg pairs: Pair<String, String>) = pairs.joinToString("&") { "${it.first}=${it.second.encoded()}" }

/**
 * Always two decimals with a dot, whatever the device locale: 100.0 becomes 100.00 and 9.999
 * rounds to 10.00.
 */
fun PaymentParams.sum(): String = String.format(Locale.US, "%.2f", order.orderSum)

/**
 * With no receipt this is an empty string, and it appears that way in both the Receipt field and
 * the signature.
 */
fun PaymentParams.receiptJson(): String = order.receipt?.let { mapper.writeValueAsString(it) } ?: ""

/** The order's sum, invoice and receipt signed with the first password. */
private fun PaymentParams.orderSignature() = md5("$merchantLogin:${sum()}:${order.invoiceId}:${receiptJson()}:$password1")

/** The payment form: the order signed with the first password. */
fun payFormParams(params: PaymentParams, testMode: Boolean): String = with(params) {
    query(
        "MerchantLogin" to merchantLogin, "InvoiceID" to order.invoiceId.toString(), "OutSum" to sum(),
        "Description" to (order.description ?: ""), "Receipt" to receiptJson(),
        "Culture" to (customer.culture?.value ?: ""), "Email" to (customer.email ?: ""),
        "ExpirationDate" to (order.expirationDate?.time?.toString() ?: ""), "IsTest" to if (testMode) "1" else "0",
        "SignatureValue" to orderSignature()
    )
}

/**
 * The check request is signed with password2 over the login and invoice only, unlike the
 * order-signing calls, which use password1.
 */
fun checkPostParams(params: PaymentParams): String = with(params) {
    query(
        "MerchantLogin" to merchantLogin, "InvoiceID" to order.invoiceId.toString(),
        "Signature" to md5("$merchantLogin:${order.invoiceId}:$password2")
    )
}

fun confirmHoldPostParams(params: PaymentParams): String = with(params) {
    query(
        "MerchantLogin" to merchantLogin, "InvoiceID" to order.invoiceId.toString(), "OutSum" to sum(),
        "Receipt" to receiptJson(),
        "SignatureValue" to orderSignature()
    )
}

fun cancelHoldPostParams(params: PaymentParams): String = with(params) {
    query(
        "MerchantLogin" to merchantLogin, "InvoiceID" to order.invoiceId.toString(),
        "SignatureValue" to md5("$merchantLogin::${order.invoiceId}:$password1")
    )
}

fun recurrentPostParams(params: PaymentParams): String = with(params) {
    query(
        "MerchantLogin" to merchantLogin, "InvoiceID" to order.invoiceId.toString(), "OutSum" to sum(),
        "Description" to (order.description ?: ""), "Receipt" to receiptJson(),
        "SignatureValue" to orderSignature()
    )
}
