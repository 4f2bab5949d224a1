package com.cs.bd.jaltanor.func.editor.function.cartoon

import android.app.Application
import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.kit.StoreKit
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** E6: the cartoon tool lists the server's styles; confirm keeps a finished result in the history, close leaves without it; a failed upload ends the job without a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CartoonFunctionTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalServer
    private lateinit var picture: File

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        server = LocalServer.start()
        picture = EditorFx.photo(face = false)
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
    fun confirmKeepsTheFinishedResultInTheHistory() {
        val function = openCartoon()
        assertEquals(10501L, (function.adapter.data[0] as CartoonAdapter.CartoonItemData).resource.id)
        // what the result download leaves behind
        val result = File(app.cacheDir, "cartoon_result.png").apply { writeBytes(picture.readBytes()) }
        function.cachedPath = result.path
        function.cachedBitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)

        function.functionBinding.ivConfig.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(result.path, history().tail.path)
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
        var answered = false
        var result: String? = "unset"
        filter.process(CartoonFilter.Args(picture.path, onProcess = { answered = true; result = it }))
        EditorFx.waitUntil { answered }
        assertNull(result)
    }
}
