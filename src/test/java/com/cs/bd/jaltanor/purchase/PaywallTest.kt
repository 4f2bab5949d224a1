/*
 * Drives PurchaseLauncher.launchDefault from a splash host against a local server whose scene
 * config PurchaseTesting sets. Each test reads the intent the launcher started, builds the paywall
 * activity from it, and checks its extras, product and views. A Recorder listener stores close,
 * open and state events as strings, so a test can also check that nothing was reported before the
 * paywall really closed. Scenes 4 and 6 open paywalls with different payment types, while scenes 3
 * and 7 start no activity.
 */
package com.cs.bd.jaltanor.purchase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.purchase.subscribe.SubscribeStore
import app.subscribe.CallbackRegistry
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle1Activity
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.jaltanor.purchase.PurchaseTesting.Recorder
import com.cs.bd.jaltanor.purchase.PurchaseTesting.scene
import com.cs.bd.jaltanor.purchase.PurchaseTesting.waitFor
import com.jaltanor.editor.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The paywall opens for the scene with its config, closing it (after the retain dialog) moves on; no paywall for subscribers or scenes that are off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PaywallTest {
    /**
     * A fresh server per test, stopped in tearDown, so scene configs applied by one test do not
     * reach the next.
     */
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
        // Scene 4 asks for payment type 2 and carries the current account's user id in k_account.
        assertEquals("4", intent.scene())
        assertEquals("2", intent.getStringExtra("k_payment_type"))
        assertEquals(AccountCenter.loadUserInfo()!!.userId, intent.getStringExtra("k_account"))

        val paywall = Robolectric.buildActivity(PurchaseStyle1Activity::class.java, intent).setup().get()
        // The product list arrives asynchronously, so waitFor polls until a product is selected;
        // only then are the price text and the hidden retry row checked.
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
        // The first close neither finishes the paywall nor notifies the listener; it shows the
        // retain dialog instead.
        paywall.findViewById<View>(R.id.imageView_close).performClick()
        ShadowLooper.idleMainLooper()
        val retain = paywall.retainState.dialog!!
        assertTrue(retain.isShow)
        assertFalse(paywall.isFinishing)
        assertTrue(listener.events.isEmpty())

        // Closing the retain dialog finishes the paywall, reports close once and removes scene 6's
        // listener from CallbackRegistry.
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
        // The dialog's retry row turning GONE is taken as the sign that the product list reached
        // it.
        waitFor("the retain dialog's product") { retain.findViewById<View>(R.id.ll_retry).visibility == View.GONE }
        assertEquals(View.VISIBLE, retain.findViewById<View>(R.id.tv_price_desc).visibility)
        // the one-off product is permanent
        assertEquals(paywall.getString(R.string.purchase_retain_price_desc_1_buy_forever, "68.00"),
            retain.findViewById<TextView>(R.id.tv_price_desc).text.toString())
    }

    @Test
    fun everyStyleShowsItsProductsAndPricesAndClosesThroughOnClose() {
        val host = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Every style from 1 to 12 with both pay methods, 24 paywalls in turn from one host.
        for (style in 1..12) for (payMethod in listOf("1", "2")) {
            val what = "style $style, pay method $payMethod"
            // Rewrites the server config so scene 4 is on with this custom_style and pay_method;
            // the started class name must then end with PurchaseStyle<style>Activity.
            PurchaseTesting.applyScenes(server, """{"cfgs":[{"cfg_tb_id":2,"cfg_id":2,"cam_sign":"zr,ml","configure":[
                {"appear_scene":"4","subscribe_switch":"1","custom_style":"$style","show_style":"0","pay_method":"$payMethod"}]}]}""")
            val listener = Recorder()
            PurchaseLauncher.launchDefault(host, "4", listener)
            ShadowLooper.idleMainLooper()
            val intent = shadowOf(host).nextStartedActivity
            assertTrue(what, intent.component!!.className.endsWith(".PurchaseStyle${style}Activity"))
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<BasePurchaseActivity>
            val paywall = Robolectric.buildActivity(type, intent).setup().get()
            waitFor("the products of $what") { paywall.coreLogic.selectedProduct != null }

            // styles 10 and 11 print the price as a Double ("68.0"), the others with two decimals
            val price = paywall.coreLogic.selectedProduct!!.getFormattedPrice()
            val texts = texts(paywall.window.decorView)
            assertTrue("$what shows $price: $texts", texts.any { price in it || "¥${price.toDouble()}/" in it })
            // Rejects any visible text with Infinity, NaN or "/0", the output a division by zero
            // would print.
            assertTrue("$what: $texts", texts.none { "Infinity" in it || "NaN" in it || "/0" in it })

            paywall.findViewById<View>(R.id.imageView_close).performClick()
            // Each paywall must finish and report exactly one close before the loop launches the
            // next style.
            waitFor("$what to close") { paywall.isFinishing }
            assertEquals(what, listOf("close"), listener.events)
        }
    }

    /**
     * Collects the text of visible TextViews depth-first. A hidden group hides all its children,
     * and views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun noPaywallForSubscribersOrScenesThatAreOff() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val off = Recorder()
        PurchaseLauncher.launchDefault(splash, "7", off)
        val offOpenScene = Recorder()
        PurchaseLauncher.launchDefault(splash, "3", offOpenScene)
        // Saved only after the two off-scene launches, so only the scene 4 launch sees an
        // auto-renewing product.
        SubscribeStore.saveProduct(PurchasedProduct(2, 1, "t1", """{"auto_renew":1}"""))
        val subscriber = Recorder()
        PurchaseLauncher.launchDefault(splash, "4", subscriber)
        ShadowLooper.idleMainLooper()

        // Scene 7 reports state2, while scene 3 and the subscriber both report open, without any
        // paywall starting.
        assertEquals(listOf("state2"), off.events)
        assertEquals(listOf("open"), offOpenScene.events)
        assertEquals(listOf("open"), subscriber.events)
        // One null check covers all three launches, since any started intent would still be queued
        // here.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
