/*
 * Decides whether a hot-start interstitial may appear and, if so, creates its proxy for the
 * current activity. showHotStartAd first runs canShowHotStartAd: the AB-test cap of 7, no
 * subscription, no busy purchase, neither the splash page nor an ad page, and no ad already
 * displayed there. It then requires at least 2 minutes since the time stored under
 * key_last_open_in_ad_show, and an AppCompatActivity.
 */
package app.splash.flow

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.abtest.config.Ab1194Config
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.ad.funcproxy.HotStartInterstitialAdProxy
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.util.kit.StoreKit

object HotStartAds {

    fun canShowHotStartAd(
        adPlatformName: String,
        lastActivity: Activity,
        placementName: String,
        maxAdShowCount: Long
    ): Boolean {
        val className = lastActivity::class.java.simpleName
        // Any false condition short-circuits the rest; both the class name and the placement name
        // are compared against AdActivity.
        var canShowHotStartPage = Ab1194Config.canShowAd(maxAdShowCount) &&
                !PurchaseManager.isSubscribed() &&
                !PurchaseManager.isBusy() &&
                lastActivity !is SplashActivity &&
                className != "AdActivity" && placementName != "AdActivity"

        if (canShowHotStartPage) {
            // 当前页面没有已展示的广告时才可展示
            canShowHotStartPage = !AdManager.instance.getAdHolder().isAdDisplayed(lastActivity)
        }
        return canShowHotStartPage
    }

    // 距上次展示广告的时间（分钟）是否已达到 perShowMinutes 给出的间隔
    fun wasLastAdShownRecently(
        adPlatformName: String,
        spKey: String,
        perShowMinutes: Float
    ): Boolean {
        // With no stored time the default 0 makes the gap the whole current epoch time, so the
        // check passes.
        val lastShowTime = StoreKit.getMmkv().getLong(spKey, 0L)
        val gap = System.currentTimeMillis() - lastShowTime
        // Example: a gap of 150000 ms gives 2.5 minutes, which passes a 2-minute interval; 90000
        // ms gives 1.5 and fails.
        return (gap / 1000f / 60f) >= perShowMinutes
    }

    fun showHotStartAd(lastActivity: Activity, placementName: String) {
        var canShowHotStartPage = canShowHotStartAd(
            "Interstitial(HotStart)",
            lastActivity,
            placementName,
            7L
        )

        if (canShowHotStartPage) {
            val lastShowTime = wasLastAdShownRecently(
                "Interstitial(HotStart)",
                "key_last_open_in_ad_show",
                2f
            )
            val compatActivity = lastActivity as? AppCompatActivity
            canShowHotStartPage = canShowHotStartPage && lastShowTime && (compatActivity != null)
            if (canShowHotStartPage) {
                compatActivity?.let { HotStartInterstitialAdProxy(it) }
            }
        }
    }

}
