/*
 * Runs a Fotoapparat camera inside a fragment whose layout holds the CameraView and a permission
 * tip. The current lens lives in `lens`, and setCameraLen maps it to one of three CameraSettings
 * subclasses. Each subclass pairs a lens selector with a CameraConfiguration, and that same pair
 * is used both when the Fotoapparat instance is first built and on later switches.
 * onPermissionGranted builds the instance once, marks the fragment started and posts
 * StartPreviewRunnable to a main-thread handler 100 ms later. stopCamera clears that flag, stops
 * the camera and posts false to the view model's cameraActive value. onCreateView must run before
 * any member that touches binding.
 */
package com.cs.bd.jaltanor.func.camera

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.util.setGone
import camera.callbacks.EmptyLogger
import camera.callbacks.StartPreviewRunnable
import com.cs.bd.jaltanor.databinding.FragmentCameraBinding
import com.cs.bd.jaltanor.func.album.CameraData
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.continuousFocusVideo
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.lowestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.wideRatio
import io.fotoapparat.view.CameraView

class CameraFragment : AbsCameraFragment() {

    private lateinit var binding: FragmentCameraBinding


    /**
     * Starts as BACK to match the initial BackCameraSettings, so the first setCameraLen(BACK) in
     * onPermissionGranted changes nothing. With any other starting value, lens and cameraSettings
     * would disagree until a real switch.
     */
    private var lens: CameraData.Len = CameraData.Len.BACK
    override fun getCameraLen() = lens

    // Preview frames are not processed.
    private val frameCallback = { _: Frame ->
    }

    @JvmField var fotoapparat: io.fotoapparat.Fotoapparat? = null

    /**
     * Built on first use on the main looper, so posted runnables run on the UI thread. Its
     * initializer sets handlerCreated as a side effect.
     */
    private val handler by lazy {
        handlerCreated = true
        Handler(Looper.getMainLooper())
    }
    /**
     * Guards onPermissionGranted, so a repeated grant while running neither reapplies settings nor
     * posts a second start.
     */
    private var started = false
    // Lets onDestroy skip creating the handler only to clear it.
    private var handlerCreated = false

    /**
     * Must always correspond to lens; setCameraLen replaces both together.
     */
    private var cameraSettings: CameraSettings = CameraSettings.BackCameraSettings(frameCallback)

    override fun showPermissionPrompt(show: Boolean) {
        binding.cameraTipsPermission.setGone(!show)
    }

    /**
     * Leaves the Fotoapparat instance in place, so the next onPermissionGranted can start it again
     * without rebuilding.
     */
    override fun stopCamera() {
        started = false
        fotoapparat?.stop()
        cameraViewModel.cameraActive().postValue(false)
    }

    override fun onPermissionGranted() {
        // Runs only when not already started: it reapplies the current lens, builds the camera if
        // it is missing, then defers the preview start by 100 ms through the handler rather than
        // running it inline.
        if (!started) {
            setCameraLen(lens)
            if (fotoapparat == null) {
                // Built with whichever settings the lens picked so far; the null third argument
                // leaves Fotoapparat without a focus view.
                fotoapparat = Fotoapparat(requireContext(),
                                          binding.cameraView,
                                          null,
                                          cameraSettings.lensSelector,
                                          cameraConfiguration = cameraSettings.configuration,
                                          logger = EmptyLogger())
            }
            started = true
            handler.postDelayed(StartPreviewRunnable(this), 100)
        }
    }

