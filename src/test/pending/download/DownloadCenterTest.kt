package com.cs.bd.jaltanor.util.download

import android.os.Environment
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import app.download.task.TaskData
import com.cs.bd.jaltanor.MainApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * C1: a material zip is downloaded from the material host, unzipped where the tools read it, and reported.
 * The host is a MockWebServer serving the local server's material data: it writes "Content-Length" as Android's
 * connection reads it (the JDK server behind LocalServer writes "Content-length", and Aria's lookup is case-sensitive on the JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DownloadCenterTest {
    private val server = MockWebServer()
    private val states = ArrayList<DownloadState>()
    private val observer = Observer<TaskData?> { it?.let { data -> states.add(data.state) } }

    @Before
    fun start() {
        // Aria writes into external storage only with the storage permission (the album asks for it).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET)
        // Aria checks the free space of the download folder first (Robolectric's StatFs reports none by default).
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100_000, 100_000, 100_000)
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val data = javaClass.getResourceAsStream("/localserver/data" + request.path) ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(Buffer().readFrom(data))
            }
        })
        server.start()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun zipIsDownloadedUnzippedAndAMissingFileFails() {
        val url = server.url("/material/101/res.zip").toString()
        assertTrue(DownloadCenter.startDownload(url, null, observer))
        await { DownloadState.COMPLETE in states || DownloadState.FAILED in states }

        assertEquals(DownloadState.COMPLETE, states.last())
        val app = RuntimeEnvironment.getApplication()
        val folder = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "JaltaNor/resource/res")
        assertEquals(folder.absolutePath, DownloadCenter.getCompletedPath(url))
        assertTrue(File(folder, "config.json").readText().contains("hair 101"))
        assertTrue(File(folder, ".nomedia").exists())
        assertFalse(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "JaltaNor/download/res.zip").exists())

        // A completed resource is not fetched again; the observer gets its path at once.
        var path: String? = null
        assertFalse(DownloadCenter.startDownload(url, null, Observer { path = it?.filePath }))
        ShadowLooper.idleMainLooper()
        assertEquals(folder.absolutePath, path)

        // A file the host does not have ends FAILED, with nothing unpacked.
        // (One test: the download engine is a process-wide singleton bound to the first application.)
        states.clear()
        val missing = server.url("/material/999/none.zip").toString()
        DownloadCenter.startDownload(missing, null, observer)
        await { DownloadState.FAILED in states }
        assertEquals(DownloadState.FAILED, states.last())
        assertEquals(null, DownloadCenter.getCompletedPath(missing))
    }
}
