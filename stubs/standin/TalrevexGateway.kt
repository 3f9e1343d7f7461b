// Stand-in for the Talrevex payment gateway (a billing service, not rebuilt): serves the payment
// form's address and the four API addresses on loopback, keeps the invoices created through the
// form and checks the signatures made with the shop's passwords. Invoices stay unpaid: only a
// test's own call to setState changes that.
package standin

import java.security.MessageDigest

class TalrevexGateway(private val login: String, private val password1: String, private val password2: String) : LoopbackServer() {
    private val invoices = mutableMapOf<Int, Int>()

    @Synchronized
    fun stateOf(invoiceId: Int): Int? = invoices[invoiceId]

    /** For tests only: the operation state of an invoice, such as 20 (hold) or 100 (paid). */
    @Synchronized
    fun setState(invoiceId: Int, state: Int) {
        invoices[invoiceId] = state
    }

    @Synchronized
    override fun handle(method: String, path: String, query: Map<String, String>, body: String): Reply {
        val form = query + parseForm(body)
        return when (path) {
            "/Merchant/Index.aspx" -> payForm(form)
            "/Merchant/WebService/Service.asmx/OpStateExt" -> opState(form)
            "/Merchant/Payment/Confirm" -> holdAction(form, "${form["OutSum"]}:${form["InvoiceID"]}:${form["Receipt"]}", from = 20, to = 100)
            "/Merchant/Payment/Cancel" -> holdAction(form, ":${form["InvoiceID"]}", from = 20, to = 10)
            "/Merchant/Recurring" -> recurring(form)
            else -> Reply(404, "Not found")
        }
    }

    private fun signed(form: Map<String, String>, payload: String, password: String, key: String = "SignatureValue") =
        form["MerchantLogin"] == login && form[key].equals(md5("$login:$payload:$password"), ignoreCase = true)

    private fun payForm(form: Map<String, String>): Reply {
        val id = form["InvoiceID"]?.toIntOrNull()
        if (id == null || !signed(form, "${form["OutSum"]}:$id:${form["Receipt"]}", password1)) {
            return Reply(400, "<html><body>Wrong payment parameters</body></html>", HTML)
        }
        invoices.putIfAbsent(id, 5)
        return Reply(200, "<html><body><h1>Invoice $id</h1><p>${form["Description"]}</p><p>${form["OutSum"]}</p>" +
            "<form method=\"post\"><input name=\"InvoiceID\" value=\"$id\"><button>Pay</button></form></body></html>", HTML)
    }

    private fun opState(query: Map<String, String>): Reply {
        val id = query["InvoiceID"]?.toIntOrNull()
        val result = when {
            query["MerchantLogin"] != login -> 2
            !signed(query, "$id", password2, key = "Signature") -> 1
            invoices[id] == null -> 3
            else -> 0
        }
        val state = if (result == 0) "<State><Code>${invoices[id]}</Code></State>" else ""
        return Reply(200, "<?xml version=\"1.0\"?><OperationStateResponse><Result><Code>$result</Code></Result>$state</OperationStateResponse>", XML)
    }

    private fun holdAction(form: Map<String, String>, payload: String, from: Int, to: Int): Reply {
        val id = form["InvoiceID"]?.toIntOrNull()
        val message = when {
            !signed(form, payload, password1) -> "Wrong signature"
            invoices[id] != from -> "The invoice is not on hold"
            else -> null
        }
        if (message == null) invoices[id!!] = to
        return Reply(200, """{"success":${message == null},"message":${message?.let { "\"$it\"" }}}""", JSON)
    }

    private fun recurring(form: Map<String, String>): Reply {
        val id = form["InvoiceID"]?.toIntOrNull()
        if (id == null || !signed(form, "${form["OutSum"]}:$id:${form["Receipt"]}", password1)) return Reply(200, "ERROR")
        invoices.putIfAbsent(id, 5)
        return Reply(200, "OK+$id")
    }

    private fun md5(value: String) =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

    private companion object {
        const val HTML = "text/html; charset=utf-8"
        const val XML = "text/xml; charset=utf-8"
        const val JSON = "application/json"
    }
}
