/*
 * Loads and shows splash ads from the Alliance SDK for the mediation layer. load checks its
 * arguments and reads a timeout from the custom adapter JSON. It then creates a
 * CustomSplashAdObject, which requests the ad on a background thread with one combined listener.
 * The listener reports only the first load outcome, marks the object ready and registers itself
 * for display events. showAd and onDestroy then work on that stored object on the main thread.
 */
package com.bytedance.msdk.adapter.alliance

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.splash.SASplashAd
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
import com.bytedance.msdk.adapter.common.runOnIO
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import org.json.JSONObject
import java.lang.ref.WeakReference

class AllianceCustomSplashLoader : MediationCustomSplashLoader() {

    companion object {
        @Deprecated("")
        private const val TAG = "Alliance_Loader_Splash"
    }

    private var mAdObject: CustomSplashAdObject? = null

    @Suppress("SameParameterValue")
    private fun getTimeout(config: MediationCustomServiceConfig): Int {
        val customAdapterJson = config.customAdapterJson
        if (customAdapterJson.isNullOrEmpty()) return 15_000
        runCatching {
            val customExtraJson = JSONObject(customAdapterJson)
            if (customExtraJson.has("timeout") && customExtraJson.getLong("timeout") != 0L) {
                return customExtraJson.getLong("timeout").toInt()
            }
        }
        return 15_000
    }

    /**
     * When biddingType is 1, the load success report carries the ad's ecpm.
     */
    private fun isClientBidding() : Boolean {
        return biddingType == 1
    }

    /**
     * Each failed check reports a distinct code (1001–1003) and stops. An Activity is required
     * because CustomSplashAdObject builds the SDK ad from one.
     */
    override fun load(context: Context?, adSlot: AdSlot?, config: MediationCustomServiceConfig?) {
        // 1. check arguments
        if (adSlot == null || config == null) return callLoadFail((1001), "adSlot is null or config is null")

        // 2. check adId
        val adnSlotId = config.getADNNetworkSlotId()
        if (TextUtils.isEmpty(adnSlotId)) return callLoadFail((1002), "adnNetworkSlotId is empty")

        // 3. check context
        if (context !is Activity) return callLoadFail((1003), "context is not an Activity instance")

        // Optional
        val timeout: Int = getTimeout(config)

        """
            [AdLoader | Load] - AdSlot            : $adSlot
            [AdLoader | Load] - AdnNetworkSlotId  : $adnSlotId
            [AdLoader | Load] - CustomAdapterJson : ${config.customAdapterJson}
            [AdLoader | Load] - Timeout           : $timeout
        """.trimIndent()

        // 4. execute
        CustomSplashAdObject(context).also {
            // Stored before loading starts so that onSplashAdLoad can reach this object through
            // mAdObject.
            mAdObject = it
            it.loadAd(adnSlotId, CustomSplashAdCombinationListener(), timeout)
        }
    }

    /**
     * Returns silently if there is no container, no loaded object, or no successful load yet.
     */
    override fun showAd(container: ViewGroup?) {
        if (container == null) return
        val splash = mAdObject ?: return
        if (!splash.isAdReady()) return
        splash.showAd(container)
    }

    override fun onDestroy() {
        mAdObject?.destroy()
        mAdObject = null
    }

    /**
     * Wraps the SDK ad instance and the SASplashAd from a successful load, and keeps a weak
     * reference to the container it was shown in.
     */
    class CustomSplashAdObject(activity: Activity) {

        private val mAdObject: SAAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        private var mIsAdLoaded    = false
        private var mContainerRef: WeakReference<ViewGroup>? = null
        private var mAd: SASplashAd? = null

        fun isAdReady(): Boolean {
            return mIsAdLoaded
        }

        fun loadAd(adnNetworkSlotId: String, adListener: SASplashAdLoadListener, timeout: Int = 15_000) {
            // If called from the main thread, the request moves to an IO coroutine; otherwise it
            // runs on the calling thread.
            runOnIO {
                mAdObject.loadSASplashAd( SAAllianceAdParams().apply {
                        // 广告位 ID
                        setPosId(adnNetworkSlotId)
                }, null, timeout, adListener)
            }
        }

        fun onAdLoad(ad: SASplashAd?) {
            mAd           = ad
            mIsAdLoaded   = true
        }

        fun showAd(container: ViewGroup) {
            runOnMain {
                // Held weakly so destroy can clear the container without keeping it alive.
                mContainerRef = WeakReference(container)
                container.removeAllViews()
                container.visibility = View.VISIBLE
                mAdObject.showSplash(container)
            }
        }

        /**
         * Runs on the main thread because it touches views; it empties the container and destroys
         * the loaded ad.
         */
        fun destroy() {
            runOnMain {
                mContainerRef?.get()?.removeAllViews()
                mContainerRef?.clear()
                mContainerRef = null
                mAd?.destroy()
                mAd = null
            }
        }

    }

    inner class CustomSplashAdCombinationListener: SASplashAdLoadListener,
        SASplashAdInteractionListener {

        /**
         * Only the first of timeout, error or load success is reported; any later callback is
         * ignored.
         */
        private var callAdLoadResult = true

        override fun onResourceLoad() { }

        override fun onTimeOut() {
            if (callAdLoadResult) {
                callAdLoadResult = false
                callLoadFail(-1, "timeout")
            }
        }

        override fun onError(code: Int, message: String?) {
            if (callAdLoadResult) {
                callAdLoadResult = false
                callLoadFail(code, message ?: "unknown")
            }
        }

        /**
         * 加载成功
         */
        override fun onSplashAdLoad(ad: SASplashAd?) {
            if (callAdLoadResult) {
                callAdLoadResult = false

                mAdObject?.onAdLoad(ad)

                // Routes show, click, skip and time-over events from this ad back into the
                // callbacks below.
                ad?.setSplashAdInteractionListener(this)

                if (isClientBidding()) {
                    // A missing ad or ecpm is reported as 0.0.
                    callLoadSuccess(ad?.ecpm?.toDouble() ?: 0.0)
                } else {
                    callLoadSuccess()
                }

            }

        }

        /**
         * 广告展示成功
         */
        override fun onAdShow() {
            callSplashAdShow()
        }

        /**
         * 广告点击
         */
        override fun onAdClick() {
            callSplashAdClicked()
        }
        /**
         * 点击skip跳过
         */
        override fun onAdSkip() {
            callSplashAdSkip()
        }

        /**
         * When the splash time runs out, this is reported as a dismiss.
         */
        override fun onAdTimeOver() {
            callSplashAdDismiss()
        }

    }
}
