/*
 * Builds a GET query from device, install and attribution details, fetches the A/B configs for
 * every loader in abConfigs, and applies them. abHandler carries the loaders' versions joined by
 * commas, and its context and sid feed the query. When the request has a cache strategy, the body
 * comes from a cache-only read, falling back to the still-valid cache and then the network;
 * otherwise it comes straight from the network. Bodies are parsed and applied on an io thread. The
 * callback gets true for each one on the main thread. On error every loader reverts to its default
 * and the callback gets false.
 */
package app.teldevex.abtest

import android.annotation.SuppressLint
import app.abtest.config.Ab1189Config
import app.abtest.config.Ab1190Config
import app.abtest.config.Ab1194Config
import app.abtest.config.Ab1198Config
import app.abtest.config.ConfigLoader
import app.abtest.config.MonetizationConfig
import app.abtest.config.PageConfig
import app.abtest.config.SceneConfig
import app.abtest.config.StyleConfig
import app.bootstrap.TimeConstants
import app.teldevex.data.TeldeVexHelper
import app.device.DeviceIdReader
import app.net.retrofit.CompleteOnSubscribe
import app.net.retrofit.CancelErrorFunction
import app.net.retrofit.ObservableRequest
import app.net.retrofit.RequestErrorFunction
import app.net.retrofit.RetryErrorFunction
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.abtest.AbManagerAb1
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.components.retrofit.cache.CustomCacheInterceptor
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.subscribers.BlockingBaseSubscriber
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.ResponseBody

object AbTestFetcher {

    var cachedSource: String? = null

    /**
     * Order here sets the order of versions in abHandler's string, which begins
     * "1189,1190,1198,1194". The error path also resets each of these loaders.
     */
    val abConfigs: List<ConfigLoader> = listOf(
            Ab1189Config,
            Ab1190Config,
            Ab1198Config,
            Ab1194Config,
            MonetizationConfig,
            SceneConfig,
            StyleConfig,
            PageConfig
    )

    /**
     * Built once, when the object is first used, so the version list is fixed from then on.
     */
    @SuppressLint("StaticFieldLeak")
    val abHandler = AbRequest(abConfigs.joinToString(",") { it.version.toString() })

    /**
     * Returns the object itself.
     */
    val instance: AbTestFetcher get() = this

    /** Fetches the A/B configs (see [fetchAb]). */
    fun fetch(callback: ((Boolean) -> Unit)?) = fetchAb(callback)

