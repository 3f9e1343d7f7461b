/*
 * Renders a tappable list row with a title, a right-hand value, a horizontal progress track and an
 * optional caption and divider. ItemDetailProgressView fills the value slot with one line of text
 * and passes everything else to ItemProgressView. ItemProgressView measures its own layout after
 * it is positioned. The title row's width caps the value at half of that row. The track's width
 * scales the filled bar. Both measurements live in remembered state, so the first composition runs
 * with Float.MAX_VALUE and a recomposition follows once real pixel sizes arrive.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/**
 * Displays a one-line list item with title and value.
 * Also has a progress bar.
 *
 * @param title Text displayed in the upper left corner.
 * @param subtitle Text displayed below the title and progress bar.
 * @param progress Progress calculated from 0.0 to 1.0.
 * @param hasDivider Display a divider at the bottom.
 * @param modifier Modifier passed to the root of the composable.
 * @param onClick onClick listener for this item.
 */
@Composable
fun ItemDetailProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    progress: Float = 0.0f,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The value slot is an ellipsized, single-line Text, so a long value is cut rather than
    // wrapped.
    ItemProgressView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        progress = progress,
        hasDivider = hasDivider,
        onClick = onClick
    ) {
        Text(
            modifier = Modifier.testTag("ItemProgressView.value"),
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium,
        )
    }
}

/**
 * Generic row behind ItemDetailProgressView. The value slot runs in BoxScope inside a top-end
 * aligned box, and its width is capped at half the title row.
 */
@Composable
fun ItemProgressView(
    title: String,
    modifier: Modifier,
    subtitle: String? = null,
    progress: Float = 0.0f,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
    value: @Composable BoxScope.() -> Unit,
) {
    // Starts at Float.MAX_VALUE until the track is measured. On that first pass, width modifiers
    // keep the fill within the track's incoming constraints, and a progress of 0 still gives 0 dp.
    var progressWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Also starts unbounded, so the value box has no cap until the row reports its size.
    var textMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Measured sizes arrive in pixels and are divided by this factor to get dp. For example, 900
    // px at density 3 becomes 300 dp.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // Remembered so the same source survives recompositions and stays tied to the clickable
        // and its ripple.
        val source = remember { MutableInteractionSource() }
        // clickable comes before padding, so the start inset is part of the touch target. Only the
        // start side is padded here, and the end inset is applied on the Column instead.
        Box(
            modifier = modifier
                .testTag("ItemProgressView.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = source,
                    indication = rememberRipple(),
                    onClick = onClick
                )
                .padding(start = YooTheme.dimens.spaceM)
                .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize)
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth()
            ) {
                // Row width × 0.5 / density gives the value cap. A 1080 px row at density 3
                // becomes 180 dp.
                Row(
                    modifier = Modifier
                        .onGloballyPositioned { textMaxWidth = it.size.width * 0.5f / density }
                ) {
                    // weight(1f) lets the title take whatever width the value box leaves,
                    // ellipsizing when squeezed.
                    Text(
                        modifier = Modifier
                            .testTag("ItemProgressView.title")
                            .weight(1f),
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.bodyMedium,
                    )
                    // widthIn(max) uses the cap from the last row measurement, and spaceXS
                    // separates the value from the title.
                    Box(
                        modifier = Modifier
                            .widthIn(max = textMaxWidth.dp)
                            .padding(start = YooTheme.dimens.spaceXS),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        value()
                    }
                }
                // The full-width box draws the empty track in the border colour and reports its
                // width for the fill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = YooTheme.dimens.spaceS)
                        .height(YooTheme.dimens.progressHeight)
                        .background(color = YooTheme.colors.background.border)
                        .onGloballyPositioned { progressWidth = it.size.width / density },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The fill width is the track width in dp × progress. With a 300 dp track and
                    // progress 0.4, the fill is 120 dp.
                    Spacer(
                        modifier = Modifier
                            .width((progressWidth * progress).dp)
                            .height(YooTheme.dimens.progressHeight)
                            .background(color = YooTheme.colors.theme.tint)
                    )
                }
                // When the subtitle is null, the column ends at the track and no caption space is
                // reserved.
                if (subtitle != null) {
                    Text(
                        modifier = Modifier
                            .testTag("ItemProgressView.subtitle")
                            .padding(top = YooTheme.dimens.spaceXS),
                        text = subtitle,
                        color = YooTheme.colors.type.secondary,
                        style = YooTheme.typography.caption1,
                    )
                }
            }
            // The divider is a second child of the root Box after the Column, so it shares the
            // start inset but not the Column's end padding.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
