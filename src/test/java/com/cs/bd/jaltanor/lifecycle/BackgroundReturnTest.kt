package com.cs.bd.jaltanor.lifecycle

import androidx.appcompat.app.AppCompatActivity
import app.prinerel.Request2
import app.prinerel.UserTracker
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.util.kit.StoreKit
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.ProgramStart
import java.util.concurrent.TimeUnit

/**
 * The manifest's application (booted as Robolectric boots it, with the providers its manifest declares, as
 * the start does) follows the process lifecycle: leaving the app and coming back runs AppLifecycleManager.onStart,
 * which asks the vrf server for the buy channel again.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundReturnTest {

    @Test
    fun comingBackFromTheBackgroundQueriesTheBuyChannelAgain() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MainApplication.instance)
        ProgramStart.installProviders(app)
        val server = LocalServer.start()
        try {
            StoreKit.getMmkv().putBoolean("key_is_user_agreement_agree", true)
            UserTracker.InstanceHolder.instance.context = null
            UserTracker.InstanceHolder.instance.init(app, Request2(-1, app.packageName, TeldeVexHelper.MANAGER, null))
            val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            ShadowLooper.idleMainLooper()
            TeldeVexHelper.teldeVexLiveData.value = null

            home.pause().stop()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the process stops 700 ms after its last pause
            assertNull("no query on leaving", TeldeVexHelper.teldeVexLiveData.value)
            home.start().resume()
            val end = System.currentTimeMillis() + 10_000
            while (TeldeVexHelper.teldeVexLiveData.value == null && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
            assertEquals(true, TeldeVexHelper.teldeVexLiveData.value)
        } finally {
            server.stop()
        }
    }
}
