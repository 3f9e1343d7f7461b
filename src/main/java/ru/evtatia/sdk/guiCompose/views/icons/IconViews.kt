/*
 * Draws the 40 dp round icons that list items and other views put at their side: plain or circular
 * images, or a tinted vector or a one-line text value centred on a filled circle. The public
 * functions only pick a pair of theme colours from their variant and from enabled, then pass them
 * to the two private drawing helpers. So all vector and value icons share one size, shape and
 * layout. Every root carries the test tag IconView.root, and the value text also carries
 * IconView.value, so UI tests can find any variant by one tag.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Outer size of every icon, images included; the vector glyph inside is 24 dp, so (40 − 24) / 2 =
 * 8 dp of the circle shows around it on each side.
 */
private val IconSize = 40.dp
private val VectorSize = 24.dp

/**
 * Fills the circle with background and centres the glyph; the caller's modifier comes before the
 * tag, size and background, so padding from the caller lands outside the circle.
 */
@Composable
private fun VectorIcon(painter: Painter, modifier: Modifier, tint: Color, background: Color) {
    Box(
        modifier.testTag("IconView.root").size(IconSize).background(background, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services pass over the glyph.
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(VectorSize), tint = tint)
    }
}

/**
 * Same frame as VectorIcon, with a line of text in the centre instead of a glyph.
 */
@Composable
private fun ValueIcon(value: String, modifier: Modifier, color: Color, background: Color) {
    Box(
        modifier.testTag("IconView.root").size(IconSize).background(background, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps a long value on one line inside the fixed circle; text that is too
        // wide is clipped rather than widening the icon.
        Text(text = value, modifier = Modifier.testTag("IconView.value"), color = color, style = YooTheme.typography.bodyMedium, maxLines = 1)
    }
}

/** The image as it is, dimmed when disabled. */
@Composable
fun IconImageView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // Crop fills the whole 40 dp square and cuts off what does not fit; alpha 0.3 dims a disabled
    // image without changing its colours.
    Image(
        painter = painter, contentDescription = null, contentScale = ContentScale.Crop,
        modifier = modifier.testTag("IconView.root").size(IconSize).alpha(if (enabled) 1f else 0.3f)
    )
}

/** The image in a circle, dimmed when disabled. */
@Composable
fun IconImageRoundView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // clip comes after size, so the 40 dp square is cut to a circle, and alpha then dims the
    // clipped image when disabled.
    Image(
        painter = painter, contentDescription = null, contentScale = ContentScale.Crop,
        modifier = modifier.testTag("IconView.root").size(IconSize).clip(CircleShape).alpha(if (enabled) 1f else 0.3f)
    )
}

/**
 * Tint glyph on a tintCard circle; when disabled, every vector and value variant except the
 * inverse one falls back to the disable colour on actionRipple.
 */
@Composable
fun IconVectorView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) = VectorIcon(
    painter, modifier,
    if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.theme.tintCard else YooTheme.colors.background.actionRipple
)

/**
 * Softer pair: tintFade glyph on a tintGhost circle.
 */
@Composable
fun IconVectorFadeView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) = VectorIcon(
    painter, modifier,
    if (enabled) YooTheme.colors.theme.tintFade else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.theme.tintGhost else YooTheme.colors.background.actionRipple
)

/**
 * Inverse glyph on a tint-filled circle, so the tint moves from the glyph to the circle.
 */
@Composable
fun IconVectorPrimaryView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) = VectorIcon(
    painter, modifier,
    if (enabled) YooTheme.colors.type.inverse else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.background.actionRipple
)

/**
 * Enabled, it draws inverse on ghostInverse; disabled, ghostInverse becomes the glyph colour on
 * actionRippleInverse, not the disable pair that the other variants use.
 */
@Composable
fun IconVectorFadeInverseView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) = VectorIcon(
    painter, modifier,
    if (enabled) YooTheme.colors.type.inverse else YooTheme.colors.type.ghostInverse,
    if (enabled) YooTheme.colors.type.ghostInverse else YooTheme.colors.background.actionRippleInverse
)

/**
 * The circle is the alert colour at 10% alpha under the full alert glyph, so glyph and circle stay
 * one hue; copy changes only the alpha.
 */
@Composable
fun IconVectorAlertFadeView(painter: Painter, modifier: Modifier = Modifier, enabled: Boolean = true) = VectorIcon(
    painter, modifier,
    if (enabled) YooTheme.colors.background.alert else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.background.alert.copy(alpha = 0.1f) else YooTheme.colors.background.actionRipple
)

/**
 * The colours of IconVectorView, used for a text value instead of a glyph.
 */
@Composable
fun IconValueView(value: String, modifier: Modifier = Modifier, enabled: Boolean = true) = ValueIcon(
    value, modifier,
    if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.theme.tintCard else YooTheme.colors.background.actionRipple
)

/**
 * The colours of IconVectorFadeView, used for a text value.
 */
@Composable
fun IconValueFadeView(value: String, modifier: Modifier = Modifier, enabled: Boolean = true) = ValueIcon(
    value, modifier,
    if (enabled) YooTheme.colors.theme.tintFade else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.theme.tintGhost else YooTheme.colors.background.actionRipple
)

/**
 * The colours of IconVectorPrimaryView, used for a text value.
 */
@Composable
fun IconValuePrimaryView(value: String, modifier: Modifier = Modifier, enabled: Boolean = true) = ValueIcon(
    value, modifier,
    if (enabled) YooTheme.colors.type.inverse else YooTheme.colors.type.disable,
    if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.background.actionRipple
)
