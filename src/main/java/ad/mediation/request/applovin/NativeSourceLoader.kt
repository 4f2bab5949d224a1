/*
 * Starts an AppLovin MAX native ad load through a MaxNativeAdLoader when the slot's context is an
 * Activity. It wires a NativeListener and a revenue listener and reports the start before loadAd.
 * A non-Activity context is reported as failure -1. The resolved ad id is kept in a local, so the
 * loader and the listener get the same value.
 */
package ad.mediation.request.applovin

import ad.mediation.request.AdLoadExecutor
import app.ads.mediation.core.loader.request.AdRequestDispatcher
import ad.mediation.request.AdRequestInfo
import ad.mediation.request.AdResultListener
import android.app.Activity
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlin.jvm.internal.Ref

class NativeSourceLoader : AdLoadExecutor {

    override fun execute(adSrcCfg: AdRequestInfo, listener: AdResultListener) {
        val activity = adSrcCfg.slot.context
        if (activity is Activity) {
            val adId = adSrcCfg.getAdId() ?: ""
            MaxNativeAdLoader(adId, activity).apply {
                // This holder's element starts as null, and the listener is handed this same
                // holder object.
                val adView = Ref.ObjectRef<MaxNativeAdView>()
                setNativeAdListener(NativeListener(adId, adView, listener, this, adSrcCfg))
                setRevenueListener(AppLovinRevenueLogger(adSrcCfg))
                (listener as AdRequestDispatcher.AdLoadCallback).onLoadStart(adSrcCfg.bean)
                loadAd()
            }
        } else {
            (listener as AdRequestDispatcher.AdLoadCallback).onLoadFailed(-1, "Context must be activity")
        }
    }

    private class NativeListener(
        adId: String,
        adView: Ref.ObjectRef<MaxNativeAdView>,
        listener: AdResultListener,
        loader: MaxNativeAdLoader,
        adSrcCfg: AdRequestInfo
    ) : MaxNativeAdListener()

    companion object {
        /**
         * The map lives in the companion, so every NativeSourceLoader instance shares it, and its
         * keys match by AdRequestInfo equality.
         */
        private val mBinderMap = hashMapOf<AdRequestInfo, Any>()
    }

}
