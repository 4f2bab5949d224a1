/*
 * Loads and shows a full-screen interstitial ad through ATInterstitial for a mediation framework.
 * load checks the slot and config, then creates the ad inside runOnMain, attaches a listener and
 * starts loading. The listener waits for readiness before reporting success, with an eCPM under
 * client bidding, and forwards click, show and close events. showAd later uses the same mAdObject.
 */
package com.bytedance.msdk.adapter.topon

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class TopOnCustomInterstitialLoader : MediationCustomInterstitialLoader() {

    private var mAdObject: ATInterstitial? = null

    private fun isClientBidding(): Boolean = biddingType == 1

    override fun load(context: Context?, adSlot: AdSlot?, config: MediationCustomServiceConfig?) {
        // Missing input fails with code 1001 before any SDK object is made.
        if (adSlot == null || config == null) {
            // Log messages are built but not emitted.
            "[Load] - AdSlot: " + adSlot
            "[Load] - Config: " + config
            callLoadFail(1001, "AdSlot or MediationCustomServiceConfig param error")
            return
        }

        // A null id is turned into an empty string, so the emptiness check covers both cases with
        // code 1002.
        val placementID = config.adnNetworkSlotId ?: ""
        if (TextUtils.isEmpty(placementID)) {
            "[Load] - AdSlot: " + adSlot
            "[Load] - Config: " + config
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }
        "[Load] - AdSlot            : " + adSlot
        "[Load] - AdnNetworkSlotId  : " + placementID

        runOnMain {
            val interstitialAd = ATInterstitial(context, placementID)
            mAdObject = interstitialAd
            // The listener holds this specific instance, so callbacks check the ad they belong to.
            interstitialAd.setAdListener(CustomATInterstitialListener(interstitialAd))
            interstitialAd.load()
        }
    }

    /**
     * Only the reference is cleared; after this, showAd returns without doing anything.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdObject = null
    }

    /**
     * Returns silently, with no failure callback, when there is no activity, no loaded ad, or the
     * ad is not yet ready.
     */
    override fun showAd(activity: Activity?) {
        if (activity == null) return

        val interstitialAd = mAdObject ?: return
        if (!interstitialAd.isAdReady) return

        runOnMain { interstitialAd.show(activity) }
    }

    inner class CustomATInterstitialListener(
        val ad: ATInterstitial,
    ) : ATInterstitialListener {

        override fun onInterstitialAdLoaded() {
            // Uses the shared ready-or-timeout path, so success is reported after at most the
            // polling limit, ready or not.
            TopOnCustomLoaderUtils.waitForAdReady(
                isAdReady = { ad.isAdReady },
                onReadyOrTimeout = {
                    if (isClientBidding()) {
                        val ecpm = ad.checkAdStatus().atTopAdInfo.ecpm
                        // Negative eCPM values are raised to 0.0 before reporting.
                        callLoadSuccess(ecpm.coerceAtLeast(0.0))
                    } else {
                        callLoadSuccess()
                    }
                }
            )
        }

        override fun onInterstitialAdLoadFail(e: AdError?) {
            "[Load] [onInterstitialAdLoadFail] " + e?.fullErrorInfo
            if (e == null) {
                callLoadFail(-1, "unknown")
            } else {
                // A non-numeric SDK code string maps to -1; for example, "2001" passes through as
                // 2001.
                callLoadFail(e.code.toIntOrNull() ?: -1, e.desc)
            }
        }

        override fun onInterstitialAdClicked(info: ATAdInfo?) {
            callInterstitialAdClick()
        }

        override fun onInterstitialAdShow(info: ATAdInfo?) {
            callInterstitialShow()
        }

        override fun onInterstitialAdClose(info: ATAdInfo?) {
            callInterstitialClosed()
        }

        override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
        }

        override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
        }

        override fun onInterstitialAdVideoError(e: AdError?) {
            "[Show] [onInterstitialAdVideoError] " + e?.fullErrorInfo
        }
    }

    private companion object {
        private const val TAG = "AnyThink_Loader_Interstitial"
    }
}
