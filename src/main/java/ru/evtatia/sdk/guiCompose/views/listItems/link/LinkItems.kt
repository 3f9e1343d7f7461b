/*
 * Builds one-line list rows whose right side is a tappable link, as thin wrappers over ListItem
 * that hold no state of their own. Every function turns title into ContentElement.Default and,
 * when value is non-null, turns value and valueColor into RightElement.Link. The functions differ
 * only in which LeftElement variant wraps the optional painter or leftValue. A null painter,
 * leftValue or value drops that element instead of drawing an empty one. The enabled, hasDivider,
 * onClick and modifier arguments are passed through unchanged, and the valueColor default is read
 * from YooTheme.colors each time a call leaves it out.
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

// ----------------- Image Link -----------------

@Composable
fun ItemImageLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.Image(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

/**
 * Matches the image row above, except that the painter goes into LeftElement.ImageRound. The left
 * and right elements are chosen independently, so value = "Open" with painter = null gives the
 * title and the link with no image.
 */
@Composable
fun ItemImageRoundLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.ImageRound(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

// ----------------- Vector Link -----------------

@Composable
fun ItemVectorLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.Vector(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

/**
 * Wraps the painter in LeftElement.VectorFade and otherwise behaves like the other vector rows.
 * valueColor is only used inside the Link element, so it has no effect when value is null.
 */
@Composable
fun ItemVectorFadeLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.VectorFade(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

/**
 * Same construction with LeftElement.VectorPrimary on the left. onClick defaults to an empty
 * lambda, so a row built without a handler still passes a non-null callback to ListItem.
 */
@Composable
fun ItemVectorPrimaryLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    painter: Painter? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = painter?.let { LeftElement.VectorPrimary(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

// ----------------- Value Link -----------------

@Composable
fun ItemValueLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = leftValue?.let { LeftElement.Value(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

/**
 * Takes a text leftValue instead of a painter and wraps it in LeftElement.ValueFade. leftValue and
 * value are separate strings: leftValue = "12" with value = null gives the title and the faded
 * value but no link.
 */
@Composable
fun ItemValueFadeLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = leftValue?.let { LeftElement.ValueFade(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)

/**
 * Same pattern with LeftElement.ValuePrimary. A new row variant needs only its own LeftElement
 * case, because ListItem receives the title, link and pass-through arguments in the same way from
 * every function here.
 */
@Composable
fun ItemValuePrimaryLinkView(
    title: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    valueColor: Color = YooTheme.colors.theme.tint,
    leftValue: String? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) = ListItem(
    contentElement = ContentElement.Default(title = title),
    modifier = modifier,
    leftElement = leftValue?.let { LeftElement.ValuePrimary(it) },
    rightElement = value?.let { RightElement.Link(value, valueColor) },
    enabled = enabled,
    hasDivider = hasDivider,
    onClick = onClick,
)
