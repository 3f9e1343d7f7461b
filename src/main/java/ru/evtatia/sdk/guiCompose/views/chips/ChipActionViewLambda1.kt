package ru.evtatia.sdk.guiCompose.views.chips

/**
 * Single shared instance of a callback that does nothing when invoked.
 */
private object ChipActionViewLambda1 : () -> Unit {
    override fun invoke() {}
}
