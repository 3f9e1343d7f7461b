package ru.evtatia.sdk.guiCompose.views.chips

/**
 * No-op () -> Unit held as one object, private to this file.
 */
private object ChipChoiceViewLambda1 : () -> Unit {
    override fun invoke() {}
}
