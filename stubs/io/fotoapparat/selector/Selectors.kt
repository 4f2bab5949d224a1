// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat): the selector functions that pick a
// lens, flash, focus mode, fps range, JPEG quality and resolution from what the camera offers.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?
typealias FlashSelector = Iterable<Flash>.() -> Flash?
typealias FocusModeSelector = Iterable<FocusMode>.() -> FocusMode?
typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?
typealias QualitySelector = IntRange.() -> Int?
typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

fun <Input, Output> firstAvailable(vararg functions: Input.() -> Output?): Input.() -> Output? = {
    functions.asSequence().mapNotNull { it(this) }.firstOrNull()
}

fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }
fun front(): LensPositionSelector = { firstOrNull { it == LensPosition.Front } }
fun external(): LensPositionSelector = { firstOrNull { it == LensPosition.External } }

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }

fun fixed(): FocusModeSelector = { firstOrNull { it == FocusMode.Fixed } }
fun autoFocus(): FocusModeSelector = { firstOrNull { it == FocusMode.Auto } }
fun continuousFocusPicture(): FocusModeSelector = { firstOrNull { it == FocusMode.ContinuousFocusPicture } }
fun continuousFocusVideo(): FocusModeSelector = { firstOrNull { it == FocusMode.ContinuousFocusVideo } }

fun highestFps(): FpsRangeSelector = { maxWithOrNull(compareBy<FpsRange> { it.max }.thenBy { it.min }) }

fun manualJpegQuality(quality: Int): QualitySelector = { if (quality in this) quality else null }

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }
fun lowestResolution(): ResolutionSelector = { minByOrNull { it.area } }

private const val ASPECT_TOLERANCE = 0.05f

private fun aspectRatio(ratio: Float, selector: ResolutionSelector): ResolutionSelector = {
    filter { abs(it.aspectRatio - ratio) <= ratio * ASPECT_TOLERANCE || abs(1 / it.aspectRatio - ratio) <= ratio * ASPECT_TOLERANCE }
        .selector()
}

/**
 * Keeps sizes within a fixed 5% of 16:9 or of its inverse (1920x1080 and 1080x1920 both pass) and
 * takes no tolerance, unlike the library, whose ratio selectors take a tolerance that defaults to
 * an exact match.
 */
fun wideRatio(selector: ResolutionSelector): ResolutionSelector = aspectRatio(16f / 9f, selector)
fun standardRatio(selector: ResolutionSelector): ResolutionSelector = aspectRatio(4f / 3f, selector)
