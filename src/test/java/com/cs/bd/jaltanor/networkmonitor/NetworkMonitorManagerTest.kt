/*
 * Exercises NetworkMonitorManager with a plain Application, shadowed connectivity and one
 * annotated subscriber. The test reports Wi-Fi capabilities for the active network and registers
 * the subscriber. It then calls the single network callback by hand and advances the main looper
 * 1.5 s after each change, so each debounce window can pass before the delivered states are
 * checked.
 */
package com.cs.bd.jaltanor.networkmonitor

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.netmonitor.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Network changes reach the @NetworkMonitor methods of registered subscribers, debounced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkMonitorManagerTest {
    class Subscriber {
        val received = mutableListOf<NetworkState>()

        @NetworkMonitor
        fun onNetwork(state: NetworkState) {
            received.add(state)
        }
    }

    @Test
    fun notifiesSubscribersOfNetworkChanges() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Set before init, so any lookup of the active network's capabilities reports Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)

        val manager = NetworkMonitorManager.getInstance()
        manager.init(app)
        val subscriber = Subscriber()
        manager.register(subscriber)
        // single() also checks that init registered exactly one callback with the connectivity
        // manager.
        val callback = shadowOf(cm).networkCallbacks.single()

        // A loss followed quickly by a Wi-Fi network delivers only the last state.
        callback.onLost(cm.activeNetwork!!)
        callback.onAvailable(cm.activeNetwork!!)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(NetworkState.WIFI), subscriber.received)
        assertTrue(manager.networkAvailable)

        callback.onLost(cm.activeNetwork!!)
        // networkAvailable drops at once on loss, before any looper time passes, while the
        // subscriber hears NONE only after the debounce.
        assertFalse(manager.networkAvailable)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(NetworkState.WIFI, NetworkState.NONE), subscriber.received)

        manager.unregister(subscriber)
    }
}
