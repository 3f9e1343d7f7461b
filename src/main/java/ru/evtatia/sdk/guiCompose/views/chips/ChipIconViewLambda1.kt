package ru.evtatia.sdk.guiCompose.views.chips

/**
 * Shared empty callback; invoking it has no effect and returns Unit.
 */
private object ChipIconViewLambda1 : () -> Unit {
    override fun invoke() {}
}
