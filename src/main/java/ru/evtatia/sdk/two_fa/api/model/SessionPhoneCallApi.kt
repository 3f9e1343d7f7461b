/*
 * Session with a phone number, built by Jackson from the JSON keys named in each JsonProperty
 * annotation.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Same fields as SessionSmsApi, but the generated equals never counts the two types as equal.
 */
data class SessionPhoneCallApi(
        @JsonProperty("type") override val type: ApiSessionType,
        @JsonProperty("validUntil") override val validUntil: LocalDateTime,
        @JsonProperty("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime,
        @JsonProperty("phone") val phone: String,
        @JsonProperty("codeLength") val codeLength: Int,
        @JsonProperty("attemptsLeft") val attemptsLeft: Int
): SessionApi()
