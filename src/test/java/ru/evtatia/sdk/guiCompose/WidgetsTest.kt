/*
 * Renders the widgets through ComposeHost and checks what they expose by test tag: shown text,
 * text colour against the light palette, enabled state, size, popup placement and which callbacks
 * fire. Callbacks append a label to the clicks list and each test compares the whole sequence at
 * the end, so the order in which a test clicks is part of what it checks. Clicks run semantics
 * actions directly, either through host.click or by running the action of every node a filter
 * keeps.
 */
package ru.evtatia.sdk.guiCompose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.guiCompose.views.bubbles.BubbleOutcomeView
import ru.evtatia.sdk.guiCompose.views.buttons.VerticalButton
import ru.evtatia.sdk.guiCompose.views.chips.ChipActionView
import ru.evtatia.sdk.guiCompose.views.chips.ChipChoiceView
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconView
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconViewStyle
import ru.evtatia.sdk.guiCompose.views.chips.ChipStrokeView
import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.dialogs.PopupContent
import ru.evtatia.sdk.guiCompose.views.dialogs.PopupDialogBody
import ru.evtatia.sdk.guiCompose.views.dialogs.YmBottomSheetDialog
import ru.evtatia.sdk.guiCompose.views.headlines.Headline
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineAction
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeLargeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryInverseLargeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.informers.InformerAlertView
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemVectorActionView
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.ItemValueBonusView
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.detail.ItemImageDetailLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.icon.ItemValueIconView
import ru.evtatia.sdk.guiCompose.views.listItems.link.ItemImageLinkLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCheckView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailProgressView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListTextView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSecondarySwitchView
import ru.evtatia.sdk.guiCompose.views.listItems.tag.ItemValueTagView
import ru.evtatia.sdk.guiCompose.views.listItems.tag.ItemVectorTagLargeView
import ru.evtatia.sdk.guiCompose.views.tips.TipMarketingDoubleImageView
import ru.evtatia.sdk.guiCompose.views.tips.TipValueView
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDirection
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipOnboardingActionView

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and an empty clicks
     * list.
     */
    private val host = ComposeHost()
    private val clicks = mutableListOf<String>()

    @Test
    fun chipsShowTheirTextAndStateAndReachTheirCallbacks() {
        host.show {
            ChipView("tint", onClick = { clicks += "chip" })
            ChipActionView("action", onCancelClick = { clicks += "cancel" }, onClick = { clicks += "action" })
            ChipStrokeView("stroke", enabled = false)
            ChipChoiceView("choice", checked = true, onClick = { clicks += "choice" })
            ChipIconView(painterResource(R.drawable.ic_apply_m), text = "icon", style = ChipIconViewStyle.InverseDark, onClick = { clicks += "icon" })
            ChipIconView(painterResource(R.drawable.ic_apply_m), text = "colours", enabled = false, textColor = Color.Red, disabledTextColor = Color.Blue)
        }
        // Keyed by shown text, so each chip needs a distinct label.
        val texts = host.all("Chip.text").associateBy { it.text }
        // With no colour given, the tint chip draws its text in the palette's inverse colour.
        assertEquals(host.colors.type.inverse, texts.getValue("tint").textColor)
        assertEquals(host.colors.type.disable, texts.getValue("stroke").textColor)
        // The InverseDark style gives black text.
        assertEquals(Color.Black, texts.getValue("icon").textColor)
        // A disabled chip uses disabledTextColor, not textColor.
        assertEquals(Color.Blue, texts.getValue("colours").textColor)
        // The close icon is clicked first, so "cancel" leads the list.
        host.click("Chip.actionClose")
        // Then every enabled clickable chip in tree order; the disabled stroke chip and the
        // disabled "colours" chip are skipped, leaving chip, action, choice and icon.
        host.all("Chip.chip").filter { it.clickable && it.enabled }.forEach { it.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!() }
        assertEquals(listOf("cancel", "chip", "action", "choice", "icon"), clicks)
    }

    @Test
    fun verticalButtonClicksAndGreysOutWhenDisabled() {
        // Held outside the composition so the test can flip it and recompose.
        val enabled = mutableStateOf(true)
        host.show {
            VerticalButton("Share", painterResource(R.drawable.ic_apply_m), Modifier, enabled.value, Color.Red, Color.Red, 24.dp, Color.Green) { clicks += "share" }
        }
        assertEquals(Color.Red, host.node("Button.text").textColor)
        host.click("Button.button")
        // The change only shows after idle lets recomposition run.
        enabled.value = false
        host.idle()
        // Disabling replaces the given red with the palette's disable colour.
        assertEquals(host.colors.type.disable, host.node("Button.text").textColor)
        assertFalse(host.node("Button.button").enabled)
        // The click after disabling is never attempted, so one "share" is expected.
        assertEquals(listOf("share"), clicks)
    }

    @Test
    fun largeIconsShowTheirPainter() {
        host.show {
            val painter = painterResource(R.drawable.ic_check_on_m)
            Box(Modifier.testTag("fade")) { IconVectorFadeLargeView(painter) }
            Box(Modifier.testTag("primary")) { IconVectorPrimaryLargeView(painter, enabled = false) }
            Box(Modifier.testTag("inverse")) { IconVectorPrimaryInverseLargeView(painter) }
        }
        // 56 dp in whole pixels; at density 2.0 this is 112. Each Box wraps its icon, so its width
        // is the icon's.
        val size = (56 * host.activity.resources.displayMetrics.density).toInt()
        listOf("fade", "primary", "inverse").forEach { assertEquals(size, host.node(it).size.width) }
    }

    @Test
    fun listItemsShowTheirElementsAndClick() {
        host.show {
            val painter = painterResource(R.drawable.ic_apply_m)
            ListItem(ContentElement.Large("Title", "Subtitle"), leftElement = LeftElement.Value("7"), rightElement = RightElement.Detail("10 ₽", "today"), hasDivider = true) { clicks += "constructor" }
            ItemImageDetailLargeView("Detail", "sub", value = "1", painter = painter)
            ItemImageLinkLargeView("Link", "sub", value = "Open")
            ItemValueBonusView("Bonus", leftValue = "B")
            ItemVectorTagLargeView("Tag", "sub", value = "new", painter = painter)
            ItemValueTagView("Small tag", value = "old", leftValue = "T")
            ItemVectorActionView("Action", painter = painter, enabled = false)
            ItemValueIconView("Icon", leftValue = "I", rightPainter = painter)
            ItemCheckView("Check", checked = true) { clicks += "check" }
            ItemSecondarySwitchView("Switch", checked = true) { clicks += "switch" }
            ItemDetailProgressView("Progress", "50 %", subtitle = "sub", progress = 0.5f)
            ItemListTextView("Plain text")
        }
        // containsAll ignores order and any extra texts.
        assertTrue(host.texts().containsAll(listOf("Title", "Subtitle", "10 ₽", "today", "7", "Open", "B", "new", "Small tag", "old", "T", "I", "Check", "Switch", "Progress", "50 %", "Plain text")))
        assertTrue(host.has("ListItem.divider") && host.has("ListItem.bonus") && host.has("ListItem.action") && host.has("ListItem.icon"))
        // The first root is the constructor ListItem, whose click records "constructor".
        host.all("ListItem.root").first().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        // Only the action item is passed enabled = false, so exactly one root is disabled.
        assertEquals(1, host.all("ListItem.root").count { !it.enabled })
        host.click("ItemCheckView.root")
        host.click("ItemSwitch.root")
        assertEquals(listOf("constructor", "check", "switch"), clicks)
    }

    @Test
    fun tipsShowTheirMessageAndReachBothCallbacks() {
        host.show {
            TipValueView("Value tip", value = "5", enabled = false)
            TipMarketingDoubleImageView("Marketing", painter = painterResource(R.drawable.ic_apply_m), rightPainter = painterResource(R.drawable.ic_close_m),
                onClick = { clicks += "tip" }, onRightElementClick = { clicks += "right" })
        }
        val messages = host.all("Tip.message").associateBy { it.text }
        // The disabled value tip draws its message in the disable colour.
        assertEquals(host.colors.type.disable, messages.getValue("Value tip").textColor)
        // Only the enabled, clickable marketing tip root fires, recording "tip".
        host.all("Tip.root").filter { it.enabled && it.clickable }.forEach { it.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!() }
        // The right element carries no test tag, so an untagged clickable node is the one reaching
        // onRightElementClick.
        host.nodes().filter { it.clickable && it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == null }
            .forEach { it.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!() }
        assertEquals(listOf("tip", "right"), clicks)
    }

    @Test
    fun bubblesTakeTheirSidesColours() {
        host.show {
            BubbleOutcomeView("Sent", isSelectable = false)
            ru.evtatia.sdk.guiCompose.views.bubbles.BubbleIncomeView("Received")
        }
        val bubbles = host.all("Bubble.text").associateBy { it.text }
        // An outgoing bubble uses the inverse text colour, an incoming one the primary.
        assertEquals(host.colors.type.inverse, bubbles.getValue("Sent").textColor)
        assertEquals(host.colors.type.primary, bubbles.getValue("Received").textColor)

        val message = mutableStateOf("Hi")
        // Showing again replaces both earlier bubbles, so Bubble.text is unique below.
        host.show { ru.evtatia.sdk.guiCompose.views.bubbles.BubbleIncomeView(message.value) }
        val short = host.node("Bubble.text").size.width
        message.value = "Hi, this is a longer message"
        host.idle()
        // The text node widens with longer text rather than keeping a fixed width.
        assertTrue(host.node("Bubble.text").size.width > short)
    }

    @Test
    fun informerShowsItsMessageAndAction() {
        host.show { InformerAlertView("Card expires", action = "Renew", painter = painterResource(R.drawable.ic_apply_m)) { clicks += "renew" } }
        assertEquals("Card expires", host.node("Informer.message").text)
        // The informer message uses the secondary colour.
        assertEquals(host.colors.type.secondary, host.node("Informer.message").textColor)
        assertEquals("Renew", host.node("Informer.action").text)
        // The first clickable node in tree order is the informer's action.
        host.nodes().first { it.clickable }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        assertEquals(listOf("renew"), clicks)
    }

    @Test
    fun headlineShowsItsTextAndAction() {
        host.show {
            Headline("Cards", Modifier, 1, Color.Red, androidx.compose.ui.text.TextStyle.Default, 48.dp, 0.dp, 0.dp, onClick = { clicks += "headline" }) {
                HeadlineAction("All", Color.Blue, 100.dp) { clicks += "all" }
            }
        }
        assertEquals("Cards", host.node("Headline.text").text)
        assertEquals(Color.Red, host.node("Headline.text").textColor)
        // Clicking the root records "headline".
        host.click("Headline.root")
        // The last clickable node in tree order is the HeadlineAction.
        host.nodes().filter { it.clickable }.last().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        assertEquals(listOf("headline", "all"), clicks)
    }

    @Test
    fun tooltipSitsAgainstItsAnchor() {
        // Spans x 100–300 and y 400–450, so its centre x is 200.
        val anchor = Rect(100f, 400f, 300f, 450f)
        host.show {
            TooltipOnboardingActionView("Tap here", "Got it", onActionClick = { clicks += "action" }, onDismissRequest = { clicks += "dismiss" },
                anchorBounds = anchor, direction = TooltipDirection.Top)
        }
        val root = host.node("Tooltip.root")
        assertEquals("Tap here", host.node("Tooltip.message").text)
        // The tooltip opens in exactly one popup window.
        val window = host.popups().single()
        // With direction Top the tooltip's bottom, in screen terms (window y plus bottom in
        // window), sits on the anchor's top at 400, within 1 px.
        assertEquals(anchor.top, window.y + root.boundsInWindow.bottom, 1f)
        // Its horizontal centre lines up with the anchor's centre at 200.
        assertEquals(anchor.center.x, window.x + root.boundsInWindow.center.x, 1f)
        host.click("Tooltip.root")
        // Only the first callback is checked, since dismissal may follow the action.
        assertEquals("action", clicks.first())
        host.show { }
        // Replacing the content with nothing removes the popup window.
        assertTrue(host.popups().isEmpty())
    }

    @Test
    fun bottomSheetHidesOnBackAndPopupBodyShowsItsContent() {
        // Starts expanded so the sheet's content is on screen at once.
        val state = ModalBottomSheetState(ModalBottomSheetValue.Expanded)
        host.show { YmBottomSheetDialog(state, sheetContent = { Text("Sheet") }) }
        assertTrue(host.texts().contains("Sheet"))
        // The back press goes through the activity's dispatcher, which the sheet must handle by
        // hiding.
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.idle()
        assertFalse(state.isVisible)
        assertFalse(host.texts().contains("Sheet"))

        host.show {
            PopupDialogBody(Modifier, 320f, 480f, 1f, ScrollState(0), remember { mutableStateOf(0f) }, { clicks += "cancel" }, { clicks += "dismiss" },
                PopupContent.ListContent(listOf("One", "Two"), title = "Rules", description = "Read", hideText = "Later", actionText = "Accept"),
                { clicks += "hide" }, remember { mutableStateOf(0f) }, { clicks += "accept" })
        }
        assertEquals("Rules", host.node("PopupDialog.title").text)
        assertEquals(2, host.all("PopupDialog.listItem").size)
        assertTrue(host.texts().containsAll(listOf("Read", "Later", "Accept")))
        // Closing fires cancel and then dismiss, in that order.
        host.click("PopupDialog.actionClose")
        assertEquals(listOf("cancel", "dismiss"), clicks)
    }
}
