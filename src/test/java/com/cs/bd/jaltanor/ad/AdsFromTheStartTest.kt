package com.cs.bd.jaltanor.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.agreement.UserAgreement
import app.prinerel.UserTracker
import app.purchase.buyout.BuyoutStore
import app.purchase.subscribe.SubscribeStore
import app.teldevex.abtest.AbTestFetcher
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.account.TeldeVexStore
import lib.common.core.sdk.TrackerContext
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import statsdk.DeviceInfo
import java.util.concurrent.TimeUnit

/** D2/D3 from the start: the shipped A/B and ad-server data give an organic first launch its ads, each reporting its revenue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AdsFromTheStartTest {
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The units whose shown ads reported revenue since [from] (the position field of adv_revenue). */
    private fun revenueUnits(from: Int) = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).uploadedRecords
        .drop(from).map { it.toString() }.filter { it.contains("data=adv_revenue||") }.map { it.split("||")[5] }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun openAdPaywallFeedAdAndHotStartAdOfAnOrganicFirstLaunch() {
        // A first launch of an organic install; the store, the tracker, purchases, the A/B answer and the unit configs outlive earlier tests.
        StoreKit.getMmkv().clear()
        UserTracker.InstanceHolder.instance.context = null
        TeldeVexStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit()
        AbTestFetcher.cachedSource = null
        SubscribeStore.saveProduct(null)
        BuyoutStore.saveProduct(null)
        TrackerContext.moduleConfigs.clear()
        val from = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).uploadedRecords.size
        val server = LocalServer.start()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
            splash.get().binding.tvAgree.performClick()
            val paywall: Intent = waitFor("the first-launch paywall") { shadowOf(splash.get()).nextStartedActivity }
            assertEquals("6", paywall.getStringExtra("k_scene_id"))
            waitFor("the first open ad") { revenueUnits(from).takeIf { "1004" in it } }

            val page = Robolectric.buildActivity(Class.forName(paywall.component!!.className).asSubclass(Activity::class.java), paywall).setup()
            page.get().findViewById<View>(R.id.imageView_close).performClick()
            val homeIntent: Intent = waitFor("Home") { shadowOf(splash.get()).nextStartedActivity }
            page.pause().stop().destroy()
            splash.pause().stop().destroy()
            val home = Robolectric.buildActivity(HomeNestedScrollActivity::class.java, homeIntent).setup()
            val feed = home.get().mainBinding.videoRecycler
            waitFor("a native ad in Home's feed") {
                // Scrolled to the feed's first row (after the header), where the feed puts its first ad slot.
                feed.scrollToPosition(1)
                views(feed).firstOrNull { it is TextView && it.text == "Ad" && it.isShown }
            }
            waitFor("its revenue") { revenueUnits(from).takeIf { "1011" in it } }

            home.pause().stop()
            home.start().resume()
            waitFor("the hot-start interstitial") { revenueUnits(from).takeIf { "1010" in it } }
        } finally {
            server.stop()
            // What this start leaves behind that would reach later tests: the agreement (a later application would
            // start the SDKs from it) and the ads it loaded.
            (UserAgreement.agreementState as MutableLiveData).value = false
            AdManager.instance.getAdHolder().run { adData.clear(); listeners.clear(); loading.clear() }
        }
    }
}
