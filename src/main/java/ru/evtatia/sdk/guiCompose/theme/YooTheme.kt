/*
 * Defines the widget library's design tokens, colours, dimensions and type styles, and publishes
 * them to a Compose subtree through three static composition locals. The YooTheme function picks a
 * palette's light or dark colours and provides them with default dimens and typography; widgets
 * read the current values through the YooTheme object. Code outside any YooTheme still gets
 * values, because each local falls back to the light colours and the default dimens and
 * typography.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The accent colours: [tint] and the fills derived from it. */
data class ThemeColors(
    val tint: Color,
    val tintBg: Color,
    val tintCard: Color,
    val tintFade: Color = tint.copy(alpha = 0.5f),
    val tintGhost: Color = tint.copy(alpha = 0.3f),
    val tintSelection: Color = tint.copy(alpha = 0.2f),
)

/**
 * Colours are ARGB with the top byte as alpha: 0x8A000000 is black at 138/255; the light and dark
 * palettes swap black and white.
 */
data class TypeColors(
    val primary: Color,
    val secondary: Color,
    val disable: Color,
    val ghost: Color,
    val inverse: Color,
    val ghostInverse: Color,
)

/**
 * white and black keep their defaults in both palettes, since neither palette passes them.
 */
data class BackgroundColors(
    val card: Color,
    val cardInverse: Color,
    val inverse: Color,
    val ghost: Color,
    val alert: Color,
    val divider: Color,
    val border: Color,
    val actionRipple: Color,
    val actionRippleInverse: Color,
    val white: Color = Color.White,
    val black: Color = Color.Black,
)

data class YooColors(val theme: ThemeColors, val type: TypeColors, val background: BackgroundColors) {
    companion object {
        /**
         * Only the three base accent colours are passed; the fades derive from tint, e.g.
         * tintGhost here is 0xFF8B3FFD at alpha 0.3. ThemeColors.copy(tint = …) keeps the old
         * derived fills, since copy reuses current values rather than the defaults.
         */
        val defaultColorsLight = YooColors(
            ThemeColors(tint = Color(0xFF8B3FFD), tintBg = Color(0xFFF3ECFF), tintCard = Color(0xFFE8DAFF)),
            TypeColors(
                primary = Color(0xFF000000), secondary = Color(0x8A000000), disable = Color(0x4D000000),
                ghost = Color(0x33000000), inverse = Color(0xFFFFFFFF), ghostInverse = Color(0x4DFFFFFF)
            ),
            BackgroundColors(
                card = Color(0xFFFFFFFF), cardInverse = Color(0xFF1F1F1F), inverse = Color(0xFF000000),
                ghost = Color(0x0F000000), alert = Color(0xFFF5222D), divider = Color(0x1F000000),
                border = Color(0x29000000), actionRipple = Color(0x1F000000), actionRippleInverse = Color(0x33FFFFFF)
            )
        )
        /**
         * Mirrors the light palette with black and white swapped; actionRipple and
         * actionRippleInverse trade values, so dark actionRipple equals light actionRippleInverse.
         */
        val defaultColorsDark = YooColors(
            ThemeColors(tint = Color(0xFFA46AFF), tintBg = Color(0xFF261A3A), tintCard = Color(0xFF35244F)),
            TypeColors(
                primary = Color(0xFFFFFFFF), secondary = Color(0x8AFFFFFF), disable = Color(0x4DFFFFFF),
                ghost = Color(0x33FFFFFF), inverse = Color(0xFF000000), ghostInverse = Color(0x4D000000)
            ),
            BackgroundColors(
                card = Color(0xFF1F1F1F), cardInverse = Color(0xFFFFFFFF), inverse = Color(0xFFFFFFFF),
                ghost = Color(0x0FFFFFFF), alert = Color(0xFFFF4D4F), divider = Color(0x1FFFFFFF),
                border = Color(0x29FFFFFF), actionRipple = Color(0x33FFFFFF), actionRippleInverse = Color(0x1F000000)
            )
        )
    }
}

/** The colours for the light and the dark system theme. */
data class Palette(val light: YooColors, val dark: YooColors)

/**
 * Several tokens share a value, e.g. space and space2XS are both 4 dp and radiusL, radiusBubble
 * and radiusDialog 16 dp, but each is separate, so changing one leaves the others.
 */
data class YooDimens(
    val space3XS: Dp = 2.dp,
    val space2XS: Dp = 4.dp,
    val space: Dp = 4.dp,
    val spaceXS: Dp = 8.dp,
    val spaceS: Dp = 12.dp,
    val spaceM: Dp = 16.dp,
    val spaceXL: Dp = 24.dp,
    val space2XL: Dp = 32.dp,
    val radiusS: Dp = 4.dp,
    val radiusM: Dp = 8.dp,
    val radiusL: Dp = 16.dp,
    val radiusBubble: Dp = 16.dp,
    val radiusDialog: Dp = 16.dp,
    val radiusTip: Dp = 12.dp,
    val radiusInformer: Dp = 12.dp,
    val elevationXS: Dp = 2.dp,
    val elevationDefault: Dp = 8.dp,
    val chipHeight: Dp = 32.dp,
    val chipLargeHeight: Dp = 40.dp,
    val chipStrokeWidth: Dp = 1.dp,
    val chipIconMaxWidth: Dp = 120.dp,
    val listItemDefaultSize: Dp = 56.dp,
    val listItemLargeSize: Dp = 72.dp,
    val itemListTextView: Dp = 40.dp,
    val iconViewLargeSize: Dp = 56.dp,
    val iconViewLargeIconSize: Dp = 32.dp,
    val tipHeight: Dp = 56.dp,
    val progressHeight: Dp = 4.dp,
    val tooltipMinWidth: Dp = 96.dp,
    val tooltipMaxWidth: Dp = 280.dp,
    val tooltipMinHorizontalPadding: Dp = 16.dp,
    val tooltipArrowWidth: Dp = 16.dp,
    val tooltipArrowHeight: Dp = 8.dp,
)

/**
 * caption and caption1 are identical styles; the others differ in size, line height or weight.
 */
data class YooTypography(
    val caption: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    val caption1: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
    val caption1Medium: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium),
    val title2: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    val headline1: TextStyle = TextStyle(fontSize = 34.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold),
    val headline: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold),
)

/**
 * Static locals: reading outside a provider gives these defaults, and a provided change recomposes
 * the whole subtree, not only its readers.
 */
private val LocalColors = staticCompositionLocalOf { YooColors.defaultColorsLight }
private val LocalDimens = staticCompositionLocalOf { YooDimens() }
private val LocalTypography = staticCompositionLocalOf { YooTypography() }

/** The widget library's theme: colours from [palette] by the system's dark mode, dimens and type. */
@Composable
fun YooTheme(
    palette: Palette = Palette(YooColors.defaultColorsLight, YooColors.defaultColorsDark),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only the colours vary; dimens and typography are always the defaults, so the palette is the
    // one thing a caller can swap.
    CompositionLocalProvider(
        LocalColors provides if (darkTheme) palette.dark else palette.light,
        LocalDimens provides YooDimens(),
        LocalTypography provides YooTypography(),
        content = content
    )
}

/**
 * Shares its name with the provider function; its getters read the nearest provided values and, as
 * read-only composables, work only during composition.
 */
object YooTheme {
    val colors: YooColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val dimens: YooDimens
        @Composable @ReadOnlyComposable get() = LocalDimens.current
    val typography: YooTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
}
