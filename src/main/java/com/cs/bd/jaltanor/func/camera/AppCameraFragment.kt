/*
 * Hosts a camera preview child fragment and the capture-then-confirm flow around it, and also
 * imports a photo picked from the album. onViewCreated reads the arguments into flags and
 * analytics values, then attachCameraFragment places the child in fl_container. Capture copies the
 * child's photoResult, shows a confirm panel with a scaled preview and removes the child; cancel
 * or retry attach it again. Confirm can count faces first, then hands the bitmap to postBitmap,
 * which publishes it on cameraViewModel.photoLiveData. Album results come back through
 * onActivityResult, are resized and rotated off the main thread, and go to captureObserver.
 */
package com.cs.bd.jaltanor.func.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.alliance.usage.CommonUtils
import app.callback.OnBackPressedListener
import app.jaltanor.core.business.config.AppSettings
import app.album.launch.AlbumConfig
import app.album.launch.AlbumLauncher
import camera.callbacks.CaptureData
import camera.callbacks.CaptureSizeRunnable
import camera.callbacks.CheckSuccessRunnable
import camera.callbacks.EnableButtonRunnable
import camera.callbacks.EnableCaptureObserver
import camera.callbacks.NoFaceErrorRunnable
import camera.callbacks.PreviewFlagObserver
import camera.callbacks.TitleVisibilityObserver
import camera.callbacks.ToggleViewsObserver
import camera.callbacks.TooManyFacesRunnable
import app.stats.StatsLogger
import app.ui.util.setGone
import app.ui.util.setVisible
import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding
import com.cs.bd.jaltanor.func.album.CameraData
import com.cs.bd.jaltanor.func.album.CameraViewModel
import com.cs.bd.jaltanor.func.album.ModelConfirmationDialog
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import io.fotoapparat.result.PhotoResult
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCameraFragment : BaseFragment(), View.OnClickListener,
    OnBackPressedListener {

    /**
     * Assigned only in attachCameraFragment, so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraFragment: AbsCameraFragment
    /**
     * Set in onCreateView; every view access below goes through it.
     */
    lateinit var binding: FragmentAppCameraBinding

    /**
     * Receives the resized and rotated bitmap built from an album result, always on the main
     * thread, with flag 1.
     */
    var captureObserver: (data: CaptureData) -> Unit = {}

    /**
     * Invoked by the back arrow, and by the system back press when canGoBack is true.
     */
    var returnObserver: () -> Unit = {}

    /**
     * Runs instead of launching the album when fromAlbum is true.
     */
    var galleryObserver: () -> Unit = {}

    @JvmField var permissionObserver: (hasPermission: Boolean) -> Unit = {}

    /**
     * Created on first access. The same instance receives the confirmed photo in postBitmap and
     * owns the scope used for face detection.
     */
    val cameraViewModel by lazy {
        getViewModel(CameraViewModel::class.java)
    }

    val cameraFragmentClass = CameraFragment::class.java

    var fromAlbum: Boolean = false

    @JvmField var canGoBack: Boolean = true

    var switchEnabled: Boolean = false

    var needDetectFace: Boolean = false

    var showDetectFaceView: Boolean = true

    var singleFace: Boolean = true

    /**
     * -1 means no override; any other value replaces the func_top_module_id argument in
     * getTopModuleId.
     */
    var advanceStep = -1

    @JvmField var startType = AlbumStartType.NORMAL.typeId

    var cameraLen = CameraData.Len.FRONT

    /**
     * Target size for decoding album photos. It stays 0 until it is set, and it survives
     * recreation through onSaveInstanceState.
     */
    @JvmField var dstWidth = 0

    @JvmField var dstHeight = 0

    /**
     * Set true whenever a photo is posted or the camera child is attached again after a confirm
     * panel.
     */
    @JvmField var pendingReset = false

    /**
     * Snapshot of the child's photoResult taken on capture, so confirm converts the same shot the
     * preview showed.
     */
    var photoResult: PhotoResult? = null

    /**
     * "2" for the demo start type, "1" otherwise; recomputed in onViewCreated.
     */
    var statType = "1"
    /**
     * Computed at construction, before arguments are usually set, so it reads "0" until
     * onViewCreated reassigns it.
     */
    var statSource = getTopModuleId().toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppCameraBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh start posts CaptureSizeRunnable onto the container. A recreated view
        // restores the saved target size instead.
        if (savedInstanceState == null) {
            binding.flContainer.post(CaptureSizeRunnable(this))
        } else {
            dstHeight = savedInstanceState.getInt("key_dst_height")
            dstWidth = savedInstanceState.getInt("key_dst_width")
        }
        // Arguments must be parsed before the stats values and attachCameraFragment below, because
        // those read startType and advanceStep.
        arguments?.let {
            fromAlbum = it.getBoolean("key_from_album")
            canGoBack = it.getBoolean("key_is_can_back")
            advanceStep = it.getInt("key_is_advance_step", -1)
            startType = it.getInt("key_start_type", AlbumStartType.NORMAL.typeId)
            switchEnabled = it.getBoolean("key_switch")
        }
        cameraLen = arguments?.getSerializable("key_len") as? CameraData.Len
            ?: CameraData.Len.FRONT
        arguments?.getLong("func_default_category_id")
        needDetectFace = arguments?.getBoolean("key_need_detect_face") ?: false
        showDetectFaceView = arguments?.getBoolean("key_show_detect_face_view") ?: true
        singleFace = arguments?.getBoolean("key_single_face") ?: true
        // Example: DEMO_PROCESS gives statType "2"; INTRO_PROCESS gives statType "1" and
        // statSource "3".
        statType = when (startType) {
            AlbumStartType.DEMO_PROCESS.typeId -> "2"
            AlbumStartType.INTRO_PROCESS.typeId, AlbumStartType.NORMAL.typeId -> "1"
            else -> "1"
        }
        statSource = if (startType == AlbumStartType.INTRO_PROCESS.typeId) "3"
        else getTopModuleId().toString()
        StatsLogger.logOperation(Keys104.Picture.takephoto_show.name, source = getTopModuleId().toString(), extraOne = if (startType == AlbumStartType.DEMO_PROCESS.typeId) "2" else "1" )
        if(startType == AlbumStartType.INTRO_PROCESS.typeId){
            StatsLogger.logOperation(Keys104.IntroProcessAlbum.ai_age_takephoto_view.name)
        }
        binding.ivAlbum.setOnClickListener(this)
        binding.ivCapture.setOnClickListener(this)
        binding.ivChange.setOnClickListener(this)
        binding.navBack.setOnClickListener(this)
        binding.ivCancel.setOnClickListener(this)
        binding.ivConfirm.setOnClickListener(this)
        // Each observer is added only when its LiveData has none yet, so a second pass through
        // here does not register a duplicate.
        if (!cameraViewModel.photoLiveData.hasObservers())
            cameraViewModel.photoLiveData.observe(viewLifecycleOwner, EnableCaptureObserver(this))
        if (!cameraViewModel.permissionLiveData.hasObservers())
            cameraViewModel.permissionLiveData.observe(
                viewLifecycleOwner,
                ToggleViewsObserver(this)
            )
        if (!cameraViewModel.showPermissionTipLiveData.hasObservers())
            cameraViewModel.showPermissionTipLiveData.observe(
                viewLifecycleOwner,
                TitleVisibilityObserver(this)
            )
        // Runs last, so the child receives the startType and module id parsed above.
        attachCameraFragment()
    }

    /**
     * Example: advanceStep 5 returns 5 whatever the argument holds. With advanceStep -1 and no
     * arguments, the result is 0.
     */
    fun getTopModuleId(): Long {
        val funcModuleId = arguments?.getLong("func_top_module_id") ?: 0L
        return if (advanceStep != -1) {
            advanceStep.toLong()
        } else {
            funcModuleId
        }
    }

    /**
     * fromModel only selects the intro upload source, "1" for a model picture and "2" for a camera
     * shot. postValue lets callers on any thread publish the photo.
     */
    fun postBitmap(bitmap: Bitmap, fromModel: Boolean) {
        val type = if (fromModel) "1" else "2"
        if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
            StatsLogger.logOperation("ai_age_all_photo_upload", entrance = "2", extraOne = "1", source = type)
        }
        toggleDisplayFunction(false)
        // The lens is read from the child, so the posted data carries whichever camera actually
        // took the shot.
        cameraViewModel.photoLiveData.postValue(CameraData(cameraFragment.cameraLen, bitmap))
        pendingReset = true
    }

    /**
     * Reuses an existing child when the helper finds one. The transaction runs only when the child
     * is not already added, and commitNow attaches it synchronously before the lens and observer
     * are applied.
     */
    fun attachCameraFragment() {
        cameraFragment = CommonUtils.getOrCreateFragment(requireContext(), childFragmentManager, cameraFragmentClass)
        cameraFragment.startType = startType
        cameraFragment.photoId = getTopModuleId()
        cameraFragment.startType = startType

        if (!cameraFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, cameraFragment, cameraFragmentClass.name)
                .commitNowAllowingStateLoss()
        }
        cameraFragment.cameraLen = cameraLen
        // A new observation is added on each call, bound to the view lifecycle.
        cameraFragment.cameraViewModel.cameraStateLiveData.observe(viewLifecycleOwner, PreviewFlagObserver(this))
    }


    /**
     * errorType selects the analytics event: 1 logs the no-face events and 2 logs the face events,
     * both only for the intro start type.
     */
    fun showFaceTips(path: String, errorType: Int) {
        if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
            if (errorType == 2) StatsLogger.logOperation("ai_age_face_view", extraOne = "1")
            if (errorType == 1) StatsLogger.logOperation("ai_age_no_face_view", extraOne = "1")
        }
        // Choosing a model decodes the picture at selectedPath, marks
        // AlbumConfig.userChooseFaceModel, and posts the picture as a model photo.
        val onChooseModelClick: (selectedPath: String) -> Unit = { selectedPath ->
            if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                if (errorType == 1) StatsLogger.logOperation("ai_age_no_face_click", entrance = "1", extraOne = "1")
                if (errorType == 2) StatsLogger.logOperation("ai_age_face_click", entrance = "1", extraOne = "1")
                StatsLogger.logOperation("ai_age_photo_upload", entrance = "2", extraOne = "1", source = "1")
            }
            val bitmap = BitmapFactory.decodeFile(selectedPath)
            AlbumConfig.userChooseFaceModel = true
            postBitmap(bitmap, true)
        }
        // Retry repeats the cancel path from onClick: it hides the panel, attaches the camera
        // child again and flags pendingReset.
        val onRetryClick: () -> Unit = {
            if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                if (errorType == 1) StatsLogger.logOperation("ai_age_no_face_click", entrance = "2", extraOne = "1")
                if (errorType == 2) StatsLogger.logOperation("ai_age_face_click", entrance = "2", extraOne = "1")
            }
            toggleDisplayFunction(false)
            attachCameraFragment()
            pendingReset = true
        }
        ModelConfirmationDialog.newInstance(requireContext(), false, path, onChooseModelClick, onRetryClick)
    }


    /**
     * true fades the four camera controls out over 200 ms and slides the confirm panel in. false
     * slides the panel out first and restores the controls only when that animation ends.
     */
    fun toggleDisplayFunction(show: Boolean) {
        if (show) {
            StatsLogger.logOperation(Keys104.Picture.takephoto_confirm_show.name, source = statSource, extraOne = statType)
            val enterAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_enter)
            binding.apply {
                ivAlbum.animate().alpha(0.0f).setDuration(200)
                ivCapture.animate().alpha(0.0f).setDuration(200)
                ivChange.animate().alpha(0.0f).setDuration(200)
                navBack.animate().alpha(0.0f).setDuration(200)
                binding.displayFunctionLayout.setVisible(true)
                binding.displayFunctionLayout.startAnimation(enterAnim)
            }
        } else {
            val exitAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_exit)
            exitAnim.setAnimationListener(object : Animation.AnimationListener {
                // Hiding the panel here, not before startAnimation, keeps it visible while the
                // exit slide plays.
                override fun onAnimationEnd(p0: Animation?) {
                    binding.displayFunctionLayout.setVisible(false)
                    binding.ivAlbum.animate().alpha(1.0f).setDuration(200)
                    binding.ivCapture.animate().alpha(1.0f).setDuration(200)
                    binding.ivChange.animate().alpha(1.0f).setDuration(200)
                    binding.navBack.animate().alpha(1.0f).setDuration(200)
                }

                override fun onAnimationStart(p0: Animation?) {

                }

                override fun onAnimationRepeat(p0: Animation?) {

                }
            })
            binding.displayFunctionLayout.startAnimation(exitAnim)
        }
    }

    /**
     * Saves the target size so a recreated fragment skips re-measuring in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_dst_height", dstHeight)
        outState.putInt("key_dst_width", dstWidth)
    }

    /**
     * Visibility is re-applied from the flags on every resume. Title and tips are shown for the
     * intro module id or the intro start type.
     */
    override fun onResume() {
        super.onResume()
        binding.ivChange.setVisible(switchEnabled)
        binding.navBack.setVisible(canGoBack)
        binding.flFaceAlign.setVisible(needDetectFace && showDetectFaceView)
        if (getTopModuleId() == AppSettings.introModuleId || startType == AlbumStartType.INTRO_PROCESS.typeId) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTips.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 157 is handled. The first parcelable in key_photo_data supplies a uri
        // string that is used directly as a file path.
        if (resultCode == 157) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = data?.getParcelableArrayExtra("key_photo_data") ?: return@launch
                val file = (result[0] as MediaSelectorFile).uri ?: return@launch
                val maxWidth = dstWidth
                val maxHeight = dstHeight
                val bitmapOptions = BitmapFactory.Options()
                // A bounds-only decode reads outWidth and outHeight without allocating pixels.
                bitmapOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(file, bitmapOptions)

                // Downsample so the decoded image roughly fits the target size
                val value = if ((bitmapOptions.outHeight > maxHeight) || (bitmapOptions.outWidth > maxWidth)) {
                    // Example: a 3000x4000 file with a 1000x2000 target gives 4000/2000 = 2 and
                    // 3000/1000 = 3, and the smaller value, 2, is kept. A file already within the
                    // target keeps inSampleSize 1.
                    val value = (bitmapOptions.outHeight / maxHeight.toFloat()).roundToInt()
                    val value1 = (bitmapOptions.outWidth / maxWidth.toFloat()).roundToInt()
                    if ((value < value1)) value else value1
                } else 1

                bitmapOptions.inSampleSize = value
                // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, which halves the decoded
                // memory.
                bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565
                bitmapOptions.inJustDecodeBounds = false
                val bitmapTmp = BitmapFactory.decodeFile(file, bitmapOptions) ?: return@launch

                var bitmapTmpWidth = bitmapTmp.width
                var bitmapTmpHeight = bitmapTmp.height

                if ((bitmapTmpWidth <= 0 || bitmapTmpHeight <= 0)) {
                    return@launch
                }

                val matrix = Matrix()

                // Fits the decoded image inside the target while keeping its aspect. Continuing
                // the example, 1500x2000 scales by min(2000/2000, 1000/1500) = 0.667, to about
                // 1000x1333.
                if ((bitmapTmpWidth != maxWidth || bitmapTmpHeight != maxHeight)) {
                    val scale = min((maxHeight / bitmapTmpHeight.toFloat()), (maxWidth / bitmapTmpWidth.toFloat()))

                    matrix.setScale(scale, scale)
                }
                var rotation = 0
                // A failed EXIF read leaves rotation at 0, so the image is used unrotated.
                try {
                    val exifInterface = ExifInterface(file)
                    val orientation = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    rotation = when (orientation) {
                        ExifInterface.ORIENTATION_NORMAL -> 0
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (rotation != 0) {
                    // Rotating by -(360 - r) equals rotating by r; for example, 90 gives -270,
                    // which is the same turn as +90.
                    matrix.postRotate(-(360 - rotation.toFloat()))
                }

                // The scale and rotation are applied in a single copy; false turns off bilinear
                // filtering.
                val scaleBitmap = Bitmap.createBitmap(bitmapTmp, 0, 0,
                    bitmapTmp.width, bitmapTmp.height, matrix, false)
                // The callback is switched to the main thread because the work above runs on the
                // IO dispatcher.
                withContext(Dispatchers.Main) {
                    captureObserver(CaptureData(scaleBitmap, file, 1))
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_album -> {
                if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                    StatsLogger.logOperation(Keys104.IntroProcessAlbum.ai_age_takephoto_click.name, entrance = "2")
                }
                // fromAlbum hands album access to the host through galleryObserver. Otherwise the
                // album is started from this fragment with the face-detection and single-face
                // flags and asks for a result.
                if (fromAlbum) {
                    galleryObserver()
                } else {
                    AlbumLauncher.startAlbumFromFragment(
                        fragment = this,
                        detectFace = needDetectFace,
                        singleFace = singleFace,
                        needResult = true
                    )
                }
            }
            // Cancel restores the title and the centre tips for intro flows, then attaches the
            // camera child again, which the capture branch removed.
            R.id.iv_cancel -> {
                if(getTopModuleId() == AppSettings.introModuleId || startType == AlbumStartType.INTRO_PROCESS.typeId){
                    binding.tvTitle.setGone(false)
                    binding.tvTips.setGone(false)
                    binding.tvTips.text = getString(R.string.DC_TakePhoto_center_tips)
                }
                StatsLogger.logOperation("takephoto_confirm_close", source = getTopModuleId().toString())
                if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                    StatsLogger.logOperation(Keys104.IntroProcessAlbum.ai_age_takephoto_confirm_cli.name, entrance = "2")
                }
                toggleDisplayFunction(false)
                attachCameraFragment()
                pendingReset = true
            }
            R.id.iv_capture -> {
                binding.tvTips.text = getString(R.string.DC_TakePhoto_center_confirm)
                // Without camera permission, the tap only changes the tips text.
                if (cameraFragment.hasCameraPermission(requireContext())) {
                    StatsLogger.logOperation(Keys104.Picture.takephoto_cli.name, source = statSource, extraOne = statType)
                    if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                        StatsLogger.logOperation(Keys104.IntroProcessAlbum.ai_age_takephoto_click.name, entrance = "1")
                    }
                    if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                        StatsLogger.logOperation(Keys104.IntroProcessAlbum.ai_age_takephoto_confirm_show.name)
                    }
                    photoResult = cameraFragment.photoResult
                    toggleDisplayFunction(true)
                    // Once the shot converts, the preview is set to a bitmap scaled to ivDisplay's
                    // current size. The camera child is then removed synchronously, so cancel,
                    // retry or postBitmap's panel toggle must attach it again.
                    photoResult?.toBitmap()?.whenAvailable {
                        it?.bitmap?.let { bitmap ->
                            binding.ivDisplay.setVisible(true)
                            binding.ivDisplay.alpha = 1.0f
                            val cameraData = CameraData(cameraFragment.cameraLen, bitmap)
                            binding.ivDisplay.setImageBitmap(
                                cameraViewModel.loadScaledBitmap(
                                    binding.ivDisplay.width,
                                    binding.ivDisplay.height, cameraData
                                )
                            )
                            childFragmentManager.beginTransaction().remove(cameraFragment)
                                .commitNowAllowingStateLoss()
                        }
                    }

                    // Capture is disabled right after the tap; the delayed runnable is given this
                    // fragment and runs 1000 ms later on the main thread.
                    binding.ivCapture.isEnabled = false
                    MainThreadKit.postDelayed(EnableButtonRunnable(this), 1000L)
                }
            }
            R.id.iv_change -> {
                // The new lens is derived from the child's current lens, not the stored field, and
                // is then pushed back to the child.
                cameraLen = if (cameraFragment.cameraLen == CameraData.Len.FRONT) {
                    CameraData.Len.BACK
                } else {
                    CameraData.Len.FRONT
                }
                cameraFragment.cameraLen = cameraLen
            }
            R.id.iv_confirm -> {
                binding.tvTitle.setGone(true)
                binding.tvTips.setGone(true)
                StatsLogger.logOperation(Keys104.Picture.takephoto_confirm_cli.name, source = statSource, extraOne = statType)
                if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                    StatsLogger.logOperation(Keys104.IntroProcessAlbum.ai_age_takephoto_confirm_cli.name, entrance = "1")
                }
                // Confirm converts the snapshot from capture time again; when the conversion
                // yields no bitmap, nothing is posted.
                photoResult?.toBitmap()?.whenAvailable {
                    it?.bitmap?.let { bitmap ->
                        if (needDetectFace) {
                            cameraViewModel.viewModelScope.launch(Dispatchers.IO) {
                                // Detection runs on the IO dispatcher against the scaled preview
                                // drawable copied as ARGB_8888, while a successful check posts the
                                // full-size bitmap.
                                val drawable = binding.ivDisplay.drawable
                                val drawableBitmap = drawable.toBitmap(config = Bitmap.Config.ARGB_8888)
                                // Detection throws IllegalStateException when the FaceAppUtil
                                // singleton is absent, instead of failing later on the !! call.
                                synchronized(FaceAppUtil::class.java){
                                    if(FaceAppUtil.instance == null)
                                        throw IllegalStateException("FaceAppUtil have not init!")
                                }
                                val detectFaces = FaceAppUtil.instance!!.detectFaces(drawableBitmap)
                                // Example: 0 faces shows the no-face error; 2 faces with
                                // singleFace set shows the too-many-faces error; 3 faces with
                                // singleFace false passes. Each result goes to the UI thread only
                                // while an activity is attached.
                                if(detectFaces == 0){
                                    activity?.runOnUiThread(NoFaceErrorRunnable(this@AppCameraFragment))
                                } else if (singleFace && detectFaces > 1){
                                    activity?.runOnUiThread(TooManyFacesRunnable(this@AppCameraFragment))
                                } else {
                                    activity?.runOnUiThread(
                                        CheckSuccessRunnable {
                                            if (startType == AlbumStartType.INTRO_PROCESS.typeId) {
                                                StatsLogger.logOperation("ai_age_photo_upload", entrance = "2", extraOne = "1", source = "2")
                                            }
                                            postBitmap(bitmap, false)
                                        }
                                    )
                                }
                            }
                        } else {
                            postBitmap(bitmap, false)
                        }
                    }
                }
            }
            R.id.nav_back -> {
                StatsLogger.logOperation("takephoto_confirm_close", source = getTopModuleId().toString())
                returnObserver()
            }
        }
    }

    /**
     * Always returns false; returnObserver runs only when canGoBack is true.
     */
    override fun onBackPressed(): Boolean {
        if (canGoBack)
            returnObserver()
        return false
    }

    /**
     * Holds the same four callbacks as the fragment, each with a no-op default.
     */
    class Builder {
        var captureObserver: (data: CaptureData) -> Unit = { data -> }

        var returnObserver: () -> Unit = {}

        var galleryObserver: () -> Unit = {}

        var permissionObserver: (hasPermission: Boolean) -> Unit = {}
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
