/*
 * Builds Compose Palettes whose light and dark color sets match the library defaults except for
 * the theme colors. One function reads tint, background tint and card tint from the Context's
 * current theme attributes; the other takes one accent color and keeps each default set's own
 * background and card tints.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors

fun Context.currentThemeToComposePalette(): Palette {
    // Tint comes from the gui library's R and the other two from this module's R; the same three
    // colors fill both the light and dark sets, so they do not change between them.
    val customColor = Color(getThemedColor(R.attr.colorTint))
    return Palette(
        YooColors.defaultColorsLight.copy(
            theme = ThemeColors(
                tint = customColor,
                tintBg = Color(getThemedColor(ru.evtatia.sdk.two_fa.R.attr.colorBgTint)),
                tintCard = Color(getThemedColor(ru.evtatia.sdk.two_fa.R.attr.colorCardTint))
            )
        ),
        YooColors.defaultColorsDark.copy(
            theme = ThemeColors(
                tint = customColor,
                tintBg = Color(getThemedColor(ru.evtatia.sdk.two_fa.R.attr.colorBgTint)),
                tintCard = Color(getThemedColor(ru.evtatia.sdk.two_fa.R.attr.colorCardTint))
            )
        )
    )
}

/**
 * Example: an accent of opaque red gives both sets a red tint, while tintBg and tintCard stay at
 * the light and dark defaults respectively.
 */
fun accentColorToComposePalette(@ColorInt colorInt: Int): Palette {
    return Palette(
        YooColors.defaultColorsLight.copy(
            theme = ThemeColors(
                tint = Color(colorInt),
                tintBg = YooColors.defaultColorsLight.theme.tintBg,
                tintCard = YooColors.defaultColorsLight.theme.tintCard
            )
        ),
        YooColors.defaultColorsDark.copy(
            theme = ThemeColors(
                tint = Color(colorInt),
                tintBg = YooColors.defaultColorsDark.theme.tintBg,
                tintCard = YooColors.defaultColorsDark.theme.tintCard
            )
        )
    )
}
