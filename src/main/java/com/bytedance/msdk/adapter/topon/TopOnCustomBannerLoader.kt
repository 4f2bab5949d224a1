/*
 * Loads a banner ad from the ATBannerView SDK on behalf of a mediation framework and relays its
 * events back through the base loader's call methods. load validates the slot and config, then
 * builds an ATBannerView inside runOnMain, stores it in mAdObject and starts loading. The inner
 * listener turns SDK callbacks into success, failure, click, show and close reports. Success is
 * held back until TopOnCustomLoaderUtils has polled readiness. getAdView and onDestroy read and
 * clear the same mAdObject.
 */
package com.bytedance.msdk.adapter.topon

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class TopOnCustomBannerLoader : MediationCustomBannerLoader() {

    /**
     * Holds the view from the latest load; getAdView, onBannerClose and onDestroy all act on it.
     */
    private var mAdObject: ATBannerView? = null

    private fun isClientBidding(): Boolean = biddingType == 1

    /**
     * Returns the view only while the SDK reports it ready, so callers get null before loading
     * finishes or after it expires.
     */
    override fun getAdView(): View? = mAdObject?.takeIf { it.checkAdStatus().isReady }

    override fun load(context: Context?, adSlot: AdSlot?, config: MediationCustomServiceConfig?) {
        if (adSlot == null || config == null) {
            // Log messages are built but not emitted.
            "[Load] - AdSlot: " + adSlot
            "[Load] - Config: " + config
            callLoadFail(1001, "AdSlot or MediationCustomServiceConfig param error")
            return
        }

        // A null slot id becomes an empty string, so both null and empty ids fail with code 1002.
        val placementID = config.adnNetworkSlotId ?: ""
        if (TextUtils.isEmpty(placementID)) {
            "[Load] - AdSlot: " + adSlot
            "[Load] - Config: " + config
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }

        // These accepted image sizes are passed to the SDK as local extras under key_width and
        // key_height.
        val imageAcceptedWidth = adSlot.imgAcceptedWidth
        val imageAcceptedHeight = adSlot.imgAcceptedHeight
        "[Load] - AdSlot            : " + adSlot
        "[Load] - AdnNetworkSlotId  : " + placementID
        "[Load] - ImgAcceptedWidth  : " + imageAcceptedWidth
        "[Load] - ImgAcceptedHeight : " + imageAcceptedHeight

        runOnMain {
            val mBannerView = ATBannerView(context)
            mAdObject = mBannerView

            // The listener gets this specific view, so its readiness and eCPM checks read the ad
            // that fired the callback.
            val listener = CustomATBannerListener(mBannerView)
            val extraParams = mapOf(
                "key_width" to imageAcceptedWidth,
                "key_height" to imageAcceptedHeight,
            )
            mBannerView.setPlacementId(placementID)
            mBannerView.setBannerAdListener(listener)
            mBannerView.setLocalExtra(extraParams)
            mBannerView.loadAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdObject?.destroy()
        mAdObject = null
    }

    inner class CustomATBannerListener(
        val ad: ATBannerView,
    ) : ATBannerListener {

        override fun onBannerLoaded() {
            // The single-callback overload runs the same block on ready or timeout, so a load is
            // reported as a success even if readiness never arrives.
            TopOnCustomLoaderUtils.waitForAdReady(
                isAdReady = { ad.checkAdStatus().isReady },
                onReadyOrTimeout = {
                    if (isClientBidding()) {
                        // With biddingType 1, the top ad's eCPM goes into the success report, and
                        // a negative value is clamped, so -1.0 becomes 0.0.
                        val ecpm = ad.checkAdStatus().atTopAdInfo.ecpm
                        callLoadSuccess(ecpm.coerceAtLeast(0.0))
                    } else {
                        callLoadSuccess()
                    }
                }
            )
        }

        override fun onBannerFailed(e: AdError?) {
            "[Load] [onBannerFailed] " + e?.fullErrorInfo
            if (e == null) {
                callLoadFail(-1, "unknown")
            } else {
                // The SDK's string code is parsed to an int: "4001" gives 4001, while a
                // non-numeric code gives -1.
                callLoadFail(e.code.toIntOrNull() ?: -1, e.desc)
            }
        }

        override fun onBannerAutoRefreshed(info: ATAdInfo?) {
        }

        override fun onBannerAutoRefreshFail(e: AdError?) {
        }

        override fun onBannerClicked(info: ATAdInfo?) {
            callBannerAdClick()
        }

        override fun onBannerClose(info: ATAdInfo?) {
            callBannerAdClosed()
            mAdObject?.let {
                // The view is detached from whatever parent the host added it to before it is
                // destroyed.
                val parent = it.parent as? ViewGroup?
                parent?.removeView(it)
            }
            mAdObject?.destroy()
        }

        override fun onBannerShow(info: ATAdInfo?) {
            callBannerAdShow()
        }
    }

    private companion object {
        private const val TAG = "AnyThink_Loader_Banner"
    }
}
