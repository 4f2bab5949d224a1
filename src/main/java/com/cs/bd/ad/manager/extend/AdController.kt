/*
 * Two private helpers for ad loading. An observer marks each delivered load state as loaded. A
 * lifecycle owner wrapper hands out no real lifecycle.
 */
package com.cs.bd.ad.manager.extend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ads.state.LoadState

private class AdController {

    class AdLoader {
        private class RequestAdObserver : Observer<LoadState<*>> {
            override fun onChanged(state: LoadState<*>?) {
                // The check makes the write happen once. A null delivery is ignored, and a state
                // already marked loaded is left unchanged.
                if (state != null && !state.loaded) {
                    state.loaded = true
                }
            }
        }
    }

    private class LifecycleOwnerWrapper : LifecycleOwner {
        override fun getLifecycle(): Lifecycle = noLifecycle()

        // 不持有任何生命周期，直接返回 null
        @Suppress("UNCHECKED_CAST")
        private fun <T> noLifecycle(): T = null as T
    }
}
