/*
 * Starts the ATSDK ad network once per process and signals completion to the mediation framework
 * and to observers. initializeADN returns early on missing arguments or on any call after the
 * first. It gives secondary processes their own WebView data directory, then runs SDK init and
 * start. Last, it sets the finished flag, posts true to the LiveData and calls callInitSuccess.
 */
package com.bytedance.msdk.adapter.topon

import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.anythink.core.api.ATSDK
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.cs.bd.jaltanor.AppConfig
import app.device.info.ProcessUtils
import java.util.concurrent.atomic.AtomicBoolean

class TopOnCustomInitLoader : MediationCustomInitLoader() {

    override fun getNetworkSdkVersion(): String = ATSDK.getSDKVersionName()

    override fun initializeADN(context: Context?, config: MediationCustomInitConfig?, extra: Map<String, Any?>?) {
        if (context == null || config == null) {
            // Log messages are built but not emitted.
            "[Init] Context : " + context
            "[Init] Config  : " + config
            return
        }

        // Only the first caller passes; later calls return without calling callInitSuccess again.
        if (!sInitialized.compareAndSet(false, true)) return

        // Android requires each process that uses WebView to have a distinct data directory from
        // API 28 on. The suffix is set only when the process name differs from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.getProcessName(context)
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Both results are discarded.
        ATSDK.isCnSDK()
        ATSDK.getSDKVersionName()
        "[Init] Context : " + context
        "[Init] Config  : " + config

        val debug = sDebug
        // init runs before start, and the debug checks run only after both. sDebug is false here,
        // so those checks are skipped.
        with(ATSDK) {
            setNetworkLogDebug(sLog)
            init(context.applicationContext, config.appId, config.appKey)
            start()
            if (debug) {
                integrationChecking(context)
                testModeDeviceInfo(context) {}
            }
        }

        // Set before postValue so that isEnable already reads true when observers get the posted
        // value.
        sInitializeFinished.set(true)
        sInitializedState.postValue(true)
        callInitSuccess()
    }

    private companion object {
        private const val TAG = "AnyThink_Init_Loader"

        private val sLog = false

        private val sDebug = false

        private val sInitialized = AtomicBoolean(false)

        private val sInitializeFinished = AtomicBoolean(false)

        init {
            // Ensures AppConfig is initialized.
            AppConfig
        }

        private val sInitializedState = MutableLiveData(false)

        /**
         * True only after initialization has been claimed and has also reached its end, not just
         * begun.
         */
        val isEnable: Boolean
            get() = sInitializeFinished.get() && sInitialized.get()

        val initializedObservable: LiveData<Boolean>
            get() = sInitializedState
    }
}
