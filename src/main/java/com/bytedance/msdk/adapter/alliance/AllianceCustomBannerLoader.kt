/*
 * Bridges a banner placement from the mediation loader to the Alliance SDK. load checks the slot,
 * config and context, creates a CustomBannerAdObject bound to the Activity, and starts an SDK
 * banner request with a CustomBannerAdCombinationListener. That listener stores the returned ad
 * and view into the loader's current mAdObject, registers itself for interaction events, and
 * reports load success, show, click and close back to the mediation base class. getAdView reads
 * the view stored by the load callback, so it returns null until that callback has run, and
 * onDestroy releases the ad and drops the object.
 */
package com.bytedance.msdk.adapter.alliance

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.banner.SABannerAd
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener
import com.bytedance.msdk.adapter.common.runOnIO
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import app.alliance.usage.CommonUtils

class AllianceCustomBannerLoader : MediationCustomBannerLoader() {

    private companion object {
        private const val TAG = "Alliance_Loader_Banner"
    }

    /**
     * Wraps one SDK handle created for the given Activity, plus the banner and view that the load
     * callback delivers; load makes a new instance for each request.
     */
    class CustomBannerAdObject constructor(val activity: Activity) {

        private val mAdObject: SAAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)

        private var mAd: SABannerAd? = null
        private var mAdView: View? = null

        val adView: View?
            get() = mAdView

        /**
         * After this block runs, adView returns null and the banner is destroyed, but the
         * SAAllianceAd handle itself is kept.
         */
        fun destroy() {
            runOnMain {
                mAdView = null
                mAd?.destroy()
                mAd = null
            }
        }

        fun loadAd(adnNetworkSlotId: String, acceptedWidthPx: Int, acceptedHeightPx: Int, adListener: SABannerAdLoadListener) = runOnIO {
            val adParams = SAAllianceAdParams().apply {
                posId = adnNetworkSlotId
                // The accepted size arrives in px; the SDK expects dp
                imageAcceptedWidth = (acceptedWidthPx / CommonUtils.getResources2().displayMetrics.density + 0.5f).toInt()
                // Adding 0.5 before toInt rounds to the nearest dp: 1080 px at density 2.75 gives
                // 392.73 + 0.5 = 393.23, so 393.
                imageAcceptedHeight = (acceptedHeightPx / CommonUtils.getResources2().displayMetrics.density + 0.5f).toInt()
            }
            mAdObject.apply {
                // The second argument is passed as null, and results arrive only through
                // adListener.
                loadSABannerAd(adParams, null, adListener)
            }
        }

        /**
         * When the SDK supplies no view, a WRAP_CONTENT FrameLayout is created and handed to
         * showBanner for the SDK to fill, and that frame becomes adView.
         */
        fun onAdLoad(mAd: SABannerAd?, mAdView: View?) {
            this.mAd = mAd
            this.mAdView = mAdView ?: FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mAdObject.showBanner(this)
            }
        }
    }

    /**
     * As an inner class it reaches the loader's mAdObject and callback methods, so a load result
     * lands on whatever ad object the loader holds when the callback fires.
     */
    inner class CustomBannerAdCombinationListener : SABannerAdLoadListener, SABannerAdInteractionListener {
        override fun onBannerAdLoad(ad: SABannerAd?, view: View?) {
            mAdObject?.onAdLoad(ad, view)
            ad?.setBannerAdInteractionListener(this)
            // Only when getBiddingType() returns 1 is the ECPM passed as the price; a null ad or
            // ECPM reports 0.0.
            if (isClientBidding()) {
                callLoadSuccess(ad?.getECPM()?.toDouble() ?: 0.0)
            } else {
                callLoadSuccess()
            }
        }

        /**
         * Only this callback reports a load failure, with a null message becoming "unknown";
         * onAdError below is ignored.
         */
        override fun onError(code: Int, msg: String?) {
            callLoadFail(code, msg ?: "unknown")
        }

        override fun onAdError(code: Int, msg: String?) = Unit

        override fun onAdShow() {
            callBannerAdShow()
        }

        override fun onAdClose() {
            callBannerAdClosed()
        }

        override fun onAdClick() {
            this@AllianceCustomBannerLoader.callBannerAdClick()
        }

        override fun onResourceLoad() = Unit
    }

    private var mAdObject: CustomBannerAdObject? = null

    override fun getAdView(): View? = mAdObject?.adView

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
        val acceptedWidthPx = adSlot.imgAcceptedWidth
        val acceptedHeightPx = adSlot.imgAcceptedHeight
        "[AdLoader | Load] - AdSlot            : $adSlot"
        "[AdLoader | Load] - AdnNetworkSlotId  : $adnNetworkSlotId"
        val adObject = CustomBannerAdObject(context)
        // Stored before the request starts, replacing any earlier object, so the listener's
        // callback writes into this one.
        mAdObject = adObject
        adObject.loadAd(adnNetworkSlotId, acceptedWidthPx, acceptedHeightPx, CustomBannerAdCombinationListener())
    }

    override fun onDestroy() {
        mAdObject?.destroy()
        // Nulling the field right away makes getAdView return null from here on.
        mAdObject = null
    }

    private fun isClientBidding(): Boolean = getBiddingType() == 1
}
