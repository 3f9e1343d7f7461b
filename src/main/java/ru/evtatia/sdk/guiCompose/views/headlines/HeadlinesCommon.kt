/*
 * Draws a headline: a full-width box, clickable when given a handler, that holds one text plus an
 * optional trailing element, along with the small trailing pieces that can go there (action text,
 * secondary action, icon, chip tag). Headline measures its inner Row and passes half of that
 * width, in dp, to onRightWidth, which is the same unit the trailing pieces take as maxWidth. The
 * RowScope trailing pieces use alignBy(FirstBaseline) so they sit on the first baseline of the
 * headline text.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle
import ru.evtatia.sdk.guiCompose.views.chips.ChipView

/**
 * Share of the Row width passed to onRightWidth; for example, a 720 px Row at density 2.0 gives
 * 720 * 0.5 / 2 = 180 dp.
 */
private val rightElementWidthPercent = 0.5f

@Composable
internal fun RowScope.HeadlineAction(
    action: String,
    color: Color,
    maxWidth: Dp,
    onClick: () -> Unit
) {
    // The padding comes before widthIn, so maxWidth limits only the text, and the start gap is
    // added outside it.
    val modifier = Modifier.testTag("Headline.action")
        .padding(start = YooTheme.dimens.spaceM)
        .widthIn(max = maxWidth)
        .alignBy(FirstBaseline)

    // The click modifier is chained after padding and widthIn, so the tap area excludes the start
    // gap, and indication = null means a tap shows no ripple.
    Text(
        text = action,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = YooTheme.typography.bodyMedium
    )
}

/**
 * Same as HeadlineAction but without baseline alignment, so it needs no RowScope and can be placed
 * outside a Row; it also reuses the "Headline.action" test tag.
 */
@Composable
internal fun HeadlineSecondaryAction(
    action: String,
    color: Color,
    maxWidth: Dp,
    onClick: () -> Unit
) {
    val modifier = Modifier.testTag("Headline.action")
        .padding(start = YooTheme.dimens.spaceM)
        .widthIn(max = maxWidth)

    Text(
        text = action,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = YooTheme.typography.bodyMedium
    )
}

/**
 * Has no width limit and no content description, and a tap shows no visual indication.
 */
@Composable
internal fun HeadlineIcon(
    painter: Painter,
    tint: Color,
    onClick: () -> Unit
) {
    val modifier = Modifier.testTag("Headline.icon")
        .padding(start = YooTheme.dimens.spaceM)

    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        tint = tint
    )
}

/**
 * The ChipView handles the click itself; the Box only adds the start gap, the width cap and
 * baseline alignment, and centres the chip inside.
 */
@Composable
internal fun RowScope.HeadlineTag(
    value: String,
    maxWidth: Dp,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .padding(start = YooTheme.dimens.spaceM)
        .widthIn(max = maxWidth)
        .alignBy(FirstBaseline)

    Box(modifier, contentAlignment = Alignment.Center) {
        ChipView(value, style = ChipViewStyle.Tint, onClick = onClick)
    }
}

@Composable
internal fun Headline(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    textColor: Color,
    textStyle: TextStyle,
    minHeight: Dp,
    paddingTop: Dp,
    paddingBottom: Dp,
    onClick: (() -> Unit)? = null,
    onRightWidth: (Float) -> Unit = {},
    rightElement: (@Composable RowScope.() -> Unit)? = null
) {
    // Pixels per dp, used to turn the measured Row width from px into dp.
    val density = LocalDensity.current.density

    // A ripple appears only when onClick is non-null, because the clickable below is disabled when
    // it is null.
    RippleTheme(type = RippleType.Colored) {
        // The horizontal padding comes after clickable, so the ripple and tap area span the full
        // width. BottomCenter keeps the Row at the bottom when minHeight makes the box taller than
        // its content.
        Box(
            modifier = modifier
                .testTag("Headline.root")
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() }
                )
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // onGloballyPositioned runs again whenever the layout changes, so onRightWidth can be
            // called many times.
            Row(
                modifier = Modifier.padding(top = paddingTop)
                    // reports the width left for the right element, in dp
                    .onGloballyPositioned { coordinates ->
                        onRightWidth(coordinates.size.width * rightElementWidthPercent / density)
                    },
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the text measured after the right element, so the text takes
                // whatever width is left. Its bottom padding sets the Row height, so a right
                // element without alignBy stays at the top.
                Text(
                    modifier = Modifier.testTag("Headline.text")
                        .weight(1f)
                        .padding(bottom = paddingBottom)
                        .alignBy(FirstBaseline),
                    text = text,
                    color = textColor,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle
                )
                // Called with the Row as receiver so right elements can use weight and alignBy.
                rightElement?.invoke(this)
            }
        }
    }
}
