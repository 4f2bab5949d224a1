/*
 * Drives the default Home screen under Robolectric against a LocalServer feed, opening it the same
 * way the splash does and then polling the main looper until the asynchronous loads arrive. Each
 * test starts from a cleared key-value store and a fresh server. tearDown resets the saved
 * purchase, the AB config, the campaign debug flag and the back URL, because these are
 * process-wide statics that would otherwise carry into the next test. Tests read activity fields
 * and bindings directly, and take navigation results in order from the shadow activity's started
 * Intents.
 */
package com.cs.bd.jaltanor.func.home.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.home.nav.HomeNavigator
import app.jaltanor.core.business.config.AppSettings
import app.card.model.CardSlot
import app.purchase.buyout.BuyoutStore
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.deeplink.DeepLinkActivity
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import com.cs.bd.jaltanor.func.home.adapter.HomeWaterfallRVAdapter
import com.cs.bd.jaltanor.func.setting.SettingActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.campaign.CampaignFlags
import d.m.a.h.campaign.config.BackUrlConstants
import com.kk.taurus.playerbase.player.IPlayer
import com.scwang.smart.refresh.layout.constant.RefreshState
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The default Home as the splash opens it: feed from the card server, entrances, settings, VIP, float, Kwai back link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeNestedScrollActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Clearing the store makes one-time flags such as the waterfall guide and the float
        // dismissal read as unset, so every test sees a first launch.
        StoreKit.getMmkv().clear()
        // Started before any Home is built, because Home fetches its card and function data from
        // this server during setup.
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        // Dropping the saved product turns the user back into a non-subscriber, undoing the
        // purchase that the ad and VIP tests save.
        BuyoutStore.saveProduct(null)
        // An empty datas object replaces whatever ad or scene switches a test installed.
        AbManagerAb1("""{"datas":{}}""")
        CampaignFlags.isDebugMode = false
        // The deep-link test changes this URL, so it is put back here for the tests that expect no
        // back link.
        BackUrlConstants.backUrl = "__KSBACKURL__"
    }

    /** Home built from the intent HomeNavigator gives the splash. */
    private fun openHome(): HomeNestedScrollActivity = homeController().get()

    /**
     * Builds a bare Activity to act as the splash, lets HomeNavigator start Home from it, and
     * replays the captured Intent, so Home gets the same extras a real launch passes (3 and true).
     * The class assertion fails early if the navigator routes to a different Home.
     */
    private fun homeController(): ActivityController<HomeNestedScrollActivity> {
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeNavigator.startHome(splash, 3, true)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeNestedScrollActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeNestedScrollActivity::class.java, intent).setup()
    }

    /**
     * Polls for up to 15 seconds of wall time, sleeping 50 ms and draining the main looper each
     * round, because server responses arrive on background threads and post back to the main
     * thread. On timeout it returns silently, and the asserts that follow then fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Each call pops the oldest unread started Intent, so consecutive calls see launches in the
     * order they happened, and a call returns null when nothing new started.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun feedShowsTheServerCardsAndACardOpensTheAlbum() {
        val home = openHome()
        // Both lists must be filled here, because the card click later hands functionInfos to the
        // album.
        waitFor { home.waterfallItems.isNotEmpty() && home.functionInfos.isNotEmpty() }

        // Non-card items are filtered out first; the local server's feed holds cards with ids 1 to
        // 5 in that order.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), home.waterfallItems.filter { it.isCard() }.map { it.info!!.id })
        assertEquals(View.GONE, home.mainBinding.tvDataLoading.visibility)
        assertNotNull("the one-time guide is shown", home.guideView)
        // The flag defaults to true here, so reading false proves Home recorded that the guide was
        // shown.
        assertFalse(StoreKit.getMmkv().getBoolean("key_home_waterfall_guild", true))

        val index = home.waterfallItems.indexOfFirst { it.isCard() }
        // Adapter positions count the header views, so the list index is shifted by
        // headerLayoutCount; for example, one header with the first card at index 0 gives position
        // 1.
        val position = home.homeAdapter.headerLayoutCount + index
        home.mainBinding.videoRecycler.scrollToPosition(position)
        // Lets the RecyclerView lay out and bind the row it scrolled to, since
        // findViewHolderForAdapterPosition returns null for unbound rows.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val holder = home.mainBinding.videoRecycler.findViewHolderForAdapterPosition(position)
        // The cover comes from the local server the card data points at.
        val cover = holder!!.itemView.findViewById<ImageView>(R.id.iv_cover)
        waitFor { cover.drawable != null }
        assertNotNull(cover.drawable)
        // The click goes to the v_cover overlay, not to the image view.
        holder.itemView.findViewById<View>(R.id.v_cover).performClick()
        val album = next(home)
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        assertEquals(1L, album.getParcelableExtra<CardItemInfo>("a_card_item")!!.id)
        assertEquals(home.functionInfos.size, album.getParcelableArrayListExtra<FunctionInfo>("a_material_info")!!.size)
        // Opening the album leaves Home marked to refresh when it comes back.
        assertEquals(true, home.pendingRefresh)
    }

    @Test
    fun aVideoCardsPlayerIsReleasedWhenHomeCloses() {
        val controller = homeController()
        val home = controller.get()
        waitFor { home.waterfallItems.isNotEmpty() }
        // Replaces the feed with one video card (id 6), so the first row after the headers binds
        // as a video holder.
        home.homeAdapter.setList(listOf(CardSlot(1, 0, CardItemInfo(id = 6, videoUrl = "http://cdn.example/material/106/sing1.mp4"))))
        val position = home.homeAdapter.headerLayoutCount
        val list = home.mainBinding.videoRecycler
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val cell = list.findViewHolderForAdapterPosition(position)
        // The cast fails if that row was not bound as a VideoViewHolder.
        val player = (cell as HomeWaterfallRVAdapter.DataItemProvider.VideoViewHolder).getPlayer()

        // Runs the full teardown lifecycle; the player reaching STATE_END shows that closing Home
        // releases it.
        controller.pause().stop().destroy()
        assertEquals(IPlayer.STATE_END, player.getState())
    }

    @Test
    fun feedMixesInAdSlotsOnlyForNonSubscribers() {
        // Feed ads (position 5) on for this user.
        AbManagerAb1("""{"datas":{"infos_1194":{"cfgs":[{"cfg_tb_id":1,"cfg_id":1,"cam_sign":"zr","configure":[
            {"ad_location":"5","entrance_switch":"1"}]}]}}}""")
        val home = openHome()
        waitFor { home.waterfallItems.isNotEmpty() }
        // With feed ads switched on, an ad comes first and all five cards still follow it.
        assertTrue(home.waterfallItems.first().isAd)
        assertEquals(5, home.waterfallItems.count { it.isCard() })

        // A saved product makes the user a subscriber; the second Home then mixes in no ad slots,
        // so every item maps to a card id.
        BuyoutStore.saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val subscribed = openHome()
        waitFor { subscribed.waterfallItems.isNotEmpty() }
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), subscribed.waterfallItems.map { it.info!!.id })
    }

    /** The first text inside a card: its title. */
    private fun titleOf(view: View): CharSequence? = when (view) {
        is TextView -> view.text
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { titleOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun entranceCardsShowTheNameOfWhatTheyOpenAndOpenIt() {
        val home = openHome()
        val top = home.headerTopEntranceBinding
        waitFor { top.cardViewHomeLongEntrance4.height > 0 } // laid out with the list's header
        // Each card is drawn with its title: the name of the function it opens.
        for ((card, name) in listOf(top.cardViewHomeBigEntrance to R.string.home_banner_title_sing,
                top.cardViewHomeLongEntrance1 to R.string.home_entrance_cartoon,
                top.cardViewHomeLongEntrance2 to R.string.home_entrance_edit_photo,
                top.cardViewHomeLongEntrance3 to R.string.home_entrance_aging,
                top.cardViewHomeLongEntrance4 to R.string.home_entrance_painting)) {
            // A height above zero shows the card was laid out, not only inflated.
            assertTrue(card.height > 0)
            assertEquals(home.getString(name), titleOf(card).toString())
        }
        // The answer's scenes leave the paywall off, so each entrance goes straight on.
        top.cardViewHomeBigEntrance.performClick()
        ShadowLooper.idleMainLooper()
        // The big entrance goes to PreDorbeRenActivity instead of the album.
        assertEquals(PreDorbeRenActivity::class.java.name, next(home).component!!.className)

        top.cardViewHomeLongEntrance2.performClick()
        ShadowLooper.idleMainLooper()
        val plainAlbum = next(home)
        assertEquals(AlbumActivity::class.java.name, plainAlbum.component!!.className)
        // The edit-photo entrance opens the album with no card extra, which is the plain picker
        // path.
        assertNull(plainAlbum.getParcelableExtra<CardItemInfo>("a_card_item"))

        // Each of these entrances opens a screen whose a_card_item carries the function id as
        // topModuleId.
        for ((card, function) in listOf(top.cardViewHomeLongEntrance1 to AppSettings.CARTOON,
                top.cardViewHomeLongEntrance3 to AppSettings.FACE_AGING, top.cardViewHomeLongEntrance4 to AppSettings.PAINTING)) {
            card.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(function, next(home).getParcelableExtra<CardItemInfo>("a_card_item")!!.topModuleId)
        }

        // the painting card is of the painting category, which the album opens the painting page for
        top.cardViewHomeLongEntrance4.performClick()
        ShadowLooper.idleMainLooper()
        val painting = next(home).getParcelableExtra<CardItemInfo>("a_card_item")!!
        // Module and category are compared together as one pair.
        assertEquals(AppSettings.PAINTING to AppSettings.PAINTING_CATEGORY, painting.topModuleId to painting.defaultCategoryId)

        top.navSetting.performClick()
        assertEquals(SettingActivity::class.java.name, next(home).component!!.className)
    }

    @Test
    fun everyPullToRefreshReloadsTheFeed() {
        val home = openHome()
        waitFor { home.waterfallItems.isNotEmpty() }
        var loads = 0
        // Observing gives the first load at once; each pull then adds one.
        home.homeViewModel.cardItemsLoaded.observeForever { loads++ }
        val refresh = home.mainBinding.smrlVideo
        for (pull in 1..2) {
            // autoRefresh returns true only when it actually begins a refresh, so a false here
            // means the layout ignored the pull.
            assertTrue("pull $pull starts a refresh", refresh.autoRefresh())
            val end = System.currentTimeMillis() + 15_000
            // Waits until the load count has passed the pull number and the layout is back to
            // idle; for example, pull 1 needs 2 loads, the initial one plus the reload. The wait
            // gives up after 15 seconds.
            while ((loads <= pull || refresh.state != RefreshState.None) && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            }
            assertEquals(pull + 1, loads)
            assertEquals(RefreshState.None, refresh.state)
        }
    }

    @Test
    fun filterAndStickerEntrancesOpenTheirPaywallScenes() {
        // Switches on the subscribe gate for scenes 19 and 20, the scenes the filter and sticker
        // entrances launch with.
        AbManagerAb1("""{"datas":{"infos_1196":{"cfgs":[{"cfg_tb_id":2,"cfg_id":2,"cam_sign":"zr","configure":[
            {"appear_scene":"19","subscribe_switch":"1"},{"appear_scene":"20","subscribe_switch":"1"}]}]}}}""")
        val home = openHome()
        val list = home.headerListBinding.recyclerViewEntrance
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter
        for ((id, scene) in listOf(AppSettings.FILTER to "19", AppSettings.STICKER to "20")) {
            // Entrance items are matched to function ids through their timestamp field.
            val position = adapter.data.indexOfFirst { it.timestamp == id }
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null } // laid out
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
            // Each entrance starts a screen whose k_scene_id names its scene.
            assertEquals(scene, next(home).getStringExtra("k_scene_id"))
        }
    }

    @Test
    fun vipButtonAndFloatFollowTheSceneConfigAndSubscription() {
        // Scenes "4" (VIP) and "11" (float) on for this user.
        AbManagerAb1("""{"datas":{"infos_1196":{"cfgs":[{"cfg_tb_id":2,"cfg_id":2,"cam_sign":"zr","configure":[
            {"appear_scene":"4","subscribe_switch":"1"},{"appear_scene":"11","subscribe_switch":"1"}]}]}}}""")
        val home = openHome()
        assertEquals(View.VISIBLE, home.headerTopEntranceBinding.navVip.visibility)
        // floatView is non-null only while the float is shown; scene 11 enables it.
        assertNotNull(home.floatView)

        home.headerTopEntranceBinding.navVip.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("4", next(home).getStringExtra("k_scene_id"))
        home.floatView!!.findViewById<View>(R.id.cl_home_subscribe_float).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("11", next(home).getStringExtra("k_scene_id"))

        home.floatView!!.findViewById<View>(R.id.iv_close).performClick()
        // Closing the float clears the field and writes the dismissal flag checked next.
        assertNull(home.floatView)
        assertFalse(StoreKit.getMmkv().getBoolean("key_home_waterfall_float", true))

        BuyoutStore.saveProduct(PurchasedProduct(2, 1, "trade-1", "{}"))
        val subscribed = openHome()
        // A subscriber gets INVISIBLE rather than GONE, so the button keeps its space in the
        // header.
        assertEquals(View.INVISIBLE, subscribed.headerTopEntranceBinding.navVip.visibility)
        assertNull(subscribed.floatView)
    }

    @Test
    fun kwaiBackLinkShowsOnlyAfterTheKwaiDeepLinkAndOpensTheBackUrl() {
        // Without the deep link having run, the back-link bar is gone.
        assertEquals(View.GONE, openHome().mainBinding.linearLayoutKwai.visibility)

        // Running the deep-link activity with a backurl parameter is what makes the next Home show
        // the bar and open that URL.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("jaltanor://open?btn_name=" + Uri.encode("快手") + "&backurl=" + Uri.encode("kwai://back")))).setup()
        val home = openHome()
        assertEquals(View.VISIBLE, home.mainBinding.linearLayoutKwai.visibility)
        home.mainBinding.linearLayoutKwai.performClick()
        val back = next(home)
        assertEquals(Intent.ACTION_VIEW, back.action)
        // The click launches an ACTION_VIEW Intent on exactly the URL that the deep link carried.
        assertEquals(Uri.parse("kwai://back"), back.data)
    }
}
