/*
 * Routes one ad load request to a type-specific GroMore load action chosen from the configuration
 * bean. Before any action is built, the bean, network availability and a non-empty request id are
 * checked. Every branch needs the context to be an Activity. The chosen action runs at once if
 * GroMoreSdkState.initResult already holds true. Otherwise it is wrapped in an observer and handed
 * over on the main thread, so it waits until GroMoreSdkInitCallback posts the init result.
 */
package ad.gromore.adapter

import android.app.Activity
import android.content.Context
import android.util.Size
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import app.ads.core.loader.AdEventHub
import app.ad.monet.util.NetworkUtils
import app.ads.source.ContextAdSource
import com.cs.bd.jaltanor.ad.platforms.*

/**
 * GroMore 全模块广告加载器 (GroMore Ad Loader)
 *
 * 作为分发中心，根据广告配置的类型分流到不同的加载逻辑。
 * 继承自 [ContextAdSource]，需持有 Activity/Context。
 *
 * 分发逻辑：
 * - Splash (开屏) -> loadSplashAd
 * - Interstitial (插屏) -> loadGMInterstitialFullAd
 * - Reward (激励视频) -> loadGMRewardAd
 * - Feed (信息流) -> loadGMFeedAd
 * - Banner (横幅) -> loadGMBannerAd
 * - 其他 -> 回调加载失败
 */
class GroMoreAdLoader(
    context: Context,
    @JvmField val moduleId: Int,
    @JvmField val adSize: Size?
) : ContextAdSource(context) {

    // All the precondition failures below report through onLoaded(null) rather than onFailed. That
    // includes a missing bean, no network, a blank request id and a non-Activity context.
    public override fun load(listener: AdEventHub.AdEventListener) {
        val bean = bean
        if (bean == null) {
            listener.onLoaded(null)
            return
        }
        val adId = bean.virtualModuleId
        val reqId = requestId
        // The network is checked before the request id, so a request with neither a network nor an
        // id only sees the same onLoaded(null).
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onLoaded(null)
            return
        }
        if (reqId.isNullOrEmpty()) {
            // 严格校验请求ID
            listener.onLoaded(null)
            return
        }
        // The tests run in order: splash, onlineAdvType 13, onlineAdvType 12, feed, then banner. A
        // bean matching more than one test takes the first branch that matches.
        if (BaseModuleDataItemBean.isSplashAd(bean)) {
            val act = context as? Activity
            if (act == null) {
                listener.onLoaded(null)
            } else {
                val action = LoadSplashAdAction(act, adId, reqId, listener, this)
                loadGroMoreAd(adId, "Splash", action)
            }
        } else if (13 == bean.onlineAdvType) {
            // 插屏
            val act = context as? Activity
            if (act == null) {
                listener.onLoaded(null)
            } else {
                val action = LoadGMInterstitialFullAdAction(act, adId, reqId, listener, this)
                loadGroMoreAd(adId, "Inter", action)
            }
        } else if (12 == bean.onlineAdvType) {
            // 激励视频
            val act = context as? Activity
            if (act == null) {
                listener.onLoaded(null)
            } else {
                val action = LoadGMRewardAdAction(act, adId, reqId, listener, this)
                loadGroMoreAd(adId, "Reward", action)
            }
        } else if (BaseModuleDataItemBean.isInfoFlowNativeAd(bean)) {
            val act = context as? Activity
            if (act == null) {
                listener.onLoaded(null)
            } else {
                val action = LoadGMFeedAdAction(act, adId, reqId, listener, this)
                loadGroMoreAd(adId, "Feed", action)
            }
        } else if (BaseModuleDataItemBean.isBannerAd(bean)) {
            val act = context as? Activity
            if (act == null) {
                listener.onLoaded(null)
            } else {
                val action = LoadGMBannerAdAction(act, adId, reqId, listener, this)
                loadGroMoreAd(adId, "Banner", action)
            }
        } else {
            // This is the only branch that reports onFailed. It is reached by any bean that none
            // of the five type tests matched.
            listener.onFailed(21)
        }
    }

    /**
     * SDK 已初始化成功时直接执行加载，否则在主线程等待初始化结果后再执行
     */
    fun loadGroMoreAd(adId: Int, adType: String, action: () -> Unit) {
        // The tag is built from adType and adId; for example, "Reward" and 7 give
        // "Ad_SDK_GroMore_Reward[7]". Only the waiting observer uses it.
        val tag = "Ad_SDK_GroMore_${adType}[$adId]"
        // initResult starts as false and is posted false on init failure. In both cases the load
        // takes the observer path instead of running now.
        if (GroMoreSdkState.initResult.value == true) {
            action()
        } else {
            val observer = OnGMAdConfigObserver(tag, action)
            // Here the action is deferred rather than run, so nothing loads until the observer
            // sees the init result change.
            MainThreadKit.runOnMainThread(OnGMAdConfigLoadedAction(observer))
        }
    }

    /**
     * 获取加载超时时间
     * 固定 15 秒
     */
    public override fun getTimeout(): Long {
        // The timeout is 15 * 1000 = 15000 milliseconds.
        return 15 * 1000L
    }
}
