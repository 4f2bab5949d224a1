package d.m.a.h.k.render.egl

import com.cs.bd.jaltanor.core.gpuimage.util.Rotation

/**
 * Texture coordinates for drawing a texture upright over the full-screen quad.
 */
object TextureCoords {
    /** (s, t) for bottom-left, bottom-right, top-left, top-right: the texture without rotation or flip. */
    @JvmField
    val NORMAL_TEXTURE_VERTICES = floatArrayOf(
        0.0f, 0.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 1.0f
    )

    /** (s, t) of the four quad corners with the image upright: the y axis of bitmaps runs down. */
    @JvmField
    val DEFAULT_COORDS = floatArrayOf(
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f
    )

    private val ROTATED_90 = floatArrayOf(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f)
    private val ROTATED_180 = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f)
    private val ROTATED_270 = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f)

    /** DEFAULT_COORDS turned by rotation, then mirrored in s and/or t. */
    @JvmStatic
    fun rotatedCoords(rotation: Rotation, flipHorizontal: Boolean, flipVertical: Boolean): FloatArray {
        val coords = when (rotation) {
            Rotation.ROTATION_90 -> ROTATED_90
            Rotation.ROTATION_180 -> ROTATED_180
            Rotation.ROTATION_270 -> ROTATED_270
            else -> DEFAULT_COORDS
        }.copyOf()
        for (i in coords.indices) {
            if ((i % 2 == 0 && flipHorizontal) || (i % 2 == 1 && flipVertical)) {
                coords[i] = 1.0f - coords[i]
            }
        }
        return coords
    }
}
