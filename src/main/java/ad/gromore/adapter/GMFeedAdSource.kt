/*
 * Shows a loaded feed ad inside a caller-supplied FrameLayout. GMFeedListener fills feedAd after
 * loading, and show then checks its inputs, swaps in a wrapping listener in the AdCache, attaches
 * dislike and render callbacks, and starts rendering. The ad view is attached only when rendering
 * succeeds. A dislike removes the view and destroys the ad.
 */
package ad.gromore.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.cache.AdCache
import app.ad.cache.AdListener
import app.ad.cache.AdListenerWrapper
import app.ads.core.loader.AdEventHub
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

internal class GMFeedAdSource constructor(
    val activity: Activity,
    private val adType: Int,
    adRequestId: String
): AdDisplayer {

    val adRequestId: String = adRequestId
    /**
     * Set from outside; click and show events reach its adCallback only while it is non-null.
     */
    var listener: AdEventHub.AdEventListener? = null
    val logTag: String = "Ad_SDK_GroMore_Feed[$adType]"
    var feedAd: TTFeedAd? = null

    override fun show(
        context: Context,
        adProvider: AdCache,
        adUnitId: String,
        frameLayout: FrameLayout?
    ): Boolean {

        // Fetched before validation so each failure below can be reported to the registered
        // listener, if there is one.
        val adListener = adProvider.getListener(adUnitId)

        if (context !is Activity) {
            adListener?.onAdError(-117000, "上下文异常")
            return false
        }
        val feedAd = this.feedAd
        if (feedAd == null) {
            adListener?.onAdError(-121000, "没有广告对象")
            return false
        }
        if (frameLayout == null) {
            adListener?.onAdError(-118000, "没有广告容器")
            return false
        }

        val requestTag = AdRequestTag(logTag)

        val adWrapperNew = GMFeedAdWrapper(adListener, this, feedAd)
        // The wrapper is built around the previous listener and stored in its place under the same
        // ad unit id; its onAdClosed also destroys feedAd.
        adProvider.putListener(adUnitId, adWrapperNew)

        feedAd.setDislikeCallback(context, GMFeedDislikeListener(feedAd, adWrapperNew))
        feedAd.setExpressRenderListener(
            GMFeedRenderListener(feedAd, this, requestTag, frameLayout!!, adWrapperNew)
        )
        // Returns true once rendering has started; success or failure arrives later through
        // GMFeedRenderListener.
        feedAd.render()

        return true
    }

    private class GMFeedDislikeListener constructor(
        private val ad: TTFeedAd,
        private val wrapper: GMFeedAdWrapper): TTAdDislike.DislikeInteractionCallback {

        override fun onShow() {
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            // A dislike with no ad view is ignored; otherwise the view is detached before
            // onAdClosed destroys the ad.
            val adView = ad.adView ?: return
            wrapper.onAdDislikeClicked(adView)
            (adView.parent as? ViewGroup)?.removeView(adView)
            wrapper.onAdClosed()
        }

        override fun onCancel() {
        }
    }

    private class GMFeedRenderListener constructor(
        private val ad: TTFeedAd,
        private val source: GMFeedAdSource,
        private val requestTag: AdRequestTag,
        private val layout: FrameLayout,
        private val wrapper: GMFeedAdWrapper): MediationExpressRenderListener {

        override fun onAdClick() {
            source.listener?.let { it.adCallback.onAdClicked(ad) }
        }

        override fun onAdShow() {
            source.listener?.let { it.adCallback.onAdShowed(ad) }
        }

        override fun onRenderSuccess(view: View?, wd: Float, hi: Float, isExp: Boolean) {
            val adView = ad.adView
            if (adView == null) {
                wrapper.onAdError(-119000, "No AdView")
                return
            }

            // A view can have only one parent, and addView throws if the child is still attached,
            // so it is detached first.
            val parent = adView.parent
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }

            // Clears the container's earlier content, then adds the ad at full width and its
            // natural height.
            layout.removeAllViews()
            layout.addView(
                adView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            layout.visibility = View.VISIBLE
        }

        override fun onRenderFail(view: View?, message: String?, errorCode: Int) {
            wrapper.onAdError(errorCode, message ?: "Render failed with no reason")
        }
    }

    private class GMFeedAdWrapper constructor(
        adListener: AdListener?,
        private val source: GMFeedAdSource,
        private val feedAd: TTFeedAd): AdListenerWrapper(adListener) {

        /**
         * Destroys the SDK ad after the base close handling has run.
         */
        override fun onAdClosed() {
            super.onAdClosed()
            feedAd.destroy()
        }

        override fun onAdDislikeClicked(view: View?) {
            super.onAdDislikeClicked(view)
        }
    }
}
