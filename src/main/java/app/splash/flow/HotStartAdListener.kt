/*
 * Turns the first close, failure or error callback of an open ad into one hot-start ad attempt;
 * the load, start and show callbacks do nothing.
 */
package app.splash.flow

import android.app.Activity
import app.ads.openad.OpenAdCallback

/**
 * 广告关闭或失败时，只尝试展示一次热启广告
 */
class HotStartAdListener(
    val activity: Activity,
    val placement: String
) : OpenAdCallback {

    var pending = true

    override fun onAdLoaded() {
    }

    override fun onAdStart() {
    }

    override fun onAdClose() {
        tryShow()
    }

    override fun onAdFailed(errorCode: Int, msg: String) {
        tryShow()
    }

    override fun onAdError(adType: Int, msg: String) {
        tryShow()
    }

    override fun onAdShow() {
    }

    fun tryShow() {
        if (!pending) return
        // Cleared before the call, so any later or re-entrant callback returns early.
        pending = false
        HotStartAds.showHotStartAd(activity, placement)
    }

}
