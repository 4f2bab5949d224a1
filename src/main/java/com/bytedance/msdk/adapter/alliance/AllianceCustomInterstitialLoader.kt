/*
 * Bridges an interstitial placement from the mediation loader to the Alliance SDK. load checks its
 * inputs, creates a CustomInterstitialAdObject for the Activity and requests an interstitial with
 * a CustomInterstitialAdCombinationListener. On load, that listener stores the ad, marks the
 * object ready, attaches itself for interaction and video events and reports success; show, click
 * and close events are then forwarded to the mediation base class. showAd needs a completed load
 * first, and onDestroy destroys the ad and drops the object.
 */
package com.bytedance.msdk.adapter.alliance

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener
import com.bytedance.msdk.adapter.common.runOnIO
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class AllianceCustomInterstitialLoader : MediationCustomInterstitialLoader() {

    private companion object {
        private const val TAG = "Alliance_Loader_Interstitial"
    }

    /**
     * Holds the SDK handle made from the Activity plus the interstitial and a loaded flag that the
     * load callback fills in; showing goes through the handle, not the stored interstitial.
     */
    class CustomInterstitialAdObject constructor(activity: Activity) {

        private val mAdObject: SAAllianceAd

        init {
            mAdObject = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        }

        private var mAd: SAInterstitialAd? = null
        /**
         * Set true by onAdLoad and never reset in this class, even by destroy; a null ad from the
         * callback still counts as loaded.
         */
        private var mIsAdLoaded = false

        fun destroy() {
            runOnMain {
                mAd?.destroy()
                mAd = null
            }
        }

        fun isAdReady(): Boolean {
            return mIsAdLoaded
        }

        fun loadAd(adnNetworkSlotId: String, adListener: SAInterstitialAdLoadListener) = runOnIO {
            // Only the slot id is set; unlike the banner request, no size is passed.
            val adParams = SAAllianceAdParams().apply {
                posId = adnNetworkSlotId
            }
            mAdObject.apply {
                loadSAInterstitialAd(adParams, adListener)
            }
        }

        fun onAdLoad(mAd: SAInterstitialAd?) {
            this.mAd = mAd
            mIsAdLoaded = true
        }

        /**
         * Shows with the Activity given to showAd, which may differ from the one used to create
         * the handle.
         */
        fun showAd(activity: Activity) {
            runOnMain {
                mAdObject.showInterstitial(activity)
            }
        }
    }

    /**
     * One instance is created per load, and as an inner class it writes to whatever mAdObject the
     * loader holds when the callback fires.
     */
    inner class CustomInterstitialAdCombinationListener : SAInterstitialAdLoadListener, SAInterstitialAdInteractionListener, SAInterstitialAdVideoListener {

        override fun onInterstitialAdLoad(ad: SAInterstitialAd?) {
            mAdObject?.onAdLoad(ad)
            ad?.setInterstitialAdInteractionListener(this)
            ad?.setInterstitialAdVideoListener(this)
            // Only when getBiddingType() returns 1 is the ECPM passed as the price; a null ad or
            // ECPM reports 0.0.
            if (isClientBidding()) {
                callLoadSuccess(ad?.getECPM()?.toDouble() ?: 0.0)
            } else {
                callLoadSuccess()
            }
        }

        /**
         * Load failures come only through this callback, with a null message becoming "unknown";
         * onAdError and onVideoError are ignored.
         */
        override fun onError(code: Int, msg: String?) {
            callLoadFail(code, msg ?: "unknown")
        }

        override fun onAdError(code: Int, msg: String?) = Unit

        override fun onAdShow() {
            callInterstitialShow()
        }

        override fun onAdClick() {
            this@AllianceCustomInterstitialLoader.callInterstitialAdClick()
        }

        // Dismiss and skip may both arrive; report the close only once
        private var callAdClose = true
        override fun onAdDismiss() {
            if (callAdClose) {
                callAdClose = false
                callInterstitialClosed()
            }
        }

        override fun onVideoError(code: Int, msg: String?) = Unit

        override fun onVideoLoad() = Unit

        override fun onVideoStartPlay() = Unit

        override fun onVideoPause() = Unit

        /**
         * A skipped video counts as a close; because callAdClose belongs to this listener and each
         * load makes a new listener, the once-only guard starts fresh for every load.
         */
        override fun onSkippedVideo() {
            if (callAdClose) {
                callAdClose = false
                callInterstitialClosed()
            }
        }

        override fun onVideoComplete() = Unit

        override fun onResourceLoad() = Unit
    }

    private var mAdObject: CustomInterstitialAdObject? = null

    /**
     * Checks run in order and stop at the first failure: a missing adSlot or config gives 1001, an
     * empty slot id 1002, and a context that is not an Activity, null included, 1003.
     */
    override fun load(context: Context?, adSlot: AdSlot?, config: MediationCustomServiceConfig?) {
        if (adSlot == null || config == null) {
            callLoadFail(1001, "adSlot is null or config is null")
            return
        }
        val adnNetworkSlotId = config.getADNNetworkSlotId()
        if (TextUtils.isEmpty(adnNetworkSlotId)) {
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }
        if (context !is Activity) {
            callLoadFail(1003, "context is not an Activity instance")
            return
        }
        "[AdLoader | Load] - AdSlot            : $adSlot"
        "[AdLoader | Load] - AdnNetworkSlotId  : $adnNetworkSlotId"
        val adObject = CustomInterstitialAdObject(context)
        // Stored before the request starts so the listener's callback finds this object.
        mAdObject = adObject
        adObject.loadAd(adnNetworkSlotId, CustomInterstitialAdCombinationListener())
    }

    override fun onDestroy() {
        mAdObject?.destroy()
        // With the field nulled, showAd returns early from here on, and a load callback arriving
        // later still reports success but stores nothing.
        mAdObject = null
    }

    /**
     * Returns silently, reporting nothing, when the activity is null, no ad object exists, or no
     * load has completed.
     */
    override fun showAd(activity: Activity?) {
        if (activity == null) {
            return
        }
        val adObject = mAdObject ?: return
        if (!adObject.isAdReady()) {
            return
        }
        adObject.showAd(activity)
    }

    private fun isClientBidding(): Boolean = getBiddingType() == 1
}
