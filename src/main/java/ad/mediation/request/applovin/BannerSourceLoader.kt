/*
 * Starts an AppLovin MAX banner load for one request. When the slot's context is an Activity, it
 * builds a MaxAdView for the request's ad id, attaches a BannerListener, reports the start through
 * the listener and then calls loadAd. Any other context is reported as failure -1 without creating
 * an SDK object. The listener passed in must be an AdRequestDispatcher.AdLoadCallback, because
 * both branches cast to it and any other type throws ClassCastException.
 */
package ad.mediation.request.applovin

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

internal class BannerSourceLoader : AdLoadExecutor {

    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            val bannerView = MaxAdView(adSrcCfg.getAdId() ?: "", activity).apply {
                // The listener is set before loadAd, so no callback from the load can arrive while
                // the view has no listener.
                setListener(BannerListener(listener, this, adSrcCfg))
            }
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadStart(adSrcCfg.bean)
            bannerView.loadAd()
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

    private class BannerListener(
        listener: AdResultListener,
        bannerView: MaxAdView,
        adSrcCfg: AdRequestInfo
    ) : MaxAdViewAdListener {

        override fun onAdExpanded(ad: MaxAd) {
        }

        override fun onAdCollapsed(ad: MaxAd) {
        }

        override fun onAdLoaded(ad: MaxAd) {
        }

        override fun onAdDisplayed(ad: MaxAd) {
        }

        override fun onAdHidden(ad: MaxAd) {
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(unitId: String, error: MaxError) {
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }

    }

}
