/*
 * Exercises the ad flows on Robolectric, with LocalServer answering the ad requests: loading
 * through AdManager, the cold-start interstitial, rewarded unlocks, the result banner, the open ad
 * on return from the background and the splash-type open ad. Much of this state is static and
 * survives between tests. So reset clears MMKV, the buy channel, the A/B answer, module configs,
 * activation rules and flags, AdManager's holder and the proxy flags, and stop clears the buy
 * channel and the holder again. Ad callbacks arrive through the main looper, so tests wait with
 * idleUntil, and revenue and activation are read from uploaded statistics records.
 */
package com.cs.bd.jaltanor.ad

import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ad.cache.AdListener
import app.ad.ecpm.ActiveUserLogic
import app.ad.ecpm.AdEcpmManager
import app.ad.ecpm.UnlockCallback
import app.alliance.usage.CommonUtils
import app.teldevex.data.TeldeVexHelper
import app.jaltanor.core.business.config.ProductIds
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.ad.funcproxy.ColdStartInterstitialAdProxy
import com.cs.bd.jaltanor.ad.funcproxy.DemoResultBannerAdProxy
import com.cs.bd.jaltanor.ad.funcproxy.splash.SplashAdProxy
import app.ads.openad.OpenAdCallback
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo
import com.jaltanor.editor.R
import d.m.a.h.account.TeldeVexStore
import lib.common.core.sdk.TrackerContext
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import statsdk.DeviceInfo

