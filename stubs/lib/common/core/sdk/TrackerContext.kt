package lib.common.core.sdk

import ad.gromore.adapter.GroMorePrivacyController
import ad.gromore.adapter.GroMoreSdkInitCallback
import ad.gromore.adapter.GroMoreSdkState
import android.os.Handler
import android.os.Looper
import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean
import lib.common.core.sdk.params.AdSlotConfig
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry of the ad SDK: looks up the module config of a request, hands it with a fresh request id
 * to the request's ad source and reports the result, or a timeout, to the request's callback.
 */
object TrackerContext {

    /** Failure code when no module config is known for the requested module. */
    const val ERROR_NO_CONFIG = 18

    /** Failure code when the ad source does not answer within its timeout. */
    const val ERROR_TIMEOUT = 19

    /** Module configs by module id, as the ad server hands them out. */
    @JvmField
    val moduleConfigs: MutableMap<Int, BaseModuleDataItemBean> = mutableMapOf()

    private val handler = Handler(Looper.getMainLooper())

    fun request(config: AdSlotConfig) {
        initPlatform(config)
        val callback = config.callback
        val source = config.adSource
        val bean = moduleConfigs[config.moduleId]
        if (source == null || bean == null) {
            callback.onFailed(ERROR_NO_CONFIG)
            return
        }
        source.setRequest(bean, UUID.randomUUID().toString())
        val once = OnceListener(callback)
        handler.postDelayed({ once.onFailed(ERROR_TIMEOUT) }, source.timeout)
        source.load(once)
    }

    /** Starts the GroMore platform once; its callback sets GroMoreSdkState.initResult. */
    private fun initPlatform(config: AdSlotConfig) {
        if (GroMoreSdkState.initialized.compareAndSet(false, true)) {
            TTAdSdk.init(
                config.context.applicationContext ?: config.context,
                TTAdConfig.Builder().customController(GroMorePrivacyController()).build()
            )
            TTAdSdk.start(GroMoreSdkInitCallback())
        }
    }

    /** Passes on the first load result only, so a late timeout or answer is dropped. */
    private class OnceListener(private val delegate: AdEventHub.AdEventListener) : AdEventHub.AdEventListener {
        private val done = AtomicBoolean()

        override fun onLoaded(result: ParamList?) {
            if (done.compareAndSet(false, true)) {
                delegate.onLoaded(result)
            }
        }

        override fun onFailed(code: Int) {
            if (done.compareAndSet(false, true)) {
                delegate.onFailed(code)
            }
        }

        override fun getAdCallback(): AdEventHub.AdCallback = delegate.adCallback
    }
}
