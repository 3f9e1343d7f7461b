/*
 * Draws a set of rounded, fixed-height chip composables: a text chip, an action chip with a close
 * button, an outlined chip, a checked/unchecked choice chip and icon chips. Each builds one
 * modifier chain on a Box or Row (test tag, height and corner radius from theme dimens, fill or
 * border, click handling, then padding) and shows single-line text cut with an ellipsis. Most wrap
 * their content in RippleTheme so that rememberRipple takes its colour from the chosen RippleType.
 * Both ChipIconView overloads only map their arguments onto ChipIcon, which lays the icon chip
 * out.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ChipView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLarge: Boolean = false,
    style: ChipViewStyle = ChipViewStyle.Tint,
    onClick: (() -> Unit)? = null
) {
    // The ripple type runs opposite to the style. The Inverse style gets the Default ripple, and
    // every other style, including the default Tint, gets the Inverse ripple, so the ripple
    // contrasts with the chip fill.
    RippleTheme(type = if (style == ChipViewStyle.Inverse) RippleType.Default else RippleType.Inverse) {
        // The clip comes before background and clickable, so the fill and the ripple both stay
        // inside the rounded shape. Padding comes last, so it only insets the text while the whole
        // chip stays tappable. isLarge switches height, radius and horizontal padding together.
        // With a null onClick no clickable is added at all, so the chip is purely visual.
        Box(
            modifier = modifier
                .testTag("Chip.chip")
                .height(if (isLarge) YooTheme.dimens.chipLargeHeight else YooTheme.dimens.chipHeight)
                .clip(RoundedCornerShape(if (isLarge) YooTheme.dimens.radiusL else YooTheme.dimens.radiusM))
                .background(if (enabled) style.backgroundColor else style.disabledBackgroundColor)
                .then(if (onClick == null) Modifier else
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(),
                        enabled = enabled,
                        onClick = onClick,
                    )
                )
                .padding(horizontal = if (isLarge) YooTheme.dimens.spaceS else YooTheme.dimens.spaceXS),
            contentAlignment = Alignment.Center,
        ) {
            // Text is held to one line and ellipsized, so any width limit must come from the
            // caller's modifier; the chip itself sets no width.
            Text(
                text = text,
                modifier = Modifier.testTag("Chip.text"),
                color = if (enabled) style.textColor else style.disabledTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.caption1Medium
            )
        }
    }
}

/**
 * The chip has two tap targets: the whole chip calls onClick and the round close button calls
 * onCancelClick. When disabled, the fill becomes actionRipple and the close button is not drawn.
 * The end padding then grows from spaceXS to spaceS to match the start side.
 */
@Composable
fun ChipActionView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCancelClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // This chip always uses the Inverse ripple, whatever its state.
    RippleTheme(type = RippleType.Inverse) {
        Row(
            modifier = modifier
                .testTag("Chip.chip")
                .height(YooTheme.dimens.chipLargeHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
                .background(if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.background.actionRipple)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(
                    start = YooTheme.dimens.spaceS,
                    end = if (enabled) YooTheme.dimens.spaceXS else YooTheme.dimens.spaceS
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier.testTag("Chip.text"),
                color = if (enabled) YooTheme.colors.type.inverse else YooTheme.colors.type.disable,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.caption1Medium
            )

            // The close button exists only while enabled, so its own clickable always receives
            // enabled = true inside this branch.
            if (enabled) {
                // Padding is applied before size, so the start gap sits outside the spaceM square.
                // The circle clip and the border-coloured fill then cover only that square, and
                // the slot takes spaceXS plus spaceM of width.
                Box(
                    modifier = Modifier
                        .testTag("Chip.actionClose")
                        .padding(start = YooTheme.dimens.spaceXS)
                        .size(YooTheme.dimens.spaceM)
                        .clip(CircleShape)
                        .background(YooTheme.colors.background.border)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(),
                            enabled = enabled,
                            onClick = onCancelClick,
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon has no size modifier and is drawn at its own size from the
                    // top-start corner of the circle. Its null contentDescription keeps it out of
                    // accessibility announcements.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_tag_close),
                        contentDescription = null,
                        tint = YooTheme.colors.type.inverse
                    )
                }
            }
        }
    }
}

/**
 * This is an outlined variant with no fill. The border and the text share one colour choice, tint
 * when enabled and disable otherwise. The clip and the border use the same radius, so the ripple
 * ends at the stroke.
 */
@Composable
fun ChipStrokeView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // This chip always uses the Colored ripple, whatever its state.
    RippleTheme(type = RippleType.Colored) {
        Box(
            modifier = modifier
                .testTag("Chip.chip")
                .height(YooTheme.dimens.chipLargeHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
                .border(
                    width = YooTheme.dimens.chipStrokeWidth,
                    color = if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
                    shape = RoundedCornerShape(YooTheme.dimens.radiusL)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = YooTheme.dimens.spaceS),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                modifier = Modifier.testTag("Chip.text"),
                color = if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.type.disable,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.caption1Medium
            )
        }
    }
}

