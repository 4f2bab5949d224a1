/*
 * Initializes the Alliance SDK once per process for the mediation layer and records whether that
 * has happened. initializeADN ignores calls with a null context or config, lets only the first
 * valid call past an atomic flag, initializes the SDK with the application context and the
 * config's appId, then marks completion and reports success. The flags and LiveData live in the
 * companion object, so every instance of this class shares them.
 */
package com.bytedance.msdk.adapter.alliance

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alliance.ssp.ad.api.SAAllianceAdInitParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import java.util.concurrent.atomic.AtomicBoolean

class AllianceCustomInitLoader : MediationCustomInitLoader() {

    private companion object {
        private const val TAG = "Alliance_Init_Loader"

        private val sDebug: Boolean
        private val sLog: Boolean

        /**
         * sInitialized is claimed before SDK init starts and sInitializeFinished is set only after
         * it returns, so isEnable stays false while initialization is under way.
         */
        private val sInitialized = AtomicBoolean(false)
        private val sInitializeFinished = AtomicBoolean(false)
        /**
         * Starts false and is posted true once; postValue allows the update from any thread.
         */
        private val sInitializedState = MutableLiveData(false)

        init {
            sDebug = false
            sLog = false
        }

        val initializedObservable: LiveData<Boolean>
            get() = sInitializedState

        fun isEnable(): Boolean {
            return sInitialized.get() && sInitializeFinished.get()
        }
    }

    override fun getNetworkSdkVersion(): String {
        return SAAllianceAdSdk.getYouTuiADNSDKVersion()
    }

    override fun initializeADN(context: Context?, initConfig: MediationCustomInitConfig?, map: Map<String, Any?>?) {
        // Returning here leaves sInitialized false, so a later call with both arguments can still
        // initialize; nothing is reported for this call.
        if (context == null || initConfig == null) {
            "[Init] Context : $context"
            "[Init] Config  : $initConfig"
            return
        }
        // Only the first caller wins the compareAndSet, and later calls return without calling
        // callInitSuccess again.
        if (!sInitialized.compareAndSet(false, true)) {
            return
        }

        "[Init] Context : $context"
        "[Init] Config  : $initConfig"
        "[Init] Version : $networkSdkVersion"

        // sLog, fixed to false in the init block, is passed as the SDK debug flag.
        val initParams = SAAllianceAdInitParams.Builder()
                .setDebug(sLog)
                .build()
        SAAllianceAdSdk.init(initConfig.appId, context.applicationContext, initParams)

        sInitializeFinished.set(true)
        sInitializedState.postValue(true)

        callInitSuccess()
    }
}
