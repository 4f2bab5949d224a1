/*
 * Waits until initResult reports true, then unsubscribes and runs callback once; false or null
 * keeps it waiting.
 */
package com.cs.bd.jaltanor.ad.platforms

import androidx.lifecycle.Observer
import ad.gromore.adapter.GroMoreSdkState

internal class OnGMAdConfigObserver(
    private val configKey: String,
    private val callback: () -> Unit
) : Observer<Boolean> {

    /** 初始化结果回调 */
    override fun onChanged(loaded: Boolean?) {
        if (loaded ?: false) {
            GroMoreSdkState.initResult.removeObserver(this)
            callback()
        }
    }
}
