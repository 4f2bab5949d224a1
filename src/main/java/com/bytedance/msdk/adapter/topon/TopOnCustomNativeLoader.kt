/*
 * Connects AnyThink native ads to the mediation bridge's custom native loader. load checks its
 * inputs, then on the main thread builds an ATNative with a network listener, stores it in the
 * shared mAdObject and requests an ad. When the network reports a load, the listener waits for the
 * ad to report ready. It then wraps an express ad in TopOnCustomNativeAd and reports success, or
 * reports failure with a reason. The wrapper renders lazily into an ATNativeAdView, forwards
 * impression, click, video and close events, and answers render and readiness queries.
 */
package com.bytedance.msdk.adapter.topon

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.bytedance.msdk.adapter.common.runOnMain
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class TopOnCustomNativeLoader : MediationCustomNativeLoader() {

    private companion object {
        private const val TAG = "AnyThink_Loader_Native"
    }

    /**
     * Written only on the main thread inside load and read later by the listener and the list
     * builder. onDestroy clears it, so a late readiness check reads false and the list builder
     * returns a failure pair.
     */
    private var mAdObject: ATNative? = null

    override fun load(context: Context?, slot: AdSlot?, config: MediationCustomServiceConfig?) {
        // Bad input fails before any network work: a missing slot or config reports 1001, and an
        // empty network slot id reports 1002.
        if (slot == null || config == null) {
            callLoadFail(1001, "AdSlot or MediationCustomServiceConfig param error")
            return
        }

        val adnSlotId = config.adnNetworkSlotId
        if (TextUtils.isEmpty(adnSlotId)) {
            callLoadFail(1002, "adnNetworkSlotId is empty")
            return
        }

        // These image sizes are read before the thread switch. They go to the listener, which uses
        // them later as render size, and to the request as the "key_width" and "key_height" local
        // extras.
        val acceptedWidth = slot.imgAcceptedWidth
        val acceptedHeight = slot.imgAcceptedHeight
        runOnMain {
            val customATNativeNetworkListener =
                CustomATNativeNetworkListener(context, acceptedWidth, acceptedHeight)
            val nativeObject = ATNative(context, adnSlotId, customATNativeNetworkListener)
            // mAdObject is assigned before makeAdRequest, so listener callbacks that read it find
            // this request's object.
            mAdObject = nativeObject
            nativeObject.setLocalExtra(
                mapOf(
                    "key_width" to acceptedWidth,
                    "key_height" to acceptedHeight
                )
            )
            nativeObject.makeAdRequest()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdObject = null
    }

    /**
     * Returns either a list paired with "Success" or a null list paired with a reason. For
     * example, an express ad gives a one-element list. A self-rendered ad gives null plus a
     * message, which onNativeAdLoaded passes to callLoadFail with code -1.
     */
    private fun getMediationCustomNativeAdList(
        context: Context?, adWidth: Int, adHeight: Int
    ): Pair<ArrayList<MediationCustomNativeAd>?, String> {
        val adList = ArrayList<MediationCustomNativeAd>()
        val nativeObject = mAdObject
        if (context == null || nativeObject == null) {
            return Pair(null, "Context对象为空, 或广告对象为空")
        }
        val adNativeAd =
            nativeObject.nativeAd ?: return Pair(first = null, second = "NativeAd对象为null")
        return if (adNativeAd.isNativeExpress) {
            adList.add(
                TopOnCustomNativeAd(
                    context, nativeObject, adNativeAd, adWidth, adHeight
                )
            )
            Pair(adList, "Success")
        } else {
            Pair(null, "目前不支持自渲染广告")
        }
    }

    inner class CustomATNativeNetworkListener(
        val context: Context?,
        val adWidth: Int,
        val adHeight: Int,
    ) : ATNativeNetworkListener {

        override fun onNativeAdLoaded() {
            // Wait until the ad reports ready before handing it to the mediation layer
            TopOnCustomLoaderUtils.waitForAdReady({
                mAdObject?.checkAdStatus()?.isReady == true
            }, {
                runOnMain {
                    // The list is built and the result is reported on the main thread, because the
                    // wrapper's constructor reads ad status and registers listeners.
                    val adList = getMediationCustomNativeAdList(context, adWidth, adHeight)
                    val nativeAdList = adList.first
                    if (nativeAdList == null) {
                        callLoadFail(-1, adList.second)
                    } else {
                        callLoadSuccess(nativeAdList)
                    }
                }
            })
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            // The network gives its error code as a string. A non-numeric code such as "abc" maps
            // to -1, and a null error reports -1 with "unknown".
            if (adError == null) {
                callLoadFail(-1, "unknown")
            } else {
                callLoadFail(
                    adError.code.toIntOrNull() ?: -1,
                    adError.desc
                )
            }
        }
    }

    class TopOnCustomNativeAd(
        val context: Context,
        val adObject: ATNative,
        val adNativeAd: NativeAd,
        val adWidth: Int,
        val adHeight: Int,
    ) : MediationCustomNativeAd() {

        /**
         * The view is created, and renderAdContainer is called, only on first access, which is
         * either getExpressView or a close-button click.
         */
        private val nativeAdView: ATNativeAdView by lazy {
            val newNativeAdView = ATNativeAdView(context)
            newNativeAdView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            adNativeAd.renderAdContainer(newNativeAdView, null)
            newNativeAdView
        }

        init {
            // Under client bidding, the bid price is the ecpm of the top ad info at construction
            // time. Event and dislike listeners are registered before the view can be rendered.
            if (isClientBidding) {
                setBiddingPrice(adObject.checkAdStatus().atTopAdInfo.ecpm)
            }
            initNativeView()
        }

        override fun getExpressView(): View {
            return nativeAdView
        }

        private fun initNativeView() {
            adNativeAd.setNativeEventListener(object : ATNativeEventListener {
                override fun onAdImpressed(view: ATNativeAdView, atAdInfo: ATAdInfo) {
                    callAdShow()
                }

                override fun onAdClicked(view: ATNativeAdView, atAdInfo: ATAdInfo) {
                    callAdClick()
                }

                override fun onAdVideoStart(view: ATNativeAdView) {
                    callVideoStart()
                }

                override fun onAdVideoEnd(view: ATNativeAdView) {
                    callVideoCompleted()
                }

                override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                }
            })
            adNativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener {

                override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                    // Reading nativeAdView here forces the lazy view into existence if it was
                    // never shown. The view is detached from its parent before the native ad is
                    // destroyed.
                    callDislikeSelected(view.id, "onAdCloseButtonClick")
                    val nativeAdView = nativeAdView
                    if (nativeAdView.parent is ViewGroup) {
                        (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
                    }
                    adNativeAd.destory()
                }
            })
        }

        override fun render() {
            if (adNativeAd.isNativeExpress) {
                // Zero sizes fall back to layout constants: width 0 becomes MATCH_PARENT and
                // height 0 becomes WRAP_CONTENT. For example, 640×0 reports a width of 640 with
                // WRAP_CONTENT height.
                callRenderSuccess(
                    if (adWidth != 0) adWidth else ViewGroup.LayoutParams.MATCH_PARENT,
                    if (adHeight != 0) adHeight else ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            } else {
                callRenderFail(null, -1, "不支持自渲染模式广告")
            }
        }

        override fun onPause() {
            adNativeAd.onPause()
        }

        override fun onResume() {
            adNativeAd.onResume()
        }

        override fun hasDislike(): Boolean {
            // Returns true because the close button is always routed to callDislikeSelected
            // through the dislike listener.
            return true
        }

        override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
            // Reports ready whenever the native ad is valid; otherwise the base class decides.
            return if (adNativeAd.isValid) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                super.isReadyCondition()
            }
        }
    }
}
