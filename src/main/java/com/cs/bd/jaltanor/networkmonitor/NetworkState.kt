package com.cs.bd.jaltanor.networkmonitor

/**
 * 网络状态类型
 */
enum class NetworkState {
    /**
     * WIFI
     */
    WIFI,

    /**
     * 移动网络
     */
    CELLULAR,

    /**
     * 无网络
     */
    NONE

}
