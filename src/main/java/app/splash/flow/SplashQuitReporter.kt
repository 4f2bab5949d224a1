/*
 * Logs the splash-quit statistic when an activity becomes ready, but only while the lifecycle
 * manager reports launch state 1. It reads the buy-channel JSON cached in MMKV under
 * key_buy_channel_info and turns it into a buy state. It logs that state with the elapsed seconds
 * and the proxy's canShowPageAd flag.
 */
package app.splash.flow

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import app.bootstrap.PrivacyListener
import app.teldevex.data.TeldeVexInfo
import app.logging.Logger2
import app.stats.StatsLogger
import com.cs.bd.jaltanor.AppLifecycleManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.splash.SplashPageProxy
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.gson.Gson

/**
 * Reports the splash quit statistic together with the cached buy-channel state.
 */
class SplashQuitReporter(
    val lifecycleManager: AppLifecycleManager,
    val proxy: SplashPageProxy
) : PrivacyListener {

    override fun onActivityReady(lastActivity: Activity) {
        if (lifecycleManager.getLaunchState() != 1) return
        val cache: String = StoreKit.getMmkv().getString("key_buy_channel_info", "")
        // Traced: no cache gives 4; a known channel with a READY SIM or a large or xlarge screen
        // gives 1; any other known channel gives 2; an unknown channel gives 3 without querying
        // telephony.
        val buyState = if (cache.isNotEmpty()) {
            // A cached string that is not valid JSON for TeldeVexInfo makes Gson throw here, and
            // this method catches no exception.
            val buyInfo = Gson().fromJson(cache, TeldeVexInfo::class.java)
            if (!buyInfo.isUnknownType) {
                val telephonyManager =
                    MainApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCardEnable = telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                Logger2.debug("xiaoming", lazyMessage = { "simCardEnable: $simCardEnable" })
                if (simCardEnable) {
                    1
                } else {
                    val isPad = (MainApplication.instance.resources.configuration.screenLayout and
                            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                    Logger2.debug("xiaoming", lazyMessage = { "isPad: $isPad" })
                    if (isPad) 1
                    else if (!buyInfo.isUnknownType) 2
                    else if (buyInfo.isUnknownType) 3
                    else 4
                }
            } else if (!buyInfo.isUnknownType) 2
            else if (buyInfo.isUnknownType) 3
            else 4
        } else 4

        // 数据统计点
        StatsLogger.logOperation(
            Keys104.SplashPgae.startpage_quit.name,
            proxy.elapsedSeconds(),
            buyState.toString(),
            proxy.canShowPageAd.toString()
        )
    }
}
