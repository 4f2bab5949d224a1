package com.cs.bd.jaltanor.func.dorritix

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.subscribe.CallbackRegistry
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.AssetsUtil
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The animal unlock page sends a user with a free try straight on to the animal result with the album's
 * photo; without one it stays, its unlock opens the paywall (scene 13) and a paywall closed without a try
 * leaves the page; its back button leaves it too. The animal page crops the photo's face for the morph into an
 * animal and saves the picture into the gallery folder before the share page; a photo without a face is turned
 * back with the message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PreDorriTixActivityTest {

    private val start get() = Intent(RuntimeEnvironment.getApplication(), PreDorriTixActivity::class.java)
        .putExtra("params_image_path", "/sdcard/DCIM/face.jpg")

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
    }

    @Test
    fun freeTryGoesOnToTheAnimalResult() {
        StoreKit.getMmkv().encode("key_free_tried_animal_count", 1)
        val activity = Robolectric.buildActivity(PreDorriTixActivity::class.java, start).create().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DorriTixActivity::class.java.name, next.component!!.className)
        assertEquals("/sdcard/DCIM/face.jpg", next.getStringExtra("params_image_path"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutATryUnlockOpensThePaywallAndClosingItLeaves() {
        val activity = Robolectric.buildActivity(PreDorriTixActivity::class.java, start).setup().get()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.container).performClick()
        val paywall = CallbackRegistry.listeners[PreDorriTixActivity.PURCHASE_SCENE] as CombinedListener
        shadowOf(activity).nextStartedActivity
        paywall.onClose()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    /**
     * The start copies the bundled animal pictures to AssetsUtil.externalDir, listing the asset folders; Robolectric's
     * AssetManager.list names the files of a nested folder ("animal/cat1.jpg") where a device names the folder, so
     * the copy misses them here: they are put where a device's start puts them.
     */
    private fun bundledAnimals() {
        val assets = RuntimeEnvironment.getApplication().assets
        for (name in assets.list("dorritix")!!) {
            val file = File(AssetsUtil.externalDir, "dorritix/$name")
            file.parentFile!!.mkdirs()
            assets.open("dorritix/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }

    private fun animalPage(face: Boolean): DorriTixActivity {
        EditorFx.freshFaceSdk()
        bundledAnimals()
        val start = Intent(RuntimeEnvironment.getApplication(), DorriTixActivity::class.java)
            .putExtra("params_image_path", EditorFx.photo(face).absolutePath)
        return Robolectric.buildActivity(DorriTixActivity::class.java, start).setup().get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun animalPageMorphsTheFaceAndSavesThePicture() {
        val activity = animalPage(face = true)
        val begin = activity.findViewById<ImageView>(R.id.iv_original_begin)
        EditorFx.waitUntil { begin.drawable != null }
        // the crop around the face, the animal it turns into, and the morph's surface over them
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_resul).drawable)
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.fl_surface_container).childCount)

        // save: the picture (the animal, the photo and the name) into the gallery folder, then the share page
        val picture = activity.findViewById<View>(R.id.cl_photo)
        activity.findViewById<View>(R.id.btn_save).performClick()
        EditorFx.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_share_container) != null }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.getString(R.string.images_dir))
        val saved = BitmapFactory.decodeFile(dir.listFiles()!!.single { it.name.startsWith("dorritix1_") }.path)
        assertEquals(picture.width to picture.height, saved.width to saved.height)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_share_container).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoWithoutAFaceIsTurnedBackWithTheMessage() {
        val activity = animalPage(face = false)
        EditorFx.waitUntil { activity.isFinishing }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast)
        assertEquals(activity.getString(R.string.DC_SpecialEffects_scanFaceError), toast.text.toString())
    }

    @Test
    fun backLeavesThePage() {
        val activity = Robolectric.buildActivity(PreDorriTixActivity::class.java, start).setup().get()
        activity.findViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
