package app.alliance.usage

import android.app.Activity
import android.app.Application
import app.alliance.report.ReportManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The ad SDK's usage tracker: each pause adds the span since the activity's resume to the foreground total and reports it (stage 9). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLifecycleTrackerTest {
    private val timer = UsageTimer()
    private val tracker = ActivityLifecycleTracker(timer, object : ReportManager.ForegroundListener {})

    @Before
    fun register() {
        ReportManager.getInstance().sent.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
    }

    @Test
    fun pauseAddsResumedSpanAndReportsIt() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        controller.pause()

        assertTrue("the 5 s resumed span", timer.totalForegroundTime in 5000L..5999L)
        val report = ReportManager.getInstance().sent.last()
        assertEquals(timer.totalForegroundTime.toString(), report.value)
        assertEquals(9, report.extra.getInt("stage"))
    }

    @Test
    fun pauseWithoutResumeCountsFromLastTimestamp() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        tracker.onActivityPaused(activity)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tracker.onActivityPaused(activity)

        assertEquals("second pause counts only since the first", 5000L, timer.totalForegroundTime)
        assertEquals(listOf("3000", "2000"), ReportManager.getInstance().sent.map { it.value })
    }
}
