/*
 * Maps each chip style to its text and background colours from the current YooTheme, readable only
 * during composition.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** Chip view style variants: Tint is filled with the accent, Inverse is the accent on its card colour. */
enum class ChipViewStyle {
    Tint,
    Inverse;

    internal val textColor: Color
        @Composable get() = when (this) {
            Tint -> YooTheme.colors.type.inverse
            Inverse -> YooTheme.colors.theme.tint
        }

    /**
     * Disabled colours ignore the style: both variants get disable text on the actionRipple fill.
     */
    internal val disabledTextColor: Color
        @Composable get() = YooTheme.colors.type.disable

    internal val backgroundColor: Color
        @Composable get() = when (this) {
            Tint -> YooTheme.colors.theme.tint
            Inverse -> YooTheme.colors.theme.tintCard
        }

    internal val disabledBackgroundColor: Color
        @Composable get() = YooTheme.colors.background.actionRipple
}
