/*
 * Shows a CSJSplashAd that is already held in splashAd. show checks three things in turn: that the
 * context is an Activity, that an ad is set, and that a container can be found. The first check
 * that fails reports an error to the unit's listener from AdCache and returns false. Otherwise
 * show builds caller, which passes show, click and close events on to the target of listener, and
 * then places the splash view.
 */
package com.cs.bd.jaltanor.ad.platforms

import ad.gromore.adapter.AdDisplayer
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.cache.AdCache
import app.ads.core.loader.AdEventHub
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 穿山甲开屏广告封装类
 * 包装了穿山甲的CSJSplashAd，展示时把开屏视图放进容器
 */
class GMSplashAdWrapper(
    val activity: Activity,
    val vmId: Int,
    val adRequestId: String
) : AdDisplayer {

    val logTag: String = "Ad_SDK_GroMore_Splash[$vmId]"
    val key: String = adRequestId
    var splashAd: CSJSplashAd? = null
    var listener: AdEventHub.AdEventListener? = null

    /** Receives the splash events once the ad is rendered (GroMoreSplashListener.SplashAdForwarder). */
    var caller: CSJSplashAd.SplashAdListener? = null

    override fun show(context: Context, adProvider: AdCache, adUnitId: String, layout: FrameLayout?): Boolean {
        // This may be null, in which case the errors below are reported to no one.
        val moduleListener = adProvider.getListener(adUnitId)
        if (context !is Activity) {
            moduleListener?.onAdError(-117000, "上下文异常")
            return false
        }
        val ad = splashAd
        if (ad == null) {
            moduleListener?.onAdError(-121000, "没有广告对象")
            return false
        }
        // The splash callers hand no container: the ad then covers the activity's content.
        val container = layout ?: context.findViewById<FrameLayout>(android.R.id.content)
        if (container == null) {
            moduleListener?.onAdError(-118000, "没有广告容器")
            return false
        }
        // Captured because `this` inside the object below is the object itself. listener is read
        // when each event fires, so a listener set after show still gets the events.
        val wrapper = this
        caller = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                wrapper.listener?.target?.onShow(ad)
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                wrapper.listener?.target?.onVideoBarClick(ad)
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // The view comes out of its parent before onClose, so the container no longer
                // holds it.
                ad?.splashView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                wrapper.listener?.target?.onClose(ad)
            }
        }
        // true only means the view was handed to the container, not that the ad was seen.
        ad.showSplashView(container)
        return true
    }
}
