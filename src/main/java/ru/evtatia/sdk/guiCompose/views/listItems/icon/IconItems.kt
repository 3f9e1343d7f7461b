/*
 * Builds eight composable list rows that all delegate to ListItem with a ContentElement.Default
 * holding the title. They differ only in which LeftElement variant wraps the left-hand argument.
 * Each wrapper turns its optional painter or string into that variant with a null-safe let, so a
 * null argument becomes a null element. The right side is the same in every row: an optional
 * RightElement.Icon built from rightPainter and rightTint. Modifier, enabled, hasDivider and
 * onClick pass straight through, and no wrapper keeps state or calls anything besides ListItem.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * The left side is a LeftElement.Image. With both painters null, ListItem receives null for both
 * elements and gets only the title.
 */
@Composable
fun ItemImageIconView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // rightTint is read only inside the let, so it has no effect when rightPainter is null. For
    // example, rightPainter = p with the default tint yields RightElement.Icon(p,
    // Color.Unspecified).
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Image(it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Same as ItemImageIconView, except that the painter is wrapped in LeftElement.ImageRound.
 */
@Composable
fun ItemImageRoundIconView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Apart from the left variant, the argument order and the named parameters match the other
    // painter-based rows, so the rows can be swapped by changing only the function name.
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.ImageRound(it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Wraps the painter in LeftElement.Vector. A call with title = "A" and painter = null gives
 * leftElement = null, so only the title and any right icon reach ListItem.
 */
@Composable
fun ItemVectorIconView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Vector(it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Same shape, with LeftElement.VectorFade as the left element.
 */
@Composable
fun ItemVectorFadeIconView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.VectorFade(it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Same shape, with LeftElement.VectorPrimary as the left element.
 */
@Composable
fun ItemVectorPrimaryIconView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.VectorPrimary(it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Value rows take a String instead of a painter. let skips only null, so any non-null leftValue is
 * wrapped in LeftElement.Value.
 */
@Composable
fun ItemValueIconView(
    title: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // value is passed by name. The right icon logic is the same as in the painter-based rows.
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.Value(value = it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * LeftElement.ValueFade variant of ItemValueIconView, with the same defaults and null handling.
 */
@Composable
fun ItemValueFadeIconView(
    title: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.ValueFade(value = it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * LeftElement.ValuePrimary variant of ItemValueIconView. onClick defaults to an empty lambda, so a
 * row without a handler still passes a non-null callback to ListItem.
 */
@Composable
fun ItemValuePrimaryIconView(
    title: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title = title),
        modifier = modifier,
        leftElement = leftValue?.let { LeftElement.ValuePrimary(value = it) },
        rightElement = rightPainter?.let { RightElement.Icon(painter = it, tint = rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}
