/*
 * Provides a ripple theme to a subtree, taking its colour from the current YooTheme colours, so it
 * belongs inside YooTheme to follow dark mode; outside one it reads the light defaults. The
 * file-wide suppression lets it use the deprecated ripple theme API.
 */
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Which colour a ripple takes: the text's, the inverse text's, the accent's or always white. */
enum class RippleType { Default, Inverse, Colored, AlwaysWhite }

/** Gives the ripples of [content] the colour of [type]. */
@Composable
fun RippleTheme(type: RippleType, content: @Composable () -> Unit) {
    val color = when (type) {
        RippleType.Default -> YooTheme.colors.type.primary
        RippleType.Inverse -> YooTheme.colors.type.inverse
        RippleType.Colored -> YooTheme.colors.theme.tint
        RippleType.AlwaysWhite -> Color.White
    }
    CompositionLocalProvider(LocalRippleTheme provides YooRippleTheme(color), content = content)
}

private class YooRippleTheme(private val color: Color) : androidx.compose.material.ripple.RippleTheme {
    @Composable
    override fun defaultColor() = color

    @Composable
    override fun rippleAlpha() = RippleAlpha(0.16f, 0.12f, 0.08f, 0.12f)
}
