/*
 * Robolectric tests that drive the album's camera tile end to end. Each test resets stored flags
 * and the fake camera list, starts the album, waits for its media list and clicks item 0, then
 * finds the camera fragment by its tag and works its views. The normal camera is checked down to
 * the pixels of the saved JPEG; the demo camera is checked for its one-time guide and its hand-off
 * to the demo screen. The helpers pump the main looper with real sleeps in between, so that
 * background loading and delayed posts have time to finish.
 */
package com.cs.bd.jaltanor.func.camera

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.album.launch.AlbumLauncher
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.demo.ui.DemoHairActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The album's camera tile opens the in-album camera (or the demo camera); a confirmed shot is saved and goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AlbumCameraTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Clearing the store makes every test start like a first run; the demo test depends on
        // this, because the guide flag it checks is read with a default of true.
        StoreKit.getMmkv().clear()
        // Removes the camera infos left by earlier tests, so camera id 0, added next, is the only
        // camera.
        ShadowCamera.clearCameraInfo()
        // A front camera as phones mount it: its sensor turned 270 degrees from the screen.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
    }

    /**
     * Each pass sleeps 20 ms of real time so other threads can progress, then runs the main-looper
     * work due within ms; it stops when until holds or 10 s of wall time pass, so with the default
     * condition it always runs the full 10 s.
     */
    private fun idle(ms: Long = 200, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        } while (!until() && System.currentTimeMillis() < end)
    }

    private fun openAlbum(intent: android.content.Intent): AlbumActivity {
        // Waits for the media list before returning, so the recycler has item 0 to click.
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        idle { activity.mediaFileList.isNotEmpty() }
        return activity
    }

    private fun clickItem(activity: AlbumActivity, position: Int) {
        // Throws (and fails the test) when the item at position is not laid out; the idle
        // afterwards runs the work the click posts.
        activity.binding.albumImageRecycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun confirmedShotIsSavedAndOpensTheEditor() {
        // With the permission granted the fragment goes on to the preview; the permission test
        // below leaves it out and sees the request instead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        AlbumLauncher.startAlbum(app)
        val activity = openAlbum(shadowOf(app).nextStartedActivity)
        assertEquals(2, activity.mediaFileList[0].type)

        clickItem(activity, 0)
        val camera = activity.supportFragmentManager.findFragmentByTag("AppCameraFragment") as AppCameraFragment
        assertEquals(View.VISIBLE, activity.binding.flContent.visibility)
        assertFalse(camera.binding.flGuild.isShown || camera.binding.displayFunctionLayout.isShown)
        idle()  // the preview starts 100 ms after the camera fragment resumes
        val preview = activity.findViewById<FrameLayout>(com.jaltanor.editor.R.id.camera_view)
        preview.setBackgroundColor(Color.RED)
        // a green square in the preview's upper left quarter
        val side = preview.width / 4
        preview.addView(View(activity).apply { setBackgroundColor(Color.GREEN) },
            FrameLayout.LayoutParams(side, side).apply { leftMargin = side / 2; topMargin = preview.height / 4 - side / 2 })
        idle()

        camera.binding.ivCapture.performClick()
        idle()
        assertEquals(View.VISIBLE, camera.binding.displayFunctionLayout.visibility)
        assertTrue((camera.binding.ivDisplay.drawable as BitmapDrawable).bitmap.width > 0)
        camera.binding.ivConfirm.performClick()
        var next: android.content.Intent? = null
        // Polls until the confirm's background work has started the next screen, or the 10 s run
        // out.
        idle { next = shadowOf(activity).nextStartedActivity; next != null }

        assertNotNull("the shot went nowhere", next)
        assertEquals(EditorActivity::class.java.name, next!!.component!!.className)
        val shot = File(next!!.getStringExtra("FROM_IMAGE")!!)
        assertTrue(shot.isFile && shot.name.endsWith(".jpg"))
        // A JPEG of the preview as the user saw it: the red camera view, upright (portrait), the green square
        // in its upper left quarter and square (unstretched).
        val saved = BitmapFactory.decodeFile(shot.path)
        // The centre lies outside the green square, so it must show the red background.
        val pixel = saved.getPixel(saved.width / 2, saved.height / 2)
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60)
        assertTrue("${saved.width} x ${saved.height}", saved.height > saved.width)
        // Samples every second pixel on both axes, which keeps the scan short; the measured
        // extents can then be off by up to 2 px, well inside the 0.1 ratio tolerance below.
        val green = (0 until saved.height step 2).flatMap { y -> (0 until saved.width step 2).map { x -> x to y } }
            .filter { (x, y) -> saved.getPixel(x, y).let { Color.green(it) > 200 && Color.red(it) < 60 } }
        val width = green.maxOf { it.first } - green.minOf { it.first }
        val height = green.maxOf { it.second } - green.minOf { it.second }
        // The largest green x and y both under half the size put the whole square in the upper
        // left quarter, which would fail if the shot were rotated or mirrored.
        assertTrue("green at $width x $height", green.maxOf { it.first } < saved.width / 2 && green.maxOf { it.second } < saved.height / 2)
        // A stretched shot would give a ratio far from 1; for example 200 by 190 gives 1.05 and
        // passes.
        assertEquals(1f, width.toFloat() / height, 0.1f)
        assertEquals(View.GONE, activity.binding.flContent.visibility)
    }

    @Test
    fun cameraPermissionIsAskedAndAlbumButtonReturnsToTheGrid() {
        AlbumLauncher.startAlbum(app)
        val activity = openAlbum(shadowOf(app).nextStartedActivity)
        clickItem(activity, 0)
        val camera = activity.supportFragmentManager.findFragmentByTag("AppCameraFragment") as AppCameraFragment

        // Without a granted permission, the camera tile asks for exactly one permission, the
        // camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        camera.binding.ivAlbum.performClick()
        assertEquals(View.GONE, activity.binding.flContent.visibility)
    }

    @Test
    fun demoCameraTakesTheDemoPhotoToTheDemoScreen() {
        val card = CardItemInfo(3, "", "", "", "", AppSettings.HAIR, 0, 0)
        val activity = openAlbum(AlbumLauncher.createIntent(app, 1, card, arrayListOf(), -1, false, true, true, false, true, false, false, false,
            AlbumStartType.DEMO_PROCESS.typeId))
        // Item 1's uri is kept to compare with the path the capture hands on.
        val demoPhoto = activity.mediaFileList[1].uri

        clickItem(activity, 0)
        val camera = activity.supportFragmentManager.findFragmentByTag("AppCameraDemoFragment") as AppCameraDemoFragment
        // The guide shows on the first demo camera only.
        assertEquals(View.VISIBLE, camera.requireView().findViewById<View>(com.jaltanor.editor.R.id.fl_guild).visibility)
        // Showing the guide writes the flag as false, so a later demo camera skips it.
        assertFalse(StoreKit.getMmkv().getBoolean("key_demo_album_photo_guild", true))

        camera.requireView().findViewById<View>(com.jaltanor.editor.R.id.iv_capture).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DemoHairActivity::class.java.name, next.component!!.className)
        // The demo capture hands on the demo photo itself, not a new shot.
        assertEquals(demoPhoto, next.getStringExtra("FROM_IMAGE"))
        assertTrue(activity.isFinishing)
    }
}
