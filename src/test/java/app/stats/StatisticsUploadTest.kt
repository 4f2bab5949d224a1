/*
 * Tests that StatsLogger operations and the tracker's attribution record reach LocalServer's
 * statistics log. Before each test, start launches the server and runs SdkInitializer.init with
 * the test's application; stop ends the server afterwards. The awaitRecord method polls the
 * server's statistics for up to 10 s and returns the first record containing a marker, or null.
 * The tests then look for protocol, function id and user values in that record's text.
 */
package app.stats

import app.alliance.usage.CommonUtils
import app.prinerel.Request2
import app.prinerel.UserTracker
import app.teldevex.data.TeldeVexHelper
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Statistics records leave through the statistics SDK to the statistics host (the local stand-in server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StatisticsUploadTest {
    private lateinit var server: LocalServer

    @Before
    fun start() {
        server = LocalServer.start()
        // What the agreement starts (AgreeObserver / bootstrap SdkInitializer).
        SdkInitializer.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    /**
     * Each pass, every 50 ms, reads a copy of the server's statistics and returns the first record
     * containing marker. A null result means none arrived within 10 s.
     */
    private fun awaitRecord(marker: String): String? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            server.statistics.toList().firstOrNull { it.contains(marker) }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun operationIsPostedAsProtocol104Event2634() {
        // The operation name also serves as the marker searched for below.
        StatsLogger.logOperation("ad_inter_view", source = "5", entrance = "2")
        val record = awaitRecord("ad_inter_view")
        assertNotNull("the operation never reached the statistics host", record)
        // The record is used as the failure message, so a mismatch shows its full text.
        assertTrue(record, record!!.contains("protocol=104") && record.contains("funId=2634"))
    }

    @Test
    fun attributionRecordIsPostedAsProtocol45() {
        // The tracker sends it once it has the user info (UserInfoResponseHandler / onPrivacyAgreed).
        val app = RuntimeEnvironment.getApplication()
        // The shared tracker is initialised with this application before the user info is handed
        // over.
        UserTracker.InstanceHolder.instance.init(app, Request2(-1, app.packageName, TeldeVexHelper.MANAGER, null))
        // The campaign and the last field are the values the record must contain below.
        val userInfo = UserInfo(1, "fb", "camp_ecpm50", "c9", "aid1", "aidName", "acc7")
        CommonUtils.initOaid(RuntimeEnvironment.getApplication(), userInfo, true)
        // The match is by protocol alone; the content check follows.
        val record = awaitRecord("protocol=45")
        assertNotNull("no protocol 45 record", record)
        assertTrue(record, record!!.contains("camp_ecpm50") && record.contains("acc7"))
    }
}
