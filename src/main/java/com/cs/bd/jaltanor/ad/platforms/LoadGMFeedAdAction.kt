/*
 * When invoked, creates a GMFeedAdSource, stores the listener on it and requests one feed express
 * ad for adRequestId with render control enabled, with results going to GMFeedListener. Without
 * adSize, the full screen width and height are used.
 */
package com.cs.bd.jaltanor.ad.platforms

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.alliance.usage.CommonUtils
import app.ads.core.loader.AdEventHub
import ad.gromore.adapter.AdRequestTag
import ad.gromore.adapter.GMFeedAdSource
import ad.gromore.adapter.GMFeedListener
import ad.gromore.adapter.GroMoreAdLoader as GroMoreOuterAdLoader

/** 加载GroMore信息流广告 */
internal class LoadGMFeedAdAction(
    private val activity: Activity,
    private val vmId: Int,
    private val adRequestId: String,
    private val listener: AdEventHub.AdEventListener,
    private val loader: GroMoreOuterAdLoader,
) : () -> Unit {

    override fun invoke() {
        val wrapper = GMFeedAdSource(activity, vmId, adRequestId)
        loader.loadFeedAd(wrapper, listener)
    }

    private fun GroMoreOuterAdLoader.loadFeedAd(
        wrapper: GMFeedAdSource,
        listener: AdEventHub.AdEventListener,
    ) {
        val codeId = wrapper.adRequestId
        val size = adSize
        wrapper.listener = listener

        // 穿山甲Feed广告需要为其设置宽高
        val width: Int
        val height: Int
        // Unlike the banner, there is no fixed ratio here; the whole screen height is the
        // fallback.
        if (size == null) {
            width = CommonUtils.getResources().displayMetrics.widthPixels
            height = CommonUtils.getResources().displayMetrics.heightPixels
        } else {
            width = size.width
            height = size.height
        }
        // A side of 0 or less becomes 0f; otherwise the value is px / density + 0.5f, so 1080 px
        // at density 2.75 gives 392.73 + 0.5 = 393.23 dp.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, height)
            .supportRenderControl()
            .setExpressViewAcceptedSize(
                if (width > 0) (width / CommonUtils.getResources().displayMetrics.density + 0.5f) else 0f,
                if (height > 0) (height / CommonUtils.getResources().displayMetrics.density + 0.5f) else 0f,
            ) // 期望宽高
            .setAdCount(1) //请求广告数量
            .build()

        val tag = AdRequestTag(wrapper.logTag)
        // The SDK native is created from the wrapper's activity, which is the action's own
        // activity.
        TTAdSdk.getAdManager().createAdNative(wrapper.activity)
            .loadFeedAd(adSlot, GMFeedListener(wrapper, tag, listener))
    }
}
