/*
 * Shows a loaded TTNativeExpressAd banner in a caller-supplied FrameLayout and relays its events.
 * show checks the context, the ad, the container and the ad view in turn, reporting a coded error
 * and returning false at the first one missing. Otherwise it wraps the unit's listener, attaches
 * dislike and interaction callbacks and moves the ad view into the container. SDK dismiss and host
 * onDestroy both clear the container, destroy the ad and report the close, while the shared
 * attached flag stops the lifecycle path after a dismiss or a newer show.
 */
package com.cs.bd.jaltanor.ad.platforms

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import app.ads.core.loader.AdEventHub
import app.ad.cache.AdCache
import app.ad.cache.AdListener
import app.ad.cache.AdListenerWrapper
import ad.gromore.adapter.AdDisplayer
import ad.gromore.adapter.AdRequestTag
import java.lang.ref.WeakReference

/**
 * 穿山甲Banner广告封装类
 * 包装了穿山甲的TTNativeExpressAd
 */
class GMBannerAdWrapper(
    val activity: Activity,
    val vmId: Int,
    val adRequestId: String
) : AdDisplayer {

    val logTag: String = "Ad_SDK_GroMore_Banner[$vmId]"
    /**
     * Must be set before show; while it is null, show reports -121000 and returns false.
     */
    var expressAd: TTNativeExpressAd? = null
    /**
     * Set before loading; shown, clicked and closed events go to its callback and are dropped
     * while it is null.
     */
    var listener: AdEventHub.AdEventListener? = null
    private var currentParentObserver: BannerParentLifecycleObserver? = null

    override fun show(
        context: Context,
        adProvider: AdCache,
        adUnitId: String,
        viewContainer: FrameLayout?
    ): Boolean {
        val moduleListener = adProvider.getListener(adUnitId)
        // The dislike callback needs an Activity, so any other Context fails here.
        val activity = context as? Activity
        if (activity == null) {
            moduleListener?.onAdError(-117000, "上下文异常")
            return false
        }

        val adView = expressAd
        if (adView == null) {
            moduleListener?.onAdError(-121000, "没有广告对象")
            return false
        }

        if (viewContainer == null) {
            moduleListener?.onAdError(-118000, "没有广告容器")
            return false
        }

        val adInfoView = adView.expressAdView
        if (adInfoView == null) {
            moduleListener?.onAdError(-118000, "没有广告内容控件")
            return false
        }

        val requestTag = AdRequestTag(logTag)
        // Detaches the previous observer so its onDestroy cannot destroy the ad this call reuses:
        // shown in A and then in B, only B's host tears the ad down.
        currentParentObserver?.attached = false
        val parentObserver = BannerParentLifecycleObserver(activity, viewContainer)
        currentParentObserver = parentObserver
        val listenerWrapper = BannerListener(moduleListener, this)
        adProvider.putListener(adUnitId, listenerWrapper)

        adView.setDislikeCallback(activity, DislikeCallback(listenerWrapper, adInfoView))
        adView.setExpressInteractionListener(
            InteractionListener(
                viewContainer,
                this,
                requestTag,
                listenerWrapper,
                adView,
                parentObserver
            )
        )

        (adInfoView.parent as? ViewGroup)?.removeView(adInfoView)
        // The ad view was just taken from any earlier parent, since addView throws when a view
        // already has one.
        viewContainer.removeAllViews()
        // onAdDismiss leaves the container GONE.
        viewContainer.visibility = View.VISIBLE
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        viewContainer.addView(adInfoView, params)
        // True only means the view is placed; render failures arrive later through onRenderFail.
        return true
    }

    /**
     * Forwards the chosen option with the ad view to BannerListener's delegate and leaves the ad
     * in place.
     */
    private class DislikeCallback(
        private val bannerListener: BannerListener,
        private val view: View
    ) : TTAdDislike.DislikeInteractionCallback {

        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            bannerListener.delegate.onAdDislikeClicked(view)
        }

        override fun onCancel() {}

        override fun onShow() {}
    }

    inner class BannerParentLifecycleObserver(
        context: Context,
        adViewContainer: ViewGroup
    ) : DefaultLifecycleObserver {

        /**
         * Weak so that the lifecycle holding this observer does not keep the container alive.
         */
        private val containerRef: WeakReference<ViewGroup> = WeakReference(adViewContainer)
        var attached = true

        /**
         * Uses the context, or else the container's context; if neither is a LifecycleOwner,
         * onDestroy never runs.
         */
        init {
            (context as? LifecycleOwner ?: adViewContainer.context as? LifecycleOwner)
                ?.lifecycle?.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Cleared here, by dismiss or by a newer show, so this teardown runs at most once.
            if (!attached) {
                return
            }
            attached = false
            containerRef.get()?.removeAllViews()
            containerRef.clear()
            val holder = listener
            if (holder != null) {
                holder.callback.onAdClosed(expressAd)
            }
            expressAd?.destroy()
        }
    }

    private class InteractionListener(
        private val layout: FrameLayout,
        private val wrapper: GMBannerAdWrapper,
        private val requestTag: AdRequestTag,
        private val bannerListener: BannerListener,
        private val expressAd: TTNativeExpressAd,
        private val observer: BannerParentLifecycleObserver
    ) : TTNativeExpressAd.AdInteractionListener {

        private val layoutRef = WeakReference(layout)

        /**
         * Detaches the observer so host onDestroy will not close or destroy the ad a second time.
         */
        override fun onAdDismiss() {
            layoutRef.get()?.visibility = View.GONE
            layoutRef.get()?.removeAllViews()
            layoutRef.clear()
            observer.attached = false
            expressAd.destroy()
            val holder = wrapper.listener
            if (holder != null) {
                holder.callback.onAdClosed(expressAd)
            }
        }

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
        }

        /**
         * Goes to BannerListener, not to the wrapper's listener; a null message gets a fixed text.
         */
        override fun onRenderFail(view: View, message: String?, code: Int) {
            bannerListener.onAdError(code, message ?: "Render failed with no reason")
        }

        override fun onAdShow(view: View, type: Int) {
            val holder = wrapper.listener
            if (holder != null) {
                holder.callback.onAdShown(expressAd)
            }
        }

        override fun onAdClicked(view: View, type: Int) {
            val holder = wrapper.listener
            if (holder != null) {
                holder.callback.onAdClicked(expressAd)
            }
        }
    }

    private class BannerListener(
        adListener: AdListener?,
        private val wrapper: GMBannerAdWrapper
    ) : AdListenerWrapper(adListener) {

        override fun onAdClosed() {
            super.onAdClosed()
        }

        override fun onAdDislikeClicked(view: View?) {
            delegate.onAdDislikeClicked(view)
        }
    }
}
