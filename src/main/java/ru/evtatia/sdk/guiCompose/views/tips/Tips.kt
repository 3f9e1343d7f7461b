/*
 * Renders tip banners: a full-width, fixed-height, rounded row with an optional leading icon and a
 * message of up to two lines. Each public wrapper chooses text, disabled-text and background
 * colors from YooTheme, plus an icon composable, then delegates to Tip, or to TipDoubleImage when
 * a trailing icon is needed. A wrapper's nullable painter or value decides whether a
 * leading-element lambda is built at all. The same enabled flag goes to the icon and to the row's
 * clickable, so the icon, the text color and the click handling switch together. Colors are read
 * from the theme during composition, not stored.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.guiCompose.views.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageRoundView
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorAlertFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

/**
 * Card-colored tip whose leading slot is IconVectorPrimaryView. A null painter passes a null
 * leftElement, so Tip draws neither the icon nor its spacer.
 */
@Composable
fun TipVectorPrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The ripple type is left at Tip's default of Colored. The disabled text color applies only
    // when enabled is false.
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (painter != null) {
            {
                // This lambda is built only in the non-null branch, so painter is smart-cast to
                // non-null inside it.
                IconVectorPrimaryView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            // With no painter, the message starts right at the row's inner padding.
            null
        },
        onClick = onClick,
    )
}

/**
 * Same card styling and behavior as TipVectorPrimaryView. Only the leading icon differs, using
 * IconVectorFadeView.
 */
