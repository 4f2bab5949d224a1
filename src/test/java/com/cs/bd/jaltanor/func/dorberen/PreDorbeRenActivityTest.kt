package com.cs.bd.jaltanor.func.dorberen

import android.view.View
import android.widget.TextView
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.alliance.usage.CommonUtils
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.demo.ui.DemoDorbeRenActivity
import com.cs.bd.jaltanor.func.editor.EditorActivity
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.event.FinishEditorActivityEvent
import localserver.LocalServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.robolectric.shadows.ShadowLooper

/**
 * The photo-sing template page lists the face-fake templates of the materials (from the server); "next"
 * opens the album for the chosen template with the materials, where the picked photo opens the editor's
 * photo-sing panel, which turns back a photo without a face with the message; the editor's way home closes the page.
 * The photo-sing demo sends the user's photo to the face-fake server, downloads its clip and plays it on its result part.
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

        // the photo picked in that album opens the editor on the photo-sing panel
        val albumPage = Robolectric.buildActivity(AlbumActivity::class.java, album).setup().get()
        val photo = EditorFx.photo(face = true).absolutePath
        albumPage.performNavigate(photo)
        val editor = shadowOf(albumPage).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertEquals(photo, editor.getStringExtra("FROM_IMAGE"))
        assertEquals("FuncDorbeRen", editor.getStringExtra("FROM_NAVIGATION"))

        // the share page's way home closes the editor pages, this one too
        EventBus.getDefault().post(FinishEditorActivityEvent(true))
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoSingPanelTurnsBackAPhotoWithoutAFace() {
        EditorFx.freshFaceSdk()
        val editor = EditorFx.open("FuncDorbeRen", EditorFx.photo(face = false))
        EditorFx.waitUntil { EditorFx.popups(editor).isNotEmpty() }
        val message = EditorFx.popups(editor).single().findViewById<TextView>(R.id.tv_title).text.toString()
        assertEquals(editor.getString(R.string.DC_SpecialEffects_scanFaceError), message)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun demoSongHasTheServerMakeAClipOfThePhotoAndPlaysIt() {
        EditorFx.phoneStorage()
        var functions: List<FunctionInfo>? = null
        CommonUtils.requestMaterials(RuntimeEnvironment.getApplication()) { functions = it.data?.funcs?.toList() }
        EditorFx.waitUntil { functions != null }
        // as the demo guide opens it for the user's photo, with the materials
        val demo = Robolectric.buildActivity(DemoDorbeRenActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DemoDorbeRenActivity::class.java)
            .putExtra("args_img_path", EditorFx.photo(face = true).absolutePath)
            .putParcelableArrayListExtra("args_material_info_array", ArrayList(functions!!))).setup().get()
        // the result part shows and plays the server's clip (the template's PAG laid over it)
        EditorFx.waitUntil { demo.resultPath.isNotEmpty() }
        assertEquals(View.VISIBLE, demo.getBinding().clResult.visibility)
        assertEquals(demo.resultPath, demo.videoPlayer.dataSource!!.data)
        val clip = server.ai.results["sing-1.mp4"]!!
        assertEquals(clip.toList(), File(demo.resultPath).readBytes().toList())
    }
}
