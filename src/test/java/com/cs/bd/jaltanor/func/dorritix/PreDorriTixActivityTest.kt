package com.cs.bd.jaltanor.func.dorritix

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.subscribe.CallbackRegistry
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * F2: the animal unlock page sends a user with a free try straight on to the animal result with the album's
 * photo; without one it stays, its unlock opens the paywall (scene 13) and a paywall closed without a try
 * leaves the page; its back button leaves it too.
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

    @Test
    fun backLeavesThePage() {
        val activity = Robolectric.buildActivity(PreDorriTixActivity::class.java, start).setup().get()
        activity.findViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
