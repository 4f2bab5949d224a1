/*
 * Runs JalvoLinResultActivity against a LocalServer that is started fresh before each test and
 * stopped after it. The intro preferences are cleared first, so any finished flag found later was
 * set by the page itself. Both tests open the page the way callers do:
 * JalvoLinResultActivity.start on a host activity, then the page is built from the intent the host
 * started. The first test waits for the template list, holds the compare button with raw touch
 * events, saves and goes back. The second taps the first template and waits until the server's
 * fused image is produced and shown.
 */
package com.cs.bd.jaltanor.func.calbetor

import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.common.base.util.prefs.PrefsProvider
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.func.calbetor.adapter.JalvoLinSceneParentAdapter
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.p.i.intro.IntroStateStore
import localserver.AiResults
import localserver.LocalServer
import org.junit.After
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
import java.io.File

/**
 * The AI-age result page opened at the end of the intro marks the intro finished, lists the template server's
 * templates of the gender by age, shows the original while the compare button is held, saves the result area into
 * the gallery, and its back button leaves for Home; a tapped template has the server age the photo and fuse it into
 * the scene, and the page shows that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class JalvoLinResultActivityTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        server = LocalServer.start()
        // IntroStateStore.prefs is static; pointing it at the cleared intro preferences lets the
        // finished flag be asserted after the page opens.
        IntroStateStore.prefs = PrefsProvider.getIntroPreferences()!!.also { it.edit().clear().commit() }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun introResultListsTemplatesComparesAndGoesHome() {
        val context = RuntimeEnvironment.getApplication()
        // Writes a 40x40 JPEG into the cache directory and returns its path, because the page
        // loads the origin and result images from real files.
        fun image(name: String) = File(context.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.absolutePath
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JalvoLinResultActivity.start(host, true, image("origin.jpg"), image("result.jpg"), "Female", false, null, 0, 5)
        // The page is built from the intent start queued on the host, so it receives the same
        // extras a caller would pass.
        val activity = Robolectric.buildActivity(JalvoLinResultActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(IntroStateStore.prefs!!.getBoolean("key_is_portrait_zero_shot_mixing_finished", false))

        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_scene)
        val adapter = list.adapter as JalvoLinSceneParentAdapter
        val end = System.currentTimeMillis() + 20_000
        // The templates arrive from the local server asynchronously, so the list is polled for up
        // to 20 s.
        while (adapter.parentItems.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // One row per age: 5, 10 and 18.
        assertEquals(listOf("5", "10", "18"), adapter.parentItems.map { it.title })
        // Across all rows the template ids run 925, 927, and so on up to 947, twelve ids in all.
        assertEquals((925..947 step 2).toList(), adapter.parentItems.flatMap { it.childItems }.map { it.templateId })

        val compare = activity.findViewById<View>(R.id.iv_contrast)
        val now = SystemClock.uptimeMillis()
        // The compare button acts while pressed, so down and up are sent as raw touch events
        // instead of a click. While held, the original is visible and the result area is
        // INVISIBLE, which keeps its place in the layout.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_origin).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.rl_result).visibility)
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_result).visibility)

        // save: the result area (the result with its AI tip) as a PNG in the gallery
        shadowOf(context).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.btn_save).performClick()
        // Saving finishes asynchronously, so the test waits for an insert into the external images
        // table and then expects exactly one.
        EditorFx.waitUntil { shadowOf(activity.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }
        val insert = shadowOf(activity.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        val name = insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        // The name doubles as the failure message, so a mismatch prints the actual file name.
        assertTrue(name, name.startsWith("design_") && name.endsWith(".png"))

        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
        val home = shadowOf(activity).nextStartedActivity
        // Only the ".home." package segment is checked, so the exact Home class is not pinned.
        assertTrue(home.component!!.className, home.component!!.className.contains(".home."))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tappedTemplateHasTheServerFuseTheAgedPhotoIntoItsScene() {
        // The face SDK is reset and phone storage is prepared, then a photo with a face serves as
        // both origin and result; the class's native graphics mode gives these bitmaps real
        // pixels.
        EditorFx.freshFaceSdk()
        EditorFx.phoneStorage()
        val photo = EditorFx.photo(face = true).absolutePath
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JalvoLinResultActivity.start(host, false, photo, photo, "Female", false, null, 0, 5)
        val activity = Robolectric.buildActivity(JalvoLinResultActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_scene)
        EditorFx.waitUntil { (list.adapter as JalvoLinSceneParentAdapter).parentItems.isNotEmpty() }
        // The extra 300 ms lets the rows be laid out, so their view holders exist for the lookups
        // below.
        EditorFx.idle(300)

        // the first scene of age 5 (template 925, the one preselected for a girl of 5)
        val row = list.findViewHolderForAdapterPosition(0) as JalvoLinSceneParentAdapter.ParentViewHolder
        // Each parent row holds its age's templates in an inner list; tapping the first one starts
        // the server's aging and fusing for that template.
        row.childRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the page shows the downloaded result
        val result = activity.findViewById<android.widget.ImageView>(R.id.iv_result)
        // The wait ends only when the server has produced fuse-2.jpg and AiResults.shows confirms
        // the result view displays that image.
        EditorFx.waitUntil { server.ai.results.containsKey("fuse-2.jpg") && AiResults.shows(result, server, "fuse-2.jpg") }
    }
}
