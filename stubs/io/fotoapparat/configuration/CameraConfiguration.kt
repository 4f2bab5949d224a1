// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat): the selectors a camera is set up
// with.
package io.fotoapparat.configuration

import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.QualitySelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off

/**
 * Unlike Fotoapparat's configuration, this stub has no exposure compensation, anti-banding or
 * sensor sensitivity selector, and no builder.
 */
data class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val focusMode: FocusModeSelector = firstAvailable(continuousFocusPicture(), autoFocus(), fixed()),
    val jpegQuality: QualitySelector = manualJpegQuality(90),
    val frameProcessor: FrameProcessor? = null,
    val previewFpsRange: FpsRangeSelector = highestFps(),
    val previewResolution: ResolutionSelector = highestResolution(),
    val pictureResolution: ResolutionSelector = highestResolution()
) {
    companion object {
        @JvmStatic
        fun default() = CameraConfiguration()
    }
}
