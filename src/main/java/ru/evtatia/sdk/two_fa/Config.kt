package ru.evtatia.sdk.two_fa

/** What the SDK is started for: the two-factor process to pass. */
data class Config(val processId: String)
