/*
 * Sets the session's loading flag, then registers TalmeRenGuideAdProxyLoadResult to run once
 * resultHolder has a value.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import ads.interstitial.InterstitialAdLoader

class TalmeRenGuideAdProxyLoadAction(private val session: InterstitialAdLoader) : () -> Unit {

    override fun invoke() {
        session.loading.set(true)
        session.resultHolder.whenReady(TalmeRenGuideAdProxyLoadResult(session))
    }

}
