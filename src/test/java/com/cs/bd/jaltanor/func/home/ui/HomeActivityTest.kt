/*
 * Robolectric tests for HomeActivity's card list, run against a local server. openHome launches
 * the activity with "key_from" set to 3 and polls until the loading text is gone, meaning the
 * cards have arrived. itemView scrolls to a card by its id and waits for its holder, and the tests
 * then click views in that holder and read the started intents through next. tearDown stops the
 * server and clears the saved buyout product, so a subscription saved in one test does not unlock
 * cards in the next.
 */
package com.cs.bd.jaltanor.func.home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.purchase.buyout.BuyoutStore
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The video-list Home: cards from the card server, cover/use/create open the album, GalbeRio entry, locked cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        // Saving null removes the product that the locked-card test stores.
        BuyoutStore.saveProduct(null)
    }

    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent().putExtra("key_from", 3)).setup().get()
        val end = System.currentTimeMillis() + 15_000
        // This waits up to 15 s, in 50 ms steps; if the text never hides, the method still returns
        // and later assertions fail.
        while (home.binding.tvDataLoading.visibility != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return home
    }

    private fun itemView(home: HomeActivity, cardId: Long): View {
        val list = home.binding.videoRecycler
        // The position is looked up by card id in the adapter's data, not assumed from the id.
        val position = (list.adapter as com.cs.bd.jaltanor.func.home.adapter.HomeAdapter).data.indexOfFirst { it.id == cardId }
        list.scrollToPosition(position)
        // The scroll is laid out on a later frame: wait for it (a loaded machine may need more than one).
        val end = System.currentTimeMillis() + 5_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        } while (list.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < end)
        // The !! fails the test if the holder is still not laid out after 5 s.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call pops one queued intent and returns null once none are left.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun cardsFromTheServerAndTheirClicks() {
        val home = openHome()
        val adapter = home.binding.videoRecycler.adapter as com.cs.bd.jaltanor.func.home.adapter.HomeAdapter
        // The server supplies five cards, in the order 1 to 5.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), adapter.data.map { it.id })

        itemView(home, 1).findViewById<View>(R.id.cover_view).performClick()
        val album = next(home)!!
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        // The album receives the clicked card as the Parcelable "a_card_item".
        assertEquals(1L, album.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)

        itemView(home, 3).findViewById<View>(R.id.use_layout).performClick()
        assertEquals(3L, next(home)!!.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)

        home.binding.ivAdd.performClick()
        // The add button opens the album with no card attached.
        assertNull(next(home)!!.getParcelableExtra<CardItemInfo>("a_card_item"))

        home.binding.rlGalbeRio.performClick()
        assertEquals(GalbeRioActivity::class.java.name, next(home)!!.component!!.className)
    }

    @Test
    fun lockedCardNeedsTheRewardedAdUnlessSubscribed() {
        val home = openHome()
        // Card 2 is in the locked category: a watch-ad dialog comes first; watching it opens the album.
        itemView(home, 2).findViewById<View>(R.id.use_layout).performClick()
        // A null intent shows the click opened the dialog instead of starting an activity.
        assertNull(next(home))
        // The test taps tv_unlock as watching the ad; after idling, the album opens with card 2.
        home.window.decorView.findViewById<View>(R.id.tv_unlock).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2L, next(home)!!.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)

        // With a purchased product saved, a freshly opened home lets card 2 open the album with no
        // dialog.
        BuyoutStore.saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val subscribed = openHome()
        itemView(subscribed, 2).findViewById<View>(R.id.use_layout).performClick()
        assertEquals(2L, next(subscribed)!!.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)
    }
}
