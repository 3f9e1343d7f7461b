package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Chip icon view style variants.
 */
public enum class ChipIconViewStyle {

    /**
     * Inverse tint color chip style.
     */
    InverseTint,

    /**
     * Inverse dark color chip style.
     */
    InverseDark;

    /*
     * Every getter matches on this enum with no else branch, so a new style fails to compile until
     * each getter maps it.
     */
    /**
     * Chip text content color
     */
    @Composable
    internal fun getTextColor(): Color = when (this) {
        InverseTint -> YooTheme.colors.theme.tint
        InverseDark -> YooTheme.colors.background.black
    }

    /**
     * Disabled chip text content color
     */
    @Composable
    internal fun getDisabledTextColor(): Color = when (this) {
        InverseTint -> YooTheme.colors.type.disable
        InverseDark -> YooTheme.colors.type.ghostInverse
    }

    /**
     * Chip background color
     */
    @Composable
    internal fun getBackgroundColor(): Color = when (this) {
        InverseTint -> YooTheme.colors.theme.tintCard
        InverseDark -> YooTheme.colors.background.white
    }

    /**
     * Disabled chip background color
     */
    @Composable
    internal fun getDisabledBackgroundColor(): Color = when (this) {
        InverseTint -> YooTheme.colors.background.actionRipple
        InverseDark -> YooTheme.colors.background.actionRippleInverse
    }
}
