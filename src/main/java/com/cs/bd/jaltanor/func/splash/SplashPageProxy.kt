/*
 * Runs the splash screen as a lifecycle observer: on create it starts several requests at once,
 * including the A/B fetch, the buy-channel info, ad preloads and a country lookup, and parks their
 * results in two pending holders. Once both holders are ready, the flow tries a primary open ad,
 * then possibly a fallback open ad, and then the purchase page and the advance page, before it
 * opens home and finishes the activity. Named TimerManager tasks put a time limit on each wait,
 * and the AtomicBoolean flags make sure a late callback cannot act after its timer has already
 * fired. When an ad result arrives while the app is in the background, it is saved in
 * pendingResumeAction and handled in onResume.
 */
package com.cs.bd.jaltanor.func.splash

import android.content.Context
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cs.bd.prinerel.data.http.model.vrf.Event
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.ClientSdkInitManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.ad.funcproxy.ColdStartInterstitialAdProxy
import com.cs.bd.jaltanor.ad.funcproxy.splash.SplashAdProxy
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.components.retrofit.RetrofitRequest
import com.cs.bd.jaltanor.components.retrofit.cache.CustomCacheInterceptor
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.gson.Gson
import app.alliance.usage.CommonUtils
import app.teldevex.abtest.AbTestFetcher
import app.teldevex.data.TeldeVexHelper
import app.teldevex.data.TeldeVexInfo
import app.abtest.config.Ab1194Config
import app.abtest.config.MonetizationConfig
import app.abtest.config.SceneConfig
import app.advance.launch.AdvanceLauncher
import app.ads.openad.OpenAdCallback
import app.ads.openad.OpenAdListener
import ads.interstitial.FixedPlacementStatsListener
import ads.interstitial.InterstitialStatsListener
import app.jaltanor.core.business.config.ProductIds
import app.prinerel.UserTracker
import app.prinerel.event.EventBroadcaster
import app.home.nav.HomeNavigator
import app.splash.flow.SplashPageAdCallback
import app.splash.flow.SplashQuitReporter
import app.splash.flow.SplashBindingProvider
import app.splash.flow.SplashPageBuyObserver
import app.splash.flow.SplashPageSubscriptionObserver
import app.log.PendingLiveData
import app.logging.Logger2
import app.net.api.CountryCallback
import app.stats.StatsLogger
import app.ui.util.TimerManager
import d.m.a.h.campaign.CampaignFlags
import d.m.a.h.account.AppState
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import okhttp3.CacheControl
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Must be added as an observer of the activity's lifecycle, because all the work starts from
 * onCreate and all timers are cancelled in onDestroy.
 */
