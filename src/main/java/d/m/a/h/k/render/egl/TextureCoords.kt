package d.m.a.h.k.render.egl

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
}
