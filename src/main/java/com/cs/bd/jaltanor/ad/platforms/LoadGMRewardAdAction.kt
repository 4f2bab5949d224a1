/*
 * When invoked, creates a GroMoreRewardAd, stores the listener on it and requests a vertical
 * reward video ad for adRequestId, with results going to GMRewardVideoListener.
 */
package com.cs.bd.jaltanor.ad.platforms

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import app.ads.core.loader.AdEventHub
import ad.gromore.adapter.AdRequestTag
import ad.gromore.adapter.GMRewardVideoListener
import ad.gromore.adapter.GroMoreAdLoader as GroMoreOuterAdLoader
import ad.gromore.adapter.GroMoreRewardAd

/** 加载GroMore激励视频广告 */
internal class LoadGMRewardAdAction(
    private val activity: Activity,
    private val vmId: Int,
    private val adRequestId: String,
    private val listener: AdEventHub.AdEventListener,
    private val loader: GroMoreOuterAdLoader,
) : () -> Unit {

    override fun invoke() {
        val wrapper = GroMoreRewardAd(activity, vmId, adRequestId)
        loader.loadRewardAd(wrapper, listener)
    }

    /** 加载穿山甲激励广告 */
    private fun GroMoreOuterAdLoader.loadRewardAd(
        wrapper: GroMoreRewardAd,
        listener: AdEventHub.AdEventListener
    ) {
        // This wrapper exposes tag rather than the logTag used by
        // the other wrappers.
        val codeId = wrapper.adRequestId
        // Set before the request, and the same listener is also passed to GMRewardVideoListener.
        wrapper.listener = listener

        val tag = AdRequestTag(wrapper.tag)
        // No size is set, and a default MediationAdSlot is attached, which none of the other load
        // actions here do.
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().build())
            .build()
        TTAdSdk.getAdManager().createAdNative(wrapper.activity)
            .loadRewardVideoAd(slot, GMRewardVideoListener(wrapper, tag, listener))
    }
}
