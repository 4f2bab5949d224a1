/*
 * A process-wide holder, created lazily under synchronization, for a live data that carries
 * TeldeVexInfo to its observers.
 */
package com.cs.bd.jaltanor

import app.teldevex.data.TeldeVexInfo
import com.cs.bd.jaltanor.util.UnPeekLiveData

// 首先创建一个单例类来管理初始化状态
class ClientSdkInitManager {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ClientSdkInitManager() }
        fun getInstance(): ClientSdkInitManager = instance
    }

    val initState = UnPeekLiveData<TeldeVexInfo>()
}
