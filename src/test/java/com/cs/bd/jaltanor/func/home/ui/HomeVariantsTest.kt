/*
 * Checks the waterfall and coordinator Home activities, which are built directly with key_from 3
 * instead of through the navigator, against the same LocalServer feed as the default Home. Each
 * test waits on the main looper for the feed, then clicks cards, entrances and buttons. It reads
 * each started Intent in launch order from the shadow activity. Clearing the store before each
 * test means the one-time feed guide appears as it would on a first launch.
 */
package com.cs.bd.jaltanor.func.home.ui

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import com.cs.bd.jaltanor.func.setting.SettingActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The waterfall and coordinator Home variants (HomeNavigator's other styles, extra key_from). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeVariantsTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        // The server must be running before an activity is built, because the feed is requested
        // during setup.
        server = LocalServer.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Converts a list index to an adapter position by adding the header count, waits for that row
     * to be bound, then clicks its v_cover overlay.
     */
    private fun clickCard(list: RecyclerView, headers: Int, index: Int) {
        waitFor { list.findViewHolderForAdapterPosition(headers + index) != null } // laid out
        list.findViewHolderForAdapterPosition(headers + index)!!.itemView.findViewById<View>(R.id.v_cover).performClick()
    }

    @Test
    fun waterfallHomeShowsTheCardsAndOpensAlbumAndEntrances() {
        val home = Robolectric.buildActivity(HomeWaterfallActivity::class.java,
            Intent().putExtra("key_from", 3)).setup().get()
        // functionInfos must be loaded too, because the album extras include it.
        waitFor { home.items.isNotEmpty() && home.functionInfos.isNotEmpty() }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), home.items.filter { it.isCard() }.map { it.info!!.id })
        assertEquals(View.GONE, home.binding.tvDataLoading.visibility)

        clickCard(home.binding.videoRecycler, home.homeAdapter.headerLayoutCount, home.items.indexOfFirst { it.isCard() })
        val album = next(home)
        assertEquals(1L, album.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)
        assertEquals(home.functionInfos.size, album.getParcelableArrayListExtra<FunctionInfo>("a_material_info")!!.size)
        // Leaving for the album marks the page for a refresh on return.
        assertTrue(home.pendingRefresh)

        // The add button opens the album directly, and the settings button opens SettingActivity.
        home.binding.ivAdd.performClick()
        assertEquals(AlbumActivity::class.java.name, next(home).component!!.className)
        home.binding.navSetting.performClick()
        assertEquals(SettingActivity::class.java.name, next(home).component!!.className)

        // The header entrance list (edit photo, face fake, cartoon, ...) follows the function list.
        val entrances = home.findViewById<RecyclerView>(R.id.rv_home_entrance)
        waitFor { (entrances.adapter?.itemCount ?: 0) > 0 }
        // The header entrance list holds nine entries.
        assertEquals(9, entrances.adapter!!.itemCount)
        // Waits for position 1 to bind because both position 0 and position 1 are clicked below.
        waitFor { entrances.findViewHolderForAdapterPosition(1) != null } // laid out
        entrances.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first entrance opens without a card extra, while the second goes to
        // PreDorbeRenActivity.
        assertNull(next(home).getParcelableExtra<CardItemInfo>("a_card_item"))
        entrances.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PreDorbeRenActivity::class.java.name, next(home).component!!.className)
    }

    @Test
    fun coordinatorHomeShowsCardsAndEntrancesAndOpensThem() {
        val home = Robolectric.buildActivity(HomeCoordinatorActivity::class.java,
            Intent().putExtra("key_from", 3)).setup().get()
        waitFor { home.waterfallItems.isNotEmpty() && (home.binding.recyclerViewEntrance.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), home.waterfallItems.filter { it.isCard() }.map { it.info!!.id })
        // The coordinator variant's entrance list holds four entries.
        assertEquals(4, home.binding.recyclerViewEntrance.adapter!!.itemCount)

        // the first-launch feed guide covers the page, app bar included: a tap on the banner only closes it
        val guide = home.guideView!!
        // Reads the banner's window coordinates, so the tap can land 20 pixels inside its top-left
        // corner.
        val at = IntArray(2).also(home.binding.banner::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Dispatches the touch through the decor view, so whatever lies on top, here the
            // guide, receives it before the banner. Down and up are both sent, with time 0 and
            // meta state 0.
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 20f, at[1] + 20f, 0))
        }
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, guide.visibility)
        // No activity started, which shows the tap closed the guide without reaching the banner.
        assertNull(shadowOf(home).nextStartedActivity)

        clickCard(home.binding.videoRecycler, home.waterfallAdapter.headerLayoutCount, home.waterfallItems.indexOfFirst { it.isCard() })
        assertEquals(1L, next(home).getParcelableExtra<CardItemInfo>("a_card_item")!!.id)

        home.binding.cardViewHomeBigEntrance.performClick()
        ShadowLooper.idleMainLooper()
        // The big entrance opens PreDorbeRenActivity, while long entrance 2 opens the album
        // without a card.
        assertEquals(PreDorbeRenActivity::class.java.name, next(home).component!!.className)
        home.binding.cardViewHomeLongEntrance2.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(next(home).getParcelableExtra<CardItemInfo>("a_card_item"))
        home.binding.navSetting.performClick()
        assertEquals(SettingActivity::class.java.name, next(home).component!!.className)
    }
}
