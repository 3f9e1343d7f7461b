/*
 * Session with neither phone nor email address, bound by Jackson from the JSON keys named in each
 * annotation.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Equality, hashing and copy are generated from all five constructor values, codeLength and
 * attemptsLeft included.
 */
data class SessionPushCodeApi(
        @JsonProperty("type") override val type: ApiSessionType,
        @JsonProperty("validUntil") override val validUntil: LocalDateTime,
        @JsonProperty("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime,
        @JsonProperty("codeLength") val codeLength: Int,
        @JsonProperty("attemptsLeft") val attemptsLeft: Int
): SessionApi()
