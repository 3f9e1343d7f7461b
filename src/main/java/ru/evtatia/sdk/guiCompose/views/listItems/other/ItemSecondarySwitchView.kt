/*
 * Renders a switch row by passing every argument on to ItemSwitch, fixing only the title's look to
 * the secondary type colour and caption1 typography.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun ItemSecondarySwitchView(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit
) {
    // Click and divider handling are left to ItemSwitch.
    ItemSwitch(
        title = title,
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        titleColor = YooTheme.colors.type.secondary,
        titleStyle = YooTheme.typography.caption1,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
