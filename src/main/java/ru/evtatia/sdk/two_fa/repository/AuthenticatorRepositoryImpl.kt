/*
 * Talks to the two-factor server over HTTP with OkHttp and Jackson. Each public call builds a path
 * under baseUrl and goes through request, which sends a GET or a POST and reads the body as a JSON
 * tree. request turns an error status into a Failure through failureOf, and the calling method
 * then maps the tree to domain values inside the Result. Call.await turns OkHttp's callback into a
 * suspend function, and one shared mapper reads and writes all the JSON.
 */
package ru.evtatia.sdk.two_fa.repository

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType
import ru.evtatia.sdk.two_fa.api.model.SessionApi
import ru.evtatia.sdk.two_fa.api.model.toDomain
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure
import ru.evtatia.sdk.two_fa.exception.execute
import ru.evtatia.sdk.two_fa.exception.executeWithRetry

/** The SDK's repository over the server's HTTP API at [baseUrl]. */
class AuthenticatorRepositoryImpl(
    private val baseUrl: String = serverUrl,
    private val client: OkHttpClient = OkHttpClient()
) : AuthenticatorRepository {

    /**
     * The body's sessionTypes array is read as wire names, so ["sms","pushApp"] gives [SMS,
     * PUSH_APP].
     */
    override suspend fun getSessionTypes(processId: String): Result<List<SessionType>> = executeWithRetry {
        request("processes/$processId", null).map { body ->
            mapper.readValue<List<ApiSessionType>>(body.get("sessionTypes").toString()).map { it.domain }
        }
    }

    /**
     * POSTs {"type":"sms"} for SessionType.SMS, since the enum is written by its JSON name, and
     * reads the returned session through its type field.
     */
    override suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<Session> = executeWithRetry {
        request("processes/$processId/sessions", mapOf("type" to ApiSessionType.of(sessionType))).map { body ->
            mapper.treeToValue(body, SessionApi::class.java).toDomain()
        }
    }

    /**
     * map { } drops the body, so success is Unit.
     */
    override suspend fun checkAuthSession(processId: String, answer: String): Result<Unit> = execute {
        request("processes/$processId/check", mapOf("answer" to answer)).map { }
    }

    /** GET without a body, else POST of its JSON; an error answer is its Failure. */
    private suspend fun request(path: String, body: Any?): Result<JsonNode> {
        // baseUrl and path are joined with one slash, so baseUrl must not end with one.
        val builder = Request.Builder().url("$baseUrl/$path")
        // Setting a POST body makes the call a POST; without it OkHttp sends a GET.
        if (body != null) builder.post(mapper.writeValueAsString(body).toRequestBody(JSON))
        val response = client.newCall(builder.build()).await()
        // use closes the response once the body is read; an absent or empty body reads as {}, so
        // an error with no body still parses and becomes a TechnicalFailure with empty text.
        val json = response.use { mapper.readTree(it.body?.string().orEmpty().ifEmpty { "{}" }) }
        // Any non-2xx status is a failure, whatever the body holds.
        return if (response.isSuccessful) Result.success(json) else Result.failure(failureOf(json))
    }

    private fun failureOf(json: JsonNode): Failure {
        // path gives a missing node for an absent field, and its text is empty, so a body with no
        // error field falls through to TechnicalFailure("").
        val error = json.path("error").asText()
        // Each known code maps to a typed failure that carries the code text. ProcessingRequest
        // also reads retryAfter, which is 0 when absent, so
        // {"error":"ProcessingRequest","retryAfter":5} gives
        // ProcessingRequestFailure("ProcessingRequest", 5).
        return when (error) {
            "InvalidSecret" -> RulesViolationFailure.InvalidSecretFailure(error)
            "VelocityCheck" -> RulesViolationFailure.VelocityCheckFailure(error)
            "SessionExpired" -> RulesViolationFailure.ActiveSessionIsExpiredFailure(error)
            "NoAttemptsLeft" -> RulesViolationFailure.NoAttemptsLeftFailure(error)
            "ProcessingRequest" -> ProcessingRequestFailure(error, json.path("retryAfter").asInt())
            else -> TechnicalFailure(error)
        }
    }

    companion object {
        /** The server's address: a setting, so that runs and tests can point it at a local server. */
        @Volatile
        var serverUrl = "https://2fa.evtatia.ru/api/v1"

        /**
         * The content type sent with every POST body.
         */
        private val JSON = "application/json".toMediaType()

        /**
         * Adds a deserializer for threeten LocalDateTime, used for the session's two times; parse
         * expects ISO local date-time text with no offset and throws on anything else.
         */
        internal val mapper = jacksonObjectMapper().registerModule(SimpleModule().addDeserializer(
            LocalDateTime::class.java,
            object : JsonDeserializer<LocalDateTime>() {
                override fun deserialize(p: JsonParser, ctxt: DeserializationContext): LocalDateTime =
                    LocalDateTime.parse(p.valueAsString)
            }
        ))
    }
}

/**
 * Suspends until OkHttp answers on its own thread; cancelling the coroutine cancels the call.
 */
private suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        // An IOException, such as a failed connection, is thrown out of await to request's caller.
        override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
        // Every status resumes here, errors included; request sorts them by isSuccessful.
        override fun onResponse(call: Call, response: Response) = cont.resume(response)
    })
}
