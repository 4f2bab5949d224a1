/*
 * When invoked, creates a GMSplashAdWrapper, stores the listener on it and requests a splash ad
 * for adRequestId with a 15000 ms fetch timeout, with results going to GroMoreSplashListener.
 * Sizing matches the feed action: adSize when it is set, otherwise the full screen.
 */
package com.cs.bd.jaltanor.ad.platforms

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.alliance.usage.CommonUtils
import app.ads.core.loader.AdEventHub
import ad.gromore.adapter.AdRequestTag
import ad.gromore.adapter.GroMoreAdLoader as GroMoreOuterAdLoader
import ad.gromore.adapter.GroMoreSplashListener

/** 加载GroMore开屏广告 */
internal class LoadSplashAdAction(
    private val activity: Activity,
    private val vmId: Int,
    private val adRequestId: String,
    private val listener: AdEventHub.AdEventListener,
    private val loader: GroMoreOuterAdLoader,
) : () -> Unit {

    override fun invoke() {
        val wrapper = GMSplashAdWrapper(activity, vmId, adRequestId)
        loader.loadSplashAd(wrapper, listener)
    }

    private fun GroMoreOuterAdLoader.loadSplashAd(wrapper: GMSplashAdWrapper, listener: AdEventHub.AdEventListener) {
        val codeId = wrapper.adRequestId
        val size = adSize
        wrapper.listener = listener
        // 穿山甲闪屏广告需要为其设置宽高
        val width: Int
        val height: Int
        // With no adSize, a 1080 x 2340 screen gives a width of 1080 px and a height of 2340 px.
        if (size == null) {
            width = CommonUtils.getResources().displayMetrics.widthPixels
            height = CommonUtils.getResources().displayMetrics.heightPixels
        } else {
            width = size.width
            height = size.height
        }
        // Express size is px / density + 0.5f, or 0f for a side of 0 or less; a 2340 px height at
        // density 3.0 gives 780.5 dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(
                if (width > 0) (width / CommonUtils.getResources().displayMetrics.density + 0.5f) else 0f,
                if (height > 0) (height / CommonUtils.getResources().displayMetrics.density + 0.5f) else 0f,
            ) // 期望宽高
            .setImageAcceptedSize(width, height)
            .build()

        val tag = AdRequestTag(wrapper.logTag)
        TTAdSdk.getAdManager().createAdNative(wrapper.activity)
            .loadSplashAd(adSlot, GroMoreSplashListener(wrapper, tag, listener), 15000) //供广告平台的拉取超时时间
    }
}
