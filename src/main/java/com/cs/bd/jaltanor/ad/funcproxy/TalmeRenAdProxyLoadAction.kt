/*
 * Starts a load on the given interstitial loader as a no-argument action: it sets the loading
 * flag, then waits on resultHolder with a TalmeRenAdProxyLoadResult.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import app.ad.cache.AdListener
import ads.interstitial.InterstitialAdLoader

class TalmeRenAdProxyLoadAction(private val loader: InterstitialAdLoader,
                                 private val adListener: AdListener) : () -> Unit {

    override fun invoke() {
        loader.loading.set(true)

        loader.resultHolder.whenReady(TalmeRenAdProxyLoadResult(adListener, loader))
    }

}
