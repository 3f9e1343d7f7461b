/*
 * Shows a tooltip bubble in a Compose Popup, placed above or below an anchor rectangle, with a
 * small arrow that points at the anchor. The three public views differ only in background colour,
 * whether outside clicks dismiss, and an optional uppercase action label with a click handler.
 * Each one keeps an arrow-shift state and passes it to both PopupTooltip and TooltipContent.
 * During popup placement, PopupTooltip gets the body position from calculateOffset and the arrow
 * shift from calculateArrowOffset, then reports the shift in dp through onArrowOffset.
 * TooltipContent reads that value when it recomposes and slides the arrow to match. All placement
 * maths is in pixels.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import java.util.Locale
import kotlin.math.roundToInt
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun TooltipDefaultView(
    message: String,
    onDismissRequest: OnClick,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier
) {

    // The shift starts at zero and is set only from inside the popup's position calculation, so
    // the arrow is drawn centred first and moves once this state is written.
    var arrowOffset by remember { mutableStateOf(0.dp) }

    PopupTooltip(
        anchor = anchorBounds,
        direction = direction,
        dismissOnClickOutside = true,
        onDismissRequest = onDismissRequest,
        onArrowOffset = { arrowOffset = it }
    ) {
        // Inverse text on the inverse background; the onboarding views below use the theme tint
        // instead.
        TooltipContent(
            modifier = modifier,
            message = message,
            contentColor = YooTheme.colors.type.inverse,
            backgroundColor = YooTheme.colors.background.inverse,
            direction = direction,
            offsetX = arrowOffset
        )
    }
}

@Composable
fun TooltipOnboardingView(
    message: String,
    onDismissRequest: OnClick,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier
) {

    // Same arrow-shift handling as the default view.
    var arrowOffset by remember { mutableStateOf(0.dp) }

    PopupTooltip(
        anchor = anchorBounds,
        direction = direction,
        dismissOnClickOutside = true,
        onDismissRequest = onDismissRequest,
        onArrowOffset = { arrowOffset = it }
    ) {
        TooltipContent(
            modifier = modifier,
            message = message,
            contentColor = YooTheme.colors.type.inverse,
            backgroundColor = YooTheme.colors.theme.tint,
            direction = direction,
            offsetX = arrowOffset
        )
    }
}

@Composable
fun TooltipOnboardingActionView(
    message: String,
    action: String,
    onActionClick: OnClick,
    onDismissRequest: OnClick,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
    dismissOnClickOutside: Boolean = false
) {
    // Unlike the other two views, outside clicks do not dismiss by default here, because
    // dismissOnClickOutside defaults to false.
    var arrowOffset by remember { mutableStateOf(0.dp) }

    PopupTooltip(
        anchor = anchorBounds,
        direction = direction,
        dismissOnClickOutside = dismissOnClickOutside,
        onDismissRequest = onDismissRequest,
        onArrowOffset = { arrowOffset = it }
    ) {

        // The root of TooltipContent is clickable, so a tap anywhere on the bubble runs
        // onActionClick, not only a tap on the label. Locale.ROOT keeps the uppercasing the same
        // on every device locale.
        TooltipContent(
            modifier = modifier,
            message = message,
            contentColor = YooTheme.colors.type.inverse,
            backgroundColor = YooTheme.colors.theme.tint,
            direction = direction,
            offsetX = arrowOffset,
            onClick = onActionClick,
            action = {
                Text(
                    text = action.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .testTag("Tooltip.action")
                        .padding(top = YooTheme.dimens.spaceXS),
                    color = YooTheme.colors.type.inverse,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = YooTheme.typography.headline1
                )
            }
        )

    }
}

@Composable
private fun PopupTooltip(
    anchor: Rect,
    direction: TooltipDirection,
    dismissOnClickOutside: Boolean,
    onDismissRequest: OnClick,
    onArrowOffset: (Dp) -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current.density
    // Converts the dp dimen to pixels to match the pixel sizes used in calculatePosition; 16dp at
    // density 2 gives 32px.
    val minHorizontalPadding = YooTheme.dimens.tooltipMinHorizontalPadding.value * density

    Popup(
        popupPositionProvider = object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {

                // Uses the anchor Rect passed in rather than the anchorBounds Popup supplies, so
                // that Rect must be in the same pixel space as windowSize.
                val arrowOffset = calculateArrowOffset(
                    anchorBounds = anchor,
                    tooltipSize = popupContentSize,
                    screenSize = windowSize,
                    minHorizontalPadding = minHorizontalPadding
                )
                // Converts the pixel shift back to dp for the offset modifier. This call happens
                // during layout and writes the caller's state.
                onArrowOffset(Dp(arrowOffset / density))

                return calculateOffset(
                    direction = direction,
                    anchorBounds = anchor,
                    tooltipSize = popupContentSize,
                    screenSize = windowSize,
                    minHorizontalPadding = minHorizontalPadding
                )
            }
        },
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            dismissOnClickOutside = dismissOnClickOutside
        ),
        content = content
    )
}

@Composable
private fun TooltipContent(
    modifier: Modifier,
    message: String,
    contentColor: Color,
    backgroundColor: Color,
    direction: TooltipDirection,
    offsetX: Dp,
    onClick: OnClick = { },
    action: (@Composable () -> Unit)? = null
) {
    // The arrow is a spacer clipped to TooltipArrowShape and filled with the body colour. The
    // parent Column centres it, so offsetX moves it away from the body centre, with negative
    // values moving it left.
    val arrow: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier
                .offset(x = offsetX, y = 0.dp)
                .size(
                    width = YooTheme.dimens.tooltipArrowWidth,
                    height = YooTheme.dimens.tooltipArrowHeight
                )
                .clip(TooltipArrowShape(direction = direction))
                .background(backgroundColor)
        )
    }

    // The body keeps its width between the min and max dimens and shares the arrow's background,
    // so the two read as one shape.
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .widthIn(
                    min = YooTheme.dimens.tooltipMinWidth,
                    max = YooTheme.dimens.tooltipMaxWidth
                )
                .clip(RoundedCornerShape(YooTheme.dimens.spaceXS))
                .background(backgroundColor)
                .padding(
                    horizontal = YooTheme.dimens.spaceS,
                    vertical = YooTheme.dimens.spaceXS
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // align(Start) places the text box at the start edge of the body, while
            // TextAlign.Center centres each line within that box.
            Text(
                text = message,
                modifier = Modifier
                    .testTag("Tooltip.message")
                    .align(Alignment.Start),
                color = contentColor,
                textAlign = TextAlign.Center,
                style = YooTheme.typography.caption1
            )
            action?.invoke()
        }
    }

    // With a null indication, taps show no ripple. The default no-op onClick still makes the
    // bubble take the tap.
    val source = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.testTag("Tooltip.root").clickable(
            interactionSource = source,
            indication = null,
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Top puts the bubble above the anchor with the arrow below it, pointing down. Bottom puts
        // the arrow first, pointing up.
        when (direction) {
            TooltipDirection.Top -> {
                content()
                arrow()
            }

            TooltipDirection.Bottom -> {
                arrow()
                content()
            }
        }
    }
}

private fun calculateOffset(
    direction: TooltipDirection,
    anchorBounds: Rect,
    tooltipSize: IntSize,
    screenSize: IntSize,
    minHorizontalPadding: Float
): IntOffset {

    val xOffset: Float
    val yOffset: Float
    when (direction) {
        TooltipDirection.Top -> {
            // Centres the bubble on the anchor and places its bottom edge on the anchor top. For
            // example, anchor top 300 and height 80 give y 220.
            xOffset = anchorBounds.center.x - (tooltipSize.width / 2F)
            yOffset = anchorBounds.top - tooltipSize.height
        }

        TooltipDirection.Bottom -> {
            xOffset = anchorBounds.center.x - (tooltipSize.width / 2F)
            // Places the bubble's top edge on the anchor bottom, so the arrow row touches the
            // anchor.
            yOffset = anchorBounds.bottom
        }
    }
    var adjustedX = xOffset
    // The left clamp runs first, then the right clamp, so the right clamp wins when the bubble is
    // too wide to satisfy both.
    if (adjustedX <= minHorizontalPadding) {
        adjustedX = minHorizontalPadding
    }

    if (adjustedX + tooltipSize.width >= screenSize.width) {
        // Example: screen 400, width 200, anchor centre 380, padding 16. The centred x is 280, and
        // 280+200 ≥ 400, so x becomes 184.
        adjustedX = screenSize.width - tooltipSize.width - minHorizontalPadding
    }
    return IntOffset(adjustedX.roundToInt(), yOffset.roundToInt())
}

// Horizontal shift of the arrow from the tooltip center so it keeps pointing at the anchor
// when the tooltip is pushed back inside the screen edges.
private fun calculateArrowOffset(
    anchorBounds: Rect,
    tooltipSize: IntSize,
    screenSize: IntSize,
    minHorizontalPadding: Float
): Float {
    // A bubble no wider than its anchor keeps its arrow centred.
    if (tooltipSize.width <= anchorBounds.width) {
        return 0f
    }

    val start = anchorBounds.center.x - (tooltipSize.width / 2F)
    // Compares against the padding, where calculateOffset clamps the body.
    // Example: centre 50, width 200, padding 16 gives start -50 and a result of -66. The body sits
    // at x=16 with its centre at 116, and 116-66 puts the arrow at 50.
    if (start < minHorizontalPadding) {
        return anchorBounds.center.x - (tooltipSize.width / 2F) - minHorizontalPadding
    }

    val end = anchorBounds.center.x + (tooltipSize.width / 2F)
    if (end >= screenSize.width) {
        // Example matching the right clamp: centre 380, width 200, screen 400, padding 16 give end
        // 480 and a result of 96. The body at x=184 has its centre at 284, and 284+96 puts the
        // arrow at 380.
        return anchorBounds.center.x + (tooltipSize.width / 2F) - screenSize.width + minHorizontalPadding
    }
    return 0f
}
