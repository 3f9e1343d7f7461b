package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionPushApp
import ru.evtatia.sdk.two_fa.domain.SessionPushCode
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType

enum class ApiSessionType(val domain: SessionType) {
    @JsonProperty("sms") SMS(SessionType.SMS),
    @JsonProperty("email") EMAIL(SessionType.EMAIL),
    @JsonProperty("phoneCall") PHONE_CALL(SessionType.PHONE_CALL),
    @JsonProperty("pushApp") PUSH_APP(SessionType.PUSH_APP),
    @JsonProperty("pushCode") PUSH_CODE(SessionType.PUSH_CODE);

    companion object {
        /**
         * Reverse lookup used for requests; first throws if no constant maps to the type, and each
         * of the five SessionType values has one here.
         */
        fun of(type: SessionType) = entries.first { it.domain == type }
    }
}

/** A session as the server sends it; its "type" picks the class. */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true)
@JsonSubTypes(
    JsonSubTypes.Type(SessionSmsApi::class, name = "sms"),
    JsonSubTypes.Type(SessionEmailApi::class, name = "email"),
    JsonSubTypes.Type(SessionPhoneCallApi::class, name = "phoneCall"),
    JsonSubTypes.Type(SessionPushAppApi::class, name = "pushApp"),
    JsonSubTypes.Type(SessionPushCodeApi::class, name = "pushCode"),
)
/**
 * EXISTING_PROPERTY with visible = true lets the "type" field both pick the subclass and fill the
 * type property.
 */
abstract class SessionApi {
    abstract val type: ApiSessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}

/**
 * The when goes by class, not by type; a push-app session keeps only the two times, and a
 * SessionApi subclass not listed here throws IllegalArgumentException.
 */
fun SessionApi.toDomain(): Session = when (this) {
    is SessionSmsApi -> SessionSms(validUntil, nextAvailableFrom, phone, codeLength, attemptsLeft)
    is SessionEmailApi -> SessionEmail(validUntil, nextAvailableFrom, email, codeLength, attemptsLeft)
    is SessionPhoneCallApi -> SessionPhoneCall(validUntil, nextAvailableFrom, phone, codeLength, attemptsLeft)
    is SessionPushCodeApi -> SessionPushCode(validUntil, nextAvailableFrom, codeLength, attemptsLeft)
    is SessionPushAppApi -> SessionPushApp(validUntil, nextAvailableFrom)
    else -> throw IllegalArgumentException("Unknown session $type")
}
