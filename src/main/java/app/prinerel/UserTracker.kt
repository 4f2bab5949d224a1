/*
 * Drives install attribution and retention tracking for one app process. init keeps the
 * application context and options, creates LocalStore with a StorageListener, and in the process
 * named by Request2.name calls startTracking. startTracking registers the receiver for retention
 * alarms, runs an audit request when no user info is cached and a user info request when the
 * listener holds none. activateUser persists a triggered flag, and once the server answers with
 * success it stores the activation time, which scheduleRetentionAlarms uses to record a retention
 * event at once or set an alarm. Preference flags let startTracking resume activation or
 * rescheduling on later launches.
 */
package app.prinerel

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.TextUtils
import app.alliance.usage.CommonUtils
import app.teldevex.TeldeVexManager
import app.prinerel.event.ChannelData
import app.prinerel.event.EventBroadcaster
import app.prinerel.event.NetStateWatcher
import app.prinerel.storage.LocalStore
import app.network.buy.ActivateRequest
import app.network.buy.AuditCallback
import app.network.buy.BuyNetworkClient
import app.network.buy.UserInfoFetcher
import app.network.buy.VrfClient
import app.device.info.ProcessUtils
import app.device.info.poll.RetryTask
import app.common.util.AlarmConfig
import app.common.util.PendingIntents
import com.cs.bd.prinerel.UserTrackerReceiver
import com.cs.bd.prinerel.data.http.model.audit.AuditInfoResponse
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo
import com.cs.bd.prinerel.data.http.model.vrf.UserInfoResponse
import com.cs.bd.commerce.util.observer.NetStateObserver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

class UserTracker : Defaults {
    @JvmField
    var context: Context? = null
    var storage : LocalStore? = null
    var initParam: Request2? = null
    var storageCallback: StorageListener? = null
    /**
     * Set in init when the TeldeVex preferences contain "teldevex"; when true, startTracking
     * uploads upgrade channel data and returns before any attribution requests.
     */
    var fromTeldeVex = false
    var userInfoRequest: RetryTask<UserInfoResponse>? = null
    var activateRequest: RetryTask<UserInfoResponse>? = null
    var auditRequest: RetryTask<AuditInfoResponse>? = null
    var clientCallbackRequest: RetryTask<UserInfoResponse>? = null
    /**
     * Holds the NetStateWatcher created in startTracking, which also becomes the VrfClient
     * listener for the user info request.
     */
    @JvmField var sessionTimer: NetStateWatcher? = null
    
    companion object {
        /**
         * Used as the retry delay, so each RetryTask retries without waiting.
         */
        const val DEFAULT_VALUE = 0
    }

    fun activateUser(z: Boolean) {
        // Activation only runs in the main process, matched by name against Request2.name.
        if (initParam!!.name == ProcessUtils.getProcessName(context)) {
            val defaultPrefs = CommonUtils.getPrineRelPrefs()
            val hasBeenActivated = defaultPrefs.getBoolean("user_has_been_activated", false)
            if (hasBeenActivated) return
              
            // Persisting the trigger and the retention choice lets startTracking call activateUser
            // again with the same argument if the process dies before the server answers.
            defaultPrefs
                .edit()
                .putBoolean("user_activation_has_been_triggered", true)
                .putBoolean("key_auto_track_secondary_retention_event", z)
                .apply()

            val vrfClient = VrfClient(storage!!)
            activateRequest = RetryTask(context)
            activateRequest!!.retryDelay = DEFAULT_VALUE.toLong()
            activateRequest!!.setMaxRetries(1)
            val listener_ = object : RetryTask.ResultListener<UserInfoResponse> {
                  override fun onFailure(response: UserInfoResponse?) {
                  }
                  
                  override fun onSuccess(response: UserInfoResponse) {
                      val cachedPrefs = CommonUtils.getPrineRelPrefs()
                      cachedPrefs.edit().putBoolean("user_has_been_activated", true).apply()
                      response.userInfo.toString()
                      // The activation time is written only the first time, with -1 marking
                      // absence, so retention days stay anchored to the first successful
                      // activation.
                      var userActivatedTime = cachedPrefs.getLong("user_activated_time", -1)
                      if (userActivatedTime == -1L) {
                          userActivatedTime = System.currentTimeMillis()
                          cachedPrefs.edit().putLong("user_activated_time", userActivatedTime).apply()
                      }
                      if (cachedPrefs.getBoolean("key_auto_track_secondary_retention_event", false)) {
                          scheduleRetentionAlarms()
                      }
                  }
            }
            activateRequest!!.listener = listener_
            val acRequest = ActivateRequest(vrfClient)
            activateRequest!!.execute(acRequest)
        }
    }

