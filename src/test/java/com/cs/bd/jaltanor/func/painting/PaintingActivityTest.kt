package com.cs.bd.jaltanor.func.painting

import android.content.Intent
import app.alliance.usage.CommonUtils
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.download.DownloadCenter
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The painting page reads the face of the photo and fetches the painting template of its gender from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaintingActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        EditorFx.freshFaceSdk()
        EditorFx.phoneStorage()
        server = LocalServer.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTemplateOfTheFacesGenderIsDownloaded() = femaleTemplateIsDownloadedFor(EditorFx.photo(face = true))

    @Test
    fun aFaceAtThePhotosEdgeIsReadToo() = femaleTemplateIsDownloadedFor(EditorFx.photo(face = true, faceLeft = 240f))

    private fun femaleTemplateIsDownloadedFor(photo: File) {
        // the painting tab of the server's function config, as the album hands it on
        var tab: FuncTabInfo? = null
        CommonUtils.loadFunctionInfos(RuntimeEnvironment.getApplication()) { result ->
            tab = result.data?.infos?.single { it.funcId == AppSettings.PAINTING }?.tabInfos?.single { it.categoryId == AppSettings.PAINTING_CATEGORY }
        }
        EditorFx.waitUntil { tab != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), PaintingActivity::class.java)
            .putExtra("FROM_IMAGE", photo.absolutePath)
            .putExtra("CARD_INFO", tab)
        Robolectric.buildActivity(PaintingActivity::class.java, intent).setup()

        // remark: gender (0 male, else female), then the races it fits. The skin oval has no dark lower part: a woman.
        val (female, male) = tab!!.resources.partition { !it.remark.startsWith("0_") }
        EditorFx.waitUntil { DownloadCenter.getCompletedPath(female.single().zipUrl) != null }
        assertTrue(File(DownloadCenter.getCompletedPath(female.single().zipUrl), "painting.png").isFile)
        assertFalse(DownloadCenter.liveDataMap.containsKey(male.single().zipUrl))
    }
}
