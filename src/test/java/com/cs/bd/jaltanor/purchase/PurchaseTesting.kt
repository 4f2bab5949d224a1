package com.cs.bd.jaltanor.purchase

import android.content.Intent
import app.purchase.buyout.BuyoutStore
import app.purchase.subscribe.SubscribeStore
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.util.kit.StoreKit
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Shared by the purchase tests: a clean store, the scenes' paywall config, a recording listener, waiting. */
object PurchaseTesting {
    /** Scene 4 (Home's VIP button): Alipay style 1. Scene 6 (splash): WeChat style 1 with retain dialog. Scene 7: off. */
    private const val SCENES = """{"datas":{"infos_1196":{"cfgs":[{"cfg_tb_id":2,"cfg_id":2,"cam_sign":"zr","configure":[
        {"appear_scene":"4","subscribe_switch":"1","custom_style":"1","show_style":"0","pay_method":"2"},
        {"appear_scene":"6","subscribe_switch":"1","custom_style":"1","show_style":"1","pay_method":"1","retain_method":"1"},
        {"appear_scene":"7","subscribe_switch":"0"}]}]}}}"""

    fun reset() {
        StoreKit.getMmkv().clear()
        SubscribeStore.saveProduct(null)
        BuyoutStore.saveProduct(null)
        AbManagerAb1(SCENES)
    }

    /** Idles the main looper until the condition holds (network answers come on other threads). */
    fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
        assertTrue("timed out waiting for $what", condition())
    }

    class Recorder : CombinedListener {
        val events = mutableListOf<String>()
        override fun onOpen() { events += "open" }
        override fun onClose() { events += "close" }
        override fun onStateChanged(state: Int) { events += "state$state" }
    }

    fun Intent.scene(): String? = getStringExtra("k_scene_id")
}
