/*
 * Connects a splash ad built on ATSplashAd to the mediation custom loader contract. load checks
 * the slot and config, reads a timeout from the custom adapter JSON, then inside runOnMain creates
 * the ad with a fresh CustomATSplashAdListener and starts loading. The listener reports at most
 * one load outcome and at most one dismiss to the base class. showAd places the stored ad into the
 * given container, and onDestroy drops the reference.
 */
package com.bytedance.msdk.adapter.topon

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import org.json.JSONObject

class TpoOnCustomSplashLoader : MediationCustomSplashLoader() {

    private var mAdObject: ATSplashAd? = null

    inner class CustomATSplashAdListener : ATSplashAdListener {

        /**
         * Shared by onAdLoaded, onNoAdError and onAdLoadTimeout, so only the first of them reports
         * a load result and later ones are ignored.
         */
        private var shouldCallFinish = true

        /**
         * Ensures callSplashAdDismiss runs at most once for this listener even if onAdDismiss
         * repeats.
         */
        private var shouldCallClose = true

        override fun onAdClick(entity: ATAdInfo?) {
            callSplashAdClicked()
        }

        override fun onAdDismiss(entity: ATAdInfo?, extra: ATSplashAdExtraInfo?) {
            if (shouldCallClose) {
                shouldCallClose = false
                callSplashAdDismiss()
            }
        }

        /**
         * The tolerate flag is not consulted; any first load event leads to the readiness wait.
         */
        override fun onAdLoaded(tolerate: Boolean) {
            if (shouldCallFinish) {
                shouldCallFinish = false
                TopOnCustomLoaderUtils.waitForAdReady(
                    {
                        // Reads the loader's current mAdObject rather than a bound instance, so
                        // after onDestroy clears it the check is false.
                        mAdObject?.isAdReady == true
                    },
                    {
                        if (isClientBidding()) {
                            // A null anywhere in the chain gives 0.0, and negative values are
                            // clamped to 0.0 as well.
                            val ecpm = mAdObject?.checkAdStatus()?.atTopAdInfo?.ecpm ?: 0.0
                            callLoadSuccess(ecpm.coerceAtLeast(0.0))
                        } else {
                            callLoadSuccess()
                        }
                    }
                )
            }
        }

        override fun onNoAdError(error: AdError?) {
            if (shouldCallFinish) {
                shouldCallFinish = false
                // Diagnostic message; built but not logged
                "[Load] [onNoAdError] ${error?.fullErrorInfo}"
                if (error == null) {
                    callLoadFail(-1, "unknown")
                } else {
                    callLoadFail(error.code.toIntOrNull() ?: -1, error.desc)
                }
            }
        }

        override fun onAdLoadTimeout() {
            if (shouldCallFinish) {
                shouldCallFinish = false
                callLoadFail(-2, "Timeout")
            }
        }

        override fun onAdShow(entity: ATAdInfo?) {
            callSplashAdShow()
        }
    }

    override fun load(context: Context?, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig?) {
        if (adSlot == null || serviceConfig == null) {
            // Diagnostic messages; built but not logged
            "[Load] - AdSlot: $adSlot"
            "[Load] - Config: $serviceConfig"
            callLoadFail(1001, "AdSlot or MediationCustomServiceConfig param error")
            return
        }

        val networkSlotId = serviceConfig.getADNNetworkSlotId()
        if (TextUtils.isEmpty(networkSlotId)) {
            "[Load] - AdSlot: $adSlot"
            "[Load] - Config: $serviceConfig"
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }

        // Computed before runOnMain because ATSplashAd receives it as a constructor argument.
        val timeout = getTimeout(serviceConfig)

        "[Load] - AdSlot            : $adSlot"
        "[Load] - AdnNetworkSlotId  : $networkSlotId"
        "[Load] - CustomAdapterJson : ${serviceConfig.customAdapterJson}"
        "[Load] - Timeout           : $timeout"

        runOnMain {
            // A new listener for each load, so its once-only flags start fresh every time.
            val listener = CustomATSplashAdListener()
            ATSplashAd(context, networkSlotId, listener, timeout).also {
                mAdObject = it
                it.loadAd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdObject = null
    }

    override fun showAd(containerView: ViewGroup?) {
        containerView ?: return
        // Returns without showing if the container's context is not itself an Activity instance.
        val activity = containerView.context as? Activity ?: return
        val ad = mAdObject ?: return

        if (!ad.isAdReady) return

        runOnMain {
            // The container is emptied and made visible first so the splash is shown as its only
            // content.
            containerView.removeAllViews()
            containerView.visibility = ViewGroup.VISIBLE
            ad.show(activity, containerView)
        }
    }

    private fun isClientBidding() = biddingType == 1

    private fun getTimeout(config: MediationCustomServiceConfig): Int {
        // Falls back to 15000 when there is no JSON, no "timeout" key, a value of 0, or JSON that
        // fails to parse; for example {"timeout":3000} gives 3000.
        val customAdapterJson = config.customAdapterJson ?: return 15000
        try {
            val jsonObject = JSONObject(customAdapterJson)
            if (jsonObject.has("timeout") && 0L != jsonObject.getLong("timeout")) {
                return jsonObject.getLong("timeout").toInt()
            }
        } catch (ignore: Exception) { }
        return 15000
    }

    companion object {
        @Deprecated("TAG")
        private const val TAG = "AnyThink_Loader_Splash"
    }

}
