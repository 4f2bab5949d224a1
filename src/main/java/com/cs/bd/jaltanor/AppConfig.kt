/*
 * Keeps app-wide values in the MMKV store from StoreKit: the first start time, the first install
 * version code, and a statistic ID made from the device ID plus the first-start date. It also
 * answers buy-channel questions from TeldeVexHelper. The first start time is written the first
 * time it is read and stays fixed after that; initConfig calls the getters early so this happens
 * at startup. Whether old-version data exists is read once. That answer picks which key holds the
 * first start time and how the statistic ID is derived. isAdChannel and isBaiduChannel both return
 * false for blocked users.
 */
package com.cs.bd.jaltanor

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import app.teldevex.abtest.AbTestFetcher
import app.util.DateUtils
import app.device.DeviceIdReader
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.jaltanor.util.kit.StoreKit
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("CommitPrefEdits")
object AppConfig {

    private const val KEY_FIRST_START_TIME = "key_first_start_time"
    private const val KEY_FIRST_START_TIME_NEW = "key_first_start_time_new"

    const val KEY_STATISTIC_ANDROID_ID = "key_statistic_android_id"

    /**
     * Evaluated once per process, on first access. A key written later in the same process does
     * not change the answer.
     */
    private val containOldData by lazy {
        // 是否存在旧版本写入的首次启动时间
        StoreKit.getMmkv().containsKey(KEY_FIRST_START_TIME)
    }

    /**
     * In-memory cache for getStatisticAndroidId. Empty means it has not been resolved in this
     * process yet.
     */
    private var statisticAndroidId = ""

    /**
     * When true, isBlockedUser reports every user as blocked, which turns both channel checks off.
     */
    var forceDisabled = false

    var lastLaunchTime: Long = System.currentTimeMillis()
    /**
     * Both are set by recordAppLaunch. The value -1 means the persisted count has not been loaded
     * yet.
     */
    var appLaunchTimes: Long = -1L

    /**
     * The date part is the two-digit year, then month plus one, then day, each padded to two
     * digits. For example, month index 2 and day 5 give "03" and "05". The whole ID is also saved
     * under KEY_STATISTIC_ANDROID_ID.
     */
    fun buildStatisticAndroidId(): String {
        val firstTime = getFirstStartTime()
        val firstTimeCalendar = Calendar.getInstance()
        firstTimeCalendar.timeInMillis = firstTime
        firstTimeCalendar.set(Calendar.HOUR_OF_DAY, 0)
        firstTimeCalendar.set(Calendar.MINUTE, 0)
        firstTimeCalendar.set(Calendar.SECOND, 0)

        val formatter = DecimalFormat("00")
        // DecimalFormat("00") pads to two digits, so a year remainder of 7 becomes "07".
        val year = formatter.format(firstTimeCalendar.get(Calendar.YEAR) % 100)
        // Java 的月份是从 0 开始的
        val month = formatter.format(firstTimeCalendar.get(Calendar.MONTH) + 1)
        val day = formatter.format(firstTimeCalendar.get(Calendar.DAY_OF_MONTH))

        val id = DeviceIdReader.getDeviceId(getContext()) + "-" + year + month + day
        StoreKit.getMmkv().encode(KEY_STATISTIC_ANDROID_ID, id)
        return id
    }

    fun getUtmCampaign(): String {
        return TeldeVexHelper.getTeldeVexInfo(getContext()).originalCampaign
    }

    /**
     * The value -1 marks nothing stored. On that first call, 112 is written and returned, not the
     * running build's version code.
     */
    fun getFirstInstallVersionCode(): Int {
        return StoreKit.getMmkv().getInt("key_first_install_vc", -1)
            .takeIf { it != -1 }
            ?: run {
                StoreKit.getMmkv().encode("key_first_install_vc", 112)
                112
            }
    }

    /**
     * Old-version users keep reading the old key and everyone else uses the new one. The first
     * call with nothing stored saves the current time, so later calls return that same moment.
     */
    fun getFirstStartTime(): Long {
        val key = if (isContainOldData()) {
            KEY_FIRST_START_TIME
        } else {
            KEY_FIRST_START_TIME_NEW
        }
        return StoreKit.getMmkv().getLong(key, -1)
            .takeIf { it != -1L }
            ?: System.currentTimeMillis().also {
                StoreKit.getMmkv().encode(key, it)
            }
    }

    fun getDaysSinceFirstStart(): Long {
        return DateUtils.daysSince(getContext(), getFirstStartTime())
    }

    fun getContext(): MainApplication {
        return MainApplication.getInstance()
    }

