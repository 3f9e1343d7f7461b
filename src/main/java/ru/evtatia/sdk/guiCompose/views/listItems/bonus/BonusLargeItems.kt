/*
 * Builds bonus list rows that have a large title-and-subtitle block by passing every call to
 * ListItem. The eight composables differ only in which LeftElement variant wraps their optional
 * painter or string. A null leading value gives no left element. The Bonus right element appears
 * unless hasRightElement is false, in which case null is passed. The modifier, enabled, hasDivider
 * and onClick arguments go to ListItem unchanged, so styling, disabled state and click handling
 * are decided there.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.bonus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * Painter-backed row. A call with only title and subtitle uses the defaults: no left element, the
 * Bonus right element shown, enabled, no divider, and a click handler that does nothing.
 */
@Composable
fun ItemImageBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Title and subtitle always go into ContentElement.Large. Nothing here checks them, so empty
    // strings pass through as they are.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // Runs only when painter is non-null. Otherwise let yields null, which ListItem
            // receives as the absence of a left element.
            LeftElement.Image(it)
        },
        rightElement = if(hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}
/**
 * Has the same parameters and defaults as ItemImageBonusLargeView. Only the wrapper for the
 * leading painter changes, to ImageRound.
 */
@Composable
fun ItemImageRoundBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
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
        leftElement = painter?.let {
            // Same null rule as the other painter rows: no painter means no left element, while
            // the content block and Bonus element still render.
            LeftElement.ImageRound(it)
        },
        rightElement = if(hasRightElement)  RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}
/**
 * Wiring is identical to the image rows, but the painter is wrapped in LeftElement.Vector instead.
 */
@Composable
fun ItemVectorBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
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
        leftElement = painter?.let {
            LeftElement.Vector(it)
        },
        rightElement = if(hasRightElement)  RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Vector row whose painter is wrapped in LeftElement.VectorFade. The other arguments are forwarded
 * exactly as in ItemVectorBonusLargeView.
 */
@Composable
fun ItemVectorFadeBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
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
        leftElement = painter?.let {
            LeftElement.VectorFade(it)
        },
        rightElement = if(hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Vector row whose painter is wrapped in LeftElement.VectorPrimary. The defaults match every other
 * row in this file.
 */
@Composable
fun ItemVectorPrimaryBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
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
        leftElement = painter?.let {
            LeftElement.VectorPrimary(it)
        },
        rightElement = if(hasRightElement)  RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Text-led variant where leftValue takes the place of painter, so the leading slot holds a String.
 * Passing null, the default, leaves out the left element, while an empty string still creates
 * LeftElement.Value with empty text.
 */
@Composable
fun ItemValueBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    hasRightElement: Boolean = true,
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
        leftElement = leftValue?.let {
            LeftElement.Value(it)
        },
        rightElement = if(hasRightElement)  RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Same as ItemValueBonusLargeView except that the string is wrapped in LeftElement.ValueFade.
 */
@Composable
fun ItemValueFadeBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    hasRightElement: Boolean = true,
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
        leftElement = leftValue?.let {
            LeftElement.ValueFade(it)
        },
        rightElement = if(hasRightElement)  RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * Same as ItemValueBonusLargeView except that the string is wrapped in LeftElement.ValuePrimary.
 * Setting hasRightElement to false removes the Bonus element here as in every other row.
 */
@Composable
fun ItemValuePrimaryBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    leftValue: String? = null,
    hasRightElement: Boolean = true,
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
        leftElement = leftValue?.let {
            LeftElement.ValuePrimary(it)
        },
        rightElement = if(hasRightElement)  RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}
