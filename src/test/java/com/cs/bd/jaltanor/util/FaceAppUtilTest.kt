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

/** C2: the app's face SDK client (made at start) counts faces, reads their features and boxes. */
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
        // the box lies within the skin oval (x 120..280, y 80..300 of 400)
        val rect = util.getFaceRects(face)!!.single()
        assertTrue(rect.x >= 110 && rect.x + rect.width <= 290 && rect.y >= 70 && rect.y <= 300)
        // the animal morph takes 102 points a face (its mesh's layout), on the photo and on the bundled person
        assertEquals(102, util.getFacePoints(face)!!.size)
        val person = util.context.assets.open("dorritix/person.jpg").use { BitmapFactory.decodeStream(it) }
        assertEquals(102, util.getFacePoints(person)!!.size)

        val blank = BitmapFactory.decodeFile(EditorFx.photo(face = false).path)
        assertEquals(0, util.detectFaces(blank))
        assertNull(util.getFaceFeatures(blank))
        assertNull(util.getFaceRects(blank))
    }
}
