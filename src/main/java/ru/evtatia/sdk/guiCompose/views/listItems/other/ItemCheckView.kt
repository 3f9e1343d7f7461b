/*
 * Draws a full-width list row with a check mark and a title of up to two lines, and passes taps to
 * onClick only while enabled is true. When disabled, the check background and the title are
 * greyed, but the row stays clickable and the handler ignores the tap. The row shows no ripple or
 * press highlight because indication is null.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemCheckView(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit,
) {

    val rootModifier = modifier
        .testTag("ItemCheckView.root")
        .fillMaxWidth()

    // The interaction source is remembered so that the same instance is kept across
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The handler is keyed on enabled and onClick, so a new lambda is built whenever either
    // changes. Without those keys the row would keep calling an old callback or use an old enabled
    // value.
    val onClickHandler = remember(enabled, onClick) {
        {
            if (enabled) {
                onClick()
            }
        }
    }

    Row(
        modifier = rootModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClickHandler,
            )
            .height(YooTheme.dimens.listItemDefaultSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Box stacks its children, so the on or off glyph, tinted with the card colour, is drawn
        // over the background shape, whose tint depends on enabled.
        Box(
            modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceXL),
        ) {

            val checkTint = if (enabled) {
                YooTheme.colors.theme.tint
            } else {
                YooTheme.colors.background.divider
            }

            Icon(
                painter = painterResource(id = R.drawable.ic_check_bg_m),
                contentDescription = null,
                tint = checkTint,
            )

            // checked chooses only the foreground glyph, and the background icon is drawn in both
            // states.
            val iconId = if (checked) {
                R.drawable.ic_check_on_m
            } else {
                R.drawable.ic_check_off_m
            }

            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = YooTheme.colors.background.card,
            )
        }

        // The title box fills the fixed row height, and CenterStart centres the text vertically at
        // the start edge.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.CenterStart,
        ) {

            val textColor = if (enabled) {
                YooTheme.colors.type.primary
            } else {
                YooTheme.colors.type.ghost
            }

            // Titles longer than two lines are cut off with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .testTag("ItemCheckView.title")
                    .padding(end = YooTheme.dimens.spaceM),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.bodyMedium,
            )

            // The divider is drawn inside the title box rather than across the whole row.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
