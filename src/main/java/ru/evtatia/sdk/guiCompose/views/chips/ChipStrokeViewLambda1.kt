package ru.evtatia.sdk.guiCompose.views.chips

/**
 * Empty () -> Unit singleton; calling it does nothing at all.
 */
private object ChipStrokeViewLambda1 : () -> Unit {
    override fun invoke() {}
}
