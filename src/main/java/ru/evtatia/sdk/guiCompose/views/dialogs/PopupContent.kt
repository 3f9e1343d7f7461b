/*
 * Describes popup dialog content as a sealed set of three variants sharing five nullable fields,
 * and renders the two list bodies as padded columns of themed text. Every shared field defaults to
 * null in each variant, so a caller sets only what it shows; the list variants take their content
 * as a required first parameter.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** What a popup dialog shows: image, title, description and buttons, and for some types a list. */
sealed class PopupContent {
    /**
     * Being sealed, a when over PopupContent can cover Default, ListContent and TitleListContent
     * without an else branch.
     */
    abstract val title: String?
    abstract val description: String?
    abstract val image: Painter?
    abstract val hideText: String?
    abstract val actionText: String?

    data class Default(
        override val title: String? = null,
        override val description: String? = null,
        override val image: Painter? = null,
        override val hideText: String? = null,
        override val actionText: String? = null,
    ) : PopupContent()

    /** With a list of lines. */
    data class ListContent(
        val content: List<String>,
        override val title: String? = null,
        override val description: String? = null,
        override val image: Painter? = null,
        override val hideText: String? = null,
        override val actionText: String? = null,
    ) : PopupContent()

    /** With a list of titled paragraphs: title to text. */
    data class TitleListContent(
        val content: List<Pair<String, String>>,
        override val title: String? = null,
        override val description: String? = null,
        override val image: Painter? = null,
        override val hideText: String? = null,
        override val actionText: String? = null,
    ) : PopupContent()
}

/**
 * The renderer, not the PopupContent.ListContent class: each line gets a bullet prefix, primary
 * body text and a shared test tag.
 */
@Composable
internal fun ListContent(listContent: List<String>) {
    Column(Modifier.padding(horizontal = YooTheme.dimens.spaceXL, vertical = YooTheme.dimens.spaceM)) {
        // An empty list gives just the padded, empty column.
        listContent.forEach {
            Text(
                text = "\u2022 $it",
                modifier = Modifier.testTag("PopupDialog.listItem").padding(vertical = YooTheme.dimens.space),
                color = YooTheme.colors.type.primary,
                style = YooTheme.typography.body
            )
        }
    }
}

@Composable
internal fun TitleListContent(titleListContent: List<Pair<String, String>>) {
    Column(Modifier.padding(horizontal = YooTheme.dimens.spaceXL, vertical = YooTheme.dimens.spaceM)) {
        // Each pair destructures to title then text, e.g. "Fees" to "None" shows a medium title
        // over secondary text; spaceS above each title separates the entries.
        titleListContent.forEach { (title, text) ->
            Text(
                text = title,
                modifier = Modifier.testTag("PopupDialog.listTitle").padding(top = YooTheme.dimens.spaceS),
                color = YooTheme.colors.type.primary,
                style = YooTheme.typography.bodyMedium
            )
            // Only the title carries a test tag; the text line has none.
            Text(text = text, color = YooTheme.colors.type.secondary, style = YooTheme.typography.body)
        }
    }
}
