/*
 * Connects a rewarded-video ad built on ATRewardVideoAd to the mediation custom loader contract.
 * load checks the slot and config, then inside runOnMain creates the ad, attaches a
 * CustomATRewardVideoListener bound to that ad, and starts loading. The listener passes each SDK
 * event (load result, play start and end, reward, click, close, play error) to the matching call*
 * method of the base class. showAd relies on the ad that load stored, and onDestroy drops both
 * stored references.
 */
package com.bytedance.msdk.adapter.topon

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem

class TpoOnCustomRewardLoader : MediationCustomRewardVideoLoader() {

    /**
     * Assigned only inside the runOnMain block of load, so a showAd call that comes before that
     * block has run finds null and returns.
     */
    private var mAdObject: ATRewardVideoAd? = null

    /**
     * Kept next to the ad it was attached to and cleared together with it in onDestroy.
     */
    private var mAdObjectListener: ATRewardVideoListener? = null

    inner class CustomATRewardVideoListener(

        val ad: ATRewardVideoAd,
    ) : ATRewardVideoListener {

        override fun onReward(entity: ATAdInfo?) {
            // Every reward is reported as verified. The amount and name come from the ATAdInfo
            // scenario fields: a scenarioRewardNumber of 10 gives 10.0f, and a null entity gives
            // 0f and "UnknownRewardName".
            callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun rewardVerify(): Boolean = true

                override fun getAmount(): Float = entity?.scenarioRewardNumber?.toFloat() ?: 0f

                override fun getRewardName(): String =
                    entity?.scenarioRewardName ?: "UnknownRewardName"

                override fun getCustomData(): HashMap<String, Any> = hashMapOf()
            })
        }

        override fun onRewardedVideoAdLoaded() {
            // Success is not reported directly; waitForAdReady receives this ad's isAdReady check
            // and the success callback.
            TopOnCustomLoaderUtils.waitForAdReady(
                { ad.isAdReady },
                {
                    // With client bidding, the ecpm from the ad status is clamped, so -1.0 is
                    // reported as 0.0; otherwise success carries no price.
                    if (isClientBidding()) {
                        val ecpm = ad.checkAdStatus().atTopAdInfo.ecpm
                        callLoadSuccess(ecpm.coerceAtLeast(0.0))
                    } else {
                        callLoadSuccess()
                    }
                }
            )
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            // Diagnostic message; built but not logged
            "[Load] [onRewardedVideoAdFailed] ${error?.fullErrorInfo}"
            if (error == null) {
                callLoadFail(-1, "unknown")
            } else {
                // AdError codes are strings, so a non-numeric code such as "abc" becomes -1 while
                // desc is passed on unchanged.
                callLoadFail(error.code.toIntOrNull() ?: -1, error.desc)
            }
        }

        override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
            callRewardVideoAdShow()
        }

        override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
            callRewardVideoComplete()
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
            "[Show] [onRewardedVideoAdPlayFailed] ${error?.fullErrorInfo}"
            callRewardVideoError()
        }

        override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
            callRewardVideoAdClosed()
        }

        override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
            callRewardVideoAdClick()
        }
    }

    override fun load(context: Context?, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig?) {
        // Missing inputs are reported through callLoadFail with 1001 instead of being thrown;
        // context itself is not checked here.
        if (adSlot == null || serviceConfig == null) {
            // Diagnostic messages; built but not logged
            "[Load] - AdSlot: $adSlot"
            "[Load] - Config: $serviceConfig"
            callLoadFail(1001, "AdSlot or MediationCustomServiceConfig param error")
            return
        }

        val adnNetworkSlotId = serviceConfig.getADNNetworkSlotId()
        // A null or empty slot id fails with 1002 before any SDK object is created.
        if (TextUtils.isEmpty(adnNetworkSlotId)) {
            "[Load] - AdSlot: $adSlot"
            "[Load] - Config: $serviceConfig"
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }

        "[Load] - AdSlot            : $adSlot"
        "[Load] - AdnNetworkSlotId  : $adnNetworkSlotId"
        runOnMain {
            // The listener is bound to this same instance and set before load(), so callbacks from
            // this load reach it.
            ATRewardVideoAd(context, adnNetworkSlotId).also {
                mAdObject = it
                mAdObjectListener = CustomATRewardVideoListener(it).also { listener ->
                    it.setAdListener(listener)
                }
                it.load()
            }
        }
    }

    override fun showAd(activity: Activity?) {
        // Each guard returns without any callback, so a missing activity, a missing ad or an ad
        // that is not ready leaves showAd silent.
        activity ?: return
        val ad = mAdObject ?: return
        if (!ad.isAdReady) return
        runOnMain {
            ad.show(activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdObject = null
        mAdObjectListener = null
    }

    private fun isClientBidding() = biddingType == 1

    companion object {
        @Deprecated("TAG")
        private const val TAG = "AnyThink_Loader_Reward"
    }

}
