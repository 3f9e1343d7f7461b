/*
 * Draws the right part of a list item through a when over every RightElement variant, so a new
 * variant needs a new branch here. The enabled argument is the item's state: it turns each
 * variant's colour to disable, and for Tag it is combined with the tag's own flag. The caller's
 * modifier comes first on each root, so its placement applies to whichever view is drawn, and each
 * root adds its own test tag.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** The right part of a list item by its type; [enabled] dims it. */
@Composable
fun RightElement.View(
    modifier: Modifier,
    enabled: Boolean,
) {
    // Used only by Action; the other variants choose their colour in their own branch.
    val textColor = if (enabled) YooTheme.colors.type.secondary else YooTheme.colors.type.disable
    // The when needs no else because RightElement is sealed.
    when (this) {
        is RightElement.Detail -> Column(modifier, horizontalAlignment = Alignment.End) {
            // The value uses secondary rather than the title's default primary, and
            // ListItemTitleText still swaps it for disable when the item is not enabled.
            ListItemTitleText(text = value, enabled = enabled, color = YooTheme.colors.type.secondary)
            // Detail(value) draws one line; Detail(value, subvalue) adds the subvalue below it,
            // right-aligned by the Column.
            if (subvalue.isNotEmpty()) ListItemSubtitleText(text = subvalue, enabled = enabled)
        }

        is RightElement.Link -> Text(
            text = link,
            modifier = modifier.testTag("ListItem.link"),
            color = if (enabled) linkColor else YooTheme.colors.type.disable,
            style = YooTheme.typography.body,
            maxLines = 1
        )

        is RightElement.Tag -> Text(
            text = value,
            modifier = modifier
                .testTag("ListItem.tag")
                .background(
                    if (enabled && this.enabled) YooTheme.colors.theme.tintGhost else YooTheme.colors.background.ghost,
                    RoundedCornerShape(YooTheme.dimens.radiusS)
                )
                .padding(horizontal = YooTheme.dimens.spaceXS),
            color = if (enabled && this.enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
            style = YooTheme.typography.caption1,
            maxLines = 1
        )

        is RightElement.Icon -> Icon(
            painter = painter,
            contentDescription = null,
            modifier = modifier.testTag("ListItem.icon").size(YooTheme.dimens.spaceXL),
            tint = if (enabled) tint else YooTheme.colors.type.disable
        )

        // Bonus and Action draw built-in drawables at spaceXL; Bonus takes the theme tint.
        RightElement.Bonus -> Icon(
            painter = painterResource(R.drawable.ic_bonus_m),
            contentDescription = null,
            modifier = modifier.testTag("ListItem.bonus").size(YooTheme.dimens.spaceXL),
            tint = if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable
        )

        // The arrow uses the secondary text colour, like the detail text, and turns disable with
        // the item.
        RightElement.Action -> Icon(
            painter = painterResource(R.drawable.ic_arrow_right_m),
            contentDescription = null,
            modifier = modifier.testTag("ListItem.action").size(YooTheme.dimens.spaceXL),
            tint = textColor
        )
    }
}
