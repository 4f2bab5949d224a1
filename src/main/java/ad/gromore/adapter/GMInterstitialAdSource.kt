/*
 * Shows the full-screen video ad that GMFullScreenListener stored in interstitialAd. show first
 * checks the context and the ad, and reports any failure to the AdCache listener for the ad unit.
 * It then attaches an interaction listener that forwards show, click and close to listener's
 * adCallback, and launches the ad.
 */
package ad.gromore.adapter

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.ad.cache.AdCache
import app.ads.core.loader.AdEventHub
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

internal class GMInterstitialAdSource constructor(
    val activity: Activity,
    private val adType: Int,
    adRequestId: String
): AdDisplayer {

    val adRequestId: String = adRequestId
    var listener: AdEventHub.AdEventListener? = null
    val logTag: String = "Ad_SDK_GroMore_Inter[$adType]"
    var interstitialAd: TTFullScreenVideoAd? = null

    override fun show(
        context: Context,
        adProvider: AdCache,
        adUnitId: String,
        frameLayout: FrameLayout?
    ): Boolean {

        val adListener = adProvider.getListener(adUnitId)

        if (context !is Activity) {
            adListener?.onAdError(-117000, "上下文异常")
            return false
        }
        val fullScreenAd = interstitialAd
        if (fullScreenAd == null) {
            adListener?.onAdError(-121000, "没有广告对象")
            return false
        }

        // Captured because `this` inside the anonymous object would refer to that object.
        // source.listener is read when each event fires, not when show runs.
        val source = this
        fullScreenAd.setFullScreenVideoAdInteractionListener(
            object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                override fun onAdShow() {
                    source.listener?.let { it.adCallback.onAdShowed(fullScreenAd) }
                }

                override fun onAdVideoBarClick() {
                    source.listener?.let { it.adCallback.onAdClicked(fullScreenAd) }
                }

                override fun onAdClose() {
                    source.listener?.let { it.adCallback.onAdClosed(fullScreenAd) }
                }

                // Video completion and skip are not forwarded.
                override fun onVideoComplete() {
                }

                override fun onSkippedVideo() {
                }
            }
        )

        // Takes an Activity, which is why the context check above returns false for other
        // contexts.
        fullScreenAd.showFullScreenVideoAd(context)
        return true
    }

}
