/*
 * Mirrors the process's foreground state into AppState: onStart marks it foreground, sets
 * hasStarted once initialization is done, then dispatches a change, while onStop only clears the
 * flag.
 */
package com.cs.bd.jaltanor.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import d.m.a.h.account.AppState

class ProcessLifecycleCallback : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        AppState.isForeground = true
        if (AppState.isInitialized && !AppState.hasStarted) {
            AppState.hasStarted = true
        }
        AppState.dispatchStateChange()
    }

    override fun onStop(owner: LifecycleOwner) {
        AppState.isForeground = false
    }
}
