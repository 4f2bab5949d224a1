/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): SDK entry; init records the app keys, nothing is sent. */
package com.anythink.core.api

import android.content.Context

object ATSDK {
    @Volatile
    private var initialized = false

    @Volatile
    private var started = false

    @Volatile
    private var networkLogDebug = false
    private var appId: String? = null
    private var appKey: String? = null

    @JvmStatic
    fun getSDKVersionName(): String = "stand-in"

    @JvmStatic
    fun isCnSDK(): Boolean = true

    @JvmStatic
    fun setNetworkLogDebug(debug: Boolean) {
        networkLogDebug = debug
    }

    @JvmStatic
    fun init(context: Context?, appId: String?, appKey: String?) {
        this.appId = appId
        this.appKey = appKey
        com.anythink.core.common.c.s.a().a(context, appId)
        initialized = true
    }

    @JvmStatic
    fun start() {
        started = initialized
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /**
     * Empty here; the TopOn SDK logs its integration check results.
     */
    @JvmStatic
    fun integrationChecking(context: Context?) {
    }

    @JvmStatic
    fun testModeDeviceInfo(context: Context?, callback: DeviceInfoCallback) {
        // Answers at once with an empty JSON object, where the TopOn SDK reports this device's
        // details.
        callback.deviceInfo("{}")
    }

    fun interface DeviceInfoCallback {
        fun deviceInfo(info: String)
    }
}
