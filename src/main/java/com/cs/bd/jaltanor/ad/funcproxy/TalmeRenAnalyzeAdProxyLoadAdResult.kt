/*
 * On a false adResult, sets rewarded so a later onAdClosed would hide the slot, routes through the
 * proxy's onAdFailed with code -1, and cancels "timer_ad".
 */
package com.cs.bd.jaltanor.ad.funcproxy

import app.ui.util.TimerManager
import com.jaltanor.editor.R

class TalmeRenAnalyzeAdProxyLoadAdResult(private val proxy: TalmeRenAnalyzeAdProxy) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        if (!z) {
            proxy.rewarded = true
            proxy.onAdFailed(proxy.adUnitId, -1, proxy.attachView.context.getString(R.string.DC_request_fail))

            TimerManager.cancelTask("timer_ad")
        }
    }

}
