/*
 * The domain model of a confirmation session, free of JSON annotations. Every kind carries its two
 * times. The code kinds add codeLength and attemptsLeft, and SMS, call and email also add the
 * phone or email. Because Session is sealed, a when over it covers all five kinds without an else.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * The kinds without their JSON names; ApiSessionType maps between these and the wire names.
 */
enum class SessionType { SMS, EMAIL, PHONE_CALL, PUSH_APP, PUSH_CODE }

/** A confirmation session: valid until [validUntil]; a new one may be asked for from [nextAvailableFrom]. */
sealed class Session {
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}

data class SessionSms(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session()

data class SessionEmail(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val email: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session()

data class SessionPhoneCall(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session()

/**
 * Holds no phone or email, only the code length and the attempts left.
 */
data class SessionPushCode(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session()

/**
 * Holds no code fields, only the two times.
 */
data class SessionPushApp(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime
) : Session()
