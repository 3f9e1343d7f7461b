/*
 * Draws a full-width rounded card that holds an optional icon, a message and an optional tappable
 * action label. InformerView and InformerAlertView differ only in the icon tint they take from the
 * theme, and both hand everything else to Informer, which does the layout. When enabled is false,
 * the icon, message and action all use the theme's disable color and the action stops taking
 * clicks.
 */
package ru.evtatia.sdk.guiCompose.views.informers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Standard variant: the icon is tinted with the theme tint, which is also the color the action
 * text uses when enabled.
 */
@Composable
fun InformerView(
    message: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Informer(message = message,
        modifier = modifier,
        action = action,
        painter = painter,
        enabled = enabled,
        tint = YooTheme.colors.theme.tint,
        onClick = onClick)
}

/**
 * Alert variant: only the icon takes the alert background color, while the action text stays in
 * the theme tint, because Informer colors the action on its own.
 */
@Composable
fun InformerAlertView(
    message: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Informer(message = message,
        modifier = modifier,
        action = action,
        painter = painter,
        enabled = enabled,
        tint = YooTheme.colors.background.alert,
        onClick = onClick)
}

/**
 * The tint parameter reaches only the Icon, since the message and action pick their colors from
 * the theme and the enabled flag.
 */
@Composable
fun Informer(
    message: String,
    modifier: Modifier,
    action: String?,
    painter: Painter?,
    enabled: Boolean,
    tint: Color,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, and padding follows background, so the
    // divider-colored rounded shape also covers the padded area.
    Column(
        modifier.testTag("Informer.root")
            .fillMaxWidth()
            .background(
                color = YooTheme.colors.background.divider,
                shape = RoundedCornerShape(YooTheme.dimens.radiusInformer)
            )
            .padding(YooTheme.dimens.spaceM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An icon appears only when a painter is given, and its null contentDescription leaves
            // it without an accessibility label.
            painter?.let {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.padding(end = YooTheme.dimens.spaceM),
                    tint = if (enabled) tint else YooTheme.colors.type.disable
                )
            }
            Text(
                text = message,
                modifier = Modifier.testTag("Informer.message"),
                color = if (enabled) YooTheme.colors.type.secondary else YooTheme.colors.type.disable,
                style = YooTheme.typography.body
            )
        }
        // The action is skipped for both null and "". This check also smart-casts action to String
        // for the Text below.
        if (!action.isNullOrEmpty()) {
            // The interaction source is remembered only while this branch is composed, so it is
            // created again if the action becomes empty and then returns.
            val  source = remember { MutableInteractionSource() }
            // Setting indication to null removes the visual press feedback, and enabled = false
            // ignores clicks. align(End) moves the label to the right edge of the column.
            Text(
                text = action,
                modifier = Modifier.testTag("Informer.action")
                    .padding(top = YooTheme.dimens.spaceXS)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        enabled = enabled,
                        onClick = onClick
                    )
                    .align(Alignment.End),
                color = if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
                textAlign = TextAlign.End,
                style = YooTheme.typography.bodyMedium
            )
        }
    }
}
