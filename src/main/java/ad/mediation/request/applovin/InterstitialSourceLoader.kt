/*
 * Starts an AppLovin MAX interstitial load. With an Activity context it creates a
 * MaxInterstitialAd for the request's ad id, attaches the event listener and a revenue listener
 * built from the request config, reports the start and then loads. Otherwise it reports failure -1
 * and creates nothing. Both branches cast the listener to AdRequestDispatcher.AdLoadCallback, so a
 * listener of any other type throws ClassCastException.
 */
package ad.mediation.request.applovin

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

internal class InterstitialSourceLoader : AdLoadExecutor {

    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            val interstitialAd = MaxInterstitialAd(adSrcCfg.getAdId() ?: "", activity).apply {
                setListener(InterstitialListener(listener, this, adSrcCfg))
                // Both listeners are wired before loadAd. The revenue listener receives only the
                // request config, not the result listener.
                setRevenueListener(AppLovinRevenueTracker(adSrcCfg))
            }
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadStart(adSrcCfg.bean)
            interstitialAd.loadAd()
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

    private class InterstitialListener(
        listener: AdResultListener,
        ad: MaxInterstitialAd,
        adSrcCfg: AdRequestInfo
    ) : MaxAdListener {

        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
        }

        override fun onAdHidden(ad: MaxAd) {
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }

    }
}
