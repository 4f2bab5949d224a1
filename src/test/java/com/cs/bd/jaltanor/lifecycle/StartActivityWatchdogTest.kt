/*
 * Checks the watchdog that AppLifecycleManager.startActivity sets when PreDorbeRenActivity is
 * started from a plain AppCompatActivity host. One test lets the deadline pass without the target
 * ever being created and expects the host to finish. The other creates the target in time and
 * expects the TimerManager entry under its simple class name to be gone. Both sleep 5.5 s of real
 * time before idling the main looper, so the timer runs on wall-clock time, not on looper time
 * alone.
 */
package com.cs.bd.jaltanor.lifecycle

import androidx.appcompat.app.AppCompatActivity
import app.ui.util.TimerManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** AppLifecycleManager.startActivity clears the activity stack when the target is not created within 5 s. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StartActivityWatchdogTest {

    @Test
    fun stackIsFinishedWhenTheTargetIsNotCreatedInTime() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreDorbeRenActivity.start(home)
        assertEquals(PreDorbeRenActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(home.isFinishing)
        // A real sleep past the 5 s deadline, then an idle to run anything the timer posted to the
        // main thread.
        Thread.sleep(5_500)
        ShadowLooper.idleMainLooper()
        assertTrue("the stack was not cleared", home.isFinishing)
    }

    @Test
    fun targetCreatedInTimeCancelsTheWatchdog() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreDorbeRenActivity.start(home)
        assertTrue(TimerManager.tasks.containsKey("PreDorbeRenActivity"))
        Robolectric.buildActivity(PreDorbeRenActivity::class.java).create()
        assertFalse(TimerManager.tasks.containsKey("PreDorbeRenActivity"))
        Thread.sleep(5_500)
        ShadowLooper.idleMainLooper()
        assertFalse(home.isFinishing)
    }
}
