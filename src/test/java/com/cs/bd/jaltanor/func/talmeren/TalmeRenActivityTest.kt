/*
 * Drives the aging result page and the face analysis page under Robolectric. setUp writes two
 * small JPEGs into the cache dir and starts the result page on them. Each test then taps a view or
 * sends touch events, and checks visibility, the content resolver's inserts, the started intents
 * or the stored try count. The two face-analysis tests run with native graphics, go through the
 * EditorFx helpers and poll with EditorFx.waitUntil. Only the success case starts the local
 * server, whose aged picture the result page must then show.
 */
package com.cs.bd.jaltanor.func.talmeren

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import localserver.AiResults
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The face analysis page sends the photo to the aging server, downloads the aged photo and opens the result page on it, and turns back a photo without a face with the message. The aging result page shows the original while the compare button is held, saves the result view as a PNG
 * into the gallery (MediaStore Pictures), and its home button leaves for Home. A free try taken
 * before this page is given back (the try count drops by one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class TalmeRenActivityTest {

    /**
     * Built fresh in setUp for every test; aTakenFreeTryIsGivenBack builds a second instance from
     * the same intent.
     */
    private lateinit var activity: TalmeRenActivity

    @Before
    fun setUp() {
        // The try counter lives in MMKV, which outlives each test's application, so it is emptied
        // before every test.
        StoreKit.getMmkv().clear()
        val context = RuntimeEnvironment.getApplication()
        // Writes a blank 40×40 ARGB bitmap as a JPEG at quality 90 under the given name and
        // returns the file, so origin and result get separate paths.
        fun image(name: String) = File(context.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The original path, result path and gender travel as extras on the starting intent; the
        // tests below reuse this intent as activity.intent.
        val start = Intent(context, TalmeRenActivity::class.java)
            .putExtra("args_origin_img_path", image("origin.jpg").absolutePath)
            .putExtra("args_result_img_path", image("result.jpg").absolutePath)
            .putExtra("args_gender", "female")
        activity = Robolectric.buildActivity(TalmeRenActivity::class.java, start).setup().get()
    }

    /**
     * Builds a single-pointer event at (1, 1), with down time and event time both set to now, and
     * dispatches it straight to the compare button. Whatever handles its touches runs
     * synchronously, without a click or layout pass.
     */
    private fun touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        activity.binding.ivContrast.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun holdingCompareShowsTheOriginal() {
        // Pressing swaps the two layers: the original becomes VISIBLE and the result becomes
        // INVISIBLE (it keeps its space) rather than GONE.
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, activity.binding.ivOrigin.visibility)
        assertEquals(View.INVISIBLE, activity.binding.rlResult.visibility)
        // Releasing must restore exactly the opposite pair, so a press-and-release leaves the page
        // as it started.
        touch(MotionEvent.ACTION_UP)
        assertEquals(View.INVISIBLE, activity.binding.ivOrigin.visibility)
        assertEquals(View.VISIBLE, activity.binding.rlResult.visibility)
    }

    @Test
    fun saveWritesTheResultIntoTheGallery() {
        ShadowLooper.idleMainLooper() // laid out, as the page is by the time it is tapped
        activity.binding.btnSave.performClick()
        // Two seconds of looper time let the save complete; only the insert's metadata is checked,
        // not the written bytes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // single() fails on zero or several inserts into external images, so one tap must add
        // exactly one gallery entry.
        val insert = shadowOf(activity.contentResolver).insertStatements
            .single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        val name = insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        // The name is the failure message, so a wrong name shows up in the report; only the
        // design_ prefix and the .png ending are checked.
        assertTrue(name, name.startsWith("design_") && name.endsWith(".png"))
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun homeLeavesForHome() {
        // The home button both finishes this page and starts another activity; only a .home.
        // package segment in the target class name is checked.
        activity.binding.llHome.performClick()
        assertTrue(activity.isFinishing)
        val home = shadowOf(activity).nextStartedActivity
        assertTrue(home.component!!.className, home.component!!.className.contains(".home."))
    }

    @Test
    fun aTakenFreeTryIsGivenBack() {
        // Two tries are recorded before the second page instance starts.
        StoreKit.getMmkv().encode("key_free_tried_age_count", 2)
        // SolreLinCounter.markTried(1) runs before the new instance is built, and building it must
        // then bring the stored count from 2 to 1.
        app.solrelin.SolreLinCounter.markTried(1)
        // Reuses the first page's intent, so the second instance gets the same image paths and
        // gender.
        val again = Robolectric.buildActivity(TalmeRenActivity::class.java, activity.intent).setup().get()
        assertEquals(1, StoreKit.getMmkv().decodeInt("key_free_tried_age_count", 0))
        // Finished so the extra instance does not stay open after the test.
        again.finish()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun faceAnalysisHasTheServerAgeThePhotoForTheResultPage() {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        val server = LocalServer.start()
        try {
            EditorFx.freshFaceSdk()
            EditorFx.phoneStorage()
            val photo = EditorFx.photo(face = true)
            StoreKit.getMmkv().encode("key_free_tried_age_count", 1) // the user's free try
            val context = RuntimeEnvironment.getApplication()
            val analyze = Robolectric.buildActivity(FaceAnalyzeActivity::class.java,
                Intent(context, FaceAnalyzeActivity::class.java).putExtra("args_img_path", photo.absolutePath)).setup().get()
            // Peeks instead of taking the intent, so it stays queued for the nextStartedActivity
            // call below.
            EditorFx.waitUntil { shadowOf(analyze).peekNextStartedActivity() != null }
            // the result page shows the downloaded picture
            val open = shadowOf(analyze).nextStartedActivity
            assertEquals(TalmeRenActivity::class.java.name, open.component!!.className)
            // The analysis page's intent is passed unchanged to a new result page, so the page
            // loads exactly the paths the analysis put into it.
            val result = Robolectric.buildActivity(TalmeRenActivity::class.java, open).setup().get()
            assertTrue(AiResults.shows(result.binding.ivResult, server, "aging-1.jpg"))
        } finally {
            server.stop()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun faceAnalysisTurnsBackAPhotoWithoutAFace() {
        // No local server is started in this test, so the page has to finish with no server
        // answering.
        EditorFx.freshFaceSdk()
        StoreKit.getMmkv().encode("key_free_tried_age_count", 1)
        val context = RuntimeEnvironment.getApplication()
        val analysis = Robolectric.buildActivity(FaceAnalyzeActivity::class.java, Intent(context, FaceAnalyzeActivity::class.java)
            .putExtra("args_img_path", EditorFx.photo(face = false).absolutePath)).setup().get()
        // The page finishing is the signal that the photo was turned back; the toast is read only
        // after that.
        EditorFx.waitUntil { analysis.isFinishing }
        // The toast carries its own view, so its text is read from the tv_toast TextView inside it
        // rather than from a plain toast text.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast)
        assertEquals(context.getString(R.string.DC_SpecialEffects_scanFaceError), toast.text.toString())
    }
}
