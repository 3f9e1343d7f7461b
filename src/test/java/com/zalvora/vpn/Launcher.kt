/*
 * A Robolectric test used as a runner. It starts the activity named by system properties alongside
 * a local TalrevexGateway and an UploadsServer over the cache's uploads folder, and points
 * ApiClient and OneConnect at them. launch turns the properties into an Intent. run then sets up
 * the activity, lets it settle, prints it, performs the requested taps and follows any activity it
 * starts in the same package. Both servers are closed by use once launch returns, so everything
 * they serve must be fetched before then.
 */
package com.zalvora.vpn

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.talrevex.library.api.ApiClient
import com.zalvora.vpn.api.WebAPI
import com.zalvora.vpn.model.Server
import java.io.File
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.TalrevexGateway
import standin.UploadsServer
import top.welrovik.app.api.OneConnect

/**
 * Starts one of the app's screens under Robolectric, the app's host, with the stand-ins running,
 * and prints what it shows. Run through surefire (see README):
 *   -Dactivity=class  -Dextras=key=value,key=i:1,key=d:1.5  -Ddata=uri  -Dservers=id:country:connected:capacity;...
 *   -Dclick=idName[#n],...  taps the n-th shown view with that id, one after another.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun launch() {
        val activityName = System.getProperty("activity") ?: error("Give -Dactivity=<class name>")
        // The folder handed to UploadsServer, into which placeholder writes the IMAGE and LOGO
        // files.
        val uploads = File(context.cacheDir, "uploads").apply { mkdirs() }
        TalrevexGateway(WebAPI.MERCHANT, WebAPI.PWD_1, WebAPI.PWD_2).use { gateway ->
            UploadsServer(uploads).use { uploadsServer ->
                ApiClient.baseUrl = gateway.url
                OneConnect.url = uploadsServer.url
                Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
                println("Stand-ins: payment gateway ${gateway.url}, uploads ${uploadsServer.url}")

                val intent = Intent(context, Class.forName(activityName))
                System.getProperty("data")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
                // Entries without = are skipped. Splitting with limit 2 keeps any further = in the
                // value, so a=b=c gives key a and value b=c.
                System.getProperty("extras")?.split(',')?.filter { it.contains('=') }?.forEach { pair ->
                    val (key, value) = pair.split('=', limit = 2)
                    when {
                        // An i: or d: prefix makes an Int or Double extra: n=i:1 puts the Int 1,
                        // while n=1 puts the String 1.
                        value.startsWith("i:") -> intent.putExtra(key, value.drop(2).toInt())
                        value.startsWith("d:") -> intent.putExtra(key, value.drop(2).toDouble())
                        else -> intent.putExtra(key, value)
                    }
                    // IMAGE and LOGO extras also get an 8x8 PNG of that name in uploads, so the
                    // screen has an image to load.
                    if ((key == "IMAGE" || key == "LOGO") && value.isNotEmpty()) placeholder(File(uploads, value))
                }
                System.getProperty("servers")?.let { servers ->
                    intent.putExtra("servers", ArrayList(servers.split(';').map {
                        // Each ;-separated entry must have four :-separated parts, or the
                        // destructuring throws. The Server's third field is left empty.
                        val (id, country, connected, capacity) = it.split(':')
                        Server(id.toInt(), country, "", connected.toInt(), capacity.toInt())
                    }))
                }
                run(intent, gateway, System.getProperty("click")?.split(',').orEmpty())
            }
        }
    }

    private fun run(intent: Intent, gateway: TalrevexGateway, clicks: List<String>) {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val activity = controller.get()
        settle(activity)
        show(activity, gateway)
        for (click in clicks) {
            // card#2 taps the third shown view with id card; with no # the index is 0.
            val (name, index) = click.split('#').let { it[0] to (it.getOrNull(1)?.toInt() ?: 0) }
            // getIdentifier gives 0 for an unknown name, which matches no view, so the index below
            // then throws.
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val target = views(activity.window.decorView).filter { it.id == id && it.isShown }[index]
            println("\n> tap $name#$index")
            // A tap reaches the nearest view that listens for it, as a touch would.
            generateSequence(target) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick()
            settle(activity)
            show(activity, gateway)
            // Activities started by a tap are only printed here. The one still pending after all
            // taps is printed below and followed, with no taps, when it belongs to the app's
            // package.
            shadowOf(activity).nextStartedActivity?.let { println("Started: ${it.action} ${it.dataString}") }
        }
        shadowOf(activity).nextStartedActivity?.let {
            println("\nStarted: ${it.component?.className ?: it.action} ${it.dataString ?: ""} ${it.extras?.keySet()?.joinToString() ?: ""}")
            if (it.component?.packageName == activity.packageName) run(it, gateway, emptyList())
        }
        if (activity.isFinishing) {
            // When the activity finishes, its result extras are printed, with a Server shown as
            // its country and id.
            val result = shadowOf(activity).resultIntent
            println("\nFinished with result ${shadowOf(activity).resultCode} ${result?.extras?.keySet()?.associateWith { key ->
                result.extras!!.get(key).let { value -> (value as? Server)?.let { "${it.country} #${it.id}" } ?: value }
            } ?: ""}")
        }
    }

    /** Lets network answers and image loads arrive. */
    private fun settle(activity: Activity) {
        // Runs for up to 1.5 s of real time, advancing the main looper 50 ms and sleeping 20 ms on
        // each pass so that work on other threads can post back. It stops early once the activity
        // finishes.
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Depth first, parent before its children, so the index used for taps follows the order of the
     * layout tree.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun show(activity: Activity, gateway: TalrevexGateway) {
        println("\n== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        activity.supportActionBarTitle()?.let { println("Title: $it") }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog: " + views(dialog.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.joinToString(" | ") { it.text })
        }
        for (view in views(activity.window.decorView).filter { it.isShown && it.id != View.NO_ID && it.id > 0x7f000000 }) {
            // An id without a resource name prints as ?.
            val name = runCatching { activity.resources.getResourceEntryName(view.id) }.getOrDefault("?")
            val line = when (view) {
                is TextView -> "\"${view.text}\""
                is android.widget.ImageView -> if (view.drawable != null) "image shown" else "no image"
                is android.widget.RatingBar -> "${view.rating} stars"
                is WebView -> shadowOf(view).lastLoadedUrl?.let { url ->
                    val page = URL(url).readText().replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
                    val invoice = Regex("InvoiceID=(\\d+)").find(url)?.groupValues?.get(1)?.toInt()
                    "loads ${url.substringBefore('?')}: \"$page\" (gateway state of invoice $invoice: ${invoice?.let(gateway::stateOf)})"
                } ?: "empty"
                else -> ""
            }
            // trimEnd drops the trailing space left when a view kind has no description.
            println("${view.javaClass.simpleName} $name $line".trimEnd())
        }
    }

    private fun Activity.supportActionBarTitle() = (this as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.title

    /**
     * Writes an 8x8 PNG filled with one colour.
     */
    private fun placeholder(file: File) = file.outputStream().use {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF1565C0.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}
