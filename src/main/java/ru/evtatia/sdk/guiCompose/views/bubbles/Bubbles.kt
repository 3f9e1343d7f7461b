/*
 * Draws chat-style text bubbles in three color variants. Each String overload wraps its text in an
 * AnnotatedString and hands it to the matching AnnotatedString overload. That overload picks theme
 * colors and a side flag and calls the private Bubble. Bubble places the bubble at the start or
 * end of the row and, if asked, makes its text selectable. BubbleContent draws the clickable text
 * on a rounded background, then narrows the bubble to its widest line after the first layout.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun BubbleDefaultView(
    text: String,
    modifier: Modifier = Modifier,
    isSelectable: Boolean = true,
    onClick: (offset: Int) -> Unit = {},
) {
    // The plain string becomes an AnnotatedString with no styles, so all variants share one
    // drawing path.
    BubbleDefaultView(
        text = AnnotatedString(text),
        modifier = modifier,
        isSelectable = isSelectable,
        onClick = onClick
    )
}

@Composable
fun BubbleDefaultView(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    isSelectable: Boolean = true,
    onClick: (offset: Int) -> Unit = {},
) {
    // Passing isIncome = true gives this variant the same side, corners and padding as the income
    // bubble; only the ghost background differs.
    Bubble(
        text = text,
        modifier = modifier,
        isSelectable = isSelectable,
        isIncome = true,
        backgroundColor = YooTheme.colors.background.ghost,
        textColor = YooTheme.colors.type.primary,
        onClick = onClick,
    )
}

@Composable
fun BubbleIncomeView(
    text: String,
    modifier: Modifier = Modifier,
    isSelectable: Boolean = true,
    onClick: (offset: Int) -> Unit = {},
) {
    BubbleIncomeView(
        text = AnnotatedString(text),
        modifier = modifier,
        isSelectable = isSelectable,
        onClick = onClick
    )
}

@Composable
fun BubbleIncomeView(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    isSelectable: Boolean = true,
    onClick: (offset: Int) -> Unit = {},
) {
    // Income bubbles use the card background with primary text.
    Bubble(
        text = text,
        modifier = modifier,
        isSelectable = isSelectable,
        isIncome = true,
        backgroundColor = YooTheme.colors.background.card,
        textColor = YooTheme.colors.type.primary,
        onClick = onClick,
    )
}

@Composable
fun BubbleOutcomeView(
    text: String,
    modifier: Modifier = Modifier,
    isSelectable: Boolean = true,
    onClick: (offset: Int) -> Unit = {},
) {
    BubbleOutcomeView(
        text = AnnotatedString(text),
        modifier = modifier,
        isSelectable = isSelectable,
        onClick = onClick
    )
}

@Composable
fun BubbleOutcomeView(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    isSelectable: Boolean = true,
    onClick: (offset: Int) -> Unit = {},
) {
    // Passing isIncome = false puts the bubble at the end of the row with the tail corner at the
    // bottom end, in tint color with inverse text.
    Bubble(
        text = text,
        modifier = modifier,
        isSelectable = isSelectable,
        isIncome = false,
        backgroundColor = YooTheme.colors.theme.tint,
        textColor = YooTheme.colors.type.inverse,
        onClick = onClick,
    )
}

@Composable
private fun Bubble(
    text: AnnotatedString,
    modifier: Modifier,
    isSelectable: Boolean,
    isIncome: Boolean,
    backgroundColor: Color,
    textColor: Color,
    onClick: (offset: Int) -> Unit,
) {
    // The outer box spans the full width so that the inner, content-sized box can be aligned to
    // the start or the end.
    Box(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.align(if (isIncome) Alignment.CenterStart else Alignment.CenterEnd)) {
            if (isSelectable) {
                // Selection colors are changed only in this branch, and the handle and highlight
                // both use the same tint color.
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(
                        handleColor = YooTheme.colors.theme.tintSelection,
                        backgroundColor = YooTheme.colors.theme.tintSelection
                    )
                ) {
                    SelectionContainer {
                        BubbleContent(text = text, isIncome = isIncome, backgroundColor = backgroundColor, textColor = textColor, onClick = onClick)
                    }
                }
            } else {
                // Without the selection container, tapping still reaches onClick with the
                // character offset.
                BubbleContent(text = text, isIncome = isIncome, backgroundColor = backgroundColor, textColor = textColor, onClick = onClick)
            }

        }
    }
}

@Composable
private fun BubbleContent(
    text: AnnotatedString,
    isIncome: Boolean,
    backgroundColor: Color,
    textColor: Color,
    onClick: (offset: Int) -> Unit
) {
    // The width starts unbounded so the first layout can measure each line at its natural width.
    // The flag then stops later layouts from measuring again until the text changes.
    var widthCalculated by remember(text) { mutableStateOf(false) }
    // Float.MAX_VALUE dp leaves widthIn with no real limit on the first pass. Keying on text
    // resets both values whenever the text changes.
    var maxWidth by remember(text) { mutableStateOf(Float.MAX_VALUE) }
    // This is the pixels-per-dp ratio, used to turn the measured pixel width back into dp.
    val density = LocalDensity.current.density

    // The shape is sharp at the tail corner: bottom-start for income, bottom-end for outcome. The
    // wider XL padding sits on the side away from the tail. Because widthIn comes after background
    // and padding, its limit applies only to the text area, and the padding is added outside it.
    ClickableText(
        modifier = Modifier
            .testTag("Bubble.text")
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topStart = YooTheme.dimens.radiusBubble,
                    topEnd = YooTheme.dimens.radiusBubble,
                    bottomEnd = if (isIncome) YooTheme.dimens.radiusBubble else 0.dp,
                    bottomStart = if (isIncome) 0.dp else YooTheme.dimens.radiusBubble
                )
            )
            .padding(
                start = if (isIncome) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXL,
                top = YooTheme.dimens.spaceS,
                end = if (isIncome) YooTheme.dimens.spaceXL else YooTheme.dimens.spaceM,
                bottom = YooTheme.dimens.spaceS
            )
            .widthIn(max = maxWidth.dp),
        text = text,
        style = YooTheme.typography.body.copy(color = textColor),
        onClick = onClick,
        // After the first layout, shrink the bubble to the widest line of the text
        onTextLayout = remember(density, text) {
            { layoutResult: TextLayoutResult ->
                if (!widthCalculated) {
                    // Without this step, text that wraps would fill all the width it is offered
                    // and leave empty space beside its shorter lines.
                    var textWidth = 0f
                    for (line in 0 until layoutResult.lineCount) {
                        // The line width is right minus left in pixels, which works for both
                        // left-to-right and right-to-left lines. For example, lines of 300 px and
                        // 180 px give 300.
                        textWidth = maxOf(textWidth, layoutResult.getLineRight(line) - layoutResult.getLineLeft(line))
                    }
                    // With the example of 300 px at density 2, maxWidth becomes 150 dp. Writing
                    // this state triggers a new layout with the tighter limit.
                    maxWidth = textWidth / density
                    // Setting the flag stops the narrowed layout from measuring again and
                    // shrinking the bubble further.
                    widthCalculated = true
                }
            }
        }
    )
}
