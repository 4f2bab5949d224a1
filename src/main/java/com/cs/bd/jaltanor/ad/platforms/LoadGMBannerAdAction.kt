/*
 * When invoked, creates a GMBannerAdWrapper, stores the listener on it and asks the SDK to load a
 * banner express ad for adRequestId, with results going to GMBannerListener. The size comes from
 * the loader's adSize, or from the screen width when adSize is null.
 */
package com.cs.bd.jaltanor.ad.platforms

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.alliance.usage.CommonUtils
import app.ads.core.loader.AdEventHub
import ad.gromore.adapter.AdRequestTag
import ad.gromore.adapter.GMBannerListener
import ad.gromore.adapter.GroMoreAdLoader as GroMoreOuterAdLoader

/** 加载GroMore Banner广告 */
internal class LoadGMBannerAdAction(
    private val activity: Activity,
    private val vmId: Int,
    private val adRequestId: String,
    private val listener: AdEventHub.AdEventListener,
    private val loader: GroMoreOuterAdLoader,
) : () -> Unit {

    override fun invoke() {
        val wrapper = GMBannerAdWrapper(activity, vmId, adRequestId)
        loader.loadBannerAd(wrapper, listener)
    }

    private fun GroMoreOuterAdLoader.loadBannerAd(
        wrapper: GMBannerAdWrapper,
        listener: AdEventHub.AdEventListener,
    ) {
        val codeId = wrapper.adRequestId
        val size = adSize
        wrapper.listener = listener

        // 穿山甲广告需要为其设置宽高
        val width: Int
        val height: Int
        // Without adSize, a screen 1080 px wide gives a height of 1080 * 64 / 360 = 192 px.
        if (size == null) {
            width = CommonUtils.getResources().displayMetrics.widthPixels
            // 未指定尺寸时按屏幕宽度以 360:64 的比例计算高度
            height = (width * 64.0f / 360.0f).toInt()
        } else {
            width = size.width
            height = size.height
        }
        // Image size is in pixels and express size in dp: 1080 x 192 px at density 3.0 becomes 360
        // x 64 dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(
                width / CommonUtils.getResources().displayMetrics.density,
                height / CommonUtils.getResources().displayMetrics.density,
            )
            .build()
        val tag = AdRequestTag(wrapper.logTag)
        // Uses the activity given to the action, which is kept on the wrapper.
        TTAdSdk.getAdManager().createAdNative(wrapper.activity)
            .loadBannerExpressAd(adSlot, GMBannerListener(wrapper, tag, listener))
    }
}
