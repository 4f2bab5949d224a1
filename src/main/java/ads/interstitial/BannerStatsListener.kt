/*
 * Logs banner show and click stats under source 2 and displays the banner into adContainer when
 * the ad load starts. The position in each stat comes from getAdvanceStep, which reads the
 * ArgsIsAdvanceStep navigation parameter. The public flags hidden and shownOnce are only read in
 * onAdLoadStarted. hidden suppresses both the stat and the display, while shownOnce set to true
 * skips only the display.
 */
package ads.interstitial

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.alliance.usage.CommonUtils
import app.ad.cache.AdListener
import app.ui.util.setVisible
import app.editor.navigation.NavigationManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.statistics.Keys104

/** banner 广告统计：show/click（source=2）*/
open class BannerStatsListener(val context: Context, private val adContainer: FrameLayout) : AdListener {
    var hidden = false
    var shownOnce = false
    /**
     * This value is passed as the ad id to displayAd; the stats use getAdvanceStep instead.
     */
    val position = "-1"
    /**
     * Gives the same "0" or "1" as getAdvanceStep under the JVM getter name advanceStepValue, and
     * recomputes it on every read.
     */
    val advanceStep: String @JvmName("advanceStepValue") get() = getAdvanceStep()

    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.BannerAd.banner_ad_cli.name, source = "2", position = getAdvanceStep())
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(adapterView: View?) {
    }

    override fun onAdRewarded(adData: String?) {
        super.onAdRewarded(adData)
    }

    override fun onAdLoadStarted(adId: String) {
        // A hidden banner logs nothing and is not displayed.
        if (hidden) return
        StatsLogger.logOperation(Keys104.BannerAd.banner_ad_show.name, source = "2", position = getAdvanceStep())
        if (!shownOnce) {
            // The container is shown with setVisible(true) before the ad is displayed into it.
            adContainer.setVisible(true)
            AdManager.instance.displayAd(context, position.toString(), adContainer)
        }
    }

    override fun onAdLoaded() {
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        super.onAdFailed(adId, errorCode, msg)
    }

    override fun onAdError(errorCode: Int, msg: String) {
        super.onAdError(errorCode, msg)
    }

    override fun onAdClosed() {
    }

    private fun getAdvanceStep(): String {
        // The value defaults to false when the parameter is missing or reading it throws, so the
        // default position is "1". If params holds true, the result is "0".
        var isAdvanceStep: Any = false
        try {
            val value = NavigationManager.params.get("ArgsIsAdvanceStep")
            if (value != null) {
                isAdvanceStep = value
            }
        } catch (e: Exception) {
        }
        return if (isAdvanceStep as Boolean) "0" else "1" // advance step 时为 0，否则为 1
    }
}