class SplashPageProxy(
    val activity: AppCompatActivity,
    val splashView: SplashBindingProvider,
    val isFirstLaunch: Boolean,
) : DefaultLifecycleObserver {

    /**
     * Becomes ready from the cached buy-channel JSON, from SplashPageBuyObserver, or from the 6 s
     * "timer_buy_info" task, which supplies empty info.
     */
    val configData = PendingLiveData<TeldeVexInfo>(activity)
    /**
     * Holds the A/B fetch result; the 6 s "timer_ab" task supplies false if the fetch has not
     * answered by then.
     */
    val advanceData = PendingLiveData<Boolean>(activity)

    /**
     * Ensures the ad flow starts once: the config-ready path and the 5 s "timer_splash_ad_config"
     * task both try compareAndSet(false, true), and only the first one proceeds.
     */
    val doSplashAd = AtomicBoolean(false)
    /**
     * Only hidden in onDestroy; nothing shown here assigns it.
     */
    var disposable: RecyclerViewSkeletonScreen? = null

    /**
     * Scene key passed to SceneConfig.isSubscribeEnabled and to PurchaseLauncher.launchDefault.
     */
    val launchSource = if (isFirstLaunch) "6" else "7"
    var primaryAdProxy: SplashAdProxy? = null
    /**
     * The ad position used by the primary SplashAdProxy: 1 on first launch, otherwise 3.
     */
    val firstAdPosition = if (isFirstLaunch) 1 else 3
    /**
     * Key passed to Ab1194Config for the primary ad's entrance switch and timeout.
     */
    val firstAdDelay = if (isFirstLaunch) 0L else 1L
    var fallbackAdProxy: SplashAdProxy? = null
    /**
     * Once set to true in runSplashAdLoad, it sends loadSplashAd, showAdIfReady, skipToMain and
     * the timeout lambdas down the fallback-ad path. Nothing shown here resets it.
     */
    val defaultAdActive = AtomicBoolean(false)
    val defaultAdPosition = 2
    /**
     * Key passed to Ab1194Config for the fallback ad's entrance switch and timeout.
     */
    val defaultAdDelay = 9L
    /**
     * Written as the ad progresses: 1 when loading, 2 when shown, 3 on an error, 4 when closed.
     */
    var adState = 0
    // Action deferred to the next resume: 1 = first ad result, 2 = skip to main, 3 = show ad if ready
    var pendingResumeAction = 0
    /**
     * Overwritten from Ab1194Config just before each "timer_splash_ad" task is scheduled.
     */
    var timeoutMillis = 30_000L

    /**
     * Each flag records that its wait ran out. The ad flags make AdLoadListener ignore later
     * failures, errors and loads from that ad.
     */
    val abTimedOut = AtomicBoolean(false)
    val buyInfoTimedOut = AtomicBoolean(false)
    val firstAdTimedOut = AtomicBoolean(false)
    val defaultAdTimedOut = AtomicBoolean(false)

    /** Whether this splash may show its open ad: not subscribed and the first ad's entrance enabled. */
    val canShowPageAd: Boolean
        get() = !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(firstAdDelay)

    /**
     * Seconds since AppConfig.lastLaunchTime, as a float string. For example, 2500 ms gives "2.5".
     */
    fun elapsedSeconds(): String =
        ((System.currentTimeMillis() - AppConfig.lastLaunchTime) / 1000.0f).toString()

    /**
     * Called after an ad error in the foreground, or on resume with action 1. If the fallback is
     * already running, it goes to navigation with source "4" after 500 ms; otherwise it tries the
     * fallback ad.
     */
    fun handleFirstAdResult() {
        if (isFirstLaunch) {
            StatsLogger.logEvent(Keys104.SplashPgae.first_open_ad_result.name, elapsedSeconds())
        }
        if (defaultAdActive.get()) {
            scheduleAdNavigation("4", 500L)
        } else {
            runSplashAdLoad()
        }
    }

    /**
     * Called when an ad has loaded, or on resume with action 3. It shows whichever proxy matches
     * the active path, but only if that path's entrance is still enabled (and, for the fallback,
     * the user is not subscribed); otherwise it moves on through skipToMain.
     */
    fun showAdIfReady() {
        if (defaultAdActive.get()) {
            when {
                PurchaseManager.isSubscribed() -> skipToMain()
                !Ab1194Config.isEntranceEnabled(defaultAdDelay) -> skipToMain()
                else -> fallbackAdProxy?.showAd(activity)
            }
        } else {
            if (Ab1194Config.isEntranceEnabled(firstAdDelay)) {
                primaryAdProxy?.showAd(activity)
            } else {
                skipToMain()
            }
        }
    }

    /**
     * Despite its name, when the fallback is not yet active this first tries the fallback ad
     * through runSplashAdLoad. Only on the fallback path does it navigate, with source "5" after
     * 500 ms.
     */
    fun skipToMain() {
        if (defaultAdActive.get()) {
            scheduleAdNavigation("5", 500L)
        } else {
            runSplashAdLoad()
        }
    }

    /**
     * isDefault defaults to abTimedOut as read at call time, and only affects the navigation
     * source ("2" or "1") when no ad is loaded.
     */
    fun runSplashAdLoad(isFirstAd: Boolean = false, isDefault: Boolean = abTimedOut.get()) {
        // Posted to the main thread because it is reached from timer and SDK callbacks.
        MainThreadKit.runOnMainThread {
            when {
                isFirstAd -> {
                    // If the primary entrance is disabled, this recurses into the fallback branch
                    // and keeps isDefault.
                    if (!Ab1194Config.isEntranceEnabled(firstAdDelay)) {
                        runSplashAdLoad(false, isDefault)
                    } else {
                        // Timeout for the primary ad. It marks firstAdTimedOut so the primary
                        // listener ignores later results, then tries the fallback. If the fallback
                        // has already taken over, it marks that one instead and navigates with
                        // source "6".
                        val skipFirstAdDummy: () -> Unit = {
                            if (isFirstLaunch) {
                                StatsLogger.logEvent(Keys104.SplashPgae.openad_skip.name, elapsedSeconds(), "1")
                            }
                            when {
                                defaultAdActive.get() -> {
                                    defaultAdTimedOut.set(true)
                                    scheduleAdNavigation("6")
                                }
                                else -> {
                                    firstAdTimedOut.set(true)
                                    runSplashAdLoad()
                                }
                            }
                        }
                        timeoutMillis = Ab1194Config.getTimeOutMillis(firstAdDelay)
                        TimerManager.scheduleTask("timer_splash_ad", skipFirstAdDummy, timeoutMillis)
                        // Called after the timer is scheduled; defaultAdActive is still false
                        // here, so loadSplashAd builds the primary proxy.
                        loadSplashAd()
                    }
                }

                else -> {
                    // The fallback ad is tried only on first launch, for unsubscribed users, when
                    // its entrance is enabled; otherwise the flow goes straight to navigation.
                    if (isFirstLaunch && !PurchaseManager.isSubscribed() &&
                        Ab1194Config.isEntranceEnabled(defaultAdDelay)
                    ) {
                        // By the time this fires, defaultAdActive is already true, so it marks
                        // defaultAdTimedOut and navigates with source "6".
                        val skipDefaultAdDummy: () -> Unit = {
                            if (isFirstLaunch) {
                                StatsLogger.logEvent(Keys104.SplashPgae.openad_skip.name, elapsedSeconds(), "1")
                            }
                            when {
                                defaultAdActive.get() -> {
                                    defaultAdTimedOut.set(true)
                                    scheduleAdNavigation("6")
                                }
                                else -> {
                                    firstAdTimedOut.set(true)
                                    runSplashAdLoad()
                                }
                            }
                        }
                        timeoutMillis = Ab1194Config.getTimeOutMillis(defaultAdDelay)
                        // Must be set before loadSplashAd, which reads this flag to build the
                        // fallback proxy at defaultAdPosition.
                        defaultAdActive.set(true)
                        TimerManager.scheduleTask("timer_splash_ad", skipDefaultAdDummy, timeoutMillis)
                        loadSplashAd()
                    } else {
                        scheduleAdNavigation(if (isDefault) "2" else "1")
                    }
                }
            }
        }
    }

    /**
     * Subscribed users always go to the advance step. Unsubscribed users go to the advance step
     * only when the first monetization item's homeOrAdvance is "1". Any other value, including
     * null, opens home with mode 3 and finishes the activity.
     */
    fun navigateByPurchase(isPurchased: Boolean, isPurchaseLaunch: Boolean = false) {
        if (PurchaseManager.isSubscribed()) {
            performAdvanceNavigation(isPurchased, isPurchaseLaunch)
            return
        }
        val homeOrAdvance = MonetizationConfig.firstItem?.homeOrAdvance
        if (homeOrAdvance != "1") {
            // Channel bucket for stats: "1" for a blocked user, "2" for an ad channel, otherwise
            // "3". A blocked user counts as "1" even if they are also an ad channel.
            val channelType = when {
                AppConfig.isBlockedUser() -> "1"
                AppConfig.isAdChannel() -> "2"
                else -> "3"
            }
            StatsLogger.logEvent(Keys104.SplashPgae.no_sub_process.name, "0", null, channelType)
            HomeNavigator.startHome(proxyActivity(), 3)
            finishSplash(false)
        } else {
            performAdvanceNavigation(isPurchased, isPurchaseLaunch)
        }
    }

    private fun proxyActivity(): AppCompatActivity = activity

    /**
     * If the app is already on its home page, this skips the splash flow and just opens home.
     * Otherwise it starts the ad chain with the primary ad.
     */
    fun checkInitAndNavigate(isDefaultAd: Boolean) {
        if (MainApplication.appLifecycleManager.isOnHomePage()) {
            HomeNavigator.startHome(activity)
            finishSplash(false)
        } else {
            runSplashAdLoad(true, isDefaultAd)
        }
    }

    /**
     * Stores the proxy it creates so that showAdIfReady can later call showAd on it. Each proxy
     * gets an AdLoadListener whose isFirstAd matches its path.
     */
    fun loadSplashAd() {
        adState = 1
        if (defaultAdActive.get()) {
            val adProxy = SplashAdProxy(
                activity,
                defaultAdPosition,
                AdLoadListener(false),
                AppConfig.lastLaunchTime
            )
            fallbackAdProxy = adProxy
            adProxy.requestAd()
        } else {
            val adProxy = SplashAdProxy(
                activity,
                firstAdPosition,
                AdLoadListener(true),
                AppConfig.lastLaunchTime
            )
            primaryAdProxy = adProxy
            adProxy.requestAd()
        }
    }

    /**
     * Every ad path ends up here. Nothing happens until both advanceData and configData are ready,
     * so a slow A/B fetch or a slow buy-info lookup delays navigation until its own 6 s timeout at
     * most.
     */
    fun performNavigationWaitInfo(from: String) {
        advanceData.whenReady {
            configData.whenReady {
                if (isFirstLaunch) {
                    StatsLogger.logEvent(Keys104.SplashPgae.loading_page_show.name, elapsedSeconds())
                }
                // The test event's first extra is "1" if either the A/B wait or the buy-info wait
                // timed out, otherwise "2".
                StatsLogger.logEvent(
                    Keys104.SplashPgae.loading_page_show.name + "_test",
                    elapsedSeconds(),
                    if (abTimedOut.get() || buyInfoTimedOut.get()) {
                        "1"
                    } else {
                        "2"
                    },
                    null,
                    if (isFirstLaunch) {
                        "0"
                    } else {
                        "1"
                    }
                )
                MainApplication.appLifecycleManager.updateLaunchCount()
                // More than an hour after the first start
                if (!isFirstLaunch && System.currentTimeMillis() - AppConfig.firstStartTime > 3600000L) {
                    navigateByPurchase(false)
                    return@whenReady
                }
                if (isFirstLaunch && SceneConfig.isSubscribeEnabled(launchSource)) {
                    StatsLogger.logEvent("login_time", elapsedSeconds())
                }
                // SplashPageAdCallback receives this proxy and the navigation source for the steps
                // that follow.
                PurchaseLauncher.launchDefault(
                    activity,
                    launchSource,
                    SplashPageAdCallback(this@SplashPageProxy, from)
                )
            }
        }
    }

    /**
     * Logged only on first launch. The last field is "1" for an ad channel, null for a blocked
     * user who is not an ad channel, and "2" otherwise.
     */
    fun reportAfBackResult(info: TeldeVexInfo) {
        if (isFirstLaunch) {
            StatsLogger.logEvent(
                Keys104.SplashPgae.af_back.name,
                elapsedSeconds(),
                if (info.isUnknownType) {
                    "1"
                } else {
                    "2"
                },
                "1",
                null,
                null,
                null,
                null,
                if (AppConfig.isAdChannel()) {
                    "1"
                } else if (AppConfig.isBlockedUser()) {
                    null
                } else {
                    "2"
                }
            )
        }
    }

    /**
     * Logs the process event with "1", then decides between opening home and the advance page.
     * isPurchased selects home mode 2 over 3, and isPurchaseLaunch suppresses the wait event in
     * finishSplash.
     */
    fun performAdvanceNavigation(isPurchased: Boolean, isPurchaseLaunch: Boolean) {
        StatsLogger.logEvent(
            Keys104.SplashPgae.no_sub_process.name,
            "1",
            null,
            when {
                AppConfig.isBlockedUser() -> "1"
                AppConfig.isAdChannel() -> "2"
                else -> "3"
            }
        )
        // More than an hour after the first start
        if (System.currentTimeMillis() - AppConfig.firstStartTime > 3600000L) {
            HomeNavigator.startHome(activity, if (isPurchased) 2 else 3)
            finishSplash(isPurchaseLaunch)
            return
        }
        if (isFirstLaunch) {
            StatsLogger.logEvent(
                Keys104.SplashPgae.front_result.name,
                elapsedSeconds(),
                if (MonetizationConfig.monetizationPlan != "0") "2" else "1"
            )
        }
        // When the advance page is shown, this only finishes the splash; opening home happens only
        // through onSkip.
        val onLaunch: () -> Unit = {
            finishSplash(false)
        }
        val onSkip: () -> Unit = {
            HomeNavigator.startHome(activity, if (isPurchased) 2 else 3)
            finishSplash(isPurchaseLaunch)
        }
        // The advance page is skipped when the plan is "0" or when the "key_is_showed_advance"
        // flag is already stored.
        if (MonetizationConfig.monetizationPlan == "0") {
            onSkip()
        } else if (StoreKit.mmkv.getBoolean("key_is_showed_advance", false)) {
            onSkip()
        } else {
            AdvanceLauncher.launchAdvance(activity, MonetizationConfig.monetizationPlan, onLaunch, onSkip)
        }
    }

    fun finishSplash(isPurchaseLaunch: Boolean) {
        if (isFirstLaunch && !isPurchaseLaunch) {
            StatsLogger.logEvent(Keys104.SplashPgae.first_startpage_wait.name, elapsedSeconds())
        }
        activity.finish()
    }

    /**
     * On first launch this stores the time as "key_last_open_ad_show" before posting. The
     * navigation itself is posted, so a non-zero delay lets other main-thread work run first.
     */
    fun scheduleAdNavigation(from: String, delay: Long = 0L) {
        if (isFirstLaunch) {
            StoreKit.mmkv.putLong("key_last_open_ad_show", System.currentTimeMillis())
        }
        MainThreadKit.postDelayed({ performNavigationWaitInfo(from) }, delay)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppConfig.recordAppLaunch()
        val isSimExist = (MainApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .simState == TelephonyManager.SIM_STATE_READY
        Logger2.debug("devtag") { "onCreate: simSupport:$isSimExist" }
        StatsLogger.logEvent(
            Keys104.SplashPgae.if_simcard.name,
            if (isSimExist) "1" else "0",
            if (isFirstLaunch) "0" else "1"
        )
        StatsLogger.logEvent(
            Keys104.SplashPgae.judge_method.name,
            null,
            if (isFirstLaunch && !AppState.isNewUser && (!AppState.isLoggedIn || AppState.isVip)) "0" else "1"
        )
        val resumeFlag = MainApplication.appLifecycleManager.resumeFlag
        // -1 means the count has not been loaded yet; it is read once from the "localSP"
        // preferences.
        if (AppConfig.appLaunchTimes == -1L) {
            AppConfig.appLaunchTimes = AppConfig.context.getSharedPreferences("localSP", 0)
                .getLong("app_launch_times", 0L)
        }
        val launchFlag = if (AppConfig.appLaunchTimes == 1L) 1 else 0
        // Scene is 2 when resumeFlag is set, 0 when the launch count is exactly 1, and otherwise
        // 1. For example, count 1 with no resume flag gives scene 0.
        val launchScene = if (resumeFlag) 2 else if (launchFlag == 0) 1 else 0
        StatsLogger.logEvent(Keys104.Home.app_start.name, null, launchScene.toString())
        if (isFirstLaunch) {
            StatsLogger.logEvent(Keys104.SplashPgae.is_sub_area.name)
        }
        val manager = MainApplication.appLifecycleManager
        // Registers a quit reporter keyed by the activity's simple class name.
        manager.callbacks[activity.javaClass.simpleName] = SplashQuitReporter(manager, this)
        if (isFirstLaunch) {
            StatsLogger.logEvent("ab_request")
        }
        StatsLogger.logEvent("ab_request_test", null, null, null, if (isFirstLaunch) "0" else "1")
        // If the A/B fetch answers first, the callback cancels this timer. If the timer fires
        // first, advanceData becomes false and abTimedOut turns later fallback navigation into
        // source "2".
        TimerManager.scheduleTask("timer_ab", {
            abTimedOut.set(true)
            advanceData.setValue(false)
        }, 6000L)

        AbTestFetcher.fetchAb { success ->
            if (isFirstLaunch) {
                StatsLogger.logEvent(
                    Keys104.SplashPgae.ab_back.name,
                    elapsedSeconds(),
                    null,
                    if (success) "1" else "2"
                )
            }
            StatsLogger.logEvent(
                Keys104.SplashPgae.ab_back.name + "_test",
                elapsedSeconds(),
                null,
                if (success) "1" else "2",
                if (isFirstLaunch) "0" else "1"
            )
            TimerManager.cancelTask("timer_ab")
            advanceData.setValue(success)
        }
        if (isFirstLaunch) {
            StatsLogger.logEvent("af_request")
        }
        StatsLogger.logEvent("af_request_test", null, null, null, if (isFirstLaunch) "0" else "1")
        val cachedInfo = StoreKit.mmkv.getString("key_buy_channel_info", "")
        // With no cached buy-channel info, it waits for SDK init through SplashPageBuyObserver,
        // with a 6 s limit that forces empty info and sets AppConfig.forceDisabled.
        if (cachedInfo.isEmpty()) {
            TimerManager.scheduleTask("timer_buy_info", {
                AppConfig.forceDisabled = true
                buyInfoTimedOut.set(true)
                val empty = TeldeVexInfo.empty()
                // Sets both the plain value and the LiveData, so that whenReady and any LiveData
                // observers both see the empty info.
                configData.value = empty
                configData.liveData.postValue(empty)
            }, 6000L)
            ClientSdkInitManager.getInstance().initState.observe(activity, SplashPageBuyObserver(this))
        } else {
            var info: TeldeVexInfo? = null
            try {
                info = Gson().fromJson(cachedInfo, TeldeVexInfo::class.java)
            } catch (e: Exception) {
                // An unreadable cache is treated as missing
            }
            // An unparsable cache gives empty info, and no af_back event is logged for it.
            if (info == null) {
                configData.value = TeldeVexInfo.empty()
                configData.liveData.postValue(configData.value)
            } else {
                reportAfBackResult(info)
                configData.value = info
                configData.liveData.postValue(info)
            }
        }
        // If configData is not ready within 5 s, the ad flow starts anyway with isDefaultAd true,
        // so a no-ad navigation reports source "2".
        TimerManager.scheduleTask("timer_splash_ad_config", {
            if (doSplashAd.compareAndSet(false, true)) {
                checkInitAndNavigate(true)
            }
        }, 5000L)
        configData.whenReady {
            // Loses to the 5 s timer if it has already claimed doSplashAd; on winning, it cancels
            // that timer.
            if (!doSplashAd.compareAndSet(false, true)) return@whenReady
            TimerManager.cancelTask("timer_splash_ad_config")
            advanceData.whenReady {
                checkInitAndNavigate(false)
                if (!PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(defaultAdDelay)) {
                    val context = activity
                    val launchTime = AppConfig.lastLaunchTime
                    val adPosition = ProductIds.secondaryId()
                    // Skips the preload when the secondary placement already has an ad ready; this
                    // return leaves only the inner lambda.
                    if (AdManager.instance.isAdReady(adPosition)) {
                        return@whenReady
                    }
                    StatsLogger.logEvent(
                        Keys104.OpenAd.open_ad_request.name,
                        ((System.currentTimeMillis() - launchTime) / 1000.0f).toString(),
                        "4"
                    )
                    AdManager.instance.preloadAdWithListener(
                        context,
                        adPosition,
                        OpenAdListener(launchTime, isFirstLaunch)
                    )
                }
            }
        }
        if (isFirstLaunch) {
            // Observed on first launch only, and registered before PurchaseManager.init.
            PurchaseManager.subscribedState().observe(activity, SplashPageSubscriptionObserver(this))
        }
        PurchaseManager.init()
        if (CampaignFlags.isDebugMode) {
            val event = Event.Builder("wakeUpApp").build()
            EventBroadcaster.sendInsertBroadcast(UserTracker.InstanceHolder.instance.context, event, true)
        }
        configData.whenReady {
            advanceData.whenReady {
                ColdStartInterstitialAdProxy.showState.set(
                    if (isFirstLaunch) {
                        1
                    } else {
                        2
                    }
                )
                // showState is set before canShowAd is checked: 1 for a first launch, 2 otherwise.
                // The placement also depends on isFirstLaunch.
                if (ColdStartInterstitialAdProxy.canShowAd(isFirstLaunch)) {
                    val adPosition = if (isFirstLaunch) {
                        ProductIds.primaryId()
                    } else {
                        ProductIds.selectId(ProductIds.productId09, ProductIds.productId25)
                    }
                    val channelConfig = if (isFirstLaunch) {
                        "1"
                    } else {
                        "2"
                    }
                    StatsLogger.logEvent(Keys104.InterstitialAd.ad_inter_request.name, null, channelConfig)
                    AdManager.instance.preloadAdWithListener(
                        activity,
                        adPosition,
                        InterstitialStatsListener(channelConfig)
                    )
                }
                if (isFirstLaunch) {
                    if (PurchaseManager.isSubscribed()) {
                        return@whenReady
                    }
                    // On first launch only, unsubscribed users get an extra interstitial preload
                    // when entrance key 10 is enabled.
                    if (Ab1194Config.isEntranceEnabled(10L)) {
                        StatsLogger.logEvent(Keys104.InterstitialAd.ad_inter_request.name, null, "5")
                        AdManager.instance.preloadAdWithListener(
                            activity,
                            ProductIds.selectId(ProductIds.productId08, ProductIds.productId24),
                            FixedPlacementStatsListener()
                        )
                    }
                }
            }
        }
        CommonUtils.requestCardItems(activity, true) { }
        CommonUtils.requestMaterials(activity, true) { }
        // Serves the cached response only if the network request fails, with a 120 s max age.
        val cacheOption = BaseRequest.CacheConfig(
            CustomCacheInterceptor.CacheType.cache_after_net_fail,
            CacheControl.Builder().maxAge(120, TimeUnit.SECONDS).build(),
            "https://geoip.service.example/"
        )
        val countryCallback = CountryCallback { }
        val request = RetrofitRequest("https://geoip.service.example/", BaseRequest.Method.get)
        request.cacheConfig = cacheOption
        request.callback = countryCallback
        request.addParam("from", activity.packageName)
        request.enqueue(activity)
        configData.whenReady {
            advanceData.whenReady {
                // Logs "2" only when utmCampaign contains "ad_chaping", ignoring case; otherwise
                // it logs "1".
                StatsLogger.logEvent(
                    Keys104.App.ad_process.name,
                    if (AppConfig.utmCampaign.isEmpty() || !AppConfig.utmCampaign.lowercase().contains("ad_chaping")) {
                        "1"
                    } else {
                        "2"
                    }
                )
            }
        }
        if (!isFirstLaunch) {
            TeldeVexHelper.queryOnlineTeldeVex(false)
        }
    }

    /**
     * Runs the ad result that was saved while in the background, then clears it so it runs only
     * once.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        when (pendingResumeAction) {
            1 -> handleFirstAdResult()
            2 -> skipToMain()
            3 -> showAdIfReady()
        }
        pendingResumeAction = 0
    }

    /**
     * Cancels all four named timers so that none of them can touch the finished activity.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        TimerManager.cancelTask("timer_ab")
        TimerManager.cancelTask("timer_buy_info")
        TimerManager.cancelTask("timer_splash_ad")
        TimerManager.cancelTask("timer_splash_ad_config")
        disposable?.hide()
    }

    /**
     * One listener per proxy. isFirstAd selects which timeout flag it checks and how it continues
     * after each result.
     */
    inner class AdLoadListener(val isFirstAd: Boolean) : OpenAdCallback {

        val logTag: String = "Loc[" + (if (isFirstAd) "1" else "2") + "]"

        /**
         * Shares the outer AtomicBoolean itself, so a timeout set later is still seen here.
         */
        val timeoutFlag: AtomicBoolean = if (isFirstAd) firstAdTimedOut else defaultAdTimedOut

        /**
         * When the primary ad starts, this begins the fallback path; when the fallback starts, it
         * navigates with source "3".
         */
        override fun onAdStart() {
            when {
                isFirstAd -> runSplashAdLoad()
                else -> scheduleAdNavigation("3")
            }
        }

        override fun onAdFailed(errorCode: Int, msg: String) {
            // Once this ad's timer has fired, the timeout lambda has already moved the flow on, so
            // the failure is ignored.
            if (timeoutFlag.get()) return
            TimerManager.cancelTask("timer_splash_ad")
            when {
                // Not ready to show while in the background: shown on the next resume if ready.
                errorCode == -120_000 && MainApplication.appLifecycleManager.inBackground -> pendingResumeAction = 3
                // Any other failure while in the background defers skipToMain until the next
                // resume.
                MainApplication.appLifecycleManager.inBackground -> pendingResumeAction = 2
                else -> skipToMain()
            }
        }

        /**
         * In the foreground this continues right away; in the background it waits for onResume to
         * run handleFirstAdResult.
         */
        override fun onAdError(errorCode: Int, msg: String) {
            if (timeoutFlag.get()) return
            TimerManager.cancelTask("timer_splash_ad")
            if (MainApplication.appLifecycleManager.inBackground) {
                pendingResumeAction = 1
            } else {
                adState = 3
                handleFirstAdResult()
            }
        }

        override fun onAdClose() {
            adState = 4
        }

        override fun onAdLoaded() {
            // Logged before the timeout check, so it is recorded even for a load that arrives too
            // late to be shown.
            if (isFirstLaunch) {
                StatsLogger.logEvent(Keys104.SplashPgae.first_open_ad_result.name, elapsedSeconds())
            }
            if (timeoutFlag.get()) return
            TimerManager.cancelTask("timer_splash_ad")
            showAdIfReady()
        }

        override fun onAdShow() {
            if (isFirstLaunch) {
                StatsLogger.logEvent(Keys104.SplashPgae.first_open_ad_wait.name, elapsedSeconds())
            }
            // Stops the timeout, so the shown ad is not interrupted by timeout navigation.
            TimerManager.cancelTask("timer_splash_ad")
            adState = 2
        }
    }
}
