/*
 * Builds a GPUImageRenderer for a 1080 × 1920 surface with a given image size and scale type, runs
 * calculateVertices, and reads back the eight floats of its vertex and texture buffers to check
 * how the image fits. The last test checks how nested filter groups flatten into mergedFilters.
 */
package d.m.a.h.k.render

import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The renderer fits the image to the surface (its Java-side quad and texture maths). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GPUImageRendererTest {

    /**
     * Sets the fields directly and calls calculateVertices itself, so no GL surface is needed.
     */
    private fun renderer(scaleType: ArtGPUImage.ScaleType, imageW: Int, imageH: Int) =
        GPUImageRenderer(GPUImageFilter()).apply {
            this.scaleType = scaleType
            surfaceWidth = 1080
            surfaceHeight = 1920
            imageWidth = imageW
            imageHeight = imageH
            calculateVertices()
        }

    /**
     * Rewinds before reading, as the buffer's position after filling need not be 0.
     */
    private fun read(buffer: java.nio.FloatBuffer) = FloatArray(8).also { buffer.position(0); buffer.get(it) }

    @Test
    fun centerCropCutsTheSidesOfASquareImageOnAPortraitSurface() {
        val r = renderer(ArtGPUImage.ScaleType.CENTER_CROP, 1000, 1000)
        // scale 1.92: the image spans 1920 px of a 1080 px wide surface, so u keeps 0.21875..0.78125
        assertArrayEquals(floatArrayOf(0.21875f, 1f, 0.78125f, 1f, 0.21875f, 0f, 0.78125f, 0f), read(r.textureBuffer), 1e-5f)
        // Cropping changes only the texture coordinates; the quad stays full-screen.
        assertArrayEquals(GPUImageRenderer.CUBE_VERTICES, read(r.vertexBuffer), 0f)
    }

    @Test
    fun centerInsideShrinksTheQuadInstead() {
        val r = renderer(ArtGPUImage.ScaleType.CENTER_INSIDE, 1000, 1000)
        // The square fits the 1080 px width, so its height is 1080 of 1920 px, 0.5625 of the
        // surface, and y runs −0.5625..0.5625 while texture coordinates stay whole.
        assertArrayEquals(floatArrayOf(-1f, -0.5625f, 1f, -0.5625f, -1f, 0.5625f, 1f, 0.5625f), read(r.vertexBuffer), 1e-5f)
        assertArrayEquals(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f), read(r.textureBuffer), 0f)
    }

    @Test
    fun withNoImageTheQuadShrinksToAlmostNothing() {
        val r = renderer(ArtGPUImage.ScaleType.CENTER_INSIDE, 0, 0)
        // A 0 × 0 image collapses the quad to ±1e-4 around the centre.
        assertArrayEquals(floatArrayOf(-1e-4f, -1e-4f, 1e-4f, -1e-4f, -1e-4f, 1e-4f, 1e-4f, 1e-4f), read(r.vertexBuffer), 1e-7f)
    }

    @Test
    fun filterGroupFlattensNestedGroupsAndSkipsEmptyOnesAndNulls() {
        val a = GPUImageFilter()
        val b = GPUImageFilter()
        val c = GPUImageFilter()
        val inner = GPUImageFilterGroup().apply { addFilter(b); addFilter(c) }
        val group = GPUImageFilterGroup().apply {
            addFilter(a)
            // A null filter and an empty group contribute nothing to mergedFilters.
            addFilter(null)
            addFilter(GPUImageFilterGroup())
            addFilter(inner)
        }
        // The inner group's b and c follow a in adding order.
        org.junit.Assert.assertEquals(listOf(a, b, c), group.mergedFilters)
        // passes alternate the texture flip: first true, then by even position
        org.junit.Assert.assertEquals(listOf(true, false, true), group.mergedFilters.map { it.coordFlip })
    }
}
