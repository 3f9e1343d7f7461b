// Shared base of the stand-in servers in stubs/: a plain HTTP server on loopback (port chosen by
// the system) whose subclasses answer each request from their own state.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

abstract class LoopbackServer : AutoCloseable {
    class Reply(val code: Int, val bytes: ByteArray, val contentType: String) {
        constructor(code: Int, body: String, contentType: String = "text/plain; charset=utf-8") : this(code, body.toByteArray(), contentType)
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val reply = try {
                handle(exchange.requestMethod, exchange.requestURI.path, exchange.query(), exchange.requestBody.readBytes().decodeToString())
            } catch (e: Exception) {
                Reply(500, e.toString())
            }
            val bytes = reply.bytes
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    /** The address to point the client's setting at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    protected abstract fun handle(method: String, path: String, query: Map<String, String>, body: String): Reply

    private fun HttpExchange.query() = parseForm(requestURI.rawQuery)

    override fun close() = server.stop(0)

    companion object {
        fun parseForm(form: String?): Map<String, String> = form.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { pair -> pair.substringBefore('=').decoded() to pair.substringAfter('=', "").decoded() }

        private fun String.decoded() = URLDecoder.decode(this, "UTF-8")
    }
}
