package com.cs.bd.jaltanor.func.share

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * E7: the share page's share button hands the saved result to a chooser as an ACTION_SEND of the
 * page's type, the file reached through the app's FileProvider when the media store does not list it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFragmentTest {

    @Test
    fun shareSendsTheSavedFileThroughAChooser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val saved = File(activity.filesDir, "result.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val fragment = ShareFragment().apply {
            arguments = Bundle().apply {
                putString("url_tag", saved.absolutePath)
                putString("share_type", "image/*")
                putString("from", "from_celebrity")
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.binding.otherShare.performClick()
        // the media-store lookup runs on the AsyncTask pool, the chooser is opened on the main thread
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        var chooser: Intent? = null
        while (chooser == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            chooser = shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals(activity.packageName + ".provider", stream.authority)
        assertTrue(stream.path!!.endsWith("result.jpg"))
    }
}
