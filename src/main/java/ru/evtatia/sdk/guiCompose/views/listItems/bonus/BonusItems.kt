/*
 * Wraps the shared ListItem composable in eight entry points, each rendering a title row with
 * RightElement.Bonus on the right by default. Every function passes its title as
 * ContentElement.Default, forwards modifier, enabled, hasDivider and onClick unchanged, and
 * differs only in which LeftElement variant it builds. Five take an optional Painter and three
 * take an optional String for the left slot; a null argument leaves that slot empty instead of
 * failing. The functions keep no state of their own, so they can be called in any order or
 * combination.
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
 * Picks LeftElement.Image for the left slot. With the defaults, a call with only a title yields no
 * left element, RightElement.Bonus on the right, no divider, enabled, and a click handler that
 * does nothing.
 */
@Composable
public fun ItemImageBonusView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasRightElement: Boolean = true,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Both slots are decided by plain null and flag checks on every recomposition, so painter =
    // null with hasRightElement = false leaves ListItem only the title.
    ListItem(
        contentElement = ContentElement.Default(title),
        modifier = modifier,
        leftElement = if (painter != null) LeftElement.Image(painter) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Same contract as ItemImageBonusView; only the left slot differs, using LeftElement.ImageRound
 * when a painter is supplied.
 */
@Composable
public fun ItemImageRoundBonusView(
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
        leftElement = if (painter != null) LeftElement.ImageRound(painter) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Uses LeftElement.Vector for a non-null painter; every other argument reaches ListItem as given.
 */
@Composable
public fun ItemVectorBonusView(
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
        leftElement = if (painter != null) LeftElement.Vector(painter) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Uses LeftElement.VectorFade for a non-null painter, otherwise identical to the other
 * painter-based rows.
 */
@Composable
public fun ItemVectorFadeBonusView(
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
        leftElement = if (painter != null) LeftElement.VectorFade(painter) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Uses LeftElement.VectorPrimary for a non-null painter, otherwise identical to the other
 * painter-based rows.
 */
@Composable
public fun ItemVectorPrimaryBonusView(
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
        leftElement = if (painter != null) LeftElement.VectorPrimary(painter) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Takes text instead of a painter for the left slot. Only null suppresses it: leftValue = "" is
 * still non-null, so it builds LeftElement.Value("") and the slot is created.
 */
@Composable
public fun ItemValueBonusView(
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
        leftElement = if (leftValue != null) LeftElement.Value(leftValue) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps a non-null leftValue in LeftElement.ValueFade; null omits the left slot.
 */
@Composable
public fun ItemValueFadeBonusView(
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
        leftElement = if (leftValue != null) LeftElement.ValueFade(leftValue) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Wraps a non-null leftValue in LeftElement.ValuePrimary; hasRightElement = false drops
 * RightElement.Bonus, leaving only the value and the title.
 */
@Composable
public fun ItemValuePrimaryBonusView(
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
        leftElement = if (leftValue != null) LeftElement.ValuePrimary(leftValue) else null,
        rightElement = if (hasRightElement) RightElement.Bonus else null,
        enabled = enabled,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
