/*
 * Picks one push handler for the device maker and routes notification-permission requests through
 * it, while a shared callback lets the vendor receivers report shown and opened notifications. The
 * handler is chosen on first access of pushProvider and then kept for the rest of the process.
 */
package com.cs.bd.xpush

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import app.push.BasePushHandler
import app.push.PushPermissionListener
import app.push.huawei.HuaweiPushHandler
import app.push.oppo.OppoPush
import app.push.vivo.VivoPush
import app.push.region.PushPermissionState
import app.push.region.RegionType
import com.cs.bd.xpush.providers.xiaomi.XiaoMiPushProvider
import java.util.concurrent.atomic.AtomicBoolean

object PushManager {



    val isInitialized = AtomicBoolean(false)
    /**
     * Shared with the vendor receivers, which call onShow when a notification arrives and
     * onDismiss when one is clicked; while null, nobody is told.
     */
    var callback: PushPermissionListener? = null

    /**
     * Must be assigned before requestPermission runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * 请求推送权限
     */
    fun requestPermission(activity: Activity) {
        pushProvider.requestNotificationPermission(activity, permissionLauncher)
    }


    /**
     *   根据设备厂商选出不同的推送提供者
     */
    val pushProvider: BasePushHandler by lazy {
        // Only the first entry of each brand list is compared with the manufacturer, by exact
        // string equality, and a manufacturer matching none of them gets RegionTypeSix.
        val type = PushPermissionState.run {
            when {
                huaweiBrands[0] == deviceInfo().manufacturer -> RegionType.RegionTypeOne
                xiaomiBrands[0] == deviceInfo().manufacturer -> RegionType.RegionTypeFour
                vivoBrands[0] == deviceInfo().manufacturer -> RegionType.RegionTypeTwo
                oppoBrands[0] == deviceInfo().manufacturer || oppoSubBrands[0] == deviceInfo().manufacturer -> RegionType.RegionTypeThree
                else -> RegionType.RegionTypeSix
            }
        }


        when (type) {
            RegionType.RegionTypeOne -> {
                XLog.i("【初始化】使用华为推送")
                HuaweiPushHandler()
            }
            RegionType.RegionTypeTwo -> VivoPush()
            RegionType.RegionTypeThree -> {
                XLog.i("【初始化】使用Oppo推送")
                OppoPush()
            }
            RegionType.RegionTypeFour -> {
                XLog.i("【初始化】使用小米推送")
                XiaoMiPushProvider()
            }
            else -> {
                XLog.i("【初始化】使用默认推送sdk")
                XiaoMiPushProvider()
            }
        }
    }


}