@Composable
fun TipVectorFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (painter != null) {
            {
                IconVectorFadeView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Same card styling as the other card tips, with IconVectorAlertFadeView as the leading icon.
 */
@Composable
fun TipVectorAlertFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (painter != null) {
            {
                IconVectorAlertFadeView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Card tip with IconVectorView as the leading icon. It is otherwise identical to
 * TipVectorPrimaryView.
 */
@Composable
fun TipVectorView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (painter != null) {
            {
                IconVectorView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Card tip whose leading slot is IconImageRoundView, drawn from the given painter.
 */
@Composable
fun TipImageRoundView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (painter != null) {
            {
                IconImageRoundView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Card tip whose leading slot is IconImageView, drawn from the given painter.
 */
@Composable
fun TipImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (painter != null) {
            {
                IconImageView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Leading slot shows a text value through IconValuePrimaryView instead of a painter. A null value
 * drops the icon and its spacer.
 */
@Composable
fun TipValuePrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (value != null) {
            {
                IconValuePrimaryView(
                    value = value,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Text-value tip using IconValueFadeView. The rest of the styling matches TipValuePrimaryView.
 */
@Composable
fun TipValueFadeView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (value != null) {
            {
                IconValueFadeView(
                    value = value,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Text-value tip using IconValueView. The rest of the styling matches TipValuePrimaryView.
 */
@Composable
fun TipValueView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        leftElement = if (value != null) {
            {
                IconValueView(
                    value = value,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Tinted tip with inverse text. The Inverse ripple type is passed so the press ripple matches the
 * tinted background. When disabled, the text uses the actionRippleInverse background color rather
 * than the disable type color.
 */
@Composable
fun TipMarketingView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.inverse,
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.theme.tint,
        rippleType = RippleType.Inverse,
        leftElement = if (painter != null) {
            {
                IconVectorFadeInverseView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Tinted tip with a trailing icon that has its own click handler. The leading icon uses the
 * inverse fade style, but the trailing one uses IconVectorFadeView. onRightElementClick defaults
 * to an empty lambda, never null, so a shown trailing icon always absorbs its own taps.
 */
@Composable
fun TipMarketingDoubleImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
    onRightElementClick: () -> Unit = {},
) {
    TipDoubleImage(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.inverse,
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.theme.tint,
        rippleType = RippleType.Inverse,
        leftElement = if (painter != null) {
            {
                // The leading slot is omitted when painter is null, independently of the right
                // slot.
                IconVectorFadeInverseView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        rightElement = if (rightPainter != null) {
            {
                // rightPainter alone controls the trailing slot. With it null, TipDoubleImage
                // renders no spacer or Box after the text.
                IconVectorFadeView(
                    painter = rightPainter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
        onRightElementClick = onRightElementClick,
    )
}

/**
 * Inverse tip on the cardInverse background, with the same inverse text, disabled color and ripple
 * type as TipMarketingView.
 */
@Composable
fun TipVectorFadeInverseView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
) {
    Tip(
        modifier = modifier,
        message = message,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.inverse,
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.background.cardInverse,
        rippleType = RippleType.Inverse,
        leftElement = if (painter != null) {
            {
                IconVectorFadeInverseView(
                    painter = painter,
                    enabled = enabled,
                )
            }
        } else {
            null
        },
        onClick = onClick,
    )
}

/**
 * Shared layout for the single-icon tips. The whole row is one clickable target. leftElement is
 * optional, and rippleType defaults to Colored.
 */
@Composable
fun Tip(
    message: String,
    modifier: Modifier,
    leftElement: @Composable (() -> Unit)?,
    enabled: Boolean,
    withShadow: Boolean,
    messageColor: Color,
    messageDisableColor: Color,
    backgroundColor: Color,
    rippleType: RippleType = RippleType.Colored,
    onClick: () -> Unit
) {
    // The clickable's indication is created inside this RippleTheme content, so the caller's
    // rippleType governs the ripple.
    RippleTheme(type = rippleType) {
        // Remembered so the same interaction source survives recompositions and keeps press state
        // across them.
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order sets the geometry. The first padding is an outer margin, so clip,
        // background and clickable start inside it, and margin taps do nothing. The clip keeps the
        // background and ripple within the rounded shape. The last padding insets the content. If
        // spaceM were 16.dp, a 360.dp parent would give a 328.dp card and 296.dp for content.
        // withShadow false sets elevation to 0.dp rather than removing the modifier.
        Row(
            modifier = modifier
                .testTag("Tip.root")
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(height = YooTheme.dimens.tipHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .shadow(elevation = if (withShadow) YooTheme.dimens.elevationDefault else 0.dp)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is emitted only together with a leading element, so a tip without an icon
            // has no leading gap.
            leftElement?.let {
                it()
                Spacer(modifier = Modifier.width(YooTheme.dimens.spaceM))
            }
            // The text has no weight, so it takes its measured width after the icon. Past two
            // lines it ends with an ellipsis. Its color switches to messageDisableColor whenever
            // enabled is false.
            Text(
                modifier = Modifier.testTag("Tip.message"),
                text = message,
                color = if (enabled) messageColor else messageDisableColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Variant of Tip with a trailing slot that can take its own click callback. The styling parameters
 * and row modifier chain are the same as Tip's.
 */
@Composable
fun TipDoubleImage(
    message: String,
    modifier: Modifier,
    leftElement: @Composable (() -> Unit)?,
    rightElement: @Composable (() -> Unit)?,
    enabled: Boolean,
    withShadow: Boolean,
    messageColor: Color,
    messageDisableColor: Color,
    backgroundColor: Color,
    rippleType: RippleType = RippleType.Colored,
    onClick: () -> Unit,
    onRightElementClick: (() -> Unit)?,
) {
    RippleTheme(type = rippleType) {
        val interactionSource = remember { MutableInteractionSource() }
        // This modifier chain mirrors Tip's, so both variants keep the same margins, height, shape
        // and shadow.
        Row(
            modifier = modifier
                .testTag("Tip.root")
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(height = YooTheme.dimens.tipHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .shadow(elevation = if (withShadow) YooTheme.dimens.elevationDefault else 0.dp)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading element and its spacer are added only when leftElement is non-null, as
            // in Tip.
            leftElement?.let {
                it()
                Spacer(modifier = Modifier.width(YooTheme.dimens.spaceM))
            }
            // weight(1f) gives the text all width left after the fixed-size icons. The trailing
            // element therefore stays at the end, and long text is ellipsized instead of pushing
            // it out of the row.
            Text(
                modifier = Modifier
                    .testTag("Tip.message")
                    .weight(
                        weight = 1f,
                    ),
                text = message,
                color = if (enabled) messageColor else messageDisableColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.bodyMedium,
            )
            // The spacer sits before the trailing element and appears only when one exists.
            rightElement?.let {
                Spacer(modifier = Modifier.width(YooTheme.dimens.spaceM))
                // When onRightElementClick is non-null, the Box gets its own clickable with no
                // indication, so tapping the icon calls that callback instead of the row's onClick
                // and shows no ripple. With a null callback the Box is plain, and taps on it reach
                // the row's handler. enabled is passed here too, so when enabled is false neither
                // handler runs.
                Box(
                    modifier = Modifier.then(
                        onRightElementClick
                            ?.let { click ->
                                Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = enabled,
                                    onClick = click,
                                )
                            } ?: Modifier
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The trailing content is centered inside the Box. The Box's size comes from
                    // the content itself.
                    it()
                }
            }
        }
    }
}
