/* Stand-in for the maker's ad SDK load callback (lib.common.core.biz.ad.AdLoadCallback): hands a unit's result to the app's ad cache and a shown ad's eCPM to AdEcpmManager. */
package lib.common.core.biz.ad

import android.content.Context
import app.ad.ecpm.AdEcpmManager
import app.ad.ecpm.AdInfoWrap
import app.ad.ecpm.AdManagerImpl
import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import d.m.a.b.model.AdItemHolder
import lib.common.core.sdk.TrackerContext

/**
 * Result of one unit's ad request: a loaded displayer goes into the cache and the unit's listener
 * hears onAdLoadStarted (= ready); a failure reaches it as onAdFailed. Events of the shown ad are
 * passed on as onAdLoaded (= on screen) / onAdClicked / onAdClosed; the displayers report a
 * completed (rewarded) show themselves as onAdShown. A shown ad's eCPM goes to AdEcpmManager,
 * whose logics then run; a logic that answers true is done and leaves the list.
 */
class AdLoadCallback(
    private val adUnitId: String,
    private val adManager: AdManagerImpl,
    private val context: Context
) : AdEventHub.AdEventListener, AdEventHub.AdCallback {

    /** The load result of this request (its platform and ads). */
    private var result: ParamList? = null

    override fun onLoaded(result: ParamList?) {
        adManager.setLoading(adUnitId, false)
        val ad = result?.items?.firstOrNull()?.value
        if (ad == null) {
            adManager.getListener(adUnitId)?.onAdFailed(adUnitId, -121000, "没有广告对象")
            return
        }
        this.result = result
        adManager.putAdData(adUnitId, AdInfoWrap(ad))
        adManager.getListener(adUnitId)?.onAdLoadStarted(adUnitId)
    }

    override fun onFailed(code: Int) {
        adManager.setLoading(adUnitId, false)
        adManager.getListener(adUnitId)?.onAdFailed(adUnitId, code, "load failed: $code")
    }

    override fun getAdCallback(): AdEventHub.AdCallback = this

    override fun onAdShowed(ad: Any?) {
        adManager.getListener(adUnitId)?.onAdLoaded()
        val holder = AdItemHolder()
        holder.loader = result
        TrackerContext.moduleConfigs[adUnitId.toIntOrNull() ?: -1]?.let { holder.bindBean(it) }
        val ecpm = AdEcpmManager.extractEcpm(adUnitId, showEcpm(ad), holder)
        AdEcpmManager.logicList.removeAll { it.evaluate(adUnitId, ad, holder, ecpm) }
    }

    override fun onAdClicked(ad: Any?) {
        adManager.getListener(adUnitId)?.onAdClicked()
    }

    override fun onAdClosed(ad: Any?) {
        adManager.getListener(adUnitId)?.onAdClosed()
    }

    /** The eCPM the platform gives the shown ad. */
    private fun showEcpm(ad: Any?): MediationAdEcpmInfo? = when (ad) {
        is TTFeedAd -> ad.mediationManager.showEcpm
        is TTNativeExpressAd -> ad.mediationManager.showEcpm
        is TTFullScreenVideoAd -> ad.mediationManager.showEcpm
        is TTRewardVideoAd -> ad.mediationManager.showEcpm
        is CSJSplashAd -> ad.mediationManager.showEcpm
        else -> null
    }
}
