package com.cs.bd.jaltanor.func.editor.function.cartoon

import android.view.View
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import app.editor.navigation.ResourceFileResolver
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import localserver.AiResults
import localserver.LocalHosts
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The cartoon tool lists the server's styles; a chosen style sends the photo to the cartoon server, and the tool
 * downloads its result and shows it; confirm keeps that result in the history, close
 * leaves without it; a failed upload ends the job without a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartoonFunctionTest {
    private lateinit var server: LocalServer
    private lateinit var picture: File

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        server = LocalServer.start()
        picture = EditorFx.photo(face = true)
        EditorFx.phoneStorage()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the editor on the cartoon tool as the album's cartoon entrance does, and waits for its styles. */
    private fun openCartoon(): CartoonFunction {
        EditorFx.open("FuncCartoon", picture)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val function = NavigationManager.current!!.function as CartoonFunction
        EditorFx.waitUntil { function.adapter.data.isNotEmpty() }
        return function
    }

    private fun history(): FilterHistory = NavigationManager.getParam("ArgsPicture")!!

    @Test
    fun chosenStyleShowsTheServerCartoonOfThePhotoAndConfirmKeepsIt() {
        val function = openCartoon()
        val item = function.adapter.data[0] as CartoonAdapter.CartoonItemData
        assertEquals(10501L, item.resource.id)
        // the style's material as its download leaves it: style 1 (3 levels a channel), no frame
        val folder = File(ResourceFileResolver.getResourcePath(item.zipUrl.substringAfterLast('/').substringBeforeLast('.')))
        File(folder, "cartoon.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"filter_codeid2":"卡通1","filter_cartoon":1,"filter_codeid":0}""")

        function.functionBinding.rvCartoonContainer.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        EditorFx.waitUntil { function.cachedBitmap != null }
        // the editor shows the downloaded result over the photo
        assertEquals(File(function.cachedPath!!).readBytes().toList(), server.ai.results["cartoon-1.jpg"]!!.toList())
        assertEquals(View.VISIBLE, function.previewBinding.ivResult.visibility)
        assertTrue(AiResults.shows(function.previewBinding.ivResult, server, "cartoon-1.jpg"))

        val result = function.cachedPath
        function.functionBinding.ivConfig.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(result, history().tail.path)
        assertEquals("FuncMain", NavigationManager.current!!.name)
    }

    @Test
    fun closeLeavesTheToolWithoutChangingThePicture() {
        val function = openCartoon()
        function.functionBinding.ivClose.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("FuncMain", NavigationManager.current!!.name)
        assertFalse(history().hasPrevious())
    }

    @Test
    fun failedUploadEndsTheJobWithoutAResult() {
        val function = openCartoon()
        val filter = (function.adapter.data[0] as CartoonAdapter.CartoonItemData).filter
        // the bucket's server is gone: the upload is refused
        val address = System.getProperty(LocalHosts.SETTING)
        server.stop()
        System.setProperty(LocalHosts.SETTING, address)
        var answered = false
        var result: String? = "unset"
        filter.process(CartoonFilter.Args(picture.path, onProcess = { answered = true; result = it }))
        EditorFx.waitUntil { answered }
        assertNull(result)
        assertTrue(server.uploads.isEmpty())
    }
}
