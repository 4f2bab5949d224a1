/*
 * Handles the buy-channel result for the splash activity. It reports the result through the proxy
 * and classifies the device into a user type. It then uploads event 534 with that type, cancels
 * timer_buy_info, and stores and posts the result in the proxy's holder.
 */
package app.splash.flow

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import app.alliance.usage.CommonUtils
import app.teldevex.data.TeldeVexInfo
import app.core.base.StatsEventBase
import app.logging.Logger2
import app.ui.util.TimerManager
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.splash.SplashActivityProxy
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * activity 版本
 * Observes the buy-channel info. When info arrives, reports it together with the
 * AB retention statistic, cancels the buy-info timer and posts the info.
 */
class SplashActivityBuyObserver(val proxy: SplashActivityProxy) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Null is ignored; a non-null value that is not a TeldeVexInfo throws ClassCastException
        // here.
        val buyInfo = value as TeldeVexInfo? ?: return

        proxy.reportBuyInfo(buyInfo)

        val isUnknownChannel = buyInfo.isUnknownType
        // 非未知渠道时，有可用 SIM 卡或是平板记为 10001
        val userType = run {
            if (!isUnknownChannel) {
                val telephonyManager =
                    MainApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCardEnable = telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                Logger2.debug("xiaoming", lazyMessage = { "simCardEnable: $simCardEnable" })
                if (simCardEnable) return@run 10001
                // Masking screenLayout keeps only the size bits, so the comparison counts both
                // large and xlarge screens.
                val isPad = (MainApplication.instance.resources.configuration.screenLayout and
                        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                Logger2.debug("xiaoming", lazyMessage = { "isPad: $isPad" })
                if (isPad) return@run 10001
            }
            if (!isUnknownChannel) 10002 else 10003
        }

        // 续投统计
        CommonUtils.uploadStatistic104(MainApplication.instance, StatsEventBase.StatisticData().apply {
            eventID = 534
            operation = Keys104.AbTest.ab_retention.name
            packageName = "com.jaltanor.editor"
            param1 = "0"
            param2 = if (userType != -1) userType.toString() else null
            extra = 0.toString()
        })

        AppConfig.isAdChannel()

        // Cancels the task registered under timer_buy_info once a non-null result has been
        // handled.
        TimerManager.cancelTask("timer_buy_info")

        // 通过观察者模式处理数据
        proxy.buyInfoHolder.apply {
            // The field is assigned at once while postValue delivers asynchronously, so direct
            // reads of the holder see the result before its observers do.
            this.value = buyInfo
            liveData.postValue(buyInfo)
        }
    }
}