    /**
     * Does nothing when len equals the current lens. Otherwise, for example BACK to FRONT,
     * cameraSettings becomes FrontCameraSettings, and if the camera already exists switchTo moves
     * it to front() with that configuration. Before the first grant, only the fields change, and
     * they are picked up at construction.
     */
    override fun setCameraLen(len: CameraData.Len) {
        if (lens != len) {
            lens = len
            // The when has no else and covers every enum constant, so adding a constant to
            // CameraData.Len requires a case here. VIDEO keeps the back lens but swaps in the
            // video configuration.
            cameraSettings = when (lens) {
                CameraData.Len.BACK -> CameraSettings.BackCameraSettings(frameCallback)
                CameraData.Len.FRONT -> CameraSettings.FrontCameraSettings(frameCallback)
                CameraData.Len.VIDEO -> CameraSettings.VideoCameraSettings(frameCallback)
            }
            fotoapparat?.switchTo(cameraSettings.lensSelector, cameraSettings.configuration)
        }
    }

    /**
     * Null before the camera is first created. It does not check started.
     */
    override fun getPhotoResult(): PhotoResult? {
        return fotoapparat?.takePicture()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored in the lateinit field. Any use of binding before this line runs throws
        // UninitializedPropertyAccessException.
        val binding =FragmentCameraBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending callback, including a queued StartPreviewRunnable, so none runs
        // after destruction.
        if (handlerCreated) {
            handler.removeCallbacksAndMessages(null)
        }
    }


    /**
     * Each subclass fixes a lens selector and a configuration. frameCallback is passed in because
     * these nested, non-inner classes cannot reach the fragment's field.
     */
    private sealed class CameraSettings(
            val lensSelector: (Iterable<LensPosition>) -> LensPosition?,
            val configuration: CameraConfiguration,
    ) {

        /**
         * Back lens with video-oriented picks: continuous video focus, else auto; JPEG quality 10;
         * lowest resolution for the wide-ratio preview; and lowest-resolution pictures, trying
         * wide ratio first, then standard.
         */
        class VideoCameraSettings(frameCallback: (Frame) -> Unit) : CameraSettings(back(),
                                                                                   CameraConfiguration(flashMode = off(),
                                                                                                       focusMode = firstAvailable(continuousFocusVideo(),
                                                                                                                                  autoFocus()),
                                                                                                       jpegQuality = manualJpegQuality(
                                                                                                               10),
                                                                                                       frameProcessor = frameCallback,
                                                                                                       previewFpsRange = highestFps(),
                                                                                                       previewResolution = wideRatio(
                                                                                                               lowestResolution()),
                                                                                                       pictureResolution = firstAvailable(
                                                                                                               wideRatio(
                                                                                                                       lowestResolution()),
                                                                                                               standardRatio(
                                                                                                                       lowestResolution()))))


        /**
         * Back lens for stills: continuous picture focus, else auto, and highest-resolution
         * pictures preferring wide ratio. Preview resolution and JPEG quality are left to the
         * CameraConfiguration defaults.
         */
        class BackCameraSettings(frameCallback: (Frame) -> Unit) : CameraSettings(back(),
                                                                                  CameraConfiguration(flashMode = off(),
                                                                                                      focusMode = firstAvailable(
                                                                                                              continuousFocusPicture(),
                                                                                                              autoFocus()),
                                                                                                      frameProcessor = frameCallback,
                                                                                                      previewFpsRange = highestFps(),
                                                                                                      pictureResolution = firstAvailable(
                                                                                                              wideRatio(
                                                                                                                      highestResolution()),
                                                                                                              standardRatio(
                                                                                                                      highestResolution()))))

        /**
         * Same as BackCameraSettings but on front(), preferring fixed focus before auto.
         */
        class FrontCameraSettings(frameCallback: (Frame) -> Unit) : CameraSettings(front(),
                                                                                   CameraConfiguration(flashMode = off(),
                                                                                                       focusMode = firstAvailable(fixed(),
                                                                                                                                  autoFocus()),
                                                                                                       frameProcessor = frameCallback,
                                                                                                       previewFpsRange = highestFps(),
                                                                                                       pictureResolution = firstAvailable(
                                                                                                               wideRatio(
                                                                                                                       highestResolution()),
                                                                                                               standardRatio(
                                                                                                                       highestResolution()))))
    }
}
