/*
 * Drives the editor activity under Robolectric, with each test starting it through the same start
 * call the album uses and then building the recorded intent into a live activity. The main looper
 * is stepped so that posted transitions and clicks settle before any assertion. The current tool
 * and the picture history live in the shared NavigationManager, under the ArgsPicture key, so the
 * tests read them there instead of from views. The face-based test also takes a local server, a
 * restarted face engine and faked free storage from EditorFx.
 */
package com.cs.bd.jaltanor.func.editor

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter
import com.cs.bd.jaltanor.func.dorberen.dialog.DorbeRenLoadingDialog
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.func.editor.core.widget.FilterTitleView
import com.cs.bd.jaltanor.func.editor.function.main.MainFunction
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction
import com.cs.bd.jaltanor.func.share.ShareFragment
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import localserver.LocalServer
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The photo editor hub - tool buttons, undo/redo, compare, save to the gallery, exit confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class EditorActivityTest {
    /**
     * A getter, so it is read on every access; Robolectric gives each test its own application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set again in setUp before every test; open always passes this path as the picture to edit.
     */
    private lateinit var picture: File

    @Before
    fun setUp() {
        // Clears persisted key-value state so that values written by an earlier test cannot change
        // what this one sees.
        StoreKit.getMmkv().clear()
        // A fresh unedited photo for each test, written into that test's cache directory.
        picture = photo("photo.jpg")
    }

    /**
     * Encodes a solid 40x60 bitmap as JPEG at quality 90 into the cache directory. The content is
     * JPEG whatever the extension, so edited.png holds a JPEG too. Reusing a name overwrites the
     * earlier file.
     */
    private fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Opens the editor as the album does (EditorActivity.start) and lets the enter transition finish. */
    private fun open(navigation: String?): EditorActivity {
        // Under Robolectric, starting an activity only records the intent on the shadow
        // application. The next line takes it back, so the activity is built with exactly the
        // extras start put in.
        EditorActivity.start(app, picture.path, navigation, null, false)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup() runs create, start, post-create, resume and visible, so the views exist before
        // the looper is idled.
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Gives the enter transition and delayed posts two seconds of looper time.
        idle()
        return activity
    }

    /**
     * Advances the paused main looper clock by the given time and runs every task due in that
     * span; idle(0) runs only tasks already due.
     */
    private fun idle(seconds: Long = 2) = ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)

    /**
     * The non-null assertion fails the test at once if the editor registered no history on open.
     */
    private fun history(): FilterHistory = NavigationManager.getParam("ArgsPicture")!!

    /**
     * Searches from the decor view, so views added onto the window later, such as the exit
     * dialog's confirm button, are found too. A missing id yields null, which the exit test
     * checks.
     */
    private fun <T : View> EditorActivity.view(id: Int): T = window.decorView.findViewById(id)

    @Test
    fun toolButtonOpensItsToolOverTheHubAndBackReturns() {
        // With no navigation argument the editor opens on the hub, FuncMain.
        val activity = open(null)
        assertEquals("FuncMain", NavigationManager.current!!.name)

        activity.view<View>(R.id.iv_editor_sticker).performClick()
        idle()
        assertEquals("FuncSticker", NavigationManager.current!!.name)
        assertTrue(NavigationManager.current!!.function is StickerFunction)

        // Back from a tool returns to the hub; it must not finish the activity.
        activity.onBackPressed()
        idle()
        assertEquals("FuncMain", NavigationManager.current!!.name)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun undoRedoWalkTheHistoryAndCompareShowsTheOriginal() {
        val activity = open(null)
        val edited = photo("edited.png").path
        // The pushed path becomes the tail, which gives undo one step back to the original
        // picture.
        history().push(edited)

        // Undo moves the tail back to the original, and redo then restores the edited path.
        activity.view<View>(R.id.iv_undo).performClick()
        assertEquals(picture.path, history().tail.path)
        activity.view<View>(R.id.iv_redo).performClick()
        assertEquals(edited, history().tail.path)

        // Holding the compare view shows the original in iv_preview and hides the result.
        // Releasing it swaps them back. Both events use the same time and point (1,1) inside the
        // view.
        val contrast = activity.view<View>(R.id.v_contrast)
        val now = SystemClock.uptimeMillis()
        contrast.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.iv_preview).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.cl_result).visibility)
        contrast.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, activity.view<View>(R.id.iv_preview).visibility)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.cl_result).visibility)
    }

    @Test
    fun exitAsksForConfirmationOnlyAfterAnEdit() {
        val unedited = open(null)
        // Without an edit the history has one entry, so back finishes the editor at once.
        unedited.onBackPressed()
        idle()
        assertTrue(unedited.isFinishing)

        val edited = open(null)
        // This push after opening counts as an edit, so back keeps the activity open and shows the
        // exit confirm instead.
        history().push(photo("edited.png").path)
        edited.onBackPressed()
        idle()
        assertFalse(edited.isFinishing)
        val confirm = edited.view<View>(R.id.tv_confirm)
        assertNotNull("no exit confirm dialog", confirm)
        // Confirming the dialog is what finishes the editor.
        confirm.performClick()
        idle()
        assertTrue(edited.isFinishing)
    }

    @Test
    fun saveWritesThePictureToTheGalleryAndOpensTheShareOverlay() {
        val activity = open(null)
        // The hub's upper view is a title bar, and its right button saves.
        val title = (NavigationManager.current!!.function as MainFunction).upperView as FilterTitleView
        // Saves go to a folder named by images_dir under public DCIM. It is emptied first so that
        // single() below sees only this save.
        val gallery = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.images_dir))
        gallery.listFiles()?.forEach { it.delete() }
        val result = activity.view<View>(R.id.cl_result)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten real seconds for the result view to get a height. Sleeping lets
        // background work run, and idle(0) runs whatever that work posted to the main thread.
        while (result.height == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(0)
        }

        title.rightButton.performClick()
        idle(3)
        // Exactly one file must appear, named with the MainFunction1_ prefix and not empty.
        val saved = gallery.listFiles()!!.single()
        assertTrue(saved.name.startsWith("MainFunction1_") && saved.length() > 0)
        // a .jpg holds a JPEG (it starts with the SOI marker FF D8)
        assertEquals(listOf(0xFF, 0xD8), saved.readBytes().take(2).map { it.toInt() and 0xFF })

        assertTrue(activity.isSharing)
        val share = activity.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
        assertEquals(saved.path, share.requireArguments().getString("url_tag"))
        assertEquals("image/*", share.requireArguments().getString("share_type"))
        assertEquals(true, share.requireArguments().getBoolean("is_show_change_pic"))
    }

    /** The face check reads the photo's pixels, which only the native graphics mode gives. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoSingButtonOpensItsPanelWithTheTemplatesAndPlaysTheClipOfOne() {
        // Answers the app's network calls; finally stops it even when an assertion fails.
        val server = LocalServer.start()
        try {
            // Restarts the static face engine for this application and fakes free storage so the
            // download engine does not refuse downloads.
            EditorFx.freshFaceSdk()
            EditorFx.phoneStorage()
            // Opens on the hub with a photo whose skin-coloured oval the face check accepts.
            val activity = EditorFx.open("FuncMain", EditorFx.photo(face = true))
            idle()
            activity.view<View>(R.id.iv_editor_dorbe_ren).performClick()
            // the panel's list shows the skeleton until the templates arrive
            fun list() = ((NavigationManager.current!!.function as? DorbeRenFunction)?.functionBinding?.rvDorbeRen)
                ?.takeIf { it.adapter is DorbeRenAdapter && it.childCount > 0 }
            // Waits until the real adapter has bound at least one row.
            EditorFx.waitUntil { list() != null }
            assertEquals("FuncDorbeRen", NavigationManager.current!!.name)
            val panel = (NavigationManager.current!!.function as DorbeRenFunction).functionBinding
            val first = panel.rvDorbeRen.getChildAt(0)
            // Maps the first child back to its adapter position to find the template it shows, so
            // the label is checked against that template's name.
            val template = (panel.rvDorbeRen.adapter as DorbeRenAdapter).data[panel.rvDorbeRen.getChildAdapterPosition(first)]
            assertEquals(template.res.name, first.findViewById<TextView>(R.id.tv_item_name).text.toString())
            // Before any template is chosen the duration reads 00:00.
            assertEquals("00:00", panel.tvDuration.text.toString())

            // a template shows the loading dialog with its name while the result is made
            first.performClick()
            EditorFx.waitUntil { EditorFx.popups(activity).any { it is DorbeRenLoadingDialog } }
            val dialog = EditorFx.popups(activity).filterIsInstance<DorbeRenLoadingDialog>().single()
            assertTrue(dialog.binding.tvModelBeingDone.text.contains(template.res.name))
            // then the panel plays the server's clip of the photo
            val function = NavigationManager.current!!.function as DorbeRenFunction
            // resultPath stays empty until the result is stored. Its bytes must then equal the
            // server's sing-1.mp4.
            EditorFx.waitUntil { function.viewModel.resultPath.isNotEmpty() }
            assertEquals(server.ai.results["sing-1.mp4"]!!.toList(), File(function.viewModel.resultPath).readBytes().toList())
            assertEquals(View.VISIBLE, panel.llPlayBar.visibility)
        } finally {
            // Stopping here frees the server even after a failed assertion.
            server.stop()
        }
    }
}
