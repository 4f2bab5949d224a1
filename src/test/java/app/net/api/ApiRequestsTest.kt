/*
 * Runs CommonUtils' callback-based API requests against a LocalServer or a throwaway HttpServer,
 * reached through the system property LocalHosts.SETTING. The await method turns each callback
 * into a return value by idling the main looper until the callback fires. The tests check three
 * things: the parsed card ids, that the same cards still come back after the server stops, and
 * whether failures are classed as server or network errors. The clear method removes the property
 * after each test, so no test inherits another's host.
 */
package app.net.api

import android.app.Application
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinReportDTO
import com.cs.bd.jaltanor.components.http.GeniusHttpErrorType
import com.sun.net.httpserver.HttpServer
import localserver.LocalHosts
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

/** Signed Retrofit requests of the API host, their parsers and the response cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ApiRequestsTest {
    /**
     * A getter, so every access reads the application Robolectric created for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        // Tests point this property at their own port, and clearing it keeps a closed port from
        // reaching the next test.
        System.clearProperty(LocalHosts.SETTING)
    }

    /**
     * The start lambda receives a setter that stores the callback's value. Because null means no
     * answer yet, a callback that delivers null ends, like a timeout, in AssertionError.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        // The deadline is 15 s of wall-clock time, polled every 20 ms.
        val end = System.currentTimeMillis() + 15_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Callbacks posted to the main looper run only when the test idles it; without this
            // the loop would always wait out the deadline.
            ShadowLooper.idleMainLooper()
        }
        return result ?: throw AssertionError("no answer")
    }

    /** Points the app's hosts at a port where nothing listens: every call fails as the network would. */
    private fun networkDown(server: LocalServer) {
        // The address is read before stop and written back after it, so the app keeps calling the
        // old port, where nothing listens any more.
        val setting = System.getProperty(LocalHosts.SETTING)
        server.stop()
        System.setProperty(LocalHosts.SETTING, setting)
    }

    @Test
    fun cardItemsComeFromTheApiHostAndTheCacheServesThemWhenTheNetworkFails() {
        val server = LocalServer.start()
        // With false, the server's answer parses into cards with ids 1 to 5.
        val fresh = await<ApiResult<Array<CardItemInfo>>> { cb -> CommonUtils.requestCardItems(app, false, cb) }
        assertEquals(listOf(1, 2, 3, 4, 5), fresh.data!!.map { it.id.toInt() })

        networkDown(server)
        // The same request with the server down still yields the five ids, so the first answer was
        // kept and served on the network failure.
        val cached = await<ApiResult<Array<CardItemInfo>>> { cb -> CommonUtils.requestCardItems(app, false, cb) }
        assertEquals(listOf(1, 2, 3, 4, 5), cached.data!!.map { it.id.toInt() })
    }

    @Test
    fun cardsOfTheBannerChargingAndOfferwallCategoriesAreLeftOut() {
        // Port 0 lets the system choose a free port, and the single context answers every path
        // with the same body.
        val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        host.createContext("/") { exchange ->
            val body = JSONObject().put("content", JSONArray(listOf(203, 204, 205, 206, 207).map {
                JSONObject().put("id", it).put("basic_module_id", it) })).toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        host.start()
        try {
            System.setProperty(LocalHosts.SETTING, "http://127.0.0.1:" + host.address.port)
            val cards = await<ApiResult<Array<CardItemInfo>>> { cb -> CommonUtils.requestCardItems(app, true, cb) }
            // Of the five, only 203 and 207 come back; 204, 205 and 206 are left out.
            assertEquals(listOf(203, 207), cards.data!!.map { it.id.toInt() })
        } finally {
            // A zero delay inside finally closes the port even when the assertion fails.
            host.stop(0)
        }
    }

    @Test
    fun failuresAreToldApartNetworkVersusServer() {
        val server = LocalServer.start()
        // The local server does not serve this call, so its 404 must surface as serverError.
        val rejected = await<ApiResult<JalvoLinReportDTO>> { cb -> CommonUtils.requestTalmeRen(app, "http://cdn.example/face.jpg", 60, cb) }
        assertEquals("the host answers 404 to a call it does not serve", GeniusHttpErrorType.serverError, rejected.error!!.type)
        networkDown(server)
        // With the port closed the connection itself fails, which is netError rather than
        // serverError.
        val down = await<ApiResult<Array<CardItemInfo>>> { cb -> CommonUtils.requestCardItems(app, true, cb) }
        assertEquals(GeniusHttpErrorType.netError, down.error!!.type)
    }
}
