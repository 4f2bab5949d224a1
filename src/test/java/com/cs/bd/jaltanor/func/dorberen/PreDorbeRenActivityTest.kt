package com.cs.bd.jaltanor.func.dorberen

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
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

/**
 * F1: the photo-sing template page lists the face-fake templates of the materials (from the server); "next"
 * opens the album for the chosen template with the materials; back leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PreDorbeRenActivityTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun nextOpensTheAlbumForTheTemplate() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreDorbeRenActivity.start(host)
        val activity = Robolectric.buildActivity(PreDorbeRenActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val end = System.currentTimeMillis() + 20_000
        while (activity.funcInfoList.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("乌梅子酱", "求佛"), activity.adapter.items.map { it.name })
        assertEquals(View.VISIBLE, activity.binding.linearLayoutNext.visibility)

        activity.binding.linearLayoutNext.performClick()
        val album = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        @Suppress("DEPRECATION")
        val card = album.getParcelableExtra<CardItemInfo>("a_card_item")!!
        assertEquals(AppSettings.defaultStartId, card.defaultCategoryId)
        assertEquals(10601L, card.defaultResourceId)
        @Suppress("DEPRECATION")
        val materials = album.getParcelableArrayListExtra<FunctionInfo>("a_material_info")!!
        assertTrue(materials.any { it.id == AppSettings.FUNC_FACE_FAKE })

        activity.binding.imageButtonBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
