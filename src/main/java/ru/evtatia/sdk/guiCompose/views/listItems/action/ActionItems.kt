/*
 * Builds single-row list items from a title, an optional leading element and an optional trailing
 * action marker, all by delegating to ListItem. Every function here has the same shape. It wraps
 * the title in ContentElement.Default and maps the optional painter or leftValue to one
 * LeftElement variant. It picks RightElement.Action or nothing from hasRightElement. The remaining
 * arguments are forwarded unchanged. The functions differ only in which LeftElement variant they
 * build and whether they take a Painter or a String. They keep no state, so each call depends only
 * on its arguments.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * A composable function that displays a list item with an image and action.
 *
 * @param title Title text for the item.
 * @param modifier Modifier for the item layout.
 * @param painter Optional painter for the image.
 * @param hasRightElement Flag indicating whether to show a right element.
 * @param enabled Flag indicating whether the item is enabled.
 * @param hasDivider Flag indicating whether to show a divider.
 * @param onClick Action to be performed when the item is clicked.
 */
@Composable
fun ItemImageActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // A null painter skips the let block and leaves the item without a left element.
    // hasRightElement = false likewise passes null for the right element. With painter = null and
    // hasRightElement = false, ListItem receives only the title content plus modifier, enabled,
    // hasDivider and onClick as given.
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Image(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same mapping as ItemImageActionView, except that a non-null painter is wrapped in
 * LeftElement.ImageRound instead of LeftElement.Image. A null painter still yields no left
 * element.
 */
@Composable
fun ItemImageRoundActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.ImageRound(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same mapping as the image variants, but a non-null painter becomes LeftElement.Vector. The
 * title, right-element choice and pass-through arguments are handled identically.
 */
@Composable
fun ItemVectorActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Vector(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Differs from ItemVectorActionView only in wrapping a non-null painter in LeftElement.VectorFade.
 */
@Composable
fun ItemVectorFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.VectorFade(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Differs from ItemVectorActionView only in wrapping a non-null painter in
 * LeftElement.VectorPrimary.
 */
@Composable
fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.VectorPrimary(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Takes a String leftValue instead of a Painter. Any non-null leftValue becomes LeftElement.Value,
 * while null leaves the item without a left element. The title and right element are built the
 * same way as in the painter-based variants.
 */
@Composable
fun ItemValueActionView(
    title: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.Value(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same as ItemValueActionView, except that a non-null leftValue is wrapped in
 * LeftElement.ValueFade.
 */
@Composable
fun ItemValueFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.ValueFade(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same as ItemValueActionView, except that a non-null leftValue is wrapped in
 * LeftElement.ValuePrimary.
 */
@Composable
fun ItemValuePrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.ValuePrimary(it) },
        rightElement = if (hasRightElement) RightElement.Action else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
