/*
 * Handles the outcome from the loader's resultHolder: on false it reports a failure to the
 * listener with code -1 and the request-fail text, then cancels the "timer_ad" task; on true it
 * does nothing.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import app.ad.cache.AdListener
import ads.interstitial.InterstitialAdLoader
import app.ui.util.TimerManager
import com.jaltanor.editor.R

class TalmeRenAdProxyLoadResult(private val adListener: AdListener,
                                 private val loader: InterstitialAdLoader) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        if (!z) {
            adListener.onAdFailed(loader.adUnitId, -1, loader.activity.getString(R.string.DC_request_fail))

            TimerManager.cancelTask("timer_ad")
        }
    }

}
