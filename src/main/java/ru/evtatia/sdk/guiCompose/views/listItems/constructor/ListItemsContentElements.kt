/*
 * Renders the text part of a list item by choosing one of two private layouts based on the
 * ContentElement subtype. Both layouts pass enabled = true to their text views, so this text is
 * never shown as disabled. The caller's modifier goes to the single title text in the default
 * case. In the large case it goes to the wrapping Column instead, and the title and subtitle get
 * none of their own.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Представление контентной части элемента списка в зависимости от его типа.
 * Для типа [ContentElement.Default] отображается заголовок.
 * Для типа [ContentElement.Large] отображается заголовок и подзаголовок.
 */
@Composable
fun ContentElement.View(
    modifier: Modifier,
) {
    // A new ContentElement subtype needs its own branch here, because the else branch draws
    // nothing and takes up no space.
    when (this) {
        is ContentElement.Default -> {
            DefaultContent(
                title = title,
                modifier = modifier
            )
        }

        is ContentElement.Large -> {
            LargeContent(
                title = title,
                subtitle = subtitle,
                modifier = modifier
            )
        }

        else -> Unit
    }
}

@Composable
private fun DefaultContent(
    title: String,
    modifier: Modifier,
) {
    ListItemTitleText(
        text = title,
        modifier = modifier,
        enabled = true
    )
}

@Composable
private fun LargeContent(
    title: String,
    subtitle: String,
    modifier: Modifier,
) {
    // The Column puts the subtitle directly under the title, both aligned to the start edge,
    // inside whatever size the modifier sets.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListItemTitleText(text = title, enabled = true)
        ListItemSubtitleText(text = subtitle, enabled = true)
    }

}
