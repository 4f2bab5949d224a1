package com.cs.bd.jaltanor.purchase

import android.content.Intent
import app.log.ToastUtils
import app.purchase.buyout.BuyoutStore
import app.purchase.subscribe.SubscribeStore
import app.subscribe.listener.CombinedListener
import app.teldevex.abtest.AbTestFetcher
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.util.kit.StoreKit
import android.widget.TextView
import com.jaltanor.editor.R
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Shared by the purchase tests: a clean store, the scenes' paywall config, a recording listener, waiting. */
object PurchaseTesting {
    /** Scene 4 (Home's VIP button): Alipay style 1. Scene 6 (splash): WeChat style 1 with retain dialog. Scene 7: off. */
    private const val SCENES = """{"cfgs":[{"cfg_tb_id":2,"cfg_id":2,"cam_sign":"zr,ml","configure":[
        {"appear_scene":"4","subscribe_switch":"1","custom_style":"1","show_style":"0","pay_method":"2"},
        {"appear_scene":"6","subscribe_switch":"1","custom_style":"1","show_style":"1","pay_method":"1","retain_method":"1"},
        {"appear_scene":"7","subscribe_switch":"0"}]}]}"""

    /** Empty store, and the scenes' config both applied and served by the A/B server (screens fetch it again). */
    fun reset(server: LocalServer) {
        forgetToast()
        StoreKit.getMmkv().clear()
        SubscribeStore.saveProduct(null)
        BuyoutStore.saveProduct(null)
        applyScenes(server, SCENES)
    }

    /** The scenes' paywall config, applied and served by the A/B server. */
    fun applyScenes(server: LocalServer, scenes: String) {
        server.abInfos["1196"] = scenes
        // Each test's application starts from the default configs, but this static outlives it and
        // would make AbManagerAb1 skip an answer equal to the last test's.
        AbTestFetcher.cachedSource = null
        AbManagerAb1("""{"datas":{${server.abInfos.entries.joinToString(",") { "\"infos_${it.key}\":${it.value}" }}}}""")
    }

    /** ToastUtils keeps the Toast of the first call for good: one made under an earlier test's application can't show. */
    fun forgetToast() {
        ToastUtils::class.java.getDeclaredField("toast").apply { isAccessible = true }.set(ToastUtils, null)
    }

    /** The text of the app's latest toast (ToastUtils shows it in its own view). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()

    /** Runs the main looper, its clock in step, until the condition holds (network answers come from other threads). */
    fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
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
