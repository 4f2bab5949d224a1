/*
 * Marks that the proxy's load was requested and registers TalmeRenAnalyzeAdProxyLoadAdResult to
 * receive the adResult value.
 */
package com.cs.bd.jaltanor.ad.funcproxy

class TalmeRenAnalyzeAdProxyLoadAd(private val proxy: TalmeRenAnalyzeAdProxy) : () -> Unit {

    override fun invoke() {
        proxy.loadRequested.set(true)
        proxy.adResult.whenReady(TalmeRenAnalyzeAdProxyLoadAdResult(proxy))
    }

}
