/*
 * Loads a Helium interstitial when the slot's context is an Activity and keeps the created ad in a
 * property on this loader. A non-Activity context is reported as failure -1. Only the failure path
 * reports anything to the dispatcher here; the success path sends no load start.
 */
package app.ads.helium

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import com.chartboost.heliumsdk.ad.HeliumInterstitialAd
import com.chartboost.heliumsdk.ad.HeliumInterstitialAdListener

class HeliumInterstitialLoader : AdLoadExecutor {

    /**
     * This property is unset until execute takes the Activity branch, so reading it earlier throws
     * UninitializedPropertyAccessException, and each such call replaces the previous ad.
     */
    lateinit var interstitialAd: HeliumInterstitialAd

    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            // The listener receives this loader rather than the ad object.
            this.interstitialAd = HeliumInterstitialAd(
                adSrcCfg.getAdId() ?: "",
                HeliumInterstitialListener(listener, this, adSrcCfg)
            )
            this.interstitialAd.load()
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

    private class HeliumInterstitialListener(
        listener: AdResultListener,
        ad: HeliumInterstitialLoader,
        adSrcCfg: AdRequestInfo
    ) : HeliumInterstitialAdListener {

        override fun onAdLoaded(placementName: String) {
        }

        override fun onAdLoadFailed(error: Throwable) {
        }

        override fun onAdClicked() {
        }

        override fun onAdImpressionRecorded() {
        }

        override fun onAdShowed() {
        }

        override fun onAdDismissed() {
        }

        override fun onAdShowFailed(error: Throwable?) {
        }
    }
}
