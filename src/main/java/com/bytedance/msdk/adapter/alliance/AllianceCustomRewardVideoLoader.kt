/*
 * Adapts the Alliance SDK's reward video ads to the mediation reward-video interface. load
 * validates its inputs, then creates a CustomRewardAdObject, stores it in mAdObject and starts
 * loading with a CustomRewardAdCombinationListener. That listener receives the load result, hands
 * the ad to the current mAdObject, registers itself for the ad's interaction events and reports
 * success with or without an ecpm price. showAd acts only once the stored object has received a
 * load result, and onDestroy releases and clears it.
 */
package com.bytedance.msdk.adapter.alliance

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.reward.SARewardVideoAd
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.bytedance.msdk.adapter.common.runOnIO
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem

class AllianceCustomRewardVideoLoader : MediationCustomRewardVideoLoader() {
    private companion object {
        private const val TAG = "Alliance_Loader_Reward"
    }

    /**
     * Holds the object from the latest load; showAd and the listener reach the ad through it, and
     * onDestroy clears it.
     */
    private var mAdObject: CustomRewardAdObject? = null

    /**
     * A bidding type of 1 is treated as client bidding, which decides whether a load success
     * carries a price.
     */
    private val isClientBidding: Boolean
        get() = getBiddingType() == 1

    /**
     * 激励视频加载
     */
    override fun load(
        context: Context?,
        slot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        if (slot == null || serviceConfig == null) {
            callLoadFail(1001, "adSlot is null or config is null")
            return
        }

        val adnNetworkSlotId = serviceConfig.adnNetworkSlotId
        if (TextUtils.isEmpty(adnNetworkSlotId)) {
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }

        val activity = (context as? Activity) ?: run {
            callLoadFail(1003, "context is not an Activity instance")
            return
        }

        // 日志内容（不输出）
        "[AdLoader | Load] - AdSlot            : " + slot
        "[AdLoader | Load] - AdnNetworkSlotId  : " + adnNetworkSlotId

        // The object is stored before loading starts so that onRewardVideoAdLoad finds it in
        // mAdObject when the result arrives.
        CustomRewardAdObject(activity).also { mAdObject = it }.loadAd(adnNetworkSlotId, CustomRewardAdCombinationListener())
    }

    /**
     * 广告被销毁时调用（调用广告对象的 Destroy 方法）
     */
    override fun onDestroy() {
        mAdObject?.destroy()
        mAdObject = null
    }

    /**
     * 展示广告（调用广告对象的 showAd 方法）
     */
    override fun showAd(activity: Activity?) {
        // Returns silently when there is no activity, no ad object or no load result yet; no
        // failure is reported to the mediation layer.
        if (activity == null) return
        val adObject = mAdObject ?: return
        if (!adObject.isAdReady()) {
            return
        }
        adObject.showAd(activity)
    }

    /*---------- AD Object Start ----------*/

    /**
     * 广告对象
     */
    class CustomRewardAdObject(activity: Activity) {
        /** 广告对象 */
        private var mAd: SARewardVideoAd? = null

        /** 广告是否已经加载 */
        private var mIsAdLoaded = false

        /**
         * One SDK ad object is built with each CustomRewardAdObject and used for both loading and
         * showing.
         */
        private val mAdObject: SAAllianceAd = run {
            val manager = SAAllianceAdSdk.getSAAllianceAdManager()
            manager.createSAAllianceAd(activity)
        }

        fun loadAd(adnNetworkSlotId: String, adListener: SARewardVideoAdLoadListener) {
            runOnIO {
                val params = SAAllianceAdParams().apply {
                    posId = adnNetworkSlotId
                }
                mAdObject.loadSARewardAd(params, adListener)
            }
        }

        /**
         * 广告加载成功时调用(更新广告的成功标识)
         */
        fun onAdLoad(ad: SARewardVideoAd?) {
            // The loaded flag is set even when the SDK passes a null ad, so isAdReady reports only
            // that a result arrived.
            mAd = ad
            mIsAdLoaded = true
        }

        /**
         * 获取广告是否准备好
         */
        fun isAdReady(): Boolean = mIsAdLoaded

        /**
         * 展示广告
         */
        fun showAd(activity: Activity) {
            // Shows through the SDK ad object rather than through the stored SARewardVideoAd.
            runOnMain {
                mAdObject.showRewardAd(activity)
            }
        }

        /**
         * 销毁广告对象
         */
        fun destroy() {
            // Only the stored ad is released; mIsAdLoaded keeps its value.
            runOnMain {
                mAd?.destroy()
                mAd = null
            }
        }

    }

    /**
     * 外部广告回调
     */
    inner class CustomRewardAdCombinationListener :
        SARewardVideoAdLoadListener,
        SARewardVideoAdInteractionListener {

        /**
         * 广告加载失败时回调
         */
        override fun onError(code: Int, message: String?) {
            callLoadFail(code, message ?: "unknown")
        }

        /**
         * Under client bidding the ad's ecpm is sent as the price, with 0.0 when the ad or its
         * ecpm is null; otherwise success carries no price.
         */
        override fun onRewardVideoAdLoad(result: SARewardVideoAd?) {
            mAdObject?.onAdLoad(result)

            // Registering this same listener routes the ad's click, show, close, reward and video
            // events to the mediation callbacks.
            result?.setRewardVideoAdInteractionListener(this)
            if (isClientBidding) {
                callLoadSuccess(result?.ecpm?.toDouble() ?: 0.0)
            } else {
                callLoadSuccess()
            }
        }

        override fun onResourceLoad() {

        }

        override fun onAdClick() {
            callRewardVideoAdClick()
        }

        override fun onAdClose() {
            callRewardVideoAdClosed()
        }

        override fun onAdShow() {
            callRewardVideoAdShow()
        }

        override fun onRewardVerify() {
            // The reward item has fixed values: empty custom data, amount 0, name UnknownReward
            // and verification always true.
            callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun getCustomData(): HashMap<String, Any> {
                    return hashMapOf()
                }

                override fun getAmount(): Float {
                    return 0f
                }

                override fun getRewardName(): String {
                    return "UnknownReward"
                }

                override fun rewardVerify(): Boolean {
                    return true
                }

            })
        }

        override fun onVideoComplete() {
            callRewardVideoComplete()
        }

        override fun onVideoError() {
            callRewardVideoError()
        }

    }

}
