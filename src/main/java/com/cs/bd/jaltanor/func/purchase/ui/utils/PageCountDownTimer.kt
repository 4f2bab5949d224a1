/*
 * Counts down against elapsed realtime and follows the activity lifecycle. On pause it saves the
 * remaining time and drops pending ticks. On resume it either calls onFinish once, if the time has
 * run out, or sets a new target time and restarts ticking through the handler.
 */
package com.cs.bd.jaltanor.func.purchase.ui.utils

import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.purchase.countdown.CountDownHandler

class PageCountDownTimer(
    activity: ComponentActivity,
    val totalMillis: Long,
    val intervalMillis: Long,
    val onTick: (millisUntilFinished: Long) -> Unit = {},
    val onFinish: () -> Unit = {}
) : DefaultLifecycleObserver {

    var isPaused = false
    var isFinished = false
    var targetTime = 0L
    var remainingMillis = totalMillis

    // 需在注册生命周期观察前创建：addObserver 可能立即回调 onResume
    val handler = CountDownHandler(this, Looper.getMainLooper())

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isPaused = true
        // Example: with a target of 10000 and a pause at 7000, 3000 is left, and resume adds it
        // back as the new target.
        remainingMillis = targetTime - SystemClock.elapsedRealtime()
        handler.removeMessages(1)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isPaused = false
        if (remainingMillis <= 0) {
            if (!isFinished) {
                isFinished = true
                onFinish()
            }
            return
        }
        targetTime = SystemClock.elapsedRealtime() + remainingMillis
        handler.sendMessage(handler.obtainMessage(1))
    }

}
