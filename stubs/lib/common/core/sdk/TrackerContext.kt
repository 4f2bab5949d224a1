/* Stand-in for the maker's ad SDK entry (lib.common.core.sdk.TrackerContext): module configs from the ad server stand-in (localserver.AdServer), loads through the request's ad source. */
package lib.common.core.sdk

import ad.gromore.adapter.GroMorePrivacyController
import ad.gromore.adapter.GroMoreSdkInitCallback
import ad.gromore.adapter.GroMoreSdkState
import adstandin.AdStandIn
import android.os.Handler
import android.os.Looper
import app.ads.core.loader.AdEventHub
import app.ads.core.result.ParamList
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean
import lib.common.core.sdk.params.AdSlotConfig
import localserver.LocalHosts
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry of the ad SDK: looks up the module config of a request (fetched from the ad server the
 * first time a module is asked for, then kept), hands it with a fresh request id to the request's
 * ad source and reports the result, or a timeout, to the request's callback.
 */
object TrackerContext {

    /** Failure code when no module config is known for the requested module. */
    const val ERROR_NO_CONFIG = 18

    /** Failure code when the ad source does not answer within its timeout. */
    const val ERROR_TIMEOUT = 19

    /** The ad server's module config call (?mid=MODULE_ID); it answers 404 for a module it has not. */
    const val MODULE_URL = "https://adserver.example/adsdk/module"

    /** Module configs by module id, as the ad server handed them out. */
    @JvmField
    val moduleConfigs: MutableMap<Int, BaseModuleDataItemBean> = ConcurrentHashMap()

    private val handler = Handler(Looper.getMainLooper())

    private val client by lazy { OkHttpClient.Builder().addInterceptor(LocalHosts()).build() }

    fun request(config: AdSlotConfig) {
        initPlatform(config)
        val known = moduleConfigs[config.moduleId]
        if (known != null || config.adSource == null) {
            load(config, known)
            return
        }
        val call = Request.Builder().url("$MODULE_URL?mid=${config.moduleId}").build()
        client.newCall(call).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { load(config, null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val bean = response.use { if (it.isSuccessful) parse(it.body()?.string()) else null }
                handler.post {
                    if (bean != null) {
                        moduleConfigs[config.moduleId] = bean
                    }
                    load(config, bean)
                }
            }
        })
    }

    /** The module config of the server's answer; null when it is not one. */
    private fun parse(body: String?): BaseModuleDataItemBean? = try {
        val json = JSONObject(body ?: "")
        val moduleId = json.getInt("moduleId")
        BaseModuleDataItemBean(
            moduleId, json.optInt("virtualModuleId", moduleId), json.getInt("onlineAdvType"),
            json.getInt("advDataSource"), json.optString("adId"), json.optString("ecpm", "0")
        )
    } catch (e: Exception) {
        null
    }

    private fun load(config: AdSlotConfig, bean: BaseModuleDataItemBean?) {
        val callback = config.callback
        val source = config.adSource
        if (source == null || bean == null) {
            callback.onFailed(ERROR_NO_CONFIG)
            return
        }
        val requestId = UUID.randomUUID().toString()
        // The platform loads by the request id; its ad then reports the module's price.
        AdStandIn.setPrice(requestId, bean.ecpm)
        source.setRequest(bean, requestId)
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
