/*
 * Builds clickable list rows from a title, an optional left element and an optional detail value
 * on the right, handing each row to the shared ListItem constructor. Every function passes the
 * title as ContentElement.Default and the value as RightElement.Detail, and they differ only in
 * which LeftElement variant wraps the left input. The image and vector variants take a Painter,
 * and the value variants take a String. An absent input becomes a null slot, so ListItem receives
 * null for that side.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

@Composable
public fun ItemImageDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Arguments are passed by position, so their order has to match ListItem's parameter list.
    // With painter = null and value = "5", ListItem gets null on the left and
    // RightElement.Detail("5") on the right.
    ListItem(
        ContentElement.Default(title),
        modifier,
        painter?.let {
            // Uses the captured parameter rather than it; because painter is a read-only
            // parameter, the null check in ?.let smart-casts it to non-null here.
            LeftElement.Image(painter)
        },
        value?.let {
            // A null value drops the right slot entirely rather than showing empty detail text.
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

/**
 * Same row as ItemImageDetailView except that the painter is wrapped in LeftElement.ImageRound.
 */
@Composable
public fun ItemImageRoundDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title),
        modifier,
        painter?.let {
            LeftElement.ImageRound(painter)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

/**
 * Same row layout, with the painter wrapped in LeftElement.Vector instead of an image element.
 */
@Composable
public fun ItemVectorDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title),
        modifier,
        painter?.let {
            LeftElement.Vector(painter)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

/**
 * Differs from ItemVectorDetailView only in using LeftElement.VectorFade.
 */
@Composable
public fun ItemVectorFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title),
        modifier,
        painter?.let {
            LeftElement.VectorFade(painter)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

/**
 * Differs from ItemVectorDetailView only in using LeftElement.VectorPrimary.
 */
@Composable
public fun ItemVectorPrimaryDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title),
        modifier,
        painter?.let {
            LeftElement.VectorPrimary(painter)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

/**
 * The left side here is text instead of a Painter. For example, leftValue = "A" becomes
 * LeftElement.Value("A"), while null leaves the left slot empty.
 */
@Composable
public fun ItemValueDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title),
        modifier,
        leftValue?.let {
            LeftElement.Value(leftValue)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

/**
 * Same as ItemValueDetailView but wraps leftValue in LeftElement.ValueFade.
 */
@Composable
public fun ItemValueFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ListItem(
        ContentElement.Default(title),
        modifier,
        leftValue?.let {
            LeftElement.ValueFade(leftValue)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}

@Composable
public fun ItemValuePrimaryDetailView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Same as ItemValueDetailView but wraps leftValue in LeftElement.ValuePrimary, with both sides
    // still dropped independently when null.
    ListItem(
        ContentElement.Default(title),
        modifier,
        leftValue?.let {
            LeftElement.ValuePrimary(leftValue)
        },
        value?.let {
            RightElement.Detail(value)
        },
        enabled,
        hasDivider,
        onClick
    )
}
