/*
 * Bridges the ad SDK's banner express-ad load callback to an AdEventHub listener: the first loaded
 * ad is stored on the wrapper, which is reported under its request id, while SDK errors pass their
 * code straight through.
 */
package ad.gromore.adapter

import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.cs.bd.jaltanor.ad.platforms.GMBannerAdWrapper

internal class GMBannerListener constructor(
    private val wrapper: GMBannerAdWrapper,
    private val requestTag: AdRequestTag,
    private val callback: AdEventHub.AdEventListener
): TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        callback.onLoadFailed(code)
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
        if (ads.isEmpty()) {
            // An empty list counts as failure code 21, the same code the other listeners use for
            // this case.
            callback.onLoadFailed(21)
            return
        }

        wrapper.expressAd = ads.first()

        val paramList = ParamList()
        paramList.addItems(wrapper.adRequestId, listOf(wrapper))
        callback.onLoadFinished(paramList)
    }

}
