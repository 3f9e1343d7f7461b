/*
 * Declares the parts a list item is built from and draws the shared pieces: the divider line and
 * the title and subtitle texts. LeftElement, ContentElement and RightElement are closed sets of
 * variants, each holding only the data needed to draw it, so a when over them must cover every
 * case. ListItemContent bundles one of each with the enabled, divider and click settings. Title
 * and subtitle share one rule: disabled text takes the disable colour, and the text stays on one
 * line with an ellipsis unless multiline is set.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** The left part of a list item: an image, a vector icon or a value, in a circle. */
sealed class LeftElement {
    /**
     * The eight left variants fall into pictures (Image, ImageRound), glyphs (the Vector kinds)
     * and text values (the Value kinds).
     */
    class Image(val icon: Painter) : LeftElement()
    class ImageRound(val icon: Painter) : LeftElement()
    class Vector(val icon: Painter) : LeftElement()
    class VectorFade(val icon: Painter) : LeftElement()
    class VectorPrimary(val icon: Painter) : LeftElement()
    class Value(val value: String) : LeftElement()
    class ValueFade(val value: String) : LeftElement()
    class ValuePrimary(val value: String) : LeftElement()
}

/** The middle of a list item: a title, or a title with a subtitle. */
sealed class ContentElement {
    /**
     * Default holds a title only; Large adds a subtitle.
     */
    class Default(val title: String) : ContentElement()
    class Large(val title: String, val subtitle: String) : ContentElement()
}

/** The right part of a list item. */
sealed class RightElement {
    /**
     * subvalue defaults to empty, and an empty subvalue draws no second line.
     */
    class Detail(val value: String, val subvalue: String = "") : RightElement()
    class Link(val link: String, val linkColor: Color) : RightElement()
    /**
     * This enabled belongs to the tag itself; the tag is drawn active only when both it and the
     * item are enabled.
     */
    class Tag(val value: String, val enabled: Boolean = true) : RightElement()
    class Icon(val painter: Painter, val tint: Color) : RightElement()
    /**
     * Bonus and Action carry no data, so each is a single object drawn with a fixed icon.
     */
    object Bonus : RightElement()
    object Action : RightElement()
}

/** A whole list item, for the ListItem overload that takes one value. */
class ListItemContent(
    val contentElement: ContentElement,
    val leftElement: LeftElement? = null,
    val rightElement: RightElement? = null,
    val enabled: Boolean = true,
    val hasDivider: Boolean = false,
    val onClick: () -> Unit = {}
)

/**
 * A BoxScope extension because it aligns itself to the bottom start of the enclosing Box; it must
 * be called inside a Box, and it covers the item's bottom 1 dp instead of adding height.
 */
@Composable
fun BoxScope.ListItemDivider() {
    Box(
        Modifier
            .testTag("ListItem.divider")
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .height(1.dp)
            .background(YooTheme.colors.background.divider)
    )
}

@Composable
fun ListItemTitleText(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    multiline: Boolean = false,
    color: Color = YooTheme.colors.type.primary,
) {
    // Int.MAX_VALUE lifts the line limit for multiline, otherwise one line ends in an ellipsis;
    // when not enabled, the given colour is replaced by disable.
    Text(
        text = text,
        modifier = modifier.testTag("ListItem.title"),
        color = if (enabled) color else YooTheme.colors.type.disable,
        style = YooTheme.typography.body,
        maxLines = if (multiline) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun ListItemSubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    multiline: Boolean = false,
) {
    // Unlike the title, the colour is fixed: secondary when enabled and disable otherwise, in the
    // smaller caption style.
    Text(
        text = text,
        modifier = modifier.testTag("ListItem.subtitle"),
        color = if (enabled) YooTheme.colors.type.secondary else YooTheme.colors.type.disable,
        style = YooTheme.typography.caption,
        maxLines = if (multiline) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis
    )
}
