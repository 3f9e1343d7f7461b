/*
 * Eight composables build a list row by passing ListItem a ContentElement.Large made from title
 * and subtitle, an optional LeftElement and an optional RightElement.Tag. They differ only in
 * which LeftElement variant wraps the leading painter or leftValue. Every other parameter is
 * forwarded unchanged, and no state is kept between calls. When the painter or leftValue is null
 * the left element is dropped, and when value is null the tag is dropped, so passing only title
 * and subtitle still gives a valid row.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * Passes the painter into LeftElement.Image. valueEnabled reaches only the tag, while enabled
 * reaches the whole row, so the two can disagree: enabled = true with valueEnabled = false gives a
 * usable row showing a disabled tag.
 */
@Composable
fun ItemImageTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The divider and click handler are passed to ListItem as given. The default onClick does
    // nothing, so rows without a handler still accept clicks and nothing happens.
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (painter == null) null else LeftElement.Image(painter),
        rightElement = if (value == null) {
            null
        } else {
            // value is smart-cast to a non-null String in this branch, so Tag receives a String
            // rather than String?.
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same contract as ItemImageTagLargeView, except that the painter is wrapped in
 * LeftElement.ImageRound.
 */
@Composable
fun ItemImageRoundTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (painter == null) null else LeftElement.ImageRound(painter),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps the painter in LeftElement.Vector. The parameter type is still Painter, so the same
 * painter could be passed to any of the image or vector variants.
 */
@Composable
fun ItemVectorTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (painter == null) null else LeftElement.Vector(painter),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same as ItemVectorTagLargeView except for the LeftElement.VectorFade wrapper. The left element
 * and the tag are chosen independently, so any of the four null and non-null combinations of
 * painter and value is accepted.
 */
@Composable
fun ItemVectorFadeTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (painter == null) null else LeftElement.VectorFade(painter),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps the painter in LeftElement.VectorPrimary. Everything else is identical to the other
 * painter-based variants above.
 */
@Composable
fun ItemVectorPrimaryTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (painter == null) null else LeftElement.VectorPrimary(painter),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Takes a leftValue string instead of a painter and wraps it in LeftElement.Value. The row then
 * has two separate optional strings: leftValue on the left and value in the tag. For example,
 * leftValue = "12" with value = null gives a left value and no tag.
 */
@Composable
fun ItemValueTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (leftValue == null) null else LeftElement.Value(leftValue),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same as ItemValueTagLargeView, except that leftValue goes into LeftElement.ValueFade.
 */
@Composable
fun ItemValueFadeTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (leftValue == null) null else LeftElement.ValueFade(leftValue),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps leftValue in LeftElement.ValuePrimary. If leftValue is null, the row has no left element
 * and looks the same as any other variant called with a null left input.
 */
@Composable
fun ItemValuePrimaryTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        modifier = modifier,
        contentElement = ContentElement.Large(title = title, subtitle = subtitle),
        leftElement = if (leftValue == null) null else LeftElement.ValuePrimary(leftValue),
        rightElement = if (value == null) {
            null
        } else {
            RightElement.Tag(value = value, enabled = valueEnabled)
        },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
