package app.bootstrap

import android.app.Application
import com.cs.bd.xpush.PushManager

/**
 * Starts the SDKs that may run only once the user agreed to the user agreement: the statistics
 * SDK and the push provider. MainApplication makes one; AgreeObserver calls [initSdks] when the
 * agreement arrives later. A second call starts nothing again.
 */
class SdkInitializer(val application: Application) {

    fun initSdks() {
        app.stats.SdkInitializer.init(application)
        if (PushManager.isInitialized.compareAndSet(false, true)) {
            PushManager.pushProvider.initAfterAgree(application)
        }
    }
}
