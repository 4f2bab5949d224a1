/*
 * Runtime-retained function annotation listing the network states a function handles, by default
 * cellular, Wi-Fi and none.
 */
package app.netmonitor

import com.cs.bd.jaltanor.networkmonitor.NetworkState

@Target(AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.RUNTIME)
annotation class NetworkMonitor(
    val monitorFilter: Array<NetworkState> = [NetworkState.CELLULAR, NetworkState.WIFI, NetworkState.NONE]
)
