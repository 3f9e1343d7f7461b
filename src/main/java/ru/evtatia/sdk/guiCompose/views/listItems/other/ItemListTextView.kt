/*
 * Draws a full-width list row with a leading icon and a title, both set by one enabled flag. When
 * enabled, the row shows ic_apply_m and primary-coloured text. When disabled, it shows ic_close_m,
 * and both icon and text use the ghost colour.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun ItemListTextView(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The minimum height comes before the padding in the chain, so it limits the outer row and the
    // padding sits inside it. Top alignment keeps the icon at the top next to a title that wraps
    // onto several lines.
    Row(
        modifier = modifier
            .testTag("ItemListTextView.root")
            .fillMaxWidth()
            .requiredHeightIn(min = YooTheme.dimens.itemListTextView)
            .padding(
                horizontal = YooTheme.dimens.spaceM,
                vertical = YooTheme.dimens.spaceXS
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null description marks the icon as decorative, so accessibility services read only the
        // title.
        Icon(
            painter = painterResource(id = if (enabled) R.drawable.ic_apply_m else R.drawable.ic_close_m),
            contentDescription = null,
            tint = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.ghost
        )
        // The start padding sets the gap between icon and title.
        Text(
            modifier = Modifier
                .testTag("ItemListTextView.title")
                .padding(start = YooTheme.dimens.spaceM),
            text = title,
            color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.ghost,
            style = YooTheme.typography.body
        )
    }
}
