/*
 * Checks DownloadCenter against the local server's material host. A material URL is mapped onto
 * the local server, downloaded, unzipped into the resource folder, and each task update is added
 * to states by the shared observer. The setup prepares phone storage and starts the server; the
 * same observer serves the good and the missing download, so states is cleared between them.
 */
package com.cs.bd.jaltanor.util.download

import android.os.Environment
import androidx.lifecycle.Observer
import app.download.task.TaskData
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** A material zip is downloaded from the material host, unzipped where the tools read it, and reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DownloadCenterTest {
    private lateinit var server: LocalServer
    private val states = ArrayList<DownloadState>()
    /**
     * Null TaskData is skipped; only the state is kept, so the order and final state can be
     * checked.
     */
    private val observer = Observer<TaskData?> { it?.let { data -> states.add(data.state) } }

    @Before
    fun start() {
        EditorFx.phoneStorage()
        server = LocalServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun zipIsDownloadedUnzippedAndAMissingFileFails() {
        // server.materials.local turns the CDN URL into one the local server answers.
        val url = server.materials.local("http://cdn.example/material/101/hair_10101.zip")
        assertTrue(DownloadCenter.startDownload(url, null, observer))
        // Waits for either end state, so a failure also ends the wait and the next assertion
        // reports it.
        EditorFx.waitUntil { DownloadState.COMPLETE in states || DownloadState.FAILED in states }

        assertEquals(DownloadState.COMPLETE, states.last())
        val downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val folder = File(downloads, "JaltaNor/resource/hair_10101")
        assertEquals(folder.absolutePath, DownloadCenter.getCompletedPath(url))
        assertTrue(File(folder, "config.json").readText().contains("leftPoint"))
        assertTrue(File(folder, ".nomedia").exists())
        // The zip in the download folder is removed once unpacked, leaving only the resource
        // folder.
        assertFalse(File(downloads, "JaltaNor/download/hair_10101.zip").exists())

        // A completed resource is not fetched again; the observer gets its path at once.
        var path: String? = null
        // startDownload returns false for a resource already complete, and the observer still
        // receives its path.
        assertFalse(DownloadCenter.startDownload(url, null, Observer { path = it?.filePath }))
        // Gives the observer call time to happen before path is read.
        EditorFx.idle(100)
        assertEquals(folder.absolutePath, path)

        // A file the host does not have ends FAILED, with nothing unpacked.
        states.clear()
        val missing = server.materials.local("http://cdn.example/material/999/none.zip")
        DownloadCenter.startDownload(missing, null, observer)
        EditorFx.waitUntil { DownloadState.FAILED in states }
        // A failed download has no completed path.
        assertNull(DownloadCenter.getCompletedPath(missing))
    }
}
