/*
 * Builds list rows that all share a large title-and-subtitle body and a right-hand detail slot,
 * choosing only the left-hand element per function. Each function maps its nullable inputs to
 * optional ListItem elements and forwards modifier, enabled, hasDivider and onClick unchanged, by
 * position, so the argument order must keep matching ListItem's parameter order. The right element
 * is built only when value and subvalue are both non-null; passing value "12" with subvalue null
 * yields no right element at all. The five painter-based functions and the three text-based ones
 * differ only in which LeftElement variant they pick.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement

/**
 * Wraps a non-null painter in LeftElement.Image; a null painter passes null as the left element,
 * and the default onClick is an empty lambda, so a click does nothing unless one is supplied.
 */
@Composable
fun ItemImageDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (painter != null) LeftElement.Image(painter) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Same as the Image variant, except that the painter goes into LeftElement.ImageRound; the title,
 * subtitle and right-detail rules are identical.
 */
@Composable
fun ItemImageRoundDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (painter != null) LeftElement.ImageRound(painter) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Passes the painter as LeftElement.Vector when present; with painter null, only title, subtitle
 * and the optional paired detail reach ListItem.
 */
@Composable
fun ItemVectorDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (painter != null) LeftElement.Vector(painter) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Picks LeftElement.VectorFade for a non-null painter, keeping the shared rule that value and
 * subvalue must both be set for the detail to appear.
 */
@Composable
fun ItemVectorFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (painter != null) LeftElement.VectorFade(painter) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Picks LeftElement.VectorPrimary for a non-null painter; all other arguments flow to ListItem
 * exactly as in the other painter-based functions.
 */
@Composable
fun ItemVectorPrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (painter != null) LeftElement.VectorPrimary(painter) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Takes a text leftValue instead of a painter and wraps it in LeftElement.Value; an empty string
 * still counts as present, since only null is checked.
 */
@Composable
fun ItemValueDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (leftValue != null) LeftElement.Value(leftValue) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Uses LeftElement.ValueFade for a non-null leftValue, otherwise passes null on the left.
 */
@Composable
fun ItemValueFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (leftValue != null) LeftElement.ValueFade(leftValue) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)

/**
 * Uses LeftElement.ValuePrimary for a non-null leftValue; as in every function here, a lone value
 * or a lone subvalue produces no right element.
 */
@Composable
fun ItemValuePrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    subvalue: String? = null,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    ContentElement.Large(
        title, subtitle
    ),
    modifier,
    if (leftValue != null) LeftElement.ValuePrimary(leftValue) else null,
    if (value != null && subvalue != null) RightElement.Detail(value, subvalue) else null,
    enabled,
    hasDivider,
    onClick,
)
