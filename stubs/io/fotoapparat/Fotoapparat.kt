// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat) over android.hardware.Camera, the
// device being whatever cameras the platform (Robolectric's camera shadow) reports. start() opens the
// lens the selector picks and starts its preview (each preview frame going to the frameProcessor);
// takePicture() gives the picture as the sensor does: of the preview size, turned from upright by the
// sensor's orientation (and, for a front lens, not mirrored as its preview is), the scene being the
// preview view drawn at one scale, centred, over the upright frame.
@file:Suppress("DEPRECATION")

package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Camera
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.selector.external
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import kotlin.math.max

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraView,
    private val focusView: FocusView? = null,
    private var lensPosition: LensPositionSelector = firstAvailable(back(), front(), external()),
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    private var cameraConfiguration: CameraConfiguration = CameraConfiguration.default(),
    private val logger: Logger = none()
) {
    private var camera: Camera? = null
    private var cameraInfo: Camera.CameraInfo? = null
    private var previewSize: Resolution? = null

    /**
     * This stub opens the lens and starts its preview on the calling thread before returning,
     * while the library does this camera work asynchronously on its own thread.
     */
    fun start() {
        logger.recordMethod()
        if (camera != null) return
        val cameras = (0 until Camera.getNumberOfCameras()).map { id ->
            Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }
        }
        val positions = cameras.map { it.lensPosition() }
        val chosen = positions.lensPosition() ?: return logger.log("No camera matches the lens selector")
        val id = positions.indexOf(chosen)
        val opened = Camera.open(id)
        camera = opened
        cameraInfo = cameras[id]
        configure(opened)
        opened.startPreview()
    }

    fun stop() {
        logger.recordMethod()
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        cameraInfo = null
        previewSize = null
    }

    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        logger.recordMethod()
        this.lensPosition = lensPosition
        this.cameraConfiguration = cameraConfiguration
        if (camera != null) {
            stop()
            start()
        }
    }

    /**
     * The picture is the preview view drawn at the preview size. The library instead captures a
     * photo at the size the pictureResolution selector picks.
     */
    fun takePicture(): PhotoResult {
        logger.recordMethod()
        val size = previewSize
        val info = cameraInfo
        if (camera == null || size == null || info == null) return PhotoResult(null, 0)
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        if (view.width > 0 && view.height > 0) {
            // The upright frame is the sensor's turned by its orientation: its sides swap at 90 and 270.
            val turned = info.orientation % 180 != 0
            val uprightWidth = if (turned) size.height else size.width
            val uprightHeight = if (turned) size.width else size.height
            val scale = max(uprightWidth.toFloat() / view.width, uprightHeight.toFloat() / view.height)
            val canvas = Canvas(bitmap)
            canvas.translate(size.width / 2f, size.height / 2f)
            canvas.rotate(-info.orientation.toFloat())
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) canvas.scale(-1f, 1f)
            canvas.scale(scale, scale)
            canvas.translate(-view.width / 2f, -view.height / 2f)
            view.draw(canvas)
        }
        return PhotoResult(bitmap, info.orientation)
    }

    /**
     * Only the preview size and frame processor are applied here; the flash, focus, fps, JPEG
     * quality and picture resolution selectors are ignored, while the library sets them on the
     * camera.
     */
    private fun configure(camera: Camera) {
        val parameters = camera.parameters
        val previewSizes = parameters.supportedPreviewSizes.orEmpty().map { Resolution(it.width, it.height) }
        val size = cameraConfiguration.previewResolution(previewSizes)
            ?: parameters.previewSize?.let { Resolution(it.width, it.height) }
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height)
            camera.parameters = parameters
        }
        previewSize = size
        val processor = cameraConfiguration.frameProcessor
        val rotation = cameraInfo?.orientation ?: 0
        if (processor != null && size != null) {
            camera.setPreviewCallback { data, _ -> if (data != null) processor(Frame(size, data, rotation)) }
        }
    }

    private fun Camera.CameraInfo.lensPosition(): LensPosition = when (facing) {
        Camera.CameraInfo.CAMERA_FACING_FRONT -> LensPosition.Front
        Camera.CameraInfo.CAMERA_FACING_BACK -> LensPosition.Back
        else -> LensPosition.External
    }
}
