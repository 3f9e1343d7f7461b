/*
 * Hosts composables in a Robolectric ComponentActivity under the light theme and reads the result
 * back from Compose semantics trees. Every window's root view is found by reflection on
 * WindowManagerGlobal's view list; the compose roots inside each are collected, so popups count,
 * and their unmerged semantics nodes are flattened into one list that tag lookups, texts and
 * clicks all search. Every change, show or click, ends with idle, which drains the main looper so
 * recomposition and layout finish before the next read. The extension properties read text, text
 * colour, enabled and clickable from a single node's semantics.
 */
package ru.evtatia.sdk.guiCompose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** Shows composables in an activity inside YooTheme (light) and reads what they show from the semantics tree. */
class ComposeHost {
    /**
     * setup drives the activity through create, start and resume, so content can be set at once.
     */
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Expected colours come from the default light palette, matching darkTheme = false in show.
     */
    val colors = YooColors.defaultColorsLight

    fun show(content: @Composable () -> Unit) = apply {
        // Each call replaces the whole content, so the earlier composition and its popups go away.
        activity.setContent { YooTheme(darkTheme = false) { content() } }
        idle()
    }

    /** Runs the main looper task by task, frames included, until nothing is left or for a bounded count: a popup re-posts its layout. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(2_000) {
            // A zero next-task time means nothing is scheduled; runOneTask also advances the clock
            // to delayed tasks, so frames run. After 2 000 tasks it returns without error.
            if (looper.isIdle && looper.nextScheduledTaskTime == java.time.Duration.ZERO) return
            looper.runOneTask()
        }
    }

    /** The window parameters of the popups on screen. */
    fun popups() = windowViews().map { it.layoutParams }.filterIsInstance<android.view.WindowManager.LayoutParams>()
        .filter { it.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION }

    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // The hidden global view list holds every window's root, popups included, not just the
        // activity's.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /** Every window's compose roots: the activity's and those of popups. */
    private fun roots(): List<ViewRootForTest> {
        // Depth-first search that stops at the first compose root on each branch.
        fun find(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windowViews().flatMap(::find)
    }

    fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Unmerged nodes keep each tagged child separate instead of folding it into a clickable
        // parent.
        return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun all(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * single throws when the tag is missing or appears more than once.
     */
    fun node(tag: String) = all(tag).single()

    fun has(tag: String) = all(tag).isNotEmpty()

    fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun click(tag: String) {
        // Runs the semantics click action directly, with no touch events.
        node(tag).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}

/**
 * Several text entries are joined with the default ", " separator.
 */
val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

/** The colour that a text node draws its text in. */
val SemanticsNode.textColor: Color
    get() {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list; single requires exactly one layout.
        config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.single().layoutInput.style.color
    }

/**
 * The Disabled property is present only on disabled nodes.
 */
val SemanticsNode.enabled get() = config.getOrNull(SemanticsProperties.Disabled) == null

val SemanticsNode.clickable get() = config.getOrNull(SemanticsActions.OnClick) != null