    fun fetchAb(callback: ((Boolean) -> Unit)? = null) {
        val aid = DeviceIdReader.getAndroidId(abHandler.context)
        val cversion = DeviceIdReader.getVersionCode(abHandler.context).toString()
        val local = DeviceIdReader.getLocal(abHandler.context)
        val installedMillis = System.currentTimeMillis() - AppConfig.getFirstInstallTime()
        // Counts whole DAY_MILLIS periods since first install, plus one, so the install day gives
        // "1" and 36 hours later gives "2".
        val cdays = ((installedMillis / TimeConstants.DAY_MILLIS).toInt() + 1).toString()
        // "1" only when the current version code is above the first-installed one; an equal code
        // gives "2".
        val isUpgrade = if (DeviceIdReader.getVersionCode(AppConfig.getContext()) > AppConfig.getFirstVersionCode()) "1" else "2"
        var utmSource: String? = TeldeVexHelper.getTeldeVex(AppConfig.getContext()).utmSource
        // If encoding throws, utmSource keeps its raw value.
        try {
            utmSource = URLEncoder.encode(utmSource, "utf-8")
        } catch (e: Throwable) {
        }
        val userFrom = TeldeVexHelper.getTeldeVex(AppConfig.getContext()).userFrom.toString()
        // A HashMap, so the query's key order does not follow insertion order. Only utm_source is
        // URL-encoded; the other values go in as they are.
        val params = hashMapOf<String, String?>("gzip" to "0", "cid" to "801")
        params["entrance"] = "1"
        params["cversion"] = cversion
        params["local"] = local
        params["cdays"] = cdays
        params["isupgrade"] = isUpgrade
        params["aid"] = aid
        params["pkgname"] = abHandler.context.packageName
        params["utm_source"] = utmSource
        params["user_from"] = userFrom
        params["sid"] = abHandler.sid.toString()
        val builder = StringBuilder("http://control.abserver.example/abtestcenter/ab")
        builder.append("?")
        for (key in params.keys) {
            builder.append(key)
            builder.append("=")
            // A null value is appended as the text "null".
            builder.append(params[key])
            builder.append('&')
        }
        // params always has entries, so the last character is the trailing '&' removed here.
        builder.deleteCharAt(builder.length - 1)
        val url = builder.toString()
        CacheControl.Builder().maxAge(TimeConstants.CACHE_MAX_AGE_MILLIS, TimeUnit.MILLISECONDS).build()
        val request = ObservableRequest(url, BaseRequest.Method.get)
        request.logEnabled = false
        request.cacheConfig = null
        val context = abHandler.context
        val strategy = request.cacheStrategy
        // Without a strategy there is one plain request and no cache fallback.
        val observable: Observable<ResponseBody> = if (strategy == null) {
            request.createObservable(context)
        } else {
            // Only cache first, then still-valid cache, then the network
            val onlyCacheRequest = request.copy()
            // Each copy drops the strategy and gets one CacheConfig, so each observable reads
            // through a single cache mode under the shared cacheKey.
            onlyCacheRequest.cacheStrategy = null
            onlyCacheRequest.cacheConfig = BaseRequest.CacheConfig(
                    CustomCacheInterceptor.CacheType.cache_only_cache, strategy.cacheControl, strategy.cacheKey)
            val onlyCache = onlyCacheRequest.createObservable(context)
            val validCacheRequest = request.copy()
            validCacheRequest.cacheStrategy = null
            validCacheRequest.cacheConfig = BaseRequest.CacheConfig(
                    CustomCacheInterceptor.CacheType.cache_period_of_validity, CacheControl.FORCE_CACHE, strategy.cacheKey)
            val validCache = validCacheRequest.createObservable(context)
            val networkRequest = request.copy()
            networkRequest.cacheStrategy = null
            networkRequest.cacheConfig = BaseRequest.CacheConfig.forKey(strategy.cacheKey)
            // The network runs only if the cache-only read fails, and only after validCache ends.
            // If validCache emitted, both bodies reach the subscriber and the callback fires
            // twice.
            val network = networkRequest.createObservable(context)
            // Completes with no item, so a failed valid-cache read ends quietly and concat moves
            // on to the network.
            val empty = Observable.create<ResponseBody>(CompleteOnSubscribe())
            // The error functions rethrow, so a cache-only failure falls back to the valid cache,
            // then the network.
            onlyCache.onErrorResumeNext(RequestErrorFunction(request))
                    .onErrorResumeNext(Observable.concat(
                            validCache.onErrorResumeNext(RetryErrorFunction(request)).onErrorResumeNext(empty),
                            network.onErrorResumeNext(CancelErrorFunction(request))))
        }
        // Each body is parsed and applied to the config loaders (AbManagerAb1), then mapped to Unit
        // so the subscriber learns only success or failure; work runs on io and the callback on
        // the main thread.
        observable.toFlowable(BackpressureStrategy.DROP)
                .doOnError(ErrorConsumer(abHandler))
                .map(ResponseParser(abHandler))
                .map(BlockMapper(AbManagerAb1))
                .map { }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AbTestSubscriber(callback))
    }

    /**
     * onNext runs once per emitted body. A null callback just skips the report.
     */
    private class AbTestSubscriber(private val callback: ((Boolean) -> Unit)? = null) : BlockingBaseSubscriber<Unit>() {
        override fun onNext(t: Unit) {
            callback?.invoke(true)
        }

        override fun onError(t: Throwable?) {
            t?.message
            // Runs on any stream error, even one after an earlier success, so the callback can get
            // true and then false, leaving the defaults in force.
            abConfigs.forEach { it.applyDefault() }
            callback?.invoke(false)
        }
    }
}
