/*
 * Records each retention milestone at most once: for a day index from 1 to 7 it picks a preference
 * flag and an event name, stores a timestamped event through mStorage, then sets the flag.
 * mStorage is lateinit and must be assigned before the first call.
 */
package app.prinerel

import app.alliance.usage.CommonUtils
import app.prinerel.storage.LocalStore
import com.cs.bd.prinerel.data.http.model.vrf.Event

object RetentionTracker {
    lateinit var mStorage : LocalStore
    
    fun trackRetention(day: Int) {
        if (day <= 0) {
            return
        }
        val cachedPrefs = CommonUtils.getPrineRelPrefs()
        // Day 1 maps to day2Retention and day 2 to realDay2Retention, while from 3 to 7 the index
        // matches the event name. Above 7 both lookups give null, so nothing is recorded.
        val key = when (day) {
            1 -> "second_retention_tracked"
            2 -> "real_second_retention_tracked"
            3 -> "third_retention_tracked"
            4 -> "fourth_retention_tracked"
            5 -> "fifth_retention_tracked"
            6 -> "sixth_retention_tracked"
            7 -> "seventh_retention_tracked"
            else -> null
        }
        val events = when (day) {
            1 -> "day2Retention"
            2 -> "realDay2Retention"
            3 -> "day3Retention"
            4 -> "day4Retention"
            5 -> "day5Retention"
            6 -> "day6Retention"
            7 -> "day7Retention"
            else -> null
        }
        
        if (key != null && events != null && !cachedPrefs.getBoolean(key, false)) {
            val storage = mStorage
            val builder = Event.Builder(events)
            builder.setTimestamp(System.currentTimeMillis())
            storage.storeEvent(builder.build())
            // The flag is written only after the event is stored, so a repeat call for the same
            // day is skipped.
            cachedPrefs.edit().putBoolean(key, true).apply()
        }

    }
}
