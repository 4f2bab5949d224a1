package d.m.a.h.account

import android.content.Context
import android.util.Log
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.purchase.PurchaseManager

/**
 * State of the app process: started when, initialised, in the foreground, main screen created,
 * and the user's standing (new, logged in, VIP). Run counts are kept in the "app_state"
 * preferences.
 */
object AppState {
    private const val TAG = "AppState"
    private const val KEY_RUN_COUNT = "ad_app_run_count"

    /** When this process started (ms). */
    val startTime: Long
        get() = AppSettings.startTime

    @Volatile
    var isInitialized = false
        private set

    @Volatile
    var isForeground = false

    @Volatile
    var hasStarted = false

    @Volatile
    var isMainUiCreated = false

    /** A user in the first run of the app. */
    val isNewUser: Boolean
        get() = getCount(KEY_RUN_COUNT) <= 1

    val isLoggedIn: Boolean
        get() = AccountCenter.loadUserInfo() != null

    val isVip: Boolean
        get() = PurchaseManager.isSubscribed()

    /** Counts an occurrence of [event] (when [increment]) and returns the count. */
    fun recordEvent(event: String, increment: Boolean): Int {
        val count = getCount(event) + if (increment) 1 else 0
        if (increment) prefs().edit().putInt(event, count).apply()
        return count
    }

    /** The app's globals are set up. */
    fun markReady() {
        isInitialized = true
        dispatchStateChange()
    }

    fun dispatchStateChange() {
        Log.d(TAG, "initialized=$isInitialized foreground=$isForeground started=$hasStarted mainUi=$isMainUiCreated")
    }

    private fun getCount(event: String): Int = prefs().getInt(event, 0)

    private fun prefs() = MainApplication.instance.getSharedPreferences("app_state", Context.MODE_PRIVATE)
}
