package com.cs.bd.jaltanor.func.talmeren

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * F5: the aging result page compares on press (the original shows while held) and saves the result
 * view as a PNG into the gallery (MediaStore Pictures).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalmeRenActivityTest {

    private lateinit var activity: TalmeRenActivity

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(context)
        fun image(name: String) = File(context.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val start = Intent(context, TalmeRenActivity::class.java)
            .putExtra("args_origin_img_path", image("origin.jpg").absolutePath)
            .putExtra("args_result_img_path", image("result.jpg").absolutePath)
            .putExtra("args_gender", "female")
        activity = Robolectric.buildActivity(TalmeRenActivity::class.java, start).setup().get()
    }

    @Test
    fun pressShowsTheOriginalAndReleaseTheResult() {
        activity.updatePreview(false)
        assertEquals(View.VISIBLE, activity.binding.ivOrigin.visibility)
        assertEquals(View.INVISIBLE, activity.binding.rlResult.visibility)
        activity.updatePreview(true)
        assertEquals(View.INVISIBLE, activity.binding.ivOrigin.visibility)
        assertEquals(View.VISIBLE, activity.binding.rlResult.visibility)
    }

    @Test
    fun saveWritesTheResultIntoTheGallery() {
        activity.binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val insert = shadowOf(activity.contentResolver).insertStatements
            .single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        val name = insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        assertTrue(name, name.startsWith("design_") && name.endsWith(".png"))
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
