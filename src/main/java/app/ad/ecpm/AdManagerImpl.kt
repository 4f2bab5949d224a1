package app.ad.ecpm

import ad.gromore.adapter.AdDisplayer
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.ad.cache.AdCache
import com.cs.bd.jaltanor.ad.platforms.GMBannerAdWrapper

/**
 * The ad cache AdManager works on: stores the loaded displayers per unit and shows them.
 */
class AdManagerImpl : AdCache() {

    fun putAdData(adUnitId: String, adInfo: AdInfoWrap) {
        adData[adUnitId] = adInfo
    }

    /**
     * Shows the fresh ad of the unit through its displayer; the cached entry is used up by the
     * show. A missing ad reports onAdError to the unit's listener.
     */
    fun show(context: Context, adUnitId: String, container: FrameLayout?) {
        val data = getFreshAdData(adUnitId)
        val displayer = data?.adObj as? AdDisplayer
        if (displayer == null) {
            val listener = getListener(adUnitId)
            if (data == null) {
                listener?.onAdError(-121000, "没有广告对象")
            } else {
                // The "-1" placeholder has no ad to show: it counts as shown and closed at once.
                listener?.onAdLoaded()
                listener?.onAdShown()
                listener?.onAdClosed()
            }
            return
        }
        removeAdData(adUnitId)
        shownAds[adUnitId] = data
        displayer.show(context, this, adUnitId, container)
    }

    /** True while the activity is one of the ad platform's own full-screen ad pages. */
    fun isAdDisplayed(activity: Activity?): Boolean {
        return activity != null && activity.javaClass.name.startsWith("com.bytedance.sdk.openadsdk")
    }

    /** The last ad shown per unit, kept after the show so its page can still close it. */
    private val shownAds = mutableMapOf<String, AdInfoWrap>()

    /** The unit's ready ad, else the one it last showed. */
    fun getAd(adUnitId: String): AdInfoWrap? = getFreshAdData(adUnitId) ?: shownAds[adUnitId]

    /** Drops the unit's ready and shown ad; a shown banner is destroyed. */
    fun destroyAd(adUnitId: String) {
        removeAdData(adUnitId)
        val ad = shownAds.remove(adUnitId)?.adObj
        if (ad is GMBannerAdWrapper) {
            ad.expressAd?.destroy()
        }
    }
}
