/*
 * Renders one clickable list row in Compose. The first overload unpacks a ListItemContent into the
 * parameter overload, and that overload builds the row: a colored ripple, an optional left element
 * pinned to the top, and a box holding the content and an optional divider. Content measures its
 * own row after layout and limits the right element to half that width. When Large content is
 * paired with a Detail right element, LargeDetailContent lays title with value and subtitle with
 * subvalue side by side. When disabled, the click is turned off and text content is drawn at 0.3
 * alpha.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ListItem(
    content: ListItemContent,
    modifier: Modifier = Modifier,
) {
    // Every field of the content object maps one-to-one onto a parameter, and the caller's
    // modifier passes through unchanged.
    ListItem(
        contentElement = content.contentElement,
        modifier = modifier,
        leftElement = content.leftElement,
        rightElement = content.rightElement,
        enabled = content.enabled,
        hasDivider = content.hasDivider,
        onClick = content.onClick
    )
}

@Composable
fun ListItem(
    contentElement: ContentElement,
    modifier: Modifier = Modifier,
    leftElement: LeftElement? = null,
    rightElement: RightElement? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Large content gets both a taller minimum height and larger vertical padding on the left
    // element. Content works out the same flag again on its own.
    val isLarge = contentElement is ContentElement.Large
    RippleTheme(RippleType.Colored) {
        // Remembering the source keeps one interaction source across recompositions, so ripple
        // state is not lost when the row recomposes.
        val source = remember(::MutableInteractionSource)
        // clickable comes before padding, so the ripple and touch area cover the full width,
        // including the start padding. The minimum height applies to the padded area.
        Row(
            modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = source,
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(start = YooTheme.dimens.spaceM)
                .requiredHeightIn(
                    min = if (isLarge) YooTheme.dimens.listItemLargeSize else YooTheme.dimens.listItemDefaultSize
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftElement?.let {
                // The left element is aligned to the top of the row, not centered. Its vertical
                // padding is spaceM for Large content and spaceXS otherwise.
                Box(
                    modifier = Modifier
                        .padding(
                            end = YooTheme.dimens.spaceM,
                            top = if (isLarge) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXS,
                            bottom = if (isLarge) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXS
                        )
                        .align(Alignment.Top),
                ) {
                    leftElement.View(
                        enabled = enabled
                    )
                }
            }
            // The divider sits in this Box instead of the outer Row, so it only spans the width to
            // the right of the left element.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(
                        min = if (isLarge) YooTheme.dimens.listItemLargeSize else YooTheme.dimens.listItemDefaultSize
                    )
            ) {
                Content(
                    contentElement = contentElement,
                    rightElement = rightElement,
                    enabled = enabled
                )
                if (hasDivider) {
                    ListItemDivider()
                }
            }
        }
    }
}

@Composable
private fun BoxScope.Content(
    contentElement: ContentElement,
    rightElement: RightElement? = null,
    enabled: Boolean
) {
    val isLarge = contentElement is ContentElement.Large
    // Float.MAX_VALUE means the first pass has no width cap. Once layout runs,
    // onGloballyPositioned stores half the measured pixel width converted to dp, which triggers a
    // recomposition with the real cap. For example, a 720 px row at density 2 gives 0.5 * 720 / 2
    // = 180, so the cap becomes 180.dp.
    var textMaxWidth: Float by remember { mutableStateOf(Float.MAX_VALUE) }
    val density = LocalDensity.current.density
    Row(
        modifier = Modifier
            .padding(
                end = YooTheme.dimens.spaceM,
                top = if (isLarge) YooTheme.dimens.spaceM else 0.dp,
                bottom = if (isLarge) YooTheme.dimens.spaceM else 0.dp
            )
            .fillMaxWidth()
            // The right part may take at most half of the row width (in dp)
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                textMaxWidth = (0.5f * coordinates.size.width) / density
            }
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Large content paired with a Detail right element uses the paired layout. Every
        // other combination, including a missing right element, takes the else branch.
        if (contentElement is ContentElement.Large && rightElement is RightElement.Detail) {
            LargeDetailContent(contentElement, rightElement, Modifier
                .widthIn(max = textMaxWidth.dp)
                .padding(start = YooTheme.dimens.spaceXS), enabled)
        } else {
            // Weighted children in a Row are measured after unweighted ones. The capped right
            // element therefore claims its width first, and the content fills what remains.
            contentElement.View(
                modifier = Modifier
                    .weight(1f)
                    .alpha(if (enabled) 1f else 0.3f),
            )
            // The right element is top-aligned. It receives enabled directly instead of the alpha
            // applied to the content.
            rightElement?.let {
                it.View(
                    modifier = Modifier
                        .widthIn(max = textMaxWidth.dp)
                        .padding(start = YooTheme.dimens.spaceXS)
                        .align(Alignment.Top),
                    enabled = enabled
                )
            }
        }
    }
}

@Composable
private fun RowScope.LargeDetailContent(
    contentElement: ContentElement.Large,
    rightElement: RightElement.Detail,
    modifier: Modifier,
    enabled: Boolean
) {
    // The Column takes the weight and the alpha. The passed modifier, which carries the width cap
    // and start padding, goes only to the value texts.
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(if (enabled) 1f else 0.3f),
    ) {
        Row {
            // The title is weighted and may wrap onto several lines. The value beside it stays
            // within the cap from Content.
            ListItemTitleText(
                text = contentElement.title,
                modifier = Modifier.weight(1f),
                multiline = true
            )
            ListItemTitleText(
                text = rightElement.value,
                modifier = modifier
            )
        }

        // Subtitle and subvalue use the same split as the title row, so the right-hand column
        // keeps the same width limit on both lines.
        Row {
            ListItemSubtitleText(
                text = contentElement.subtitle,
                modifier = Modifier.weight(1f),
                multiline = true
            )
            ListItemSubtitleText(
                text = rightElement.subvalue,
                modifier = modifier
            )
        }
    }
}
