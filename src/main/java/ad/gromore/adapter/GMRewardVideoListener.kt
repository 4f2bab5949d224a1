/*
 * Handles reward-video load results for a GroMoreRewardAd. The first non-null ad from either the
 * load or the cached callback is stored in rewardVideoAd. The source is then reported under its
 * request id.
 */
package ad.gromore.adapter

import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

internal class GMRewardVideoListener constructor(
    private val source: GroMoreRewardAd,
    private val requestTag: AdRequestTag,
    private val callback: AdEventHub.AdEventListener
): TTAdNative.RewardVideoAdListener {

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        handleAd(ad)
    }

    override fun onRewardVideoCached() { }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        handleAd(ad)
    }

    override fun onError(code: Int, msg: String?) {
        callback.onLoadFailed(code)
    }

    private fun handleAd(ad: TTRewardVideoAd?) {
        val source = this.source
        // A later callback after an ad is stored returns without reporting again, and a null ad is
        // dropped with no failure report.
        if (source.rewardVideoAd != null) {
            return
        }
        if (ad == null) {
            return
        }

        source.rewardVideoAd = ad
        val paramList = ParamList()
        // Keyed by source.adRequestId, like the other sources.
        paramList.addItems(source.adRequestId, listOf(source))
        callback.onLoadFinished(paramList)
    }

}
