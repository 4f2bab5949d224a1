// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat): the camera parameters the
// selectors choose from.
package io.fotoapparat.parameter

/**
 * Lacks the library's AutoRedEye flash mode.
 */
sealed class Flash {
    object Off : Flash()
    object On : Flash()
    object Auto : Flash()
    object Torch : Flash()
}

sealed class FocusMode {
    object Fixed : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
    object ContinuousFocusVideo : FocusMode()
}

data class FpsRange(val min: Int, val max: Int)

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = if (width == 0 || height == 0) Float.NaN else width.toFloat() / height
}

enum class ScaleType { CenterCrop, CenterInside }
