/*
 * Draws the body of a popup dialog as a fixed-size rounded card. It has a header row with a close
 * icon and an optional hide button, a scrollable column with an optional image, title, description
 * and list content, and an optional action footer drawn over the bottom of that column. The header
 * and footer write their measured heights, in dp, into the caller's MutableState holders. The
 * image height and a trailing spacer read these values back, so writing them after layout triggers
 * a recomposition with the new sizes. The shared scrollState both scrolls the column and switches
 * the header shadow on once content has moved.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple is an error-level deprecation in material-ripple 1.7

package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatSecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * dialogWidth and dialogHeight are used directly as dp values, while density only converts
 * measured pixel sizes back to dp; for example, a 168 px header at density 3 is stored as 56.
 */
@Composable
internal fun PopupDialogBody(
    modifier: Modifier,
    dialogWidth: Float,
    dialogHeight: Float,
    density: Float,
    scrollState: ScrollState,
    topContainerHeight: MutableState<Float>,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
    content: PopupContent,
    onHideClick: () -> Unit,
    bottomContainerHeight: MutableState<Float>,
    onActionClick: () -> Unit
) {
    // Clipping before the background makes the card colour follow the rounded corners instead of
    // filling the square bounds.
    Column(
        modifier = modifier
            .testTag("PopupDialog.root")
            .size(dialogWidth.dp, dialogHeight.dp)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusDialog))
            .background(YooTheme.colors.theme.tintCard)
    ) {
        // The header casts a shadow only while the body is scrolled away from its top; at scroll
        // position 0 it sits flat.
        val elevation = if (scrollState.value > 0) YooTheme.dimens.elevationXS else 0.dp
        // The position callback is remembered per density, so the same lambda instance is reused
        // across recompositions until density changes.
        Row(
            modifier = Modifier
                // Stores the measured header height converted from px to dp
                .onGloballyPositioned(remember(density) {
                    { coordinates: LayoutCoordinates ->
                        topContainerHeight.value = coordinates.size.height / density
                    }
                })
                .fillMaxWidth()
                .shadow(elevation = elevation)
                .background(YooTheme.colors.theme.tintCard),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The remembered interaction source and unbounded ripple give the close icon a press
            // effect that can spread beyond its padded bounds.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = rememberRipple(bounded = false)
            Icon(
                painter = painterResource(id = R.drawable.ic_close_m),
                contentDescription = null,
                modifier = Modifier
                    .testTag("PopupDialog.actionClose")
                    .padding(YooTheme.dimens.spaceM)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = remember(onCancelClick, onDismissRequest) {
                            {
                                // The cancel callback always runs before the dialog is asked to
                                // dismiss.
                                onCancelClick()
                                onDismissRequest()
                            }
                        }
                    )
                ,
                tint = YooTheme.colors.theme.tint
            )
            // The hide button appears only when hideText is non-null; SpaceBetween then keeps the
            // close icon at the start and this button at the end.
            content.hideText?.let {
                FlatSecondaryButtonView(
                    title = it,
                    modifier = Modifier.padding(YooTheme.dimens.spaceXS),
                    onButtonClick = remember(onHideClick, onDismissRequest) {
                        {
                            // As with the close icon, the hide callback runs first and dismissal
                            // follows.
                            onHideClick()
                            onDismissRequest()
                        }
                    }
                )
            }
        }

        // weight(1f) gives this box all the height left in the fixed-size card after the header
        // row.
        Box(
            modifier = Modifier.weight(1.0f),
            contentAlignment = Alignment.TopStart
        ) {
            // This column scrolls with the same scrollState whose value drives the header
            // elevation.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
            ) {
                content.image?.let {
                    // The image fills half the dialog height minus the measured header height;
                    // with dialogHeight 600 and a 56 dp header it is 244 dp tall.
                    Image(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((dialogHeight / 2 - topContainerHeight.value).dp),
                        contentScale = ContentScale.Fit
                    )
                }

                content.title?.let {
                    Text(
                        modifier = Modifier
                            .testTag("PopupDialog.title")
                            .fillMaxWidth()
                            .padding(
                                start = YooTheme.dimens.spaceXL,
                                top = YooTheme.dimens.spaceXL,
                                end = YooTheme.dimens.spaceXL,
                                bottom = 0.dp
                            ),
                        text = it,
                        style = YooTheme.typography.title2,
                        textAlign = TextAlign.Center
                    )
                }

                content.description?.let {
                    Text(
                        modifier = Modifier
                            .testTag("PopupDialog.description")
                            .fillMaxWidth()
                            .padding(
                                start = YooTheme.dimens.spaceXL,
                                top = YooTheme.dimens.spaceXS,
                                end = YooTheme.dimens.spaceXL,
                                bottom = 0.dp
                            ),
                        text = it,
                        style = YooTheme.typography.body,
                        color = YooTheme.colors.type.secondary,
                        textAlign = TextAlign.Center
                    )
                }

                // Only the ListContent and TitleListContent variants add extra rows; every other
                // variant shows just the common image, title and description.
                when(content){
                    is PopupContent.ListContent -> ListContent(listContent = content.content)
                    is PopupContent.TitleListContent -> TitleListContent(titleListContent = content.content)
                    else -> Unit
                }

                // Reserving the last measured footer height at the end lets the final rows scroll
                // clear of the footer that is drawn over them.
                Spacer(modifier = Modifier.height(bottomContainerHeight.value.dp))
            }

            // The footer exists only when actionText is non-null. The gradient end is given in
            // pixels, so space2XL is multiplied by density; for example, at 32 dp and density 3
            // the fade ends 96 px down. That matches the top padding, so the fade covers exactly
            // the gap above the button and content scrolling beneath fades into the card colour.
            content.actionText?.let { text ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        // Stores the measured footer height converted from px to dp
                        .onGloballyPositioned(remember(density) {
                            { coordinates: LayoutCoordinates ->
                                bottomContainerHeight.value = coordinates.size.height / density
                            }
                        })
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    YooTheme.colors.theme.tintCard
                                ),
                                start = Offset(0.0f, 0.0f),
                                end = Offset(
                                    0.0f,
                                    (YooTheme.dimens.space2XL).times(density).value
                                )
                            )
                        )
                        .padding(
                            start = YooTheme.dimens.spaceXL,
                            top = YooTheme.dimens.space2XL,
                            end = YooTheme.dimens.spaceXL,
                            bottom = YooTheme.dimens.spaceXL,
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Unlike the close and hide actions, this button calls only onActionClick and
                    // does not request dismissal itself.
                    PrimaryButtonView(
                        title = text,
                        modifier = Modifier.fillMaxWidth(),
                        onButtonClick = onActionClick
                    )
                }
            }
        }
    }

}
