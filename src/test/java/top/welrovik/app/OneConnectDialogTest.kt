/*
 * Drives the OneConnectDialog activity under Robolectric from intent extras: texts, image file
 * names, a link and a star flag. The images are PNGs written into a temp folder that a local
 * server serves. Its address goes into OneConnect.url before any dialog opens, so the dialog's
 * image loads reach that folder.
 */
package top.welrovik.app

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalvora.vpn.idleUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.UploadsServer
import top.welrovik.app.api.OneConnect

@RunWith(RobolectricTestRunner::class)
class OneConnectDialogTest {
    /**
     * createTempFile only reserves a unique name; deleting that file and making a directory of it
     * gives a fresh folder for each test.
     */
    private val folder = File.createTempFile("uploads", "").apply { delete(); mkdirs() }
    /**
     * OneConnect.url is set while the test object is built, ahead of every open call.
     */
    private val uploads = UploadsServer(folder).also { OneConnect.url = it.url }

    init {
        // Android starts Picasso's provider before the app; Robolectric leaves that to its host.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    @After
    fun tearDown() = uploads.close()

    /**
     * setup takes the activity through create, start and resume, so its views are filled before
     * the asserts.
     */
    private fun open(extras: Intent.() -> Unit) = Robolectric.buildActivity(
        OneConnectDialog::class.java,
        Intent(ApplicationProvider.getApplicationContext(), OneConnectDialog::class.java).apply(extras)
    ).setup().get()

    @Test
    fun showsThePromotionLoadsItsImagesAndOpensTheLink() {
        for (name in listOf("image.png", "logo.png")) {
            // A small but real PNG, so the image loader has something it can decode.
            File(folder, name).outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = open {
            putExtra("MESSAGE", "<b>Fast</b> servers").putExtra("TITLE", "Go premium").putExtra("CTA_TEXT", "Buy")
            putExtra("IMAGE", "image.png").putExtra("LOGO", "logo.png").putExtra("LINK", "https://example.com/offer")
            putExtra("SHOW_STAR", 1)
        }
        // MESSAGE is HTML; the bold tags are rendered away, leaving the plain text.
        assertEquals("Fast servers", activity.findViewById<TextView>(R.id.tvPopupMessage)!!.text.toString())
        assertEquals("Go premium", activity.findViewById<TextView>(R.id.tvPopupTitle)!!.text.toString())
        assertEquals("Buy", activity.findViewById<TextView>(R.id.btnPopupCTA)!!.text.toString())
        // A SHOW_STAR of 1 shows the rating bar; the empty-extras test leaves the flag out and
        // finds the bar hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rbPopup)!!.visibility)
        idleUntil {
            activity.findViewById<ImageView>(R.id.ivPopupImage)!!.drawable != null &&
                activity.findViewById<ImageView>(R.id.ivPopupLogo)!!.drawable != null
        }

        // The card and the CTA both open LINK with ACTION_VIEW; nextStartedActivity takes each
        // intent off the queue, so each pass checks its own click.
        for (id in listOf(R.id.cvMain, R.id.btnPopupCTA)) {
            activity.findViewById<View>(id)!!.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://example.com/offer", opened.dataString)
        }
        activity.findViewById<View>(R.id.ivPopupClose)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyExtrasHideTheirViews() {
        val activity = open {
            listOf("MESSAGE", "TITLE", "CTA_TEXT", "IMAGE", "LOGO", "LINK").forEach { putExtra(it, "") }
        }
        for (id in listOf(R.id.tvPopupMessage, R.id.tvPopupTitle, R.id.btnPopupCTA, R.id.ivPopupImage, R.id.ivPopupLogo, R.id.rbPopup)) {
            assertEquals(View.GONE, activity.findViewById<View>(id)!!.visibility)
        }
    }
}
