/*
 * Adapts GroMore splash callbacks to the generic event listener. Load and render failures both
 * forward the SDK error code to onFailed. A load success stores the ad in the wrapper and delivers
 * the wrapper as a loaded result. A render success attaches SplashAdForwarder, which relays show,
 * click and close events to wrapper.caller.
 */
package ad.gromore.adapter

import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.cs.bd.jaltanor.ad.platforms.GMSplashAdWrapper

/**
 * GroMore 开屏广告监听器适配层 (GroMore Splash Ad Listener)
 *
 * 实现自 GroMore SDK 的 [com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener]。
 * 负责监听 SDK 的加载状态，并将结果回调给 [AdEventHub.AdEventListener]。
 */
internal class GroMoreSplashListener(
    @JvmField val wrapper: GMSplashAdWrapper,
    @JvmField val provider: AdRequestTag,
    @JvmField val listener: AdEventHub.AdEventListener
) : TTAdNative.CSJSplashAdListener {

    /**
     * 加载失败回调
     */
    public override fun onSplashLoadFail(error: CSJAdError) {
        listener.onFailed(error.code)
    }

    /**
     * 加载成功回调
     */
    public override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
        wrapper.splashAd = splashAd
        // The result is a ParamList with a single entry: wrapper.key maps to a one-element list
        // holding the wrapper, which now carries the loaded splashAd.
        listener.onLoaded(ParamList().apply { addItems(wrapper.key, listOf(wrapper)) })
    }


    public override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
        // A render failure uses the same onFailed path as a load failure, with the SDK's own error
        // code.
        listener.onFailed(error.code)
    }

    /**
     * 广告资源渲染完成，设置后续交互回调
     */
    public override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        // The interaction forwarder is attached only here, so show, click and close events are
        // relayed only for ads that rendered successfully.
        ad.setSplashAdListener(SplashAdForwarder(wrapper))
    }


    /**
     * 广告交互转发器 (Forwarder)
     *
     * 仅负责简单的事件转发，无销毁逻辑。
     */
    class SplashAdForwarder(@JvmField val wrapper: GMSplashAdWrapper) : CSJSplashAd.SplashAdListener {

        public override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            // caller is read at event time; while it is null, close, show and click events are
            // dropped.
            wrapper.caller?.onSplashAdClose(ad, closeType)
        }

        public override fun onSplashAdShow(ad: CSJSplashAd?) {
            wrapper.caller?.onSplashAdShow(ad)
        }

        public override fun onSplashAdClick(ad: CSJSplashAd?) {
            wrapper.caller?.onSplashAdClick(ad)
        }
    }
}
