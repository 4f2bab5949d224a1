package app.prinerel.storage

import android.content.SharedPreferences
import app.alliance.usage.CommonUtils
import app.prinerel.UserTracker
import app.prinerel.event.EventBroadcaster
import com.cs.bd.prinerel.data.http.model.vrf.Event
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo

/**
 * The tracker's own store: the preferences "prinerel_sdk" (user info as UserInfoResponseHandler writes
 * it, activation and retention flags) and the hand-off of events to the event store.
 */
class LocalStore {
    /** Told about the stored user info (see UserTracker.StorageListener). */
    interface StorageCallback

    var callback: StorageCallback? = null

    @JvmField
    val storage: SharedPreferences = CommonUtils.getPrineRelPrefs()

    val prefs: SharedPreferences
        get() = storage

    /** The user info stored after the last user-info answer, or null before the first. */
    val userInfo: UserInfo?
        get() {
            if (!storage.contains("userFrom")) return null
            return UserInfo(storage.getInt("userFrom", -1), storage.getString("channel", null),
                storage.getString("campaign", null), storage.getString("campaignId", null),
                storage.getString("aid", null), storage.getString("aidName", null),
                storage.getString("accountId", null))
        }

    val cachedUserInfo: UserInfo?
        get() = userInfo

    /** Whether the IMEI may be read for this user (set by the app through "imei_enabled"). */
    fun isFlagSet(): Boolean = storage.getBoolean("imei_enabled", false)

    fun isImeiEnabled(): Boolean = isFlagSet()

    /** Hands the event to the event store, which keeps it and uploads it to the vrf server. */
    fun storeEvent(event: Event) {
        EventBroadcaster.sendInsertBroadcast(UserTracker.InstanceHolder.instance.getContext(), event, false)
    }
}
