/*
 * When invoked, creates a GMInterstitialAdSource, stores the listener on it and requests a
 * full-screen video ad for adRequestId, with results going to GMFullScreenListener.
 */
package com.cs.bd.jaltanor.ad.platforms

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.ads.core.loader.AdEventHub
import ad.gromore.adapter.AdRequestTag
import ad.gromore.adapter.GMFullScreenListener
import ad.gromore.adapter.GMInterstitialAdSource
import ad.gromore.adapter.GroMoreAdLoader as GroMoreOuterAdLoader

/** 加载GroMore插屏全屏广告 */
internal class LoadGMInterstitialFullAdAction(
    private val activity: Activity,
    private val vmId: Int,
    private val adRequestId: String,
    private val listener: AdEventHub.AdEventListener,
    private val loader: GroMoreOuterAdLoader,
) : () -> Unit {

    override fun invoke() {
        val wrapper = GMInterstitialAdSource(activity, vmId, adRequestId)
        loader.loadInterstitialFullAd(wrapper, listener)
    }

    /** 加载插屏视频 */
    private fun GroMoreOuterAdLoader.loadInterstitialFullAd(
        wrapper: GMInterstitialAdSource,
        listener: AdEventHub.AdEventListener,
    ) {
        val codeId = wrapper.adRequestId
        // The same listener is stored here and is also passed directly to GMFullScreenListener.
        wrapper.listener = listener

        // No size is set, unlike in the banner, feed and splash actions; the slot carries only the
        // code ID, load type LOAD and vertical orientation.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        val tag = AdRequestTag(wrapper.logTag)
        TTAdSdk.getAdManager().createAdNative(wrapper.activity)
            .loadFullScreenVideoAd(adSlot, GMFullScreenListener(wrapper, tag, listener))
    }
}
