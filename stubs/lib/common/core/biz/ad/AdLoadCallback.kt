package lib.common.core.biz.ad

import android.content.Context
import app.ad.ecpm.AdInfoWrap
import app.ad.ecpm.AdManagerImpl
import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList

/**
 * Result of one unit's ad request: a loaded displayer goes into the cache and the unit's listener
 * hears onAdLoadStarted (= ready); a failure reaches it as onAdFailed. Events of the shown ad are
 * passed on as onAdLoaded (= on screen) / onAdClicked / onAdClosed; the displayers report a
 * completed (rewarded) show themselves as onAdShown.
 */
class AdLoadCallback(
    private val adUnitId: String,
    private val adManager: AdManagerImpl,
    private val context: Context
) : AdEventHub.AdEventListener, AdEventHub.AdCallback {

    override fun onLoaded(result: ParamList?) {
        adManager.setLoading(adUnitId, false)
        val ad = result?.items?.firstOrNull()?.value
        if (ad == null) {
            adManager.getListener(adUnitId)?.onAdFailed(adUnitId, -121000, "没有广告对象")
            return
        }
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
    }

    override fun onAdClicked(ad: Any?) {
        adManager.getListener(adUnitId)?.onAdClicked()
    }

    override fun onAdClosed(ad: Any?) {
        adManager.getListener(adUnitId)?.onAdClosed()
    }
}
