package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Represents a circular icon container view.
 * This view displays an icon tinted with the fade color on a ghost background.
 *
 * @param painter The icon image to be displayed.
 * @param modifier The Modifier providing layout parameters.
 * @param scaleIcon Whether the icon should be scaled.
 * @param enabled Whether the enabled or the disabled colors are used.
 */
@Composable
internal fun IconVectorFadeLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    scaleIcon: Boolean = false,
    enabled: Boolean = true
) {
    val color = if (enabled) {
        YooTheme.colors.theme.tintFade
    } else {
        YooTheme.colors.type.disable
    }
    val backgroundColor = if (enabled) {
        YooTheme.colors.theme.tintGhost
    } else {
        YooTheme.colors.background.actionRipple
    }
    // Only the two colors differ between the large icon variants. Size and layout come from
    // VectorElement.
    VectorElement(painter, scaleIcon, color, backgroundColor, modifier)
}

/**
 * Represents a circular icon container view.
 * This view displays an inverse-colored icon on the tint background.
 *
 * @param painter The icon image to be displayed.
 * @param modifier The Modifier providing layout parameters.
 * @param scaleIcon Whether the icon should be scaled.
 * @param enabled Whether the enabled or the disabled colors are used.
 */
@Composable
internal fun IconVectorPrimaryLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    scaleIcon: Boolean = false,
    enabled: Boolean = true
) {
    val color = if (enabled) {
        YooTheme.colors.type.inverse
    } else {
        YooTheme.colors.type.disable
    }
    val backgroundColor = if (enabled) {
        YooTheme.colors.theme.tint
    } else {
        YooTheme.colors.background.actionRipple
    }
    VectorElement(painter, scaleIcon, color, backgroundColor, modifier)
}

/**
 * Represents a circular icon container view.
 * This view displays a tint-colored icon on the card background.
 *
 * @param painter The icon image to be displayed.
 * @param modifier The Modifier providing layout parameters.
 * @param scaleIcon Whether the icon should be scaled.
 * @param enabled Whether the enabled or the disabled colors are used.
 */
@Composable
internal fun IconVectorPrimaryInverseLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    scaleIcon: Boolean = false,
    enabled: Boolean = true
) {
    val color = if (enabled) {
        YooTheme.colors.theme.tint
    } else {
        YooTheme.colors.type.disable
    }
    val backgroundColor = if (enabled) {
        YooTheme.colors.background.card
    } else {
        YooTheme.colors.background.actionRippleInverse
    }
    VectorElement(painter, scaleIcon, color, backgroundColor, modifier)
}

/**
 * Draws the shared circular container for all the large icon views. Callers pass only the colors,
 * so the shape and sizing stay the same across variants.
 */
@Composable
private fun VectorElement(
    painter: Painter,
    scaleIcon: Boolean,
    color: Color,
    backgroundColor: Color,
    modifier: Modifier
) {
    // The caller's modifier comes before the fixed size, so any size constraint it sets takes
    // precedence over iconViewLargeSize.
    Box(
        modifier = modifier
            .size(
                size = YooTheme.dimens.iconViewLargeSize
            )
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
    ) {
        // The icon has no content description, so accessibility services treat it as decorative
        // and do not announce it.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .align(
                    alignment = Alignment.Center
                )
                .then(
                    if (scaleIcon) {
                        // Scaling forces the icon to the theme's large icon size. Without it the
                        // Icon keeps its own default size, which may not match the container.
                        Modifier.size(
                            size = YooTheme.dimens.iconViewLargeIconSize
                        )
                    } else {
                        Modifier
                    }
                ),
            tint = color
        )
    }
}
