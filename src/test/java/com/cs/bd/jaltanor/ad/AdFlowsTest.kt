package com.cs.bd.jaltanor.ad

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ad.ecpm.UnlockCallback
import app.jaltanor.core.business.config.ProductIds
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.ad.funcproxy.ColdStartInterstitialAdProxy
import com.cs.bd.jaltanor.ad.funcproxy.DemoResultBannerAdProxy
import com.cs.bd.jaltanor.ad.funcproxy.splash.SplashAdProxy
import app.ads.openad.OpenAdCallback
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.account.TeldeVexStore
import lib.common.core.sdk.TrackerContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** D1/D2: ads load through AdManager and the GroMore adapters over the ad stand-in, show and report back to the flows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AdFlowsTest {
    private fun enableEntrances(vararg positions: Int) = AbManagerAb1("""{"datas":{"infos_1194":{"cfgs":[{"cfg_tb_id":1,"cfg_id":1,"cam_sign":"zr",
        "configure":[${positions.joinToString(",") { """{"ad_location":"$it","entrance_switch":"1"}""" }}]}]}}}""")

    /** What the ad server hands out for a unit: GroMore (70) serves it as [type] (12 reward, 13 interstitial, 1 banner). */
    private fun serve(unit: String, type: Int) {
        TrackerContext.moduleConfigs[unit.toInt()] = BaseModuleDataItemBean(unit.toInt(), unit.toInt(), type, 70, "ad$unit")
    }

    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper() }

    private val activity: AppCompatActivity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun reset() {
        StoreKit.getMmkv().clear()
        // An organic user (no buy channel) with the default A/B answer; both outlive earlier tests.
        TeldeVexStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit()
        AbManagerAb1("""{"datas":{}}""")
        TrackerContext.moduleConfigs.clear()
        AdManager.instance.getAdHolder().run { adData.clear(); listeners.clear(); loading.clear() }
        TTRewardVideoAd.watchedToEnd = true
        ColdStartInterstitialAdProxy.showState.set(0)
    }

    @Test
    fun coldStartInterstitialLoadsShowsClosesAndHomeGoesOn() {
        enableEntrances(6)
        serve(ProductIds.productId09, 13)
        ColdStartInterstitialAdProxy.showState.set(2)
        var finished = 0
        var failed = 0
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        idle()
        assertEquals(1, finished)
        assertEquals(0, failed)
        assertFalse("the shown ad is used up", AdManager.instance.isAdCached(ProductIds.productId09))
    }

    @Test
    fun coldStartGatesAndLoadFailure() {
        var finished = 0
        var failed = 0
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        assertEquals("nothing pending from the splash: nothing runs", 0, finished + failed)

        ColdStartInterstitialAdProxy.showState.set(2)
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        assertEquals("entrance 6 off: Home goes on at once", 1, finished)
        assertFalse(AdManager.instance.isAdReady(ProductIds.productId09))

        enableEntrances(6)
        ColdStartInterstitialAdProxy.showState.set(2)
        ColdStartInterstitialAdProxy.showAd(activity, { finished++ }, { failed++ })
        idle()
        assertEquals("no module config for the unit: the load fails", 1, failed)
    }

    @Test
    fun watchAdToUnlockAsTheCallersUseItUnlocksAndClosingLeavesItLocked() {
        val results = mutableListOf<Boolean>()
        // HomeAdapter and VideoDetailFragment open it with unit "-1".
        val watched = WatchAdToUnlockDialog.createAndShow(activity, 1, "-1", UnlockCallback { results += it })
        watched.findViewById<View>(R.id.tv_unlock).performClick()
        idle()
        assertEquals(listOf(true), results)
        assertTrue(watched.isDismiss)

        val closed = WatchAdToUnlockDialog.createAndShow(activity, 1, "-1", UnlockCallback { results += it })
        closed.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertEquals("closing the dialog unlocks nothing", listOf(true), results)
        assertTrue(closed.isDismiss)
    }

    @Test
    fun rewardedAdOfTheStandInUnlocksOnlyWhenWatchedToTheEnd() {
        serve(ProductIds.productId03, 12)
        val results = mutableListOf<Boolean>()
        WatchAdToUnlockDialog.createAndShow(activity, 1, ProductIds.productId03, UnlockCallback { results += it })
            .findViewById<View>(R.id.tv_unlock).performClick()
        idle()
        assertEquals(listOf(true), results)

        TTRewardVideoAd.watchedToEnd = false
        WatchAdToUnlockDialog.createAndShow(activity, 1, ProductIds.productId03, UnlockCallback { results += it })
            .findViewById<View>(R.id.tv_unlock).performClick()
        idle()
        assertEquals("skipped: closed without the reward, still locked", listOf(true, false), results)
    }

    @Test
    fun demoResultBannerShowsTheAdInItsContainer() {
        enableEntrances(12)
        serve(ProductIds.productId13, 1)
        val container = FrameLayout(activity)
        activity.setContentView(container)
        DemoResultBannerAdProxy().requestBanner(activity, container)
        idle()
        val views = mutableListOf<View>()
        fun collect(v: View) { views += v; if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(container)
        assertTrue("the banner's ad view is in the container", views.any { it is TextView && it.text == "Ad" })
    }

    @Test
    fun backFromTheBackgroundTheOpenAdShowsAndItsCloseTimeIsStored() {
        StoreKit.getMmkv().putBoolean("key_is_user_agreement_agree", true)
        enableEntrances(2)
        serve(ProductIds.defaultOpenAdId, 13)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.pause().stop()
        assertEquals(0L, StoreKit.getMmkv().getLong("key_last_open_ad_show", 0L))
        controller.start()
        idle()
        assertTrue(StoreKit.getMmkv().getLong("key_last_open_ad_show", 0L) > 0L)
    }

    @Test
    fun splashTypeOpenAdCoversTheActivityAndLeavesItOnClose() {
        listOf(ProductIds.firstOpenAdId, ProductIds.firstOpenAdIdAlt).forEach { serve(it, BaseModuleDataItemBean.TYPE_SPLASH) }
        val events = mutableListOf<String>()
        val proxy = SplashAdProxy(activity, 1, object : OpenAdCallback {
            override fun onAdStart() {}
            override fun onAdFailed(code: Int, msg: String) { events += "failed$code" }
            override fun onAdError(code: Int, msg: String) { events += "error$code" }
            override fun onAdClose() { events += "close" }
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdShow() { events += "show" }
        })
        proxy.requestAd()
        idle()
        assertEquals(listOf("loaded"), events)
        // SplashPageProxy and the hot start show it as SplashAdProxy does: with no container.
        proxy.showAd(activity)
        idle()
        assertEquals(listOf("loaded", "show", "close"), events)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertFalse("the closed splash left the screen", (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == "Ad" })
    }
}
