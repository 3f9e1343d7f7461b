/*
 * Tests ServerListActivity, which is started with a list of Server in EXTRA_SERVERS and shows one
 * RecyclerView row per country. A country with several servers shows its count and an arrow, and
 * opens a sub-list on tap. A single-server country shows no arrow and returns its server at once.
 * The chosen server comes back as EXTRA_SERVER with RESULT_OK, and the activity finishes. row
 * forces a 1080x1920 layout so that the RecyclerView creates its children before they are read.
 */
package com.zalvora.vpn

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvora.vpn.api.WebAPI
import com.zalvora.vpn.model.Server
import com.zalvora.vpn.view.ServerListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ph.talrenor.squareflagselector.R as FlagR

@RunWith(RobolectricTestRunner::class)
class ServerListTest {

    private fun start(vararg servers: Server) = Robolectric.buildActivity(
        ServerListActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ServerListActivity::class.java)
            .putExtra(ServerListActivity.EXTRA_SERVERS, arrayListOf(*servers))
    ).setup()

    /**
     * Without measure and layout the list has no child views yet. getChildAt(i) is adapter
     * position i only while every row fits on screen.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return getChildAt(i)
    }

    @Test
    fun showsOneRowPerCountryAndExpandsTheSubList() {
        // Three German servers make one row, Germany (3). Japan, at 50 of 50, shows tvFull and no
        // arrow.
        val controller = start(
            Server(1, "Germany", "", 1, 50), Server(2, "Germany", "", 2, 50), Server(3, "Germany", "", 3, 50),
            Server(4, "Japan", "", 50, 50)
        )
        val list = controller.get().findViewById<View>(android.R.id.content)!!.let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        assertEquals(2, list.adapter!!.itemCount)
        val germany = list.row(0)
        assertEquals("Germany (3)", germany.findViewById<TextView>(R.id.countryName)!!.text.toString())
        assertEquals(View.VISIBLE, germany.findViewById<View>(R.id.ivArrow)!!.visibility)
        // Without the promotion server, Germany's flag is FlagR's de drawable.
        assertEquals(FlagR.drawable.de, shadowOf(germany.findViewById<android.widget.ImageView>(R.id.flag)!!.drawable).createdFromResId)

        val japan = list.row(1)
        assertEquals("Japan", japan.findViewById<TextView>(R.id.countryName)!!.text.toString())
        assertEquals(View.GONE, japan.findViewById<View>(R.id.ivArrow)!!.visibility)
        assertEquals(View.VISIBLE, japan.findViewById<View>(R.id.tvFull)!!.visibility)

        germany.performClick()
        val sub = germany.findViewById<RecyclerView>(R.id.rvServerSubList)!!
        assertEquals(View.VISIBLE, sub.visibility)
        // The second sub-row is Germany #2, at 2 of 50 and so not full. Tapping it returns server
        // 2.
        val subRow = sub.row(1)
        assertEquals("Germany #2", subRow.findViewById<TextView>(R.id.countryName)!!.text.toString())
        assertEquals(View.GONE, subRow.findViewById<View>(R.id.tvFull)!!.visibility)
        subRow.performClick()

        val result = shadowOf(controller.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals(2, (result.getSerializableExtra(ServerListActivity.EXTRA_SERVER) as Server).id)
        // takeIf turns false into null, so assertNotNull fails unless the activity is finishing.
        assertNotNull(controller.get().isFinishing.takeIf { it })
    }

    @Test
    fun aReboundRowKeepsNoneOfTheLastCountrysBadgeListOrArrow() {
        val controller = start(
            Server(1, "Germany", "", 1, 50), Server(2, "Germany", "", 2, 50), Server(3, "Japan", "", 50, 50),
            Server(4, "France", "", 1, 50), Server(5, "France", "", 2, 50)
        )
        val list = (controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!).getChildAt(0) as RecyclerView
        val adapter = list.adapter as com.zalvora.vpn.adapter.VipServerAdapter
        // One holder is bound to each position in turn to check that every bind resets what the
        // last one set. Positions follow first appearance: 0 Germany, 1 Japan (full), 2 France.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.tvFull)!!.visibility)
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tvFull)!!.visibility)

        holder.itemView.performClick()
        // The looper is run 500 ms forward so that the expanded Germany row's arrow reaches its
        // final rotation of -180.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(-180f, holder.itemView.findViewById<View>(R.id.ivArrow)!!.rotation)
        // Binding France afterwards must collapse the sub-list and set the arrow back to 0.
        adapter.bindViewHolder(holder, 2)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.rvServerSubList)!!.visibility)
        assertEquals(0f, holder.itemView.findViewById<View>(R.id.ivArrow)!!.rotation)
    }

    @Test
    fun tappingASingleServerCountryReturnsThatServer() {
        val controller = start(Server(7, "France", "", 0, 10))
        val list = (controller.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!).getChildAt(0) as RecyclerView
        val row = list.row(0)
        // A server at 0 of 10 is not full.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvFull)!!.visibility)
        row.performClick()
        assertEquals(7, (shadowOf(controller.get()).resultIntent.getSerializableExtra(ServerListActivity.EXTRA_SERVER) as Server).id)
    }

    @Test
    fun withThePromotionServerTheFlagComesFromTheServersUrl() {
        // createTempFile gives a unique name, which is then deleted and recreated as a directory.
        val folder = java.io.File.createTempFile("flags", "").apply { delete(); mkdirs() }
        java.io.File(folder, "de.png").outputStream().use {
            android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        standin.UploadsServer(folder).use { uploads ->
            WebAPI.IS_ONECONNECT_ENABLED = true
            try {
                val controller = start(Server(1, "Germany", uploads.url + "/uploads/de.png", 0, 10))
                val flag = ((controller.get().findViewById<android.view.ViewGroup>(android.R.id.content))!!.getChildAt(0) as RecyclerView)
                    .row(0).findViewById<android.widget.ImageView>(R.id.flag)!!
                idleUntil { flag.drawable != null }
                // A bitmap loaded from the URL has no resource id, so createdFromResId is -1.
                assertEquals(-1, shadowOf(flag.drawable).createdFromResId)
            } finally {
                WebAPI.IS_ONECONNECT_ENABLED = false
            }
        }
    }
}
