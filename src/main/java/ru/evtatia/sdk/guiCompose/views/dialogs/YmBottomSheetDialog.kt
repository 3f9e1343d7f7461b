/*
 * Shows the caller's content beneath a Material modal bottom sheet, whose content sits in a
 * full-width card with rounded top corners, a shadow and the theme's card tint, under a small
 * centered rounded bar. The sheet's own elevation is zero and its background transparent, so the
 * card's shadow and tint give it its look. The caller owns the ModalBottomSheetState and opens the
 * sheet through it; this composable only hides it, on back press.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun YmBottomSheetDialog(
    state: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    sheetContent: @Composable (BoxScope.() -> Unit),
    content: @Composable () -> Unit = {},
) {
    // The scope is tied to this composition. hide() suspends, so it must run in a coroutine, and
    // the coroutine is cancelled if the composable leaves.
    val coroutineScope = rememberCoroutineScope()

    // The launched Job is returned but the back handler ignores it.
    fun onDismiss(): Job = coroutineScope.launch {
        state.hide()
    }

    // The handler is enabled only while the sheet is visible, so when the sheet is hidden a back
    // press falls through to other handlers instead of being swallowed.
    BackHandler(state.isVisible) {
        onDismiss()
    }

    ModalBottomSheetLayout(
        sheetState = state,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        modifier = modifier.testTag("YmBottomSheetDialog.root"),
        sheetContent = {
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = YooTheme.dimens.spaceXS)
                    .size(
                        width = YooTheme.dimens.space2XL,
                        height = YooTheme.dimens.space2XS
                    )
                    .background(
                        color = YooTheme.colors.type.ghostInverse,
                        shape = RoundedCornerShape(YooTheme.dimens.space3XS)
                    )
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = YooTheme.dimens.elevationDefault,
                        shape = RoundedCornerShape(
                            topStart = YooTheme.dimens.radiusDialog,
                            topEnd = YooTheme.dimens.radiusDialog,
                        ),
                        clip = true,
                    )
                    .background(color = YooTheme.colors.theme.tintCard),
                content = sheetContent
            )
        },
        content = content,
    )
}
