/*
 * Builds list rows that end in a tag, in eight variants that differ only in which LeftElement kind
 * wraps the leading input. Each function turns its title into ContentElement.Default, wraps the
 * optional painter or leftValue in a left element and the optional value in RightElement.Tag, then
 * hands these to ListItem. It also passes modifier, enabled, hasDivider and onClick to ListItem
 * unchanged. No state is shared and no call order is required; the elements are built anew each
 * time a function body runs, from the current arguments. A null input yields a null element rather
 * than a placeholder.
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
 * This variant wraps the painter in LeftElement.Image. With every default left in place, only the
 * title is set and both side elements are null.
 */
@Composable
fun ItemImageTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    // The safe call means a missing painter gives no left element instead of an empty image; for
    // example, painter = null gives left = null.
    val left = painter?.let { LeftElement.Image(it) }
    // valueEnabled reaches the tag only when value is non-null, so with value = null the flag has
    // no effect. It is passed separately from the row-level enabled flag, so the two can be set
    // independently.
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    // Every argument is forwarded as given. Because onClick defaults to an empty lambda, ListItem
    // always receives a non-null handler.
    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same contract as ItemImageTagView, except that the painter goes into LeftElement.ImageRound.
 */
@Composable
fun ItemImageRoundTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    val left = painter?.let { LeftElement.ImageRound(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * Same contract, with the painter wrapped in LeftElement.Vector.
 */
@Composable
fun ItemVectorTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    val left = painter?.let { LeftElement.Vector(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * LeftElement.VectorFade variant; value and valueEnabled still drive only the right tag.
 */
@Composable
fun ItemVectorFadeTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    val left = painter?.let { LeftElement.VectorFade(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * LeftElement.VectorPrimary variant, which is the last of the painter-based functions.
 */
@Composable
fun ItemVectorPrimaryTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    val left = painter?.let { LeftElement.VectorPrimary(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * In this text-led variant, leftValue rather than a painter feeds the left side through
 * LeftElement.Value. The two sides are decided independently: leftValue = "1" with value = null
 * gives a left element and no tag.
 */
@Composable
fun ItemValueTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    // A null leftValue leaves the left side null, just as a null painter does in the painter-based
    // functions.
    val left = leftValue?.let { LeftElement.Value(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * LeftElement.ValueFade variant of ItemValueTagView, with the same parameters and defaults.
 */
@Composable
fun ItemValueFadeTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    val left = leftValue?.let { LeftElement.ValueFade(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * LeftElement.ValuePrimary variant. All eight functions share the same defaults: enabled is true,
 * hasDivider is false and valueEnabled is true.
 */
@Composable
fun ItemValuePrimaryTagView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueEnabled: Boolean = true,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    val content = ContentElement.Default(title)
    val left = leftValue?.let { LeftElement.ValuePrimary(it) }
    val right = value?.let { RightElement.Tag(it, valueEnabled) }

    ListItem(
        contentElement = content,
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
