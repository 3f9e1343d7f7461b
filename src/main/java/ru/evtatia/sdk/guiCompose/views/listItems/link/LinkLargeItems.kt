/*
 * Eight composable wrappers each build one list row by passing a fixed set of slot values to
 * ListItem, so callers pick a row style by function name instead of assembling ContentElement,
 * LeftElement and RightElement themselves. Every wrapper fills the content slot with
 * ContentElement.Large from title and subtitle. Each one also fills the right slot with a
 * RightElement.Link, but only when value is non-null. The wrappers differ only in which
 * LeftElement variant they create: five wrap an optional Painter and three wrap an optional
 * leftValue string. Modifier, enabled, hasDivider and onClick pass straight through, and no state
 * is kept between calls.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * Row whose left slot shows painter as LeftElement.Image. When the caller omits valueColor, it
 * defaults to the tint color read from YooTheme at the call site.
 */
@Composable
fun ItemImageLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Both optional slots use ?.let. For example, painter = null with value = "Open" gives a row
    // with no left element but a right link reading "Open", while leaving both null gives only the
    // title and subtitle block.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Image(icon = it) },
        rightElement = value?.let {
            // The link text is the value string itself, colored with valueColor. The only click
            // handler here is the onClick passed to ListItem, and the Link is given none of its
            // own.
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * Same parameters and slots as ItemImageLinkLargeView, except that a non-null painter goes into
 * LeftElement.ImageRound.
 */
@Composable
fun ItemImageRoundLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.ImageRound(icon = it) },
        rightElement = value?.let {
            // The right slot is built exactly as in the other wrappers, so changing link behavior
            // means editing every copy.
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * Same shape as the image variants, but a non-null painter becomes LeftElement.Vector.
 */
@Composable
fun ItemVectorLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Vector(icon = it) },
        rightElement = value?.let {
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * Like ItemVectorLinkLargeView, except that the painter is wrapped in LeftElement.VectorFade.
 */
@Composable
fun ItemVectorFadeLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.VectorFade(icon = it) },
        rightElement = value?.let {
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Like ItemVectorLinkLargeView, except that the painter is wrapped in LeftElement.VectorPrimary.
 */
@Composable
fun ItemVectorPrimaryLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let {LeftElement.VectorPrimary(icon = it)},
        rightElement = value?.let {
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * The left slot takes text instead of an image: leftValue becomes LeftElement.Value. The parameter
 * named value is still the right-hand link text, so callers must not swap the two strings.
 */
@Composable
fun ItemValueLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A null leftValue leaves the left slot empty, and a null value leaves the right slot empty,
    // each independently of the other.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.Value(value = it) },
        rightElement = value?.let {
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same as ItemValueLinkLargeView, except that leftValue is wrapped in LeftElement.ValueFade.
 */
@Composable
fun ItemValueFadeLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.ValueFade(value = it) },
        rightElement = value?.let {
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same as ItemValueLinkLargeView, except that leftValue is wrapped in LeftElement.ValuePrimary.
 */
@Composable
fun ItemValuePrimaryLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.ValuePrimary(value = it) },
        rightElement = value?.let {
            // As in every wrapper here, the link color comes only from valueColor. The enabled
            // flag goes to ListItem alone, not to the Link.
            RightElement.Link(
                link = it,
                linkColor = valueColor
            )
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
