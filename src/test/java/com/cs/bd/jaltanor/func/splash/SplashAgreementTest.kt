package com.cs.bd.jaltanor.func.splash

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.robolectric.RobolectricTestRunner
import app.agreement.UserAgreement
import app.purchase.buyout.BuyoutStore
import app.purchase.subscribe.SubscribeStore
import app.prinerel.UserTracker
import app.teldevex.abtest.AbTestFetcher
import com.cs.bd.jaltanor.ClientSdkInitManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.common.InnerBrowserActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing1HighRatingActivity
import d.m.a.h.account.TeldeVexStore
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.cs.bd.jaltanor.util.kit.StoreKit
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import statsdk.DeviceInfo

/**
 * The first start shows the agreement panel; agree stores it and runs the splash flow to its next screen (the
 * AI-age intro for a rebate campaign), disagree closes the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SplashAgreementTest {
    /** The store and the attribution tracker outlive each test's application, so every test starts as a first launch. */
    @Before
    fun firstLaunch() {
        StoreKit.getMmkv().clear()
        // An earlier test's purchase and A/B answer outlive it too (the same answer would not be applied again).
        SubscribeStore.saveProduct(null)
        BuyoutStore.saveProduct(null)
        AbTestFetcher.cachedSource = null
        UserTracker.InstanceHolder.instance.context = null
        // So does the buy-info channel: a value an earlier test posted and whose delivery the looper's reset dropped
        // would hold back every later post (LiveData posts again only once the pending one is delivered).
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
            .set(ClientSdkInitManager.getInstance().initState, notSet)
    }

    /** An agreement outlives the application as well: the next test's application would start the SDKs from it. */
    @After
    fun forgetAgreement() = (UserAgreement.agreementState as MutableLiveData).setValue(false)

    @Test
    fun agreeStoresItAndTheFlowOpensTheNextScreen() {
        val server = LocalServer.start()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.flUserAgreement.visibility)

        activity.binding.tvAgree.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(UserAgreement.isUserAgreed())
        assertEquals(true, UserAgreement.agreementState.value)
        assertEquals(View.GONE, activity.binding.flUserAgreement.visibility)

        // The A/B answer and the buy-channel info (an organic install) come from the local server.
        var next: Intent? = null
        val end = System.currentTimeMillis() + 25_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            next = shadowOf(activity).nextStartedActivity
        }
        server.stop()
        assertNotNull("the splash flow opened no next screen", next)
        // An organic first launch: under the shipped A/B data the first-launch paywall (scene 6) opens.
        assertEquals("6", next!!.getStringExtra("k_scene_id"))
        assertTrue(AbTestFetcher.cachedSource.orEmpty().contains("infos_1194"))
        assertTrue(StoreKit.getMmkv().getString("key_buy_channel_info", "").orEmpty().isNotEmpty())
    }

    @Test
    fun aRebateCampaignInstallGoesFromTheAgreementToTheAiAgeIntro() {
        val server = LocalServer.start()
        val androidId = DeviceInfo.androidId
        DeviceInfo.androidId = "3c9d51e07a2b6f84" // campaign tt_rebate_0715 in data/buychannel.json
        var next: Intent? = null
        try {
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            activity.binding.tvAgree.performClick()
            val end = System.currentTimeMillis() + 25_000
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
                next = shadowOf(activity).nextStartedActivity
            }
        } finally {
            DeviceInfo.androidId = androidId
            server.stop()
            TeldeVexStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit()
        }
        assertEquals(PortraitZeroShotMixing1HighRatingActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheInnerBrowser() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = activity.binding.tvUserAgreement.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links.forEach { it.onClick(activity.binding.tvUserAgreement) }
        val opened = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(InnerBrowserActivity::class.java.name, InnerBrowserActivity::class.java.name), opened.map { it.component!!.className })
        assertEquals(setOf("http://resource.site.example/app/service.html", "http://resource.site.example/app/privacy.html"),
            opened.map { it.getStringExtra(InnerBrowserActivity.KEY_HTTP_URL) }.toSet())
    }

    @Test
    fun disagreeFinishesWithoutStoring() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        activity.binding.tvDisagree.performClick()

        assertTrue(activity.isFinishing)
        assertFalse(UserAgreement.isUserAgreed())
    }

    @Test
    fun agreedUserSkipsThePanel() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        first.binding.tvAgree.performClick()
        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, next.binding.flUserAgreement.visibility)
    }
}
