/*
 * Draws a flat button with an icon stacked above a caption, wrapped in a colored ripple theme. The
 * button has no background or shadow of its own. Each color depends on `enabled`, falling back to
 * theme colors when the button is disabled.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun VerticalButton(text: String, painter: Painter, modifier: Modifier, enabled: Boolean, textColor: Color, iconColor: Color, iconSize: Dp,
                   backgroundColor: Color? = null, onClick: () -> Unit) {
    RippleTheme(RippleType.Colored) {
        // Clipping to the rounded shape keeps the press ripple inside the corners. This local
        // value shadows the `modifier` parameter.
        val modifier = modifier
            .testTag("Button.button")
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
        // Zero content padding leaves the Column's spaceXS padding as the only inset around the
        // content.
        val contentPadding = PaddingValues(all = 0.dp)
        // Zero elevation in every state means the button never casts a shadow, even when pressed.
        val elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp
        )
        // The button is transparent whether enabled or disabled, so only the ripple and the
        // optional icon circle add color.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent, disabledBackgroundColor = Color.Transparent,
        )
        Button(onClick = onClick, modifier, enabled, elevation = elevation, colors = colors, contentPadding = contentPadding) {
            Column(modifier = Modifier.padding(all = YooTheme.dimens.spaceXS), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The circle is drawn only when `backgroundColor` is given, and it switches to
                // actionRipple when disabled. Padding comes before size, so the circle's diameter
                // is iconSize plus twice spaceS (for example, 24dp + 2×8dp = 40dp).
                val iconModifier = if (backgroundColor == null) Modifier else Modifier
                    .background(color = if (enabled) backgroundColor else YooTheme.colors.background.actionRipple, shape = CircleShape)
                    .padding(all = YooTheme.dimens.spaceS)
                // The null content description marks the icon as decorative, so the caption
                // carries the meaning.
                Icon(painter = painter, contentDescription = null, modifier = iconModifier.then(Modifier.size(iconSize)),
                    tint = if (enabled) iconColor else YooTheme.colors.type.disable)
                Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXS))
                // The caption greys out together with the icon when the button is disabled.
                Text(text = text, modifier = Modifier.testTag("Button.text"), color = if (enabled) textColor else YooTheme.colors.type.disable,
                    style = YooTheme.typography.caption1)
            }
        }
    }
}
