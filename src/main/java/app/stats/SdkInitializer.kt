/*
 * Sets up the statistics SDK once the user has agreed: fills DeviceInfo and ServerConfig, creates
 * the SDK instance, then lets a waiting ActivityStartTracker send its page report.
 */
package app.stats

import android.app.Application
import android.content.Context
import app.agreement.UserAgreement
import app.alliance.usage.CommonUtils
import app.jaltanor.core.business.config.ActivityRegistry
import com.cs.bd.jaltanor.AppConfig
import statsdk.DeviceInfo
import statsdk.server.ServerConfig
import statsdk.util.SdkLog
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

object SdkInitializer {
    private val started = AtomicBoolean(false)

    @Volatile
    private var initialized = false
    var pendingListener: ActivityStartTracker? = null

    fun ensureInitialized(context: Context): Boolean {
        if (initialized) return true
        // Without agreement nothing happens, yet the method still returns true, as it does on
        // every path.
        if (UserAgreement.isUserAgreed()) {
            init(context.applicationContext as? Application ?: CommonUtils.getApplication())
        }
        return true
    }

    fun init(application: Application) {
        // Only the first call proceeds; later or concurrent calls return at once, even before
        // initialized is set.
        if (!started.compareAndSet(false, true)) {
            return
        }

        if (!AppConfig.IS_CONTAIN_OLD_DATA) {
            DeviceInfo.statisticAndroidId = AppConfig.getStatisticAndroidId()
        }

        val activityClasses = ActivityRegistry.activityClasses
        DeviceInfo.application = application
        DeviceInfo.portalKey = ""
        DeviceInfo.taskEnterGuide = false
        // An empty registry leaves the existing advertActivityArray as it is.
        if (activityClasses.isNotEmpty()) {
            DeviceInfo.advertActivityArray = HashSet<Class<*>>().apply {
                Collections.addAll(this, *activityClasses)
            }
        }

        val activityNames = StringBuilder().apply {
            for (cls in DeviceInfo.advertActivityArray) {
                append(cls.simpleName)
                append(", ")
            }
        }

        val whiteListMessage = "白名单页面：$activityNames"
        val logEnabled = SdkLog.enabled

        val packageName = application.packageName
        val domains = arrayOf("stats.example")
        // Package, app code and server domains are written only if no earlier setup marked the
        // config initialized.
        if (!DeviceInfo.configInitialized) {
            DeviceInfo.packageName = packageName
            DeviceInfo.appCode = "301"
            ServerConfig.domains = domains
            ServerConfig.backupDomains = null
            DeviceInfo.configInitialized = true
        }

        // SDK logging is muted while the instance is created, then restored to its previous
        // setting.
        SdkLog.enabled = false
        Objects.requireNonNull(DeviceInfo.getInstance(application))
        SdkLog.enabled = logEnabled
        initialized = true

        // A tracker handed over before init is marked ready and may report now; it is then
        // released.
        pendingListener?.apply {
            sdkReady = true
            safelySendPage()
        }

        pendingListener = null
    }

}