    fun scheduleRetentionAlarms() {
        // Setting the flag first makes startTracking call this method again on later launches once
        // the user is activated.
        CommonUtils.getPrineRelPrefs().edit().putBoolean("key_auto_track_secondary_retention_event", true).apply()
        val ctx = getContext()
        Objects.requireNonNull(initParam)
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (day in 1..7) {
            RetentionTracker.mStorage.userInfo
            // Only day 1 can pass, so days 2 to 7 are never scheduled or recorded here.
            val enoughOnlineTime = day == 1
            val dayTrackedKey: String?
            when (day) {
                1 -> {
                    dayTrackedKey = "second_retention_tracked"
                }
                2 -> {
                    dayTrackedKey = "real_second_retention_tracked"
                }
                3 -> {
                    dayTrackedKey = "third_retention_tracked"
                }
                4 -> {
                    dayTrackedKey = "fourth_retention_tracked"
                }
                5 -> {
                    dayTrackedKey = "fifth_retention_tracked"
                }
                6 -> {
                    dayTrackedKey = "sixth_retention_tracked"
                }
                7 -> {
                    dayTrackedKey = "seventh_retention_tracked"
                }
                else -> {
                    dayTrackedKey = null
                }
            }
            val schedule = enoughOnlineTime && !CommonUtils
                .getPrineRelPrefs()
                .getBoolean(dayTrackedKey, false)
            if (schedule) {
                val userActivatedTime = CommonUtils
                    .getPrineRelPrefs()
                    .getLong("user_activated_time", -1)
                if (userActivatedTime != -1L) {
                    // Alarms are only set while the target day has not ended, computed as the day
                    // offset from activation plus 86,400,000 ms.
                    val targetDayEndTime = CommonUtils.dayOffsetMillis(userActivatedTime, day) + 24 * 3600 * 1000
                    val now = System.currentTimeMillis()
                    if (now < targetDayEndTime) {
                        val format = SimpleDateFormat("yyyyMMdd")
                        val activatedDay = format.format(Date(userActivatedTime))
                        // Whether the current time falls inside the target retention day
                        val inTargetDay = try {
                            // The window starts at local midnight of the activation day plus day
                            // times 86,400,000 ms; with that midnight as M, day 1 covers
                            // M+86,400,000 to M+172,800,000 inclusive.
                            val dayStart = day * 86400000L + format.parse(activatedDay)!!.time
                            val time = Date().time
                            time >= dayStart && time <= dayStart + 86400000L
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            false
                        }
                        if (inTargetDay) {
                            RetentionTracker.trackRetention(day)
                        } else {
                            // Otherwise wake up at the start of that day to check again
                            val action = ctx.packageName + ".ACTION_CHECK_RETENTION_EVENT_" + day
                            val triggerTime = CommonUtils.dayOffsetMillis(userActivatedTime, day)
                            val intent = Intent(action)
                            intent.putExtra("key_day", day)
                            // Using the day as request code keeps one PendingIntent per day, and
                            // FLAG_UPDATE_CURRENT replaces the extras when the same day is
                            // scheduled again.
                            val pendingIntent = PendingIntents.getBroadcast(ctx, day, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                            try {
                                // An exact alarm is used when AlarmConfig reports support; an
                                // exception from either call is caught so the loop still
                                // continues.
                                if (AlarmConfig.exactAlarmSupported) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                                } else {
                                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server once for user info and forwards it to callback. A failure with a null
     * response produces no callback at all.
     */
    fun fetchUserInfo(callback: UserInfoCallback) {
        val vrfClient: VrfClient = VrfClient(storage!!)
        clientCallbackRequest = RetryTask<UserInfoResponse>(context)
        clientCallbackRequest!!.retryDelay = DEFAULT_VALUE.toLong()
        clientCallbackRequest!!.setMaxRetries(1)
        clientCallbackRequest!!.listener = object : RetryTask.ResultListener<UserInfoResponse> {
                override fun onSuccess(updateResponse: UserInfoResponse) {
                    val info: UserInfo = updateResponse.getUserInfo()
                    callback.onUserInfo(info)
                }
                override fun onFailure(updateResponse: UserInfoResponse?) {
                    if (updateResponse != null) {
                        callback.onError(updateResponse.getCode(), updateResponse.getStatus())
                    }
                }
        }
        val acRequest = UserInfoFetcher(vrfClient)
        clientCallbackRequest!!.execute(acRequest)
    }

    /**
     * Synchronized, and returns at once if context is already set, so only the first call
     * configures the tracker.
     */
    @Synchronized
    fun init(context: Context?, initParam: Request2?) {
        if (this.context != null) {
            return
        }
        CommonUtils.checkNotNull(context, "不能传入空的Context")
        CommonUtils.checkNotNull(initParam, "InitParam")
        CommonUtils.checkArgument(!TextUtils.isEmpty(initParam!!.name), "不能传入空的MainProcessName")
        CommonUtils.checkNotNull(initParam.listener, "不能传入空的Statistic19Uploader")
        // Keeping the application context avoids holding on to the caller's Activity or Service.
        this.context = context!!.applicationContext
        this.initParam = initParam
        
        // storage must be assigned before StorageListener is created, because its initializer
        // reads storage.userInfo.
        storage = LocalStore()
        storageCallback = StorageListener()
        storage!!.callback = storageCallback
        
        // Users with a "teldevex" entry in the older preferences are treated as upgrades and
        // skip self-attribution in startTracking.
        fromTeldeVex = TeldeVexManager.getInstance(this.context).prefs.contains("teldevex")
        // startTracking runs only in the process whose name equals Request2.name; other processes
        // are left with storage and context only.
        val mainProcess = initParam.name == ProcessUtils.getProcessName(getContext())
        if (mainProcess) {
            startTracking()
        }
    }

    fun startTracking(): String {
        val context = getContext()
        val db = storage!!
        // Assigned before anything can call trackRetention, since RetentionTracker.mStorage is
        // lateinit.
        RetentionTracker.mStorage = db
        val prefix = context.packageName + ".ACTION_CHECK_RETENTION_EVENT_"
        val receiver = UserTrackerReceiver(prefix)
        val filter = IntentFilter()
        // Registers all seven retention actions, built with the same prefix
        // scheduleRetentionAlarms uses for its alarms.
        for (day in 1..7) {
            filter.addAction(prefix + day)
        }
        context.registerReceiver(receiver, filter)
        val vrfClient = VrfClient(db)
        EventBroadcaster.EventReceiver(vrfClient)
        if (fromTeldeVex) {
            val channelData = ChannelData()
            channelData.source = "from_upgrade"
            CommonUtils.uploadTeldeVexDataToServer(this.context, channelData)
            return "识别为从BuyChannelSdk升级上来的用户，不走自归因"
        }

        // The audit request is sent only when LocalStore holds no cached user info.
        if (db.cachedUserInfo != null) {
            Objects.requireNonNull(initParam)
        } else {
            val client = BuyNetworkClient()
            auditRequest = RetryTask(this.context)
            auditRequest!!.retryDelay = DEFAULT_VALUE.toLong()
            auditRequest!!.setMaxRetries(1)
            auditRequest!!.listener = AuditResponseHandler(this)
            auditRequest!!.execute(AuditCallback(client))
        }
        if (storageCallback!!.userInfo == null) {
            val timer = NetStateWatcher().also { sessionTimer = it }
            vrfClient.listener = timer
            val appContext = this.context
            // When the network is already available, netAvailableTime equals the start time;
            // otherwise NetStateObserver notifies the watcher later.
            if (timer.startTime == -1L) {
                val now = SystemClock.elapsedRealtime()
                timer.startTime = now
                if (CommonUtils.isNetworkAvailable(appContext)) {
                    timer.netAvailableTime = now
                } else {
                    NetStateObserver.getInstance(appContext).registerListener(timer)
                }
            }
            userInfoRequest = RetryTask<UserInfoResponse>(this.context)
            userInfoRequest!!.retryDelay = DEFAULT_VALUE.toLong()
            userInfoRequest!!.setMaxRetries(1)
            userInfoRequest!!.listener = UserInfoResponseHandler(this)
            userInfoRequest!!.execute(UserInfoFetcher(vrfClient))
        }
        val defaultPrefs = CommonUtils.getPrineRelPrefs()
        val hasBeenActivated = defaultPrefs.getBoolean("user_has_been_activated", false)
        val autoTrackSecondaryRetention = defaultPrefs.getBoolean("key_auto_track_secondary_retention_event", false)
        // An activated user only needs alarms rescheduled when auto tracking was chosen. An
        // unactivated user whose activation was triggered earlier gets activateUser retried with
        // the stored choice.
        if (hasBeenActivated) {
            if (autoTrackSecondaryRetention) {
                scheduleRetentionAlarms()
            }
        } else {
            val activationHasBeenTriggered = defaultPrefs
                .getBoolean("user_activation_has_been_triggered", false)
            if (activationHasBeenTriggered) {
                activateUser(autoTrackSecondaryRetention)
            }
        }
        return "track user"
    }

    /**
     * Checks the READ_PHONE_STATE grant for this app's own package through the PackageManager.
     */
    fun hasPhonePermission(): Boolean {
        val context = getContext() 
        return context.packageManager
            .checkPermission(Manifest.permission.READ_PHONE_STATE, context.packageName) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Records privacy consent, then runs CommonUtils.initOaid at most once after a success, and
     * only with phone permission and stored user info; any missing condition returns early without
     * setting the upload flag.
     */
    fun onPrivacyAgreed() {
        // Called only for the initialization check on context.
        getContext()
        storage!!.prefs.edit()
            .putBoolean("agree_privacy", true)
            .apply()
        if (CommonUtils.getPrineRelPrefs().getBoolean("is_uploaded_45_statistic_by_client_callback", false)) return
        if (hasPhonePermission().not()) return
        val userInfo = storage!!.userInfo ?: return
        
        CommonUtils.initOaid(this.context, userInfo, true)
        CommonUtils.getPrineRelPrefs().edit()
            .putBoolean("is_uploaded_45_statistic_by_client_callback", true)
           .apply()
    }

    fun getContext(): Context {
        CommonUtils.checkNotNull(context, "未初始化SDK!")
        return context!!
    }
    
    /**
     * The single shared UserTracker is created when this holder is first used.
     */
    object InstanceHolder {
        @JvmField val instance = UserTracker()

        fun getInstance(): UserTracker = instance
    }
    
    /**
     * Created in init after storage is assigned, so userInfo starts as the stored value.
     */
    inner class StorageListener : LocalStore.StorageCallback {
        var userInfo: UserInfo? = storage!!.userInfo
        val event = CallbackDispatcher(true)
        init {
            if (userInfo != null) {
                // When user info is already stored, the dispatcher's lastArgs is set to it.
                event.lastArgs = arrayOf<Any?>( userInfo)
            }
        }
    }
    
}
