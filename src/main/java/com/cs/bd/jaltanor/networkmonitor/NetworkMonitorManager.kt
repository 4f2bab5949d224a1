/*
 * Tracks whether the device has a usable network and classifies it as Wi-Fi, cellular or none,
 * then schedules a notification when that changes. On Android N and later a default-network
 * callback supplies the state; before that a connectivity broadcast receiver does. Both paths end
 * in postNetworkState, which posts a NetworkStateNotifyRunnable on a main-thread handler after
 * delayMillis. A newer change cancels the runnable still pending. Subscribers are found by
 * reflection and kept with their annotated methods in the shared subscribers map. init must run
 * before any callback fires, because both callbacks read mApplication.
 */
package com.cs.bd.jaltanor.networkmonitor

import android.annotation.TargetApi
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.logging.Logger2
import app.netmonitor.MonitorMethod
import app.netmonitor.NetworkMonitor
import app.netmonitor.NetworkStateNotifyRunnable

class NetworkMonitorManager private constructor() {
    companion object {
        private var instance: NetworkMonitorManager? = null

        /**
         * Creates the single instance under the companion's lock on first use. The second null
         * check stops two threads that both saw null from each building one.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: NetworkMonitorManager().also { instance = it }
        }

        private fun postNetworkState(manager: NetworkMonitorManager, newState: NetworkState) {
            // Set before the comparison, so isNetworkAvailable and isConnected update at once,
            // even when the state itself is unchanged.
            manager.networkAvailable = (newState != NetworkState.NONE)
            Logger2.debug(TAG) { "postNetworkState($newState)" }
            if (manager.state != newState) {
                // Cancelling the pending runnable means only the last change in a burst is
                // delivered. For example, WIFI then NONE 500 ms apart with the default 1500 ms
                // delay removes the WIFI runnable, and only NONE runs.
                manager.postedRunnable?.run {
                    manager.handler.removeCallbacks(this)
                }
                val runnable = NetworkStateNotifyRunnable(manager, newState).apply {
                    manager.postedRunnable = this
                }
                when (newState) {
                    NetworkState.NONE -> manager.handler.postDelayed(runnable!!, manager.delayMillis)
                    else -> {
                        manager.handler.postDelayed(runnable!!, manager.delayMillis)
                    }
                }
            }
        }

        private val TAG = "NetworkMonitorManager"
    }

    var networkAvailable: Boolean = false

    val isNetworkAvailable: Boolean get() = networkAvailable

    val isConnected: Boolean get() = networkAvailable

    /**
     * Wait in milliseconds before each scheduled notification runs.
     */
    var delayMillis: Long = 1500

    /**
     * Maps each registered subscriber object to the methods collected for it by register.
     */
    @JvmField val subscribers = HashMap<Any, ArrayList<MonitorMethod>>()

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application

    /**
     * Bound to the main looper, so every scheduled notification runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmField var state: NetworkState? = null

    /**
     * Holds the most recently posted runnable so that the next change can remove it from the
     * handler.
     */
    private var postedRunnable: Runnable? = null

    private val broadcastReceiver = NetworkBroadcastReceiver()

    init {
        // The callback is constructed here but not registered.
        ConnectivityCallback()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val appContext = mApplication.applicationContext
            // Checks the current active network, not the network passed in. Wi-Fi is tested before
            // cellular, so a network with both transports counts as WIFI. Any exception gives
            // NONE.
            val state = try {
                val connectivityManager =
                        appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                                as? ConnectivityManager
                val network: Network?
                network = connectivityManager?.activeNetwork
                when {
                    network == null -> NetworkState.NONE
                    else -> {
                        val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
                        when {
                            networkCapabilities == null -> NetworkState.NONE
                            networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                            networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                            else -> NetworkState.NONE
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NetworkState.NONE
            }
            postNetworkState(this@NetworkMonitorManager, state)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Reports NONE directly without querying the system.
            postNetworkState(this@NetworkMonitorManager, NetworkState.NONE)
        }
    }

    private inner class NetworkBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val appContext = mApplication.applicationContext
                    val newState = try {
                        val connectivityManager =
                                appContext.getSystemService(
                                        Context.CONNECTIVITY_SERVICE)
                                        as? ConnectivityManager

                        // activeNetwork needs API 23, so below that the network stays null. The
                        // SDK test comes first in the when below, so on older devices a null
                        // network goes to legacyState instead of meaning NONE.
                        val network = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                connectivityManager?.activeNetwork else null
                        when {
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> legacyState(connectivityManager)
                            network == null -> NetworkState.NONE
                            else -> {
                                val networkCapabilities =
                                        connectivityManager?.getNetworkCapabilities(network)
                                when {
                                    networkCapabilities == null -> NetworkState.NONE
                                    networkCapabilities.hasTransport(
                                            NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                                    networkCapabilities.hasTransport(
                                            NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                                    else -> NetworkState.NONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NetworkState.NONE
                    }
                    postNetworkState(this@NetworkMonitorManager, newState)
                }
            }
        }

        @Suppress("DEPRECATION")
        private fun legacyState(connectivityManager: ConnectivityManager?): NetworkState {
            val info = connectivityManager?.activeNetworkInfo
            return when {
                info == null || !info.isConnected -> NetworkState.NONE
                info.type == ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                info.type == ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                else -> NetworkState.NONE
            }
        }
    }

    /**
     * Binds the manager to the application and starts watching the default network (through the
     * connectivity broadcast before Android N).
     */
    fun init(application: Application) {
        mApplication = application
        // On API 24 and later, callbacks replace the connectivity broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.registerDefaultNetworkCallback(ConnectivityCallback())
        } else {
            application.registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    internal fun register(subscriber: Any) {
        val methods = ArrayList<MonitorMethod>()
        val subscriberClass = subscriber.javaClass
        for (m in subscriberClass.declaredMethods) {
            val parameterTypes = m.parameterTypes
            // Considers only methods declared on the subscriber's own class, not inherited ones,
            // that take exactly one parameter whose class name matches NetworkState.
            if (1 != parameterTypes.size || parameterTypes[0].name != NetworkState::class.java.name) {
                continue
            }
            val annotations = m.annotations
            for (annotation in annotations) {
                // Each matching method found here is added to the list along with the
                // monitorFilter from its NetworkMonitor annotation.
                if (NetworkMonitor::class.java == annotation.annotationClass.java) {
                    val networkMonitorAnnotation = m.getAnnotation(NetworkMonitor::class.java)
                    val networkState = networkMonitorAnnotation?.monitorFilter
                    val monitorMethod = MonitorMethod(subscriber, m, networkState)
                    methods.add(monitorMethod)
                }
            }
        }
        // Replaces any earlier entry for the same subscriber. A subscriber with no matching
        // methods still gets an empty list.
        subscribers.put(subscriber, methods)
    }

    internal fun unregister(subscriber: Any) {
        // Drops the subscriber and all its methods. Removing a subscriber that was never
        // registered does nothing.
        subscribers.remove(subscriber)
    }
}
