/*
 * Holds an interstitial ad unit id together with an atomic loading flag and a PendingLiveData
 * result tied to the activity. ChainedInterstitialListener reads adUnitId to display the ad and
 * sets resultHolder to true once the ad loads. Each of this class's own AdListener callbacks is
 * empty or defers to the interface default, so it reacts to no ad events itself.
 */
package ads.interstitial

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.alliance.usage.CommonUtils
import app.abtest.config.Ab1194Config
import app.ad.cache.AdListener
import app.log.PendingLiveData
import com.cs.bd.jaltanor.purchase.PurchaseManager
import java.util.concurrent.atomic.AtomicBoolean

/** 插屏广告加载器：持有广告位 id 与加载结果 */
class InterstitialAdLoader(val adUnitId: String, val activity: AppCompatActivity) : AdListener {

    /** 是否正在广告的load中 */
    val loading: AtomicBoolean = AtomicBoolean(false)

    /** 广告加载结果的数据桥梁 */
    val resultHolder = PendingLiveData<Boolean>(activity)

    /** 广告是否能被展示需要满足的条件 */
    fun canShowAd(): Boolean {
        // Both conditions must hold: the user is not subscribed and entrance 14 is enabled.
        return !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(14)
    }

    override fun onAdClicked() {
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(adapterView: View?) {
    }

    override fun onAdRewarded(adData: String?) {
        super.onAdRewarded(adData)
    }

    override fun onAdLoadStarted(adId: String) {
        super.onAdLoadStarted(adId)
    }

    override fun onAdLoaded() {
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        super.onAdFailed(adId, errorCode, msg)
    }

    override fun onAdError(errorCode: Int, msg: String) {
        super.onAdError(errorCode, msg)
    }

    override fun onAdClosed() {
    }
}
