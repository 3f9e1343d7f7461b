/*
 * Defines the gateway's response types, plus the enums and receipt data sent with a payment. Each
 * response class has a parse function: CheckPayState pulls XML code blocks with a regex,
 * PayActionState reads JSON, and PayRecurrentState compares text. The code enums map numbers back
 * through of, with a fallback for unknown codes. The @JsonValue getters make Jackson write the
 * lowercase value strings.
 */
package com.talrevex.library.models

import com.fasterxml.jackson.annotation.JsonValue
import org.json.JSONObject

/** Any answer of the gateway's API. */
sealed class RoboApiResponse

/** Result code of a request to the gateway. */
enum class CheckRequestCode(val code: Int) {
    CHECKING(-1), SUCCESS(0), SIGNATURE_ERROR(1), SHOP_ERROR(2), INVOICE_ZERO_ERROR(3),
    INVOICE_DOUBLE_ERROR(4), TIMEOUT_ERROR(-2), SERVER_ERROR(1000);

    companion object {
        /**
         * Unknown or null codes become SERVER_ERROR, so of(7) and of(null) both give SERVER_ERROR.
         */
        fun of(code: Int?) = entries.firstOrNull { it.code == code } ?: SERVER_ERROR
    }
}

/** State of an operation on the gateway. */
enum class CheckPayStateCode(val code: Int) {
    NOT_INITED(0), INITED_NOT_PAYED(5), CANCELLED_NOT_PAYED(10), HOLD_SUCCESS(20),
    PAYED_NOT_TRANSFERRED(50), PAYMENT_PAYBACK(60), PAYMENT_STOPPED(80), PAYMENT_SUCCESS(100);

    companion object {
        /**
         * Unknown or null states fall back to NOT_INITED, so a reply without a State block reads
         * as not inited.
         */
        fun of(code: Int?) = entries.firstOrNull { it.code == code } ?: NOT_INITED
    }
}

/** The answer of OpStateExt: `<Result><Code>n</Code></Result>` and, when found, `<State><Code>n</Code></State>`. */
data class CheckPayState(
    val requestCode: CheckRequestCode,
    val stateCode: CheckPayStateCode = CheckPayStateCode.NOT_INITED
) : RoboApiResponse(), java.io.Serializable {
    companion object {
        fun parse(response: String?): CheckPayState {
            fun code(block: String) = response?.let {
                // Takes the first block of this name that is followed by a Code tag. For example,
                // "<Result><Code>0</Code></Result>" gives 0. A missing block or a null response
                // gives null, which of then maps to its fallback.
                Regex("<$block>\\s*<Code>(-?\\d+)</Code>").find(it)?.groupValues?.get(1)?.toInt()
            }
            return CheckPayState(CheckRequestCode.of(code("Result")), CheckPayStateCode.of(code("State")))
        }
    }
}

/** The answer to a hold confirm or cancel: `{"success": true, "message": "..."}`. */
data class PayActionState(val success: Boolean, val message: String? = null) : RoboApiResponse() {
    companion object {
        fun parse(response: String?): PayActionState {
            // A null body parses as an empty object, which gives success false. An absent or empty
            // message becomes null. Malformed JSON makes JSONObject throw.
            val json = JSONObject(response ?: "{}")
            return PayActionState(json.optBoolean("success"), json.optString("message").ifEmpty { null })
        }
    }
}

/** The answer to a recurrent payment: `OK+<invoiceId>` when it is accepted. */
data class PayRecurrentState(val success: Boolean, val invoiceId: Int) : RoboApiResponse() {
    companion object {
        fun parse(response: String?, invoiceId: Int) =
            PayRecurrentState(response?.trim() == "OK+$invoiceId", invoiceId)
    }
}

enum class Culture(@get:JsonValue val value: String) { RU("ru"), EN("en") }

enum class PaymentMethod(@get:JsonValue val value: String) {
    FULL_PREPAYMENT("full_prepayment"), PREPAYMENT("prepayment"), ADVANCE("advance"),
    FULL_PAYMENT("full_payment"), PARTIAL_PAYMENT("partial_payment"), CREDIT("credit"),
    CREDIT_PAYMENT("credit_payment")
}

enum class Tax(@get:JsonValue val value: String) {
    NONE("none"), VAT0("vat0"), VAT10("vat10"), VAT110("vat110"), VAT20("vat20"), VAT120("vat120")
}

data class ReceiptItem(
    val name: String = "",
    val sum: Double = 0.0,
    val quantity: Int = 1,
    val paymentMethod: PaymentMethod? = null,
    val tax: Tax = Tax.NONE
)

data class Receipt(val items: List<ReceiptItem> = emptyList())
