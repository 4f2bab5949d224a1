/*
 * Reports retention. For actions that start with the given prefix, it reads key_day and passes
 * positive values to RetentionTracker. A missing extra defaults to 0 and is ignored.
 */
package com.cs.bd.prinerel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prinerel.RetentionTracker

class UserTrackerReceiver(private val actionFilter : String) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action?.startsWith(actionFilter) == true) {
            val day = intent.getIntExtra("key_day", 0)
            if (day > 0) RetentionTracker.trackRetention(day)
        }
    }
}
