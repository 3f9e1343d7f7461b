/*
 * Checks two-factor UI helpers on a ComposeHost: palettes built from an app theme or from one
 * accent colour, a resend button that counts down to a LocalDateTime before enabling, the top
 * bar's help item, and viewModel lookups keyed by string. The resend test depends on the wall
 * clock, sleeping past the deadline before idling so the recomposed label can be read.
 */
package ru.evtatia.sdk.two_fa

import android.view.ContextThemeWrapper
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.guiCompose.ComposeHost
import ru.evtatia.sdk.guiCompose.enabled
import ru.evtatia.sdk.guiCompose.text
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.two_fa.exception.viewModel
import ru.evtatia.sdk.two_fa.utils.ResendTimerButton
import ru.evtatia.sdk.two_fa.utils.TopBarHelpItem
import ru.evtatia.sdk.two_fa.utils.accentColorToComposePalette
import ru.evtatia.sdk.two_fa.utils.currentThemeToComposePalette

@RunWith(RobolectricTestRunner::class)
class SdkComposablesTest {
    private val host = ComposeHost()

    /**
     * An empty model used only to compare instances.
     */
    class Counter : ViewModel()

    @Test
    fun palettesCarryTheThemesColours() {
        // The theme's colour reaches both the light and the dark palette's tint.
        val palette = ContextThemeWrapper(host.activity, com.zalvora.vpn.R.style.AppTheme).currentThemeToComposePalette()
        assertEquals(Color(0xFF1565C0), palette.light.theme.tint)
        assertEquals(Color(0xFF1565C0), palette.dark.theme.tint)
        assertEquals(Color(0xFFE3F2FD), palette.dark.theme.tintBg)
        assertEquals(Color(0xFFBBDEFB), palette.light.theme.tintCard)

        // A single accent sets the tint; the asserts below show the other slots keep the default
        // palettes.
        val accent = accentColorToComposePalette(0xFF2196F3.toInt())
        assertEquals(Color(0xFF2196F3), accent.dark.theme.tint)
        assertEquals(YooColors.defaultColorsDark.theme.tintBg, accent.dark.theme.tintBg)
        assertEquals(YooColors.defaultColorsLight.theme.tintCard, accent.light.theme.tintCard)
    }

    @Test
    fun resendButtonCountsDownThenEnables() {
        val clicks = mutableListOf<String>()
        // Two seconds ahead of the real clock.
        val availableFrom = LocalDateTime.now().plusSeconds(2)
        val button = @androidx.compose.runtime.Composable {
            ResendTimerButton(Modifier, R.string.two_fa_resend_code, R.string.two_fa_resend_code_timer, availableFrom, true) { clicks += "resend" }
        }
        host.show { button() }
        // Time passes between now() and the first composition, so the seconds read 01 or 02.
        assertTrue(host.node("Button.text").text.matches(Regex("Send the code again in 00:0[12]")))
        host.show { }
        // After removal and re-showing, the button must again count down and stay disabled.
        host.show { button() }
        assertTrue(host.node("Button.text").text.matches(Regex("Send the code again in 00:0[12]")))
        assertFalse(host.node("Button.button").enabled)
        // LocalDateTime.now reads the real clock, which idling the looper does not move, so the
        // test sleeps past the deadline.
        Thread.sleep(2_100)
        host.idle()
        // Once the time is reached the label drops its timer part.
        assertEquals("Send the code again", host.node("Button.text").text)
        host.click("Button.button")
        assertEquals(listOf("resend"), clicks)
    }

    @Test
    fun helpItemAndViewModelsByKey() {
        val clicks = mutableListOf<String>()
        val models = mutableListOf<ViewModel>()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = Counter() as T
        }
        host.show {
            TopBarHelpItem(onClick = { clicks += "help" }, enabled = true)
            models += viewModel<Counter>("a") { factory }
            // The same key "a" must return the instance stored for the first call.
            models += viewModel<Counter>("a") { factory }
            // A different key gets a new instance.
            models += viewModel<Counter>("b") { factory }
        }
        host.click("HelpItemTestTags.helpButton")
        assertEquals(listOf("help"), clicks)
        assertSame(models[0], models[1])
        assertNotSame(models[0], models[2])
        assertTrue(models.all { it is Counter })
    }
}
