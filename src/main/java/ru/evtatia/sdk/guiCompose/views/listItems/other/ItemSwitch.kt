/*
 * Draws a full-width settings row: a title that takes the remaining width, a switch at the end and
 * an optional divider at the bottom. The whole Box is the one click target. The switch gets no
 * change handler, so it only shows checked, and the caller must flip that value in onClick and
 * pass it back. enabled both blocks clicks and dims the title and the switch.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/** A list item with a title and a switch; a tap anywhere on it calls [onClick]. */
@Composable
internal fun ItemSwitch(
    title: String,
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    titleColor: Color,
    titleStyle: TextStyle,
    hasDivider: Boolean,
    onClick: () -> Unit
) {
    // requiredHeightIn sets a minimum from the theme, so the row grows for a long title but never
    // shrinks below the list item size.
    Box(
        modifier
            .testTag("ItemSwitch.root")
            .fillMaxWidth()
            .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        // The horizontal padding of spaceM keeps both the title and the switch off the row's
        // edges.
        Row(
            Modifier.align(Alignment.CenterStart).padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the switch leaves, so a long title wraps
            // instead of pushing the switch off the row.
            Text(
                text = title,
                modifier = Modifier.testTag("ItemSwitch.title").weight(1f),
                color = if (enabled) titleColor else YooTheme.colors.type.disable,
                style = titleStyle
            )
            // onCheckedChange = null leaves the tap to the row's clickable; only the checked track
            // colour differs from the defaults.
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.testTag("ItemSwitch.switch"),
                enabled = enabled,
                colors = SwitchDefaults.colors(checkedTrackColor = YooTheme.colors.theme.tint)
            )
        }
        // Drawn after the Row in the same Box, so the divider lies over the bottom of the row.
        if (hasDivider) {
            ListItemDivider()
        }
    }
}
