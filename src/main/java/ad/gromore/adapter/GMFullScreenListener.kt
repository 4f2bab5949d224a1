/*
 * Handles full-screen video load results for a GMInterstitialAdSource. The load callback and the
 * cached callback that carries an ad both go through handleAd. handleAd stores the first non-null
 * ad on the source and reports success.
 */
package ad.gromore.adapter

import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

internal class GMFullScreenListener constructor(
    private val source: GMInterstitialAdSource,
    private val requestTag: AdRequestTag,
    private val callback: AdEventHub.AdEventListener
): TTAdNative.FullScreenVideoAdListener {

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        handleAd(ad)
    }

    override fun onFullScreenVideoCached() { }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        handleAd(ad)
    }

    override fun onError(code: Int, msg: String) {
        callback.onLoadFailed(code)
    }

    private fun handleAd(ad: TTFullScreenVideoAd?) {
        val source = this.source
        // Whichever callback arrives first wins, and the later one returns here without reporting
        // again.
        if (source.interstitialAd != null) {
            return
        }
        // A null ad is dropped with no failure report.
        if (ad == null) {
            return
        }

        source.interstitialAd = ad
        val paramList = ParamList()
        paramList.addItems(source.adRequestId, listOf(source))
        callback.onLoadFinished(paramList)
    }

}
