/*
 * Mutable holder pairing a target object, a reflected Method and its network-state filters.
 */
package app.netmonitor

import com.cs.bd.jaltanor.networkmonitor.NetworkState
import java.lang.reflect.Method

class MonitorMethod(
    var target: Any? = null,
    var method: Method? = null,
    var filters: Array<NetworkState>? = null
)
