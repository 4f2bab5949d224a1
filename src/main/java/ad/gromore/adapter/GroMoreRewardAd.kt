/*
 * Plays a reward video ad that was loaded earlier and stored in rewardVideoAd. show() first fails
 * fast if the context is not an Activity or no ad is set, reporting an error code to the per-unit
 * listener taken from AdCache. On success it attaches an interaction listener and starts playback.
 * Show, bar-click and close events go to the target of the listener field. A valid reward arrival
 * calls onAdShown on the AdCache listener instead. Both rewardVideoAd and listener must be
 * assigned before show() for these events to reach anyone.
 */
package ad.gromore.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import app.ads.core.loader.AdEventHub
import app.ad.cache.AdCache
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * GroMore (穿山甲聚合) 激励视频广告实现类
 *
 * 实现 [AdDisplayer]，封装了 GroMore SDK 的具体调用逻辑。
 * 核心功能：
 * 1. 使用已加载的 GroMore 广告对象 ([rewardVideoAd])。
 * 2. 设置交互监听器，处理点击、关闭及奖励回调。
 * 3. 展示广告视频。
 */
class GroMoreRewardAd(
    @JvmField val activity: Activity,
    @JvmField val position: Int,
    @JvmField val adRequestId: String
) : AdDisplayer {

    // 激励视频广告对象
    @JvmField
    var rewardVideoAd: TTRewardVideoAd? = null

    // 事件监听器
    @JvmField
    var listener: AdEventHub.AdEventListener? = null

    // 日志标签
    @JvmField
    val tag: String = "Ad_SDK_GroMore_Reward[$position]"

    /**
     * 展示广告视频
     * 1. 验证上下文和广告对象是否存在。
     * 2. 绑定播放交互监听器 [TTRewardVideoAd.RewardAdInteractionListener]，用于分发 Show/Click/Close/Reward 事件。
     * 3. 调用 SDK 的 showRewardVideoAd 方法播放视频。
     */
    override fun show(context: Context, adProvider: AdCache, adUnitId: String, layout: FrameLayout?): Boolean {
        // The listener is fetched before validation so that both failure returns can report. If it
        // is null, those errors are dropped silently.
        val inputListener = adProvider.getListener(adUnitId)
        val rawAct = context as? Activity
        if (rawAct == null) {
            inputListener?.onAdError(-117000, "上下文异常")
            return false
        }
        // The local copy lets the callbacks below capture a non-null ad even if the field is
        // reassigned later.
        val ad = rewardVideoAd
        if (ad == null) {
            inputListener?.onAdError(-121000, "没有广告对象")
            return false
        }
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // The listener field is read when the event fires, not when show() runs, so a
                // later reassignment takes effect.
                listener?.target?.onShow(ad)
            }

            override fun onAdVideoBarClick() {
                listener?.target?.onVideoBarClick(ad)
            }

            override fun onAdClose() {
                listener?.target?.onClose(ad)
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            // This verify callback is intentionally empty; reward delivery is reported only from
            // onRewardArrived.
            override fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {

            }

            override fun onSkippedVideo() {
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // An invalid reward produces no callback at all, so the caller only ever hears
                // about valid rewards.
                if (isRewardValid) {
                    inputListener?.onAdShown()
                }
            }
        })
        ad.showRewardVideoAd(rawAct)
        // A true result means playback was requested from the SDK, not that the ad actually
        // appeared.
        return true
    }
}
