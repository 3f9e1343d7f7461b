/*
 * Draws the library's buttons as one shared box: a rounded, themed, clickable area at least
 * chipLargeHeight tall with centred medium body text. The public variants only pick text and fill
 * colours from the current YooTheme by their enabled flag, and each passes enabled on to
 * clickable, so a disabled button ignores taps.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Tests find the box and its text by the tags "Button.button" and "Button.text", shared by every
 * variant.
 */
@Composable
private fun ButtonBox(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // Modifier order matters: the caller's modifier applies first, clip before background rounds
    // the fill and bounds the ripple, and padding after clickable keeps the padded area tappable.
    Box(
        modifier
            .testTag("Button.button")
            .heightIn(min = YooTheme.dimens.chipLargeHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusM))
            .background(backgroundColor)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceXS),
        contentAlignment = Alignment.Center
    ) {
        // A disabled primary button shows disable-coloured text on the actionRipple fill; the flat
        // variants keep a transparent fill.
        Text(
            text = text,
            modifier = Modifier.testTag("Button.text"),
            color = textColor,
            style = YooTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/** A filled button in the accent colour. */
@Composable
fun PrimaryButtonView(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onButtonClick: () -> Unit) =
    ButtonBox(
        title, modifier, enabled,
        if (enabled) YooTheme.colors.type.inverse else YooTheme.colors.type.disable,
        if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.background.actionRipple,
        onButtonClick
    )

/** A text button in the accent colour. */
@Composable
fun FlatButtonView(text: String, modifier: Modifier = Modifier, isEnabled: Boolean = true, onClick: () -> Unit) =
    ButtonBox(
        text, modifier, isEnabled,
        if (isEnabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
        Color.Transparent, onClick
    )

/** A text button in the secondary text colour. */
@Composable
fun FlatSecondaryButtonView(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onButtonClick: () -> Unit) =
    ButtonBox(
        title, modifier, enabled,
        if (enabled) YooTheme.colors.type.secondary else YooTheme.colors.type.disable,
        Color.Transparent, onButtonClick
    )