    /**
     * Resolution order: old-data users get the bare device ID; otherwise the stored ID is used; if
     * there is none, a new one is built and stored. The result is cached for the rest of the
     * process.
     */
    fun getStatisticAndroidId(): String {
        return if (statisticAndroidId.isEmpty()) {
            when {
                isContainOldData() -> DeviceIdReader.getDeviceId(getContext())
                StoreKit.getMmkv().containsKey(KEY_STATISTIC_ANDROID_ID) -> {
                    StoreKit.getMmkv().getString(KEY_STATISTIC_ANDROID_ID, null) ?: buildStatisticAndroidId()
                }
                else -> buildStatisticAndroidId()
            }.also { statisticAndroidId = it }
        } else statisticAndroidId
    }

    /**
     * A user counts as bought traffic when not blocked and either the channel mentions baidu or
     * the campaign has an underscore-separated segment exactly equal to "ad". For example,
     * "FB_Ad_01" becomes ["fb","ad","01"], which is true; "badge_x" is false.
     */
    fun isAdChannel(): Boolean {
        if(isBlockedUser()) return false

        // 方式1：买量渠道为百度
        if (isBaiduChannel()) return true
        // 方式2：通过original_campaign数据判断是否为买量用户
        val lowerCase = getUtmCampaign()
        if (lowerCase.isEmpty()) {
            return false
        } else {
            return try {
                lowerCase.lowercase(Locale.ROOT).trim().split("_").any { it == "ad" }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * A case-insensitive substring match on the channel. A null or empty channel gives false.
     */
    fun isBaiduChannel(): Boolean {
        if(isBlockedUser()) return false
        val teldeVex = TeldeVexHelper.getTeldeVexInfo(getContext()).teldeVex
        "买量Channel返回结果：$teldeVex"
        return if (teldeVex.isNullOrEmpty()) {
            false
        } else {
            try {
                teldeVex.lowercase(Locale.ROOT).contains("baidu")
            } catch (e: Exception) {
                false
            }
        }
    }

    /** Values under the property names other classes read. */
    val IS_CONTAIN_OLD_DATA: Boolean
        get() = isContainOldData()

    val context: MainApplication
        @JvmName("contextValue") get() = getContext()

    val mContext: MainApplication
        get() = getContext()

    val firstStartTime: Long
        @JvmName("firstStartTimeValue") get() = getFirstStartTime()

    val utmCampaign: String
        @JvmName("utmCampaignValue") get() = getUtmCampaign()

    /** The buy channel the user came through ("" when unknown). */
    val channel: String
        get() = TeldeVexHelper.getTeldeVexInfo(getContext()).teldeVex ?: ""

    /** A build for internal testing (debuggable). */
    val isInternalVersion: Boolean
        get() = (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** A user who already had an older version installed (its data exists). */
    fun isOldUser(): Boolean = isContainOldData()

    /**
     * Uses the package manager's install time. If that lookup throws, it falls back to the stored
     * first start time.
     */
    fun getFirstInstallTime(): Long = try {
        getContext().packageManager.getPackageInfo(getContext().packageName, 0).firstInstallTime
    } catch (e: Exception) {
        getFirstStartTime()
    }

    fun getFirstVersionCode(): Int = getFirstInstallVersionCode()

    /** Fixes the first-start values on the first run. */
    fun initConfig() {
        getFirstStartTime()
        getFirstInstallVersionCode()
    }

    /** Every A/B config starts from its defaults until the server's answer arrives. */
    fun initAbConfig() {
        // Each config gets init and then applyDefault, in that order.
        AbTestFetcher.abConfigs.forEach {
            it.init()
            it.applyDefault()
        }
    }

    fun isContainOldData(): Boolean {
        return containOldData
    }

    /**
     * Blocked when forced, when no channel type is known yet (null), or when the type is -1, 0 or
     * 8.
     */
    fun isBlockedUser(): Boolean {
        if(forceDisabled) {
            return true
        }
        val type = TeldeVexHelper.getTeldeVexInfo(getContext()).teldeVexType ?: return true
        return type == -1 || type == 0 || type == 8
    }

    /**
     * 记录app启动时间
     */
    fun recordAppLaunch() {
        // The count is read from localSP only on the first call in the process. After that it is
        // incremented in memory and written back asynchronously with apply.
        lastLaunchTime = System.currentTimeMillis()
        val localSP = getContext().getSharedPreferences("localSP", Context.MODE_PRIVATE)
        if (appLaunchTimes == -1L) {
            appLaunchTimes = localSP.getLong("app_launch_times", 0L)
        }
        appLaunchTimes++

        localSP.edit().putLong("app_launch_times", appLaunchTimes).apply()
    }

}
