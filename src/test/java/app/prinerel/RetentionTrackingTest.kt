/*
 * Tests UserTracker's next-day retention scheduling and the upload of its events to LocalServer.
 * Before each test a server starts and the shared tracker is initialised with that test's
 * application, and after each test the server stops. The activatedAt method rewrites the tracker's
 * preferences so a test can place the activation at any moment. Uploads finish asynchronously, so
 * the tests poll every 50 ms for up to 10 s, idling the main looper, and then check what the
 * server recorded.
 */
package app.prinerel

import android.app.AlarmManager
import android.content.Context
import app.alliance.usage.CommonUtils
import app.device.info.poll.RetryTask
import app.network.buy.EventUploader
import app.prinerel.event.EventBroadcaster
import app.network.buy.VrfClient
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.prinerel.data.db.entities.EventInfo
import com.cs.bd.prinerel.data.http.model.vrf.Event
import com.cs.bd.prinerel.data.http.model.vrf.EventUpResponse
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * After activation the tracker checks the next-day retention: inside that day it is tracked once, before it an alarm is set for it.
 * The tracker's events go to the vrf server as its event receiver uploads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class RetentionTrackingTest {
    private lateinit var server: LocalServer
    /**
     * A getter on the single shared instance; start calls init on it with each test's application.
     */
    private val tracker get() = UserTracker.InstanceHolder.instance

    @Before
    fun start() {
        server = LocalServer.start()
        val app = RuntimeEnvironment.getApplication()
        // As the agreement starts it (bootstrap SdkInitializer).
        tracker.init(app, Request2(-1, app.packageName, TeldeVexHelper.MANAGER, null))
    }

    @After
    fun stop() = server.stop()

    /**
     * Clears every tracker preference first, so a second_retention_tracked flag from an earlier
     * call does not carry over. The commit writes synchronously, before scheduleRetentionAlarms
     * reads the values.
     */
    private fun activatedAt(time: Long) = CommonUtils.getPrineRelPrefs().edit().clear()
        .putBoolean("user_has_been_activated", true).putLong("user_activated_time", time).commit()

    @Test
    fun nextDayRetentionIsTrackedOnceOnThatDayAndAwaitedByAnAlarmBefore() {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        // Activated now, so day two is still ahead: an alarm is expected and nothing is tracked
        // yet.
        activatedAt(System.currentTimeMillis())
        tracker.scheduleRetentionAlarms()
        val alarms = shadowOf(tracker.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The assertions take the most recently scheduled alarm to be the one this call set.
        val alarm = alarms.scheduledAlarms.last()
        assertEquals(CommonUtils.dayOffsetMillis(System.currentTimeMillis(), 1), alarm.triggerAtTime)
        assertEquals(tracker.getContext().packageName + ".ACTION_CHECK_RETENTION_EVENT_1", shadowOf(alarm.operation).savedIntent.action)
        assertFalse(CommonUtils.getPrineRelPrefs().getBoolean("second_retention_tracked", false))

        // Activated one day ago, so the present moment falls inside day two and the retention is
        // tracked at once.
        activatedAt(System.currentTimeMillis() - day)
        // Counted before the call, so any alarm the call adds would show as a larger count.
        val alarmCount = alarms.scheduledAlarms.size
        tracker.scheduleRetentionAlarms()
        assertTrue("day 2 of the user: tracked now", CommonUtils.getPrineRelPrefs().getBoolean("second_retention_tracked", false))
        assertEquals("no alarm once tracked", alarmCount, alarms.scheduledAlarms.size)
    }

    @Test
    fun eventUploadIsAnswered() {
        // Null until the listener runs; onSuccess sets true and onFailure sets false.
        var result: Boolean? = null
        // As EventBroadcaster.EventReceiver.uploadEvents sends a stored event.
        val upload = RetryTask<EventUpResponse>(tracker.getContext())
        upload.listener = object : RetryTask.ResultListener<EventUpResponse> {
            override fun onSuccess(response: EventUpResponse) { result = true }
            override fun onFailure(response: EventUpResponse?) { result = false }
        }
        // The upload carries a single stored wakeUpApp event through a VrfClient over the
        // tracker's storage; storage!! throws if the tracker has none.
        upload.execute(EventUploader(listOf(EventInfo(Event.Builder("wakeUpApp").build())), VrfClient(tracker.storage!!)))
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper lets the listener's callback run; the loop gives up after 10 s
        // with result still null.
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(true, result)
        // The server keeps events as JSON text, and at least one must have the type wakeUpApp.
        assertTrue(server.events.any { org.json.JSONObject(it).getString("type") == "wakeUpApp" })
    }

    @Test
    fun aBroadcastEventIsStoredUploadedAndThenLeavesTheStore() {
        // The receiver's eventDao is read below to see whether the event has left the store.
        val receiver = EventBroadcaster.EventReceiver(VrfClient(tracker.storage!!))
        EventBroadcaster.sendInsertBroadcast(tracker.getContext(), Event.Builder("wakeUpApp").build(), false)
        // A lambda, so each call reads the events the server has received by then.
        val sent = { server.events.any { org.json.JSONObject(it).getString("type") == "wakeUpApp" } }
        val end = System.currentTimeMillis() + 10_000
        // The loop ends when the server has the event and no stored row of type wakeUpApp remains,
        // or after 10 s.
        while (!(sent() && receiver.eventDao.loadAll().none { it.type == "wakeUpApp" }) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(sent())
        // sent once: the next start does not upload it again
        assertTrue(receiver.eventDao.loadAll().none { it.type == "wakeUpApp" })
    }
}
