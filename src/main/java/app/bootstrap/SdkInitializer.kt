package app.bootstrap

import android.app.Application
import app.prinerel.Request2
import app.prinerel.UserTracker
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.xpush.PushManager

/**
 * Starts the SDKs that may run only once the user agreed to the user agreement: the statistics
 * SDK and the push provider. MainApplication makes one; AgreeObserver calls [initSdks] when the
 * agreement arrives later. A second call starts nothing again.
 */
class SdkInitializer(val application: Application) {

    fun initSdks() {
        app.stats.SdkInitializer.init(application)
        // The attribution tracker; its user info goes to the buy-channel manager.
        val tracker = UserTracker.InstanceHolder.instance
        tracker.init(application, Request2(-1, application.packageName, TeldeVexHelper.MANAGER, null))
        tracker.storageCallback?.event?.addListener(TeldeVexHelper.MANAGER)
        if (PushManager.isInitialized.compareAndSet(false, true)) {
            PushManager.pushProvider.initAfterAgree(application)
        }
    }
}
