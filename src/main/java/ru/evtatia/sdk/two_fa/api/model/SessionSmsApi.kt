/*
 * Session holding a phone number, whose six values Jackson fills from the JSON keys named in the
 * annotations.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * The generated copy lets a caller change one value, such as attemptsLeft, while keeping the other
 * five.
 */
data class SessionSmsApi(
        @JsonProperty("type") override val type: ApiSessionType,
        @JsonProperty("validUntil") override val validUntil: LocalDateTime,
        @JsonProperty("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime,
        @JsonProperty("phone") val phone: String,
        @JsonProperty("codeLength") val codeLength: Int,
        @JsonProperty("attemptsLeft") val attemptsLeft: Int
): SessionApi()
