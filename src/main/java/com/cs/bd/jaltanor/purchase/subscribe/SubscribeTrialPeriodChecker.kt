package com.cs.bd.jaltanor.purchase.subscribe

import android.os.Handler
import android.os.Looper
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.util.kit.StoreKit
import app.purchase.subscribe.SubscribeManager as SubscribeStatusChecker
import app.subscribe.callback.ToggleCallback

internal object SubscribeTrialPeriodChecker : ToggleCallback {
    /**
     * Any toggle clears the stored check time and delay.
     */
    override fun onToggle(enabled: Boolean) {
        resetCheckRecord()
    }

    val sMainHandler by lazy { Handler(Looper.getMainLooper()) }

    var pendingCheck: Runnable? = null

    fun cancelScheduledCheck() {
        val default = pendingCheck ?: return
        sMainHandler.removeCallbacks(default)
        pendingCheck = null
    }

    /**
     * 放置一个交易试用期过期调度任务，
     * 如果已经存在一个任务，此操作将覆盖前一个任务（cancel the pending task and replaced with a new one）
     */
    fun scheduleCheck(delay: Long) {
        // Cancelling first keeps at most one check pending.
        cancelScheduledCheck()

        pendingCheck = Runnable { requestCheck() }
        sMainHandler.postDelayed(pendingCheck!!, delay)
    }

    /**
     * Queries the subscription state of the signed-in user; does nothing when no user id is known.
     */
    fun requestCheck() {
        val application = MainApplication.getInstance()
        val userId = AccountCenter.loadUserInfo()?.userId ?: return
        SubscribeStatusChecker.subscribe(application, userId, this)
    }

    /**
     * -1 marks a slot not yet read from the store. Index 0 holds the check time and index 1 holds
     * the delay.
     */
    val checkRecord: LongArray = LongArray(2) { -1L }

    /**
     * Returns the stored check time and delay, reading them from the store on first use.
     */
    fun loadCheckRecord(): LongArray {
        // After a reset both slots hold 0, so the store is not read again.
        if (checkRecord[0] == -1L) {
            checkRecord[0] = StoreKit.getLong("SubscribeCheckTime")
            checkRecord[1] = StoreKit.getLong("SubscribeCheckDelay")
        }

        // Callers get the cached array itself, so writing to it changes the record.
        return checkRecord
    }

    fun resetCheckRecord() {
        StoreKit.putLong("SubscribeCheckTime", 0)
        StoreKit.putLong("SubscribeCheckDelay", 0)
        checkRecord[0] = 0
        checkRecord[1] = 0
    }
}
