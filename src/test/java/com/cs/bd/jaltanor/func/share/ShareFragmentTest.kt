package com.cs.bd.jaltanor.func.share

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.EditorActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A result the editor writes opens the share page over it; share hands the file to a chooser as an
 * ACTION_SEND of the page's type (through the app's FileProvider when the media store does not list it),
 * back closes the page, change-picture leaves the editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ShareFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var editor: EditorActivity
    private lateinit var result: File

    @Before
    fun openShareFromEditor() {
        StoreKit.getMmkv().clear()
        // FileProvider keeps each authority's roots in a static map, which would still hold an earlier test's temp dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val photo = File(app.cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // the gallery folder under the external storage root (Robolectric's public-directory root is another temp dir)
        result = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/result.jpg").apply {
            parentFile!!.mkdirs()
            writeBytes(photo.readBytes())
        }
        EditorActivity.start(app, photo.path, null, null, false)
        editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        editor.writeToFile(result, "image/*")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun shareFragment() = editor.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().singleOrNull()

    @Test
    fun shareSendsTheSavedFileThroughAChooser() {
        val fragment = shareFragment()
        assertNotNull("the editor opened no share page", fragment)
        fragment!!.binding.otherShare.performClick()
        // the media-store lookup runs on the AsyncTask pool, the chooser is opened on the main thread
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        var chooser: Intent? = null
        while (chooser == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            chooser = shadowOf(editor).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals(editor.packageName + ".provider", stream.authority)
        assertTrue(stream.path!!.endsWith("result.jpg"))
    }

    @Test
    fun backClosesThePageAndChangePictureLeavesTheEditor() {
        shareFragment()!!.binding.back.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(editor.isSharing)
        assertEquals(null, shareFragment())
        assertFalse(editor.isFinishing)

        editor.writeToFile(result, "image/*")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shareFragment()!!.binding.flChangePic.performClick()
        assertTrue(editor.isFinishing)
    }
}
