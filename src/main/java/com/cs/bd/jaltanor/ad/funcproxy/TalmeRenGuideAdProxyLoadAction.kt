package com.cs.bd.jaltanor.ad.funcproxy

import ads.interstitial.InterstitialAdSession

class TalmeRenGuideAdProxyLoadAction(private val session: InterstitialAdSession) : () -> Unit {

    override fun invoke() {
        // Set before the callback is registered, in case whenReady fires at once.
        session.loaded.set(true)
        session.visibleState.whenReady(TalmeRenGuideAdProxyLoadResult(session))
    }

}
