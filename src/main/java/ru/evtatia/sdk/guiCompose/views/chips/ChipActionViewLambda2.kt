package ru.evtatia.sdk.guiCompose.views.chips

/**
 * Do-nothing callback; being an object, every use shares one instance.
 */
private object ChipActionViewLambda2 : () -> Unit {
    override fun invoke() {}
}
