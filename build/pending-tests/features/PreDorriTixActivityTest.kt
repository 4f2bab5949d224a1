package com.cs.bd.jaltanor.func.dorritix

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * F2: the animal unlock page sends a user with a free try straight on to the animal result with the
 * album's photo; a user without one stays on the page, whose back button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreDorriTixActivityTest {

    private val start = Intent(ApplicationProvider.getApplicationContext(), PreDorriTixActivity::class.java)
        .putExtra("params_image_path", "/sdcard/DCIM/face.jpg")

    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun freeTryGoesOnToTheAnimalResult() {
        StoreKit.getMmkv().encode("key_free_tried_animal_count", 1)
        val controller = Robolectric.buildActivity(PreDorriTixActivity::class.java, start).create()
        val activity = controller.get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DorriTixActivity::class.java.name, next.component!!.className)
        assertEquals("/sdcard/DCIM/face.jpg", next.getStringExtra("params_image_path"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutATryThePageStaysAndBackLeaves() {
        StoreKit.getMmkv().encode("key_free_tried_animal_count", 0)
        val activity = Robolectric.buildActivity(PreDorriTixActivity::class.java, start).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        activity.findViewById<android.view.View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
