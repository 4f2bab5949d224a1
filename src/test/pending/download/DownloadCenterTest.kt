package com.cs.bd.jaltanor.util.download

import android.os.Environment
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import app.download.task.TaskData
import com.cs.bd.jaltanor.MainApplication
import localserver.LocalHosts
import localserver.LocalServer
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
import java.io.File

/** C1: a material zip is downloaded from the material host (the local server), unzipped where the tools read it, and reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DownloadCenterTest {
    private lateinit var server: LocalServer
    private val states = ArrayList<DownloadState>()
    private val observer = Observer<TaskData?> { it?.let { data -> states.add(data.state) } }

    @Before
    fun start() {
        // Aria writes into external storage only with the storage permission (the album asks for it).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server = LocalServer.start()
    }

    @After
    fun stop() {
        server.stop()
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
        val url = System.getProperty(LocalHosts.SETTING) + "/material/101/res.zip"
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
        val missing = System.getProperty(LocalHosts.SETTING) + "/material/999/none.zip"
        DownloadCenter.startDownload(missing, null, observer)
        await { DownloadState.FAILED in states }
        assertEquals(DownloadState.FAILED, states.last())
        assertEquals(null, DownloadCenter.getCompletedPath(missing))
    }
}
