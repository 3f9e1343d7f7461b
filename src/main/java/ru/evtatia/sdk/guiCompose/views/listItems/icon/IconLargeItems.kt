/*
 * Builds large two-line list rows by wrapping a shared ListItem. Each function puts title and
 * subtitle into ContentElement.Large and picks one LeftElement variant for the leading slot. The
 * leading content comes from a nullable Painter or, in the last three functions, from a nullable
 * String. The trailing slot is always a RightElement.Icon built from rightPainter and rightTint.
 * modifier, enabled, hasDivider and onClick go to ListItem unchanged, so these functions hold no
 * state and differ only in which LeftElement subtype they construct.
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
 * Left slot uses LeftElement.Image. Calling with every default gives a text-only row, because both
 * slot arguments become null.
 */
@Composable
fun ItemImageIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The ?.let turns a null painter into a null leftElement, so ListItem gets no left element at
    // all rather than an empty image. The same holds for rightPainter, and then rightTint is
    // dropped, because it is only read inside that let block.
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = painter?.let { icon -> LeftElement.Image(icon) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Identical to ItemImageIconLargeView except that the painter is wrapped in
 * LeftElement.ImageRound.
 */
@Composable
fun ItemImageRoundIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // rightTint defaults to Color.Unspecified and is handed as is to RightElement.Icon, so any
    // tinting decision is left to that element.
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = painter?.let { icon -> LeftElement.ImageRound(icon) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps the painter in LeftElement.Vector; all other arguments behave as in the image variants.
 */
@Composable
fun ItemVectorIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = painter?.let { icon -> LeftElement.Vector(icon) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps the painter in LeftElement.VectorFade.
 */
@Composable
fun ItemVectorFadeIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = painter?.let { icon -> LeftElement.VectorFade(icon) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps the painter in LeftElement.VectorPrimary.
 */
@Composable
fun ItemVectorPrimaryIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = painter?.let { icon -> LeftElement.VectorPrimary(icon) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Takes a String instead of a Painter for the left slot and wraps it in LeftElement.Value. A null
 * leftValue gives no left element, while an empty string is still passed through as a Value.
 */
@Composable
fun ItemValueIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = leftValue?.let { value -> LeftElement.Value(value) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps leftValue in LeftElement.ValueFade, with the same null handling as ItemValueIconLargeView.
 */
@Composable
fun ItemValueFadeIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = leftValue?.let { value -> LeftElement.ValueFade(value) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps leftValue in LeftElement.ValuePrimary, with the same null handling as the other value
 * variants.
 */
@Composable
fun ItemValuePrimaryIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    rightPainter: Painter? = null,
    rightTint: Color = Color.Unspecified,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // For example, leftValue = "5" and rightPainter = null yield leftElement =
    // LeftElement.ValuePrimary("5") and rightElement = null.
    ListItem(
        contentElement = ContentElement.Large(title, subtitle),
        modifier = modifier,
        leftElement = leftValue?.let { value -> LeftElement.ValuePrimary(value) },
        rightElement = rightPainter?.let { icon -> RightElement.Icon(icon, rightTint) },
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
