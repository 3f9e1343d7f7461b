// Stand-in for the two-factor server (a sign-in service, not rebuilt): keeps processes and their
// sessions on loopback and answers the SDK's requests from that state. A wrong code costs an
// attempt; an expired session or one with no attempts left gives its rule failure; busy() makes
// the next requests answer with a retry delay.
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Random

class TwoFactorServer : LoopbackServer() {
    private class Session(val type: String, val code: String, var attemptsLeft: Int, var validUntil: LocalDateTime, val nextAvailableFrom: LocalDateTime)
    private class Process(val sessionTypes: List<String>, val phone: String, var session: Session? = null, var confirmed: Boolean = false)

    private val mapper = ObjectMapper()
    private val random = Random()
    private val processes = mutableMapOf<String, Process>()
    private var busyReplies = 0
    private var retryAfterMs = 0

    /** A process that may be confirmed by the given session types ("sms", "email", ...). */
    @Synchronized
    fun addProcess(processId: String, phone: String, vararg sessionTypes: String) {
        processes[processId] = Process(sessionTypes.toList(), phone)
    }

    /** The code that the stand-in sent for the process's session, as the user would read it. */
    @Synchronized
    fun codeOf(processId: String): String? = processes[processId]?.session?.code

    @Synchronized
    fun isConfirmed(processId: String) = processes[processId]?.confirmed == true

    /** Ends the session's validity now. */
    @Synchronized
    fun expire(processId: String) {
        processes[processId]?.session?.validUntil = LocalDateTime.now().minusSeconds(1)
    }

    /** The next [replies] requests are still being processed: they answer with a retry delay. */
    @Synchronized
    fun busy(replies: Int, retryAfterMs: Int) {
        busyReplies = replies
        this.retryAfterMs = retryAfterMs
    }

    @Synchronized
    override fun handle(method: String, path: String, query: Map<String, String>, body: String): Reply {
        if (busyReplies > 0) {
            busyReplies--
            return error(503, "ProcessingRequest", "\"retryAfter\":$retryAfterMs")
        }
        val parts = path.trim('/').split('/')
        val process = parts.getOrNull(parts.indexOf("processes") + 1)?.let { processes[it] }
            ?: return error(404, "ProcessNotFound")
        val json = if (body.isEmpty()) mapper.createObjectNode() else mapper.readTree(body)
        return when (parts.last()) {
            "sessions" -> startSession(process, json.path("type").asText())
            "check" -> check(process, json.path("answer").asText())
            else -> Reply(200, mapper.writeValueAsString(mapOf("sessionTypes" to process.sessionTypes)), JSON)
        }
    }

    private fun startSession(process: Process, type: String): Reply {
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
        if (type !in process.sessionTypes) return error(400, "UnsupportedSessionType")
        process.session?.let { if (now.isBefore(it.nextAvailableFrom)) return error(429, "VelocityCheck") }
        val code = (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
        val session = Session(type, code, ATTEMPTS, now.plusMinutes(5), now.plusMinutes(1))
        process.session = session
        val reply = mapOf(
            "type" to type, "validUntil" to session.validUntil.toString(), "nextAvailableFrom" to session.nextAvailableFrom.toString(),
            "phone" to process.phone, "codeLength" to CODE_LENGTH, "attemptsLeft" to session.attemptsLeft
        )
        return Reply(200, mapper.writeValueAsString(reply), JSON)
    }

    private fun check(process: Process, answer: String): Reply {
        val session = process.session ?: return error(400, "SessionExpired")
        return when {
            LocalDateTime.now().isAfter(session.validUntil) -> error(400, "SessionExpired")
            session.attemptsLeft <= 0 -> error(400, "NoAttemptsLeft")
            answer != session.code -> {
                session.attemptsLeft--
                error(400, "InvalidSecret", "\"attemptsLeft\":${session.attemptsLeft}")
            }
            else -> {
                process.session = null
                process.confirmed = true
                Reply(200, "{}", JSON)
            }
        }
    }

    private fun error(code: Int, error: String, extra: String? = null) =
        Reply(code, "{\"error\":\"$error\"${extra?.let { ",$it" } ?: ""}}", JSON)

    private companion object {
        const val JSON = "application/json"
        const val CODE_LENGTH = 4
        const val ATTEMPTS = 3
    }
}
