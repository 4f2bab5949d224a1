/*
 * When the guide interstitial load reports false, passes the session, its ad unit id and the
 * request-fail text to CommonUtils.onAdEvent, then cancels the "timer_ad" task; true is ignored.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import ads.interstitial.InterstitialAdLoader
import app.ui.util.TimerManager
import app.alliance.usage.CommonUtils
import com.jaltanor.editor.R

class TalmeRenGuideAdProxyLoadResult(private val session: InterstitialAdLoader) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        if (!z) {
            CommonUtils.onAdEvent(session, session.adUnitId, session.activity.getString(R.string.DC_request_fail))
            TimerManager.cancelTask("timer_ad")
        }
    }

}
