/*
 * Handles feed-ad load results. The first express-rendered ad is stored on the GMFeedAdSource, and
 * that source is then reported under its request id. An empty list, or a list with no express ad,
 * fails with code 21.
 */
package ad.gromore.adapter

import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd

internal class GMFeedListener constructor(
    private val source: GMFeedAdSource,
    private val requestTag: AdRequestTag,
    private val callback: AdEventHub.AdEventListener
): TTAdNative.FeedAdListener {

    override fun onError(code: Int, msg: String) {
        callback.onLoadFailed(code)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
        if (ads.isEmpty()) {
            callback.onLoadFailed(21)
            return
        }

        // GMFeedAdSource renders only through an express render listener, so non-express ads are
        // skipped.
        val validAd = ads.firstOrNull { it.mediationManager.isExpress }
        if (validAd == null) {
            callback.onLoadFailed(21)
            return
        }

        source.feedAd = validAd
        val paramList = ParamList()
        paramList.addItems(source.adRequestId, listOf(source))
        callback.onLoadFinished(paramList)
    }

}