/**
 * The chip keeps no state of its own. The caller must flip checked inside onClick for the look to
 * change. There is no RippleTheme here and indication is null, so a press gives no ripple; the
 * checked colours are the only feedback.
 */
@Composable
fun ChipChoiceView(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = YooTheme.typography.caption1Medium,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .testTag("Chip.chip")
            .height(YooTheme.dimens.chipLargeHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
            .background(
                when {
                    // Disabled is tested first, so it wins over checked: checked = true with
                    // enabled = false gives the actionRipple fill, not tint.
                    !enabled -> YooTheme.colors.background.actionRipple
                    // For enabled chips, checked gives a solid tint fill and unchecked gives the
                    // paler tintGhost.
                    checked -> YooTheme.colors.theme.tint
                    else -> YooTheme.colors.theme.tintGhost
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(horizontal = YooTheme.dimens.spaceS),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag("Chip.text"),
            color = when {
                // These text colours follow the same order as the background: disable when
                // disabled, inverse on a tint fill when checked, and tint on tintGhost otherwise.
                !enabled -> YooTheme.colors.type.disable
                checked -> YooTheme.colors.type.inverse
                else -> YooTheme.colors.theme.tint
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}


/**
 * Colours come from the style's getters. InverseTint gets the Colored ripple, and every other
 * style gets AlwaysWhite.
 */
@Composable
fun ChipIconView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    style: ChipIconViewStyle = ChipIconViewStyle.InverseTint,
    onClick: () -> Unit = {},
) {
    ChipIcon(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = onClick,
        textColor = style.getTextColor(),
        disabledTextColor = style.getDisabledTextColor(),
        backgroundColor = style.getBackgroundColor(),
        disabledBackgroundColor = style.getDisabledBackgroundColor(),
        rippleType = if (style == ChipIconViewStyle.InverseTint) RippleType.Colored else RippleType.AlwaysWhite,
    )
}

/**
 * Colours are passed in directly and default to Color.Unspecified. This overload always uses the
 * Default ripple.
 */
@Composable
fun ChipIconView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    textColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    disabledBackgroundColor: Color = Color.Unspecified,
    onClick: () -> Unit = {},
) {
    ChipIcon(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = onClick,
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        rippleType = RippleType.Default,
    )
}

/**
 * Width is capped at chipIconMaxWidth, so long text is ellipsized rather than widening the chip.
 * The icon is tinted with the same enabled or disabled colour as the text, so a single colour pair
 * styles both. None of the parameters have defaults; the ChipIconView overloads fill them in.
 */
@Composable
fun ChipIcon(
    painter: Painter,
    modifier: Modifier,
    text: String?,
    enabled: Boolean,
    textColor: Color,
    disabledTextColor: Color,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    rippleType: RippleType,
    onClick: () -> Unit
) {
    // The ripple colour for the whole chip comes from the caller's rippleType, for example Colored
    // for the InverseTint style.
    RippleTheme(type = rippleType) {
        Row(
            modifier = modifier
                .testTag("Chip.chip")
                .widthIn(max = YooTheme.dimens.chipIconMaxWidth)
                .height(YooTheme.dimens.chipLargeHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusL))
                .background(
                    if (enabled) backgroundColor else disabledBackgroundColor
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(
                    horizontal = YooTheme.dimens.spaceS
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is fixed at spaceM square, whatever size the painter has.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(YooTheme.dimens.spaceM),
                tint = if (enabled) textColor
                else disabledTextColor
            )

            // isNullOrEmpty smart-casts text to String inside this branch. A null or "" text drops
            // the Text node entirely, leaving only the icon with its padding.
            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier
                        .testTag("Chip.text")
                        .padding(start = YooTheme.dimens.spaceXS),
                    color = if (enabled) textColor
                    else disabledTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.caption1Medium
                )
            }
        }
    }
}

/**
 * Each of these private objects is a () -> Unit whose invoke does nothing. Being objects, each is
 * one shared instance.
 */
private object ChipActionViewLambda1 : () -> Unit {
    override fun invoke() {}
}

private object ChipActionViewLambda2 : () -> Unit {
    override fun invoke() {}
}

private object ChipChoiceViewLambda1 : () -> Unit {
    override fun invoke() {}
}

private object ChipIconViewLambda1 : () -> Unit {
    override fun invoke() {}
}

private object ChipIconViewLambda3 : () -> Unit {
    override fun invoke() {}
}

private object ChipStrokeViewLambda1 : () -> Unit {
    override fun invoke() {}
}