/** Ads load through AdManager and the GroMore adapters over the ad stand-in (unit configs from the ad server stand-in), show, report back to the flows and report their eCPM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AdFlowsTest {
    /**
     * Switches entrance_switch on for every given position in one answer; a new answer replaces
     * the previous one, so all positions a test needs go into a single call.
     */
    private fun enableEntrances(vararg positions: Int) = AbManagerAb1("""{"datas":{"infos_1194":{"cfgs":[{"cfg_tb_id":1,"cfg_id":1,"cam_sign":"zr",
        "configure":[${positions.joinToString(",") { """{"ad_location":"$it","entrance_switch":"1"}""" }}]}]}}}""")

    private lateinit var server: LocalServer

    /** Runs the main looper, with the ad server's answers coming in on other threads, until [done] (at most 10 s). */
    private fun idleUntil(done: () -> Boolean) {
        // The 10 s limit is wall-clock time; the loop exits after it even if done never holds.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling before the check lets already-posted callbacks count, and checking before
            // sleeping returns at once when the condition is met.
            ShadowLooper.idleMainLooper()
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(10)
        }
        // A final idle runs callbacks posted after the loop ended, whether the condition was met
        // or the time ran out.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Every record uploaded so far, as text; tests take its size before an action to skip older
     * records.
     */
    private fun records() = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).uploadedRecords.map { it.toString() }

    /**
     * Only records past index after are searched, so reports of earlier actions cannot match.
     */
    private fun awaitRecord(after: Int, marker: String): String? {
        idleUntil { records().drop(after).any { it.contains(marker) } }
        return records().drop(after).firstOrNull { it.contains(marker) }
    }

    /**
     * Lazy, so the activity is built on first use inside a test, after reset has run.
     */
    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun reset() {
        StoreKit.getMmkv().clear()
        // An organic user (no buy channel) with the default A/B answer; both outlive earlier tests.
        TeldeVexStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit()
        AbManagerAb1("""{"datas":{}}""")
        // Configs the ad server handed out in earlier tests.
        TrackerContext.moduleConfigs.clear()
        // A new server for each test, stopped in stop.
        server = LocalServer.start()
        // An activation rule of an earlier ad-channel user, an earlier test's activation, a buy-info timeout (blocked).
        AdEcpmManager.logicList.removeAll { it is ActiveUserLogic }
        // Only the activation flag is removed, and the tracker's other preferences stay.
        CommonUtils.getPrineRelPrefs().edit().remove("user_has_been_activated").commit()
        AppConfig.forceDisabled = false
        // Ads, listeners and loads in progress from earlier tests are dropped, so isAdReady and
        // isAdCached reflect this test alone.
        AdManager.instance.getAdHolder().run { adData.clear(); listeners.clear(); loading.clear() }
        // The rewarded test sets this to false, and resetting it makes a watched ad pay its reward
        // again.
        TTRewardVideoAd.watchedToEnd = true
        // At 0, showAd calls neither callback, as coldStartGatesAndLoadFailure checks first.
        ColdStartInterstitialAdProxy.showState.set(0)
    }

    /** The ad-channel user of the eCPM test and the ads loaded here must not outlive the test (static stores). */
    @After
    fun stop() {
        server.stop()
        TeldeVexStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit()
        AdManager.instance.getAdHolder().run { adData.clear(); listeners.clear(); loading.clear() }
    }

    @Test
    fun unitConfigComesFromTheAdServerAndAnUnknownUnitFailsWith18() {
        // Both callbacks append to the same list in order, so the list shows what happened and in
        // which sequence.
        val events = mutableListOf<String>()
        val listener = object : AdListener {
            override fun onAdLoadStarted(adId: String) { events += "ready $adId" }
            override fun onAdFailed(adId: String, errCode: Int, errMsg: String) { events += "failed $adId $errCode" }
        }
        // The server holds a config for productId12, so the load starts.
        AdManager.instance.preloadAdWithListener(activity, ProductIds.productId12, listener)
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("ready ${ProductIds.productId12}"), events)
        // The config's onlineAdvType, 13, stays in TrackerContext.moduleConfigs under the unit's
        // number.
        assertEquals("kept for the next request", 13, TrackerContext.moduleConfigs[ProductIds.productId12.toInt()]!!.onlineAdvType)

        // No config exists for unit 1999, so the load fails with ERROR_NO_CONFIG and the unit is
        // never ready.
        AdManager.instance.preloadAdWithListener(activity, "1999", listener)
        idleUntil { events.size > 1 }
        assertEquals("failed 1999 ${TrackerContext.ERROR_NO_CONFIG}", events.last())
        assertFalse(AdManager.instance.isAdReady("1999"))
    }

    @Test
    fun coldStartInterstitialLoadsShowsClosesAndHomeGoesOn() {
        enableEntrances(6)
        // With showState at 2 showAd runs; at 0 it does nothing.
        ColdStartInterstitialAdProxy.showState.set(2)
        var finished = 0
        var failed = 0
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        idleUntil { finished + failed > 0 }
        assertEquals(1, finished)
        assertEquals(0, failed)
        // The interstitial's unit is productId09, and once it has been shown it is no longer
        // cached.
        assertFalse("the shown ad is used up", AdManager.instance.isAdCached(ProductIds.productId09))
    }

    @Test
    fun aShownAdReportsItsUnitsEcpmAsRevenueAndActivatesAnEcpmCampaignUser() {
        // An ad-channel user whose campaign asks for an eCPM of 50 (5000 cents) to count as activated.
        TeldeVexHelper.MANAGER.onUserInfo(UserInfo(2, "kuaishou", "ks_ad_ecpm50_0701", "c1", "aid1", "aidName", "acc2"))
        // onUserInfo added an ActiveUserLogic for this campaign.
        assertTrue(AdEcpmManager.logicList.any { it is ActiveUserLogic })
        enableEntrances(6)
        ColdStartInterstitialAdProxy.showState.set(2)
        // Records before the show are skipped in the searches below, so only this show's reports
        // match.
        val before = records().size
        ColdStartInterstitialAdProxy.showAd(activity, {}, {})
        // The channel's cold-start unit 1025: its config gives 6500 cents, 0.065 CNY for one impression (an earlier
        // test's ad, loaded late, may report its own revenue meanwhile).
        val revenue = awaitRecord(before, "adv_revenue||1||GROMORE||13||||1025||")
        // The revenue record must carry 0.065 in CNY for the single impression.
        assertTrue(revenue, revenue!!.contains("0.065:CNY"))
        // 6500 cents is an eCPM of 65, at least the campaign's 50, so the user_active record
        // carries 65.
        assertTrue(awaitRecord(before, "user_active")!!.contains("65"))
        // Once met, no ActiveUserLogic remains in the list.
        assertFalse("done once the user counts as activated", AdEcpmManager.logicList.any { it is ActiveUserLogic })
    }

    @Test
    fun coldStartGatesAndLoadFailure() {
        var finished = 0
        var failed = 0
        // showState is still 0 from reset.
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        assertEquals("nothing pending from the splash: nothing runs", 0, finished + failed)

        ColdStartInterstitialAdProxy.showState.set(2)
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        // With entrance 6 off, the finish callback runs synchronously, before any idling, and no
        // ad is loaded.
        assertEquals("entrance 6 off: Home goes on at once", 1, finished)
        assertFalse(AdManager.instance.isAdReady(ProductIds.productId09))

        enableEntrances(6)
        // With no active network, the load is attempted and fails, which calls the failure
        // callback once the looper runs.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        ColdStartInterstitialAdProxy.showState.set(2)
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        idleUntil { failed > 0 }
        assertEquals("no network: the load fails", 1, failed)
    }

    @Test
    fun watchAdToUnlockAsTheCallersUseItUnlocksAndClosingLeavesItLocked() {
        val results = mutableListOf<Boolean>()
        // HomeAdapter and VideoDetailFragment open it with unit "-1".
        val watched = WatchAdToUnlockDialog.createAndShow(activity, 1, "-1", UnlockCallback { results += it })
        // Clicking unlock starts the ad for unit -1, and the callback then receives true.
        watched.findViewById<View>(R.id.tv_unlock).performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        assertTrue(watched.isDismiss)

        val closed = WatchAdToUnlockDialog.createAndShow(activity, 1, "-1", UnlockCallback { results += it })
        // The close button dismisses without calling the callback, so the list keeps its single
        // result.
        closed.findViewById<View>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("closing the dialog unlocks nothing", listOf(true), results)
        assertTrue(closed.isDismiss)
    }

    @Test
    fun rewardedAdOfTheStandInUnlocksOnlyWhenWatchedToTheEnd() {
        val results = mutableListOf<Boolean>()
        WatchAdToUnlockDialog.createAndShow(activity, 1, ProductIds.productId03, UnlockCallback { results += it })
            .findViewById<View>(R.id.tv_unlock).performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(true), results)

        // With watchedToEnd false, the rewarded ad closes without granting the reward, and the
        // callback receives false.
        TTRewardVideoAd.watchedToEnd = false
        WatchAdToUnlockDialog.createAndShow(activity, 1, ProductIds.productId03, UnlockCallback { results += it })
            .findViewById<View>(R.id.tv_unlock).performClick()
        idleUntil { results.size > 1 }
        assertEquals("skipped: closed without the reward, still locked", listOf(true, false), results)
    }

    @Test
    fun demoResultBannerShowsTheAdInItsContainer() {
        enableEntrances(12)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        DemoResultBannerAdProxy().requestBanner(activity, container)
        // Walks the view tree depth first, listing each view before its descendants.
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // A TextView reading Ad anywhere under the container marks the banner's ad view.
        idleUntil { views(container).any { it is TextView && it.text == "Ad" } }
        assertTrue("the banner's ad view is in the container", views(container).any { it is TextView && it.text == "Ad" })
    }

    @Test
    fun backFromTheBackgroundTheOpenAdShowsAndItsCloseTimeIsStored() {
        // The agreement is marked accepted and position 2 is enabled before the activity goes to
        // the background.
        StoreKit.getMmkv().putBoolean("key_is_user_agreement_agree", true)
        enableEntrances(2)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Pausing and stopping sends the activity to the background, and no open-ad time is stored
        // yet.
        controller.pause().stop()
        assertEquals(0L, StoreKit.getMmkv().getLong("key_last_open_ad_show", 0L))
        // Starting again is the return from the background, and the open ad's close stores its
        // time under key_last_open_ad_show.
        controller.start()
        idleUntil { StoreKit.getMmkv().getLong("key_last_open_ad_show", 0L) > 0L }
        assertTrue(StoreKit.getMmkv().getLong("key_last_open_ad_show", 0L) > 0L)
    }

    @Test
    fun splashTypeOpenAdCoversTheActivityAndLeavesItOnClose() {
        val events = mutableListOf<String>()
        // Every callback appends a label in order, so one assertion checks both the sequence and
        // that no failure or error came.
        val proxy = SplashAdProxy(activity, 1, object : OpenAdCallback {
            override fun onAdStart() {}
            override fun onAdFailed(code: Int, msg: String) { events += "failed$code" }
            override fun onAdError(code: Int, msg: String) { events += "error$code" }
            override fun onAdClose() { events += "close" }
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdShow() { events += "show" }
        })
        proxy.requestAd()
        idleUntil { events.isNotEmpty() }
        // Loading alone reports only loaded; show and close come after showAd.
        assertEquals(listOf("loaded"), events)
        // SplashPageProxy and the hot start show it as SplashAdProxy does: with no container.
        proxy.showAd(activity)
        // Without any click the ad shows and closes, giving three events.
        idleUntil { events.size >= 3 }
        assertEquals(listOf("loaded", "show", "close"), events)
        // A direct child of the content view reading Ad would be the splash still on screen, and
        // none may remain.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertFalse("the closed splash left the screen", (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == "Ad" })
    }
}
