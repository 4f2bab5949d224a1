/*
 * Loads a Helium rewarded ad when the slot's context is an Activity and keeps it in rewardAd.
 * Otherwise the listener, cast to AdRequestDispatcher.AdLoadCallback, gets failure -1. The
 * Activity is only checked, not passed to the ad, which is built from the ad id and a listener
 * alone.
 */
package app.ads.helium

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import com.chartboost.heliumsdk.ad.HeliumRewardedAd
import com.chartboost.heliumsdk.ad.HeliumRewardedAdListener

class HeliumRewardedLoader : AdLoadExecutor {

    /**
     * Assigned only in the Activity branch of execute, so it throws if read before a successful
     * call, and each new call overwrites it.
     */
    lateinit var rewardAd: HeliumRewardedAd
    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            rewardAd = HeliumRewardedAd(
                adSrcCfg.getAdId() ?: "",
                HeliumRewardedListener(listener, this, adSrcCfg)
            )
            rewardAd.load()
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

    private class HeliumRewardedListener(
        listener: AdResultListener,
        ad: HeliumRewardedLoader,
        adSrcCfg: AdRequestInfo
    ) : HeliumRewardedAdListener {

        override fun onAdLoaded(placementName: String) {
        }

        override fun onAdLoadFailed(error: Throwable) {
        }

        override fun onAdClicked() {
        }

        override fun onAdShowed() {
        }

        override fun onAdImpressionRecorded() {
        }

        override fun onAdRewarded() {
        }

        override fun onAdDismissed() {
        }

        override fun onAdShowFailed(error: Throwable?) {
        }
    }
}
