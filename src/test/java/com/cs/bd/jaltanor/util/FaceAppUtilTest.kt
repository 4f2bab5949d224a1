package com.cs.bd.jaltanor.util

import android.graphics.BitmapFactory
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's face SDK client (made at start) finds the face of a photo, its features, box and points, and nothing on a photo without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceAppUtilTest {

    @Test
    fun findsTheFaceItsFeaturesAndBoxAndNothingOnABlankPhoto() {
        EditorFx.freshFaceSdk()
        val util = FaceAppUtil.instance!!
        val face = BitmapFactory.decodeFile(EditorFx.photo(face = true).path)
        assertEquals(1, util.detectFaces(face))
        assertEquals(1, util.getFaceFeatures(face)!!.size)
        // the box the screens crop around has a size and its centre on the face (oval x 120..280, y 80..300 of 400)
        val rect = util.getFaceRects(face)!!.single()
        assertTrue(rect.width > 0 && rect.height > 0)
        assertTrue(rect.x + rect.width / 2 in 120f..280f && rect.y + rect.height / 2 in 80f..300f)
        assertTrue(util.getFacePoints(face)!!.isNotEmpty())

        val blank = BitmapFactory.decodeFile(EditorFx.photo(face = false).path)
        assertEquals(0, util.detectFaces(blank))
        assertNull(util.getFaceFeatures(blank))
        assertNull(util.getFaceRects(blank))
        assertNull(util.getFacePoints(blank))
    }
}
