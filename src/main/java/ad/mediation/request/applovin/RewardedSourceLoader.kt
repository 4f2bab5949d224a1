/*
 * Starts an AppLovin MAX rewarded ad load. With an Activity context it fetches the MaxRewardedAd
 * for the request's ad id, attaches the event and revenue listeners, reports the start and then
 * loads. Any other context is reported as failure -1. The listener must be an
 * AdRequestDispatcher.AdLoadCallback, or the cast throws.
 */
package ad.mediation.request.applovin

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

internal class RewardedSourceLoader : AdLoadExecutor {

    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            val mRewardedAd =
                MaxRewardedAd.getInstance(adSrcCfg.getAdId() ?: "", activity).apply {
                    setListener(RewardedListener(listener, this, adSrcCfg))
                    setRevenueListener(AppLovinRevenueReporter(adSrcCfg))
                }
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadStart(adSrcCfg.bean)
            // Called only after both listeners are set.
            mRewardedAd.loadAd()
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

    private class RewardedListener(
        listener: AdResultListener,
        ad: MaxRewardedAd,
        adSrcCfg: AdRequestInfo
    ) : MaxRewardedAdListener {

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

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        }

    }

}
