// Stand-in for Compose Material 2 (androidx.compose.material, not served here): the few calls that
// the widget library makes, handing on to material3 and foundation, which do the work.
package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as Button3
import androidx.compose.material3.ButtonColors as ButtonColors3
import androidx.compose.material3.ButtonDefaults as ButtonDefaults3
import androidx.compose.material3.ButtonElevation as ButtonElevation3
import androidx.compose.material3.Icon as Icon3
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text as Text3

/**
 * Style defaults to TextStyle.Default; Material 2 reads LocalTextStyle.current.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) = Text3(text = text, modifier = modifier, color = color, textAlign = textAlign, overflow = overflow,
    maxLines = maxLines, style = style)

/**
 * The default tint skips LocalContentAlpha, which Material 2 applies.
 */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon3(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)

@Immutable
class ButtonElevation internal constructor(internal val elevation: ButtonElevation3)

@Immutable
class ButtonColors internal constructor(internal val colors: ButtonColors3)

object ButtonDefaults {
    @Composable
    fun elevation(defaultElevation: Dp = 2.dp, pressedElevation: Dp = 8.dp, disabledElevation: Dp = 0.dp) =
        ButtonElevation(ButtonDefaults3.buttonElevation(
            defaultElevation = defaultElevation, pressedElevation = pressedElevation, disabledElevation = disabledElevation
        ))

    // Defaults come from material3's color scheme, not from MaterialTheme.colors.
    @Composable
    fun buttonColors(
        backgroundColor: Color = ButtonDefaults3.buttonColors().containerColor,
        contentColor: Color = ButtonDefaults3.buttonColors().contentColor,
        disabledBackgroundColor: Color = ButtonDefaults3.buttonColors().disabledContainerColor,
        disabledContentColor: Color = ButtonDefaults3.buttonColors().disabledContentColor,
    ) = ButtonColors(ButtonDefaults3.buttonColors(
        containerColor = backgroundColor, contentColor = contentColor,
        disabledContainerColor = disabledBackgroundColor, disabledContentColor = disabledContentColor
    ))
}

/**
 * Uses material3's 24dp side padding and fully rounded shape, where Material 2 has 16dp padding
 * and its small shape.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults3.ContentPadding,
    content: @Composable RowScope.() -> Unit
) = Button3(onClick = onClick, modifier = modifier, enabled = enabled, elevation = elevation?.elevation,
    colors = colors.colors, contentPadding = contentPadding, content = content)
