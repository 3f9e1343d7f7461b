/*
 * Session bound by Jackson from three JSON keys, all of them overriding SessionApi members.
 */
package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Unlike the email, call, push-code and SMS sessions, it has no code length or attempt count.
 */
data class SessionPushAppApi(
        @JsonProperty("type") override val type: ApiSessionType,
        @JsonProperty("validUntil") override val validUntil: LocalDateTime,
        @JsonProperty("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime
): SessionApi()
