/*
 * Adapts the Alliance SDK's express feed ads to the mediation native-ad interface. load checks its
 * inputs, converts the slot's accepted image size from pixels to dp, and starts an express feed
 * load inside runOnIO. The inner load listener wraps every returned SAExpressFeedAd in an
 * AllianceCustomNativeAd and reports them together as one success. Each wrapper is also its ad's
 * interaction and video listener, so render results, clicks, closes and video events reach the
 * mediation layer through it.
 */
package com.bytedance.msdk.adapter.alliance

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.alliance.usage.CommonUtils
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdVideoListener
import com.bytedance.msdk.adapter.common.runOnIO
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class AllianceCustomNativeLoader : MediationCustomNativeLoader() {
    private companion object {
        private const val TAG = "Alliance_Loader_Native"
    }

    /**
     * 原生广告加载
     *
     */
    override fun load(
        context: Context?,
        slot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        // Fails fast with a distinct code per bad input: 1001 for a null slot or config, 1002 for
        // an empty slot id, 1003 for a non-Activity context; each path returns before any SDK
        // call.
        if (slot == null || serviceConfig == null) {
            callLoadFail(1001, "AdSlot or MediationCustomServiceConfig param error")
            return
        }
        val adnNetworkSlotId = serviceConfig.adnNetworkSlotId
        if (TextUtils.isEmpty(adnNetworkSlotId)) {
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }
        // An Activity is required because the Alliance ad object is created from it; any other
        // context ends the load here.
        val activity = (context as? Activity) ?: run {
            callLoadFail(1003, "Object [context] is not Activity")
            return
        }
        val imgAcceptedWidth = slot.imgAcceptedWidth
        val imgAcceptedHeight = slot.imgAcceptedHeight
        // 日志内容（不输出）
        "[AdLoader | Load] - AdSlot            : " + slot
        "[AdLoader | Load] - AdnNetworkSlotId  : " + adnNetworkSlotId

        runOnIO {
            val params = SAAllianceAdParams().apply {
                posId = adnNetworkSlotId
                // Pixels become dp, rounded to nearest by adding 0.5 before truncation: 1080 px at
                // density 2.75 gives 392.73 + 0.5 = 393.23, so 393.
                imageAcceptedWidth = (imgAcceptedWidth / CommonUtils.getResources().displayMetrics.density + 0.5f).toInt()
                imageAcceptedHeight = (imgAcceptedHeight / CommonUtils.getResources().displayMetrics.density + 0.5f).toInt()
            }
            val allianceAdManager = SAAllianceAdSdk.getSAAllianceAdManager()
            val allianceAd = allianceAdManager.createSAAllianceAd(activity)
            allianceAd.loadSAExpressFeedAd(params, null, CustomExpressFeedAdLoadListener())
        }

    }

    inner class CustomExpressFeedAdLoadListener: SAExpressFeedAdLoadListener {
        override fun onError(code: Int, message: String?) {
            callLoadFail(code, message ?: "unknown")
        }

        override fun onExpressFeedAdLoad(results: MutableList<SAExpressFeedAd>?) {
            // A null or empty list is reported as a load failure with code -1, so success is never
            // reported with zero ads.
            if (results.isNullOrEmpty()) {
                callLoadFail(-1, "empty ad list")
                return
            }
            val items = mutableListOf<MediationCustomNativeAd>()
            results.forEach {
                items.add(AllianceCustomNativeAd(it))
            }
            callLoadSuccess(items)
        }

        override fun onResourceLoad() {

        }

    }

    /**
     * Bridges one express feed ad: it is both the mediation native ad and the SDK listener for
     * that ad, so SDK callbacks map directly onto the call methods.
     */
    class AllianceCustomNativeAd(
        val expressFeedAd: SAExpressFeedAd
    ) : MediationCustomNativeAd(),
        SAExpressFeedAdInteractionListener,
        SAExpressFeedAdVideoListener {

        /** 广告渲染成功的 View */
        private var mRenderAdView: View? = null
        /** 是否渲染成功 */
        private var mRenderSuccess = false

        override fun getExpressView(): View? {
            return mRenderAdView
        }

        override fun hasDislike(): Boolean {
            return true
        }

        /**
         * Ready only after a successful render with a non-null view; before that, or after a
         * render failure, the base class decides.
         */
        override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
            if (mRenderSuccess) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY
            }
            return super.isReadyCondition()
        }

        override fun onAdClick() {
            callAdClick()
        }

        /**
         * A close is reported as a dislike selection, then the rendered view's children are
         * cleared if it is a ViewGroup; mRenderAdView itself stays set.
         */
        override fun onAdClose() {
            callDislikeSelected(1, "onAdClose")
            runOnMain {
                (mRenderAdView as? ViewGroup)?.removeAllViews()
            }
        }

        override fun onAdShow() {
            callAdShow()
        }

        override fun onRenderFail(code: Int, message: String?) {
            mRenderSuccess = false
            callRenderFail(null, code, message)
        }

        /**
         * A null view counts as a render failure, so mRenderSuccess is only true when
         * getExpressView has a view to return.
         */
        override fun onRenderSuccess(renderAdView: View?) {
            if (renderAdView == null) {
                mRenderSuccess = false
                callRenderFail(null, -1, "广告渲染结果为空")
                return
            }
            mRenderSuccess = true

            this.mRenderAdView = renderAdView

            callRenderSuccess(-1f, -2f)
        }

        override fun onVideoComplete() {
            // 视频播放完成回调
            callVideoCompleted()
        }

        override fun onVideoError(code: Int, p1: String?) {
            callVideoError(code, p1)
        }

        override fun onVideoLoad() {

        }

        override fun onVideoPause() {
            callVideoPause()
        }

        override fun onVideoResume() {
            callVideoResume()
        }

        override fun onVideoStartPlay() {
            callVideoStart()
        }

        /**
         * Starts rendering in the SDK; the result comes back through onRenderSuccess or
         * onRenderFail, and getExpressView returns null until a success.
         */
        override fun render() {
            expressFeedAd.render()
        }

        init {
            // Under client bidding the ad's ecpm string becomes the bid; an empty or non-numeric
            // value falls back to 0.0.
            if (isClientBidding) {
                // 客户端竞价时上报价格
                biddingPrice = expressFeedAd.ecpm.toDoubleOrNull() ?: 0.0
            }

            expressFeedAd.setExpressFeedAdInteractionListener(this)
            expressFeedAd.setExpressFeedAdVideoListener(this)
        }

    }

}
