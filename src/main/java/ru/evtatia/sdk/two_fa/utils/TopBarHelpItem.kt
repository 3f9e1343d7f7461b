/*
 * Draws the top bar help icon, sized to the theme's spaceXL and tinted with the theme tint, which
 * calls onClick on tap only while enabled is true.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.two_fa.R

@Composable
internal fun TopBarHelpItem(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Remembered so the same interaction source, and the ripple state it drives, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The ripple is unbounded so it can spread past the icon's bounds, and the testTag string lets
    // UI tests locate the button.
    Icon(
        painter = painterResource(R.drawable.ic_hint_l),
        contentDescription = null,
        modifier = Modifier
            .size(YooTheme.dimens.spaceXL)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false),
                enabled = enabled,
                onClick = onClick,
            )
            .testTag("HelpItemTestTags.helpButton"),
        tint = YooTheme.colors.theme.tint
    )
}
