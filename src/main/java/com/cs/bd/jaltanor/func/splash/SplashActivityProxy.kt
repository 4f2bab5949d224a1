/*
 * Coordinates the splash flow's background work. An A/B result and buy-channel info are each
 * requested with a 6-second timeout fallback, logged to stats, and parked in PendingLiveData
 * holders. Buy info comes from the MMKV cache when present, and otherwise from an SDK-init
 * observer or from a timeout that yields empty info and sets AppConfig.forceDisabled. Once both
 * holders are ready, the campaign name decides which splash page proxy is attached to the activity
 * lifecycle. Subscription state is observed only when isAfEnabled, and onDestroy cancels both
 * timers.
 */
package com.cs.bd.jaltanor.func.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.teldevex.abtest.AbTestFetcher
import app.teldevex.data.TeldeVexInfo
import app.splash.flow.SplashActivityBuyObserver
import app.splash.flow.SplashBindingProvider
import app.splash.flow.SplashProxySubscriptionObserver
import app.stats.StatsLogger
import app.log.PendingLiveData
import app.ui.util.TimerManager

import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.ClientSdkInitManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicBoolean

class SplashActivityProxy(
    val activity: AppCompatActivity,
    val splashView: SplashBindingProvider,
    val isAfEnabled: Boolean
) : DefaultLifecycleObserver {

    /**
     * Each holder is filled either by its request or by its timeout; whenReady below waits on both
     * before choosing a page variant.
     */
    val buyInfoHolder = PendingLiveData<TeldeVexInfo>(activity)
    val abHolder = PendingLiveData<Boolean>(activity)

    /**
     * Set to true by the timeout callbacks below when a fallback value is produced.
     */
    val buyInfoLoaded = AtomicBoolean(false)
    val timerFired = AtomicBoolean(false)

    fun getElapsedSeconds(): String {
        val now = System.currentTimeMillis()
        // Seconds since AppConfig.lastLaunchTime as a float string; for example, 2500 ms elapsed
        // gives "2.5".
        val sec = (now - AppConfig.lastLaunchTime) / 1000f
        return sec.toString()
    }

    fun reportBuyInfo(info: TeldeVexInfo?) {
        if (isAfEnabled) {
            // Logs af_back only when isAfEnabled. The third value is "1" for unknown-type info and
            // "2" otherwise, and userType is left out for blocked users.
            StatsLogger.logEvent(
                Keys104.SplashPgae.af_back.name, getElapsedSeconds(),
                if (info?.isUnknownType() == true) "1" else "2",
                "1",
                userType = (if (AppConfig.isAdChannel()) "1" else "2").takeIf { !AppConfig.isBlockedUser() },
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppConfig.recordAppLaunch()

        //-------------------------------Ab------------------------------//
        if (isAfEnabled) {
            StatsLogger.logEvent("ab_request")
        }
        StatsLogger.logEvent("ab_request_test", group = if (isAfEnabled) "0" else "1")
        // If no A/B answer arrives within 6000 ms, the timer marks timerFired and resolves
        // abHolder with false.
        TimerManager.scheduleTask("timer_ab", {
            timerFired.set(true)
            abHolder.setValue(false)
        }, 6000)
        AbTestFetcher.fetchAb { availy ->
            if (isAfEnabled) {
                StatsLogger.logEvent(
                    Keys104.SplashPgae.ab_back.name,
                    getElapsedSeconds(),
                    availay = if (availy) "1" else "2",
                )
            }
            StatsLogger.logEvent(
                Keys104.SplashPgae.ab_back.name + "_test",
                getElapsedSeconds(),
                availay = if (availy) "1" else "2",
                group = if (isAfEnabled) "0" else "1",
            )
            // Cancels the pending fallback before publishing the real result.
            TimerManager.cancelTask("timer_ab")
            abHolder.setValue(availy)
        }

        //-------------------------------Buy channel info------------------------------//
        if (isAfEnabled) {
            StatsLogger.logEvent("af_request")
        }
        StatsLogger.logEvent("af_request_test", group = if (isAfEnabled) "0" else "1")
        // An empty string, the default when the key is missing, means there is no cached info, so
        // the request path is taken.
        val cacheInfo = StoreKit.mmkv.decodeString("key_buy_channel_info", "")
        if (cacheInfo.isEmpty()) {
            // Fallback: after 6000 ms without SDK init, this marks the load done, sets
            // AppConfig.forceDisabled and publishes empty info.
            TimerManager.scheduleTask("timer_buy_info", {
                AppConfig.forceDisabled = true
                buyInfoLoaded.set(true)
                val emptyInfo = TeldeVexInfo.empty()
                buyInfoHolder.value = emptyInfo
                // Both the holder's value and its LiveData are updated, the latter through
                // postValue.
                buyInfoHolder.liveData.postValue(emptyInfo)
            }, 6000)
            ClientSdkInitManager.getInstance().initState.observe(
                activity,
                SplashActivityBuyObserver(this)
            )
        } else {
            // Malformed JSON yields null, which falls through to empty info without an af_back
            // report.
            val info = try {
                Gson().fromJson(cacheInfo, TeldeVexInfo::class.java)
            } catch (e: Exception) {
                "[买量] 缓存加载错误: ${e.message}"
                null
            }
            if (info == null) {
                val emptyInfo = TeldeVexInfo.empty()
                buyInfoHolder.value = emptyInfo
                buyInfoHolder.liveData.postValue(emptyInfo)
            } else {
                reportBuyInfo(info)
                buyInfoHolder.value = info
                buyInfoHolder.liveData.postValue(info)
            }
        }

        //-------------------------------订阅状态------------------------------//
        if (isAfEnabled) {
            PurchaseManager.subscribedState().observe(
                activity,
                SplashProxySubscriptionObserver(this)
            )
        }

        //-------------------------------订阅信息------------------------------//
        PurchaseManager.init()

        //-------------------------------页面变种选择------------------------------//
        buyInfoHolder.whenReady { info ->
            abHolder.whenReady { abEnabled ->
                val campaign = info.campaign.lowercase()
                // The match ignores case: a campaign such as "Summer_REBATE" becomes
                // "summer_rebate" and picks SplashPageNewProxy, while anything else, including an
                // empty campaign, gets SplashPageProxy.
                val proxy: LifecycleObserver = if (campaign.contains("rebate")) {
                    SplashPageNewProxy(activity, splashView, isAfEnabled)
                } else {
                    SplashPageProxy(activity, splashView, isAfEnabled)
                }

                // Added while the activity is running, the proxy is brought up to the current
                // lifecycle state at once.
                activity.lifecycle.addObserver(proxy)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling both timers keeps their fallbacks from firing after the activity is gone.
        TimerManager.cancelTask("timer_ab")
        TimerManager.cancelTask("timer_buy_info")
    }

}
