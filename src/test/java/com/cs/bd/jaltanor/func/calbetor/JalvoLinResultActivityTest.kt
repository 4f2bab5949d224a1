package com.cs.bd.jaltanor.func.calbetor

import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import app.common.base.util.prefs.PrefsProvider
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.calbetor.adapter.JalvoLinSceneParentAdapter
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.p.i.intro.IntroStateStore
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * F3: the AI-age result page opened at the end of the intro marks the intro finished, lists the templates (the
 * built-in list for the gender when the template server has none), shows the original while the compare button
 * is held, and its back button leaves for Home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class JalvoLinResultActivityTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        server = LocalServer.start()
        IntroStateStore.prefs = PrefsProvider.getIntroPreferences()!!.also { it.edit().clear().commit() }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun introResultListsTemplatesComparesAndGoesHome() {
        val context = RuntimeEnvironment.getApplication()
        fun image(name: String) = File(context.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.absolutePath
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JalvoLinResultActivity.start(host, true, image("origin.jpg"), image("result.jpg"), "Female", false, null, 0, 5)
        val activity = Robolectric.buildActivity(JalvoLinResultActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(IntroStateStore.prefs!!.getBoolean("key_is_portrait_zero_shot_mixing_finished", false))

        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_scene)
        val adapter = list.adapter as JalvoLinSceneParentAdapter
        val end = System.currentTimeMillis() + 20_000
        while (adapter.parentItems.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(925, 933, 941), adapter.parentItems.single().childItems.map { it.templateId })

        val compare = activity.findViewById<View>(R.id.iv_contrast)
        val now = SystemClock.uptimeMillis()
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_origin).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.rl_result).visibility)
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_result).visibility)

        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
        val home = shadowOf(activity).nextStartedActivity
        assertTrue(home.component!!.className, home.component!!.className.contains(".home."))
    }
}
