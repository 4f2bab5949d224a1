package com.cs.bd.jaltanor.purchase

import android.view.View
import android.widget.TextView
import app.purchase.subscribe.SubscribeStore
import app.subscribe.CallbackRegistry
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle1Activity
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.jaltanor.purchase.PurchaseTesting.Recorder
import com.cs.bd.jaltanor.purchase.PurchaseTesting.scene
import com.cs.bd.jaltanor.purchase.PurchaseTesting.waitFor
import com.jaltanor.editor.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** P1: the paywall opens for the scene with its config, closing it (after the retain dialog) moves on; no paywall for subscribers or scenes that are off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PaywallTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        PurchaseTesting.reset(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun vipSceneOpensTheAlipayPaywallWithItsProduct() {
        // Home's VIP button calls PurchaseLauncher.launchDefault(activity, "4", listener)
        val host = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        PurchaseLauncher.launchDefault(host, "4", Recorder())
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PurchaseStyle1Activity::class.java.name, intent.component!!.className)
        assertEquals("4", intent.scene())
        assertEquals("2", intent.getStringExtra("k_payment_type"))
        assertEquals(AccountCenter.loadUserInfo()!!.userId, intent.getStringExtra("k_account"))

        val paywall = Robolectric.buildActivity(PurchaseStyle1Activity::class.java, intent).setup().get()
        waitFor("the product list") { paywall.coreLogic.selectedProduct != null }
        assertEquals("com.alipay.year.29.99", paywall.coreLogic.selectedProduct!!.skuId)
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.textView_price_desc).visibility)
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.linearLayout_retry).visibility)
    }

    @Test
    fun closingTheSplashPaywallOffersTheRetainDialogOnceThenMovesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val listener = Recorder()
        PurchaseLauncher.launchDefault(splash, "6", listener)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals("6", intent.scene())
        assertEquals("1", intent.getStringExtra("k_payment_type"))
        assertEquals("1", intent.getStringExtra("k_retain_style_id"))

        val paywall = Robolectric.buildActivity(PurchaseStyle1Activity::class.java, intent).setup().get()
        paywall.findViewById<View>(R.id.imageView_close).performClick()
        ShadowLooper.idleMainLooper()
        val retain = paywall.retainState.dialog!!
        assertTrue(retain.isShow)
        assertFalse(paywall.isFinishing)
        assertTrue(listener.events.isEmpty())

        retain.findViewById<View>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(paywall.isFinishing)
        assertEquals(listOf("close"), listener.events)
        assertNull(CallbackRegistry.listeners["6"])
    }

    @Test
    fun theRetainDialogShowsItsProductOnceTheListArrives() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        PurchaseLauncher.launchDefault(splash, "6", Recorder())
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(splash).nextStartedActivity
        val paywall = Robolectric.buildActivity(PurchaseStyle1Activity::class.java, intent).setup().get()
        paywall.findViewById<View>(R.id.imageView_close).performClick()
        ShadowLooper.idleMainLooper()
        val retain = paywall.retainState.dialog!!
        waitFor("the retain dialog's product") { retain.findViewById<View>(R.id.ll_retry).visibility == View.GONE }
        assertEquals(View.VISIBLE, retain.findViewById<View>(R.id.tv_price_desc).visibility)
        assertNotEquals("说明", retain.findViewById<TextView>(R.id.tv_price_desc).text.toString())
    }

    @Test
    fun noPaywallForSubscribersOrScenesThatAreOff() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val off = Recorder()
        PurchaseLauncher.launchDefault(splash, "7", off)
        val offOpenScene = Recorder()
        PurchaseLauncher.launchDefault(splash, "3", offOpenScene)
        SubscribeStore.saveProduct(PurchasedProduct(2, 1, "t1", """{"auto_renew":1}"""))
        val subscriber = Recorder()
        PurchaseLauncher.launchDefault(splash, "4", subscriber)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("state2"), off.events)
        assertEquals(listOf("open"), offOpenScene.events)
        assertEquals(listOf("open"), subscriber.events)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
