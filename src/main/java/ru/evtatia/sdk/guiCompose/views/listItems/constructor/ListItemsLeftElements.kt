/*
 * Draws the left part of a list item by mapping each LeftElement subtype to its own icon
 * composable and passing the caller's enabled flag through unchanged. Image and Vector subtypes
 * hand over their painter, and Value subtypes hand over their value. The Round, Fade and Primary
 * suffixes each map to the icon view with the same suffix. The function takes no modifier, so
 * callers cannot change the icon's size or placement through it.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.icons.IconImageRoundView
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

/**
 * Представление левой части элемента списка в зависимости от его типа.
 * Для остальных типов ничего не отображается.
 */
@Composable
fun LeftElement.View(
    enabled: Boolean,
) {
    // There are eight explicit branches. A new LeftElement subtype must be added here, or it
    // reaches the else branch and shows nothing, with no compile-time warning.
    when (this) {
        is LeftElement.Image -> IconImageView(
            painter = icon,
            enabled = enabled
        )

        is LeftElement.ImageRound -> IconImageRoundView(
            painter = icon,
            enabled = enabled
        )

        is LeftElement.Vector -> IconVectorView(
            painter = icon,
            enabled = enabled
        )

        is LeftElement.VectorFade -> IconVectorFadeView(
            painter = icon,
            enabled = enabled
        )

        is LeftElement.VectorPrimary -> IconVectorPrimaryView(
            painter = icon,
            enabled = enabled
        )

        is LeftElement.Value -> IconValueView(
            value = value,
            enabled = enabled
        )

        is LeftElement.ValueFade -> IconValueFadeView(
            value = value,
            enabled = enabled
        )

        is LeftElement.ValuePrimary -> IconValuePrimaryView(
            value = value,
            enabled = enabled
        )

        else -> Unit
    }
}
