package ru.evtatia.sdk.guiCompose.views.chips

/**
 * Single do-nothing callback instance, visible only within this file.
 */
private object ChipIconViewLambda3 : () -> Unit {
    override fun invoke() {}
}
