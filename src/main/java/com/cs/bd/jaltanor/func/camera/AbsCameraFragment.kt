/*
 * Abstract camera screen that leaves lens switching, stopping, the photo result, the permission
 * prompt and the "permission granted" hook to subclasses, and handles the CAMERA permission across
 * the lifecycle itself. In onViewCreated it turns startType and photoId into the pageType and
 * resultType stats fields. It also logs the first-ever permission state once. When permission is
 * missing, it shows the prompt, posts a tip flag to the CameraViewModel and launches a request
 * whose result goes to CameraPermissionCallback. onResume re-checks permission and logs one result
 * event when pendingResult is set, and onPause stops the camera only if permission is held.
 * startType and photoId must be set before the view is created, because the stats fields are
 * derived from them there.
 */
package com.cs.bd.jaltanor.func.camera

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.cs.bd.jaltanor.func.album.CameraData
import com.cs.bd.jaltanor.func.album.CameraViewModel
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import camera.callbacks.CameraPermissionCallback
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.cs.bd.jaltanor.util.kit.StoreKit
import io.fotoapparat.result.PhotoResult

/**
 * 相机拍照界面抽象类
 */
abstract class AbsCameraFragment : BaseFragment() {
    /**
     * Fetched lazily, so getViewModel runs only when getCameraViewModel is first reached.
     */
    private val mCameraViewModel by lazy { getViewModel(CameraViewModel::class.java) }

    var startType: Int = AlbumStartType.NORMAL.getTypeId()
    /**
     * Consumed by onResume, which logs once and resets the flag so later resumes do not log again.
     */
    var pendingResult: Boolean = false

    var photoId: Long = 0
    /**
     * Both stats fields are overwritten in onViewCreated; these defaults hold only until then.
     */
    @JvmField var pageType: String = "1"
    @JvmField var resultType: String = "0"

    abstract fun setCameraLen(len: CameraData.Len)
    abstract fun stopCamera()
    abstract fun getCameraLen(): CameraData.Len
    abstract fun getPhotoResult(): PhotoResult?
    abstract fun showPermissionPrompt(show: Boolean)
    abstract fun onPermissionGranted()

    var cameraLen: CameraData.Len
        @JvmName("cameraLenValue") get() = getCameraLen()
        @JvmName("cameraLenUpdate") set(value) = setCameraLen(value)
    val photoResult: PhotoResult?
        @JvmName("photoResultValue") get() = getPhotoResult()
    /**
     * Goes through the open getter, so a subclass that overrides getCameraViewModel also changes
     * what this property returns.
     */
    val cameraViewModel: CameraViewModel
        @JvmName("cameraViewModelValue") get() = getCameraViewModel()

    fun hasCameraPermission(context: Context) = isCameraPermissionGranted(context)

    open fun getCameraViewModel(): CameraViewModel {
        return mCameraViewModel
    }

    fun isCameraPermissionGranted(context: Context): Boolean {
        // Compares against PackageManager.PERMISSION_GRANTED, whose value is 0.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val context = requireContext()
        // Uses the same permission check that onResume uses before it calls onPermissionGranted.
        if (isCameraPermissionGranted(context)) {
            stopCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val hasCameraPermission = isCameraPermissionGranted(context)
        // Checked on every resume, so a permission granted while the fragment was paused reaches
        // onPermissionGranted here.
        if (hasCameraPermission) { //已有权限
            onPermissionGranted()
        }
        if (pendingResult) {
            pendingResult = false
            // position is "2" for a demo start and "1" otherwise; source is "1" when permission is
            // held and "0" when it is not.
            val widgetPrivilege: Boolean = startType == AlbumStartType.DEMO_PROCESS.getTypeId()
            StatsLogger.logOperation(operationCode = Keys104.Picture.popup_camera_result.name,
                source = if (hasCameraPermission) "1" else "0",
                extraOne = photoId.toString(),
                position = if (widgetPrivilege) "2" else "1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A demo start gives "2"; NORMAL, INTRO_PROCESS and any other type all give "1".
        pageType = when (startType) {
            AlbumStartType.DEMO_PROCESS.getTypeId() -> {
                "2"
            }
            AlbumStartType.NORMAL.getTypeId() -> {
                "1"
            }
            AlbumStartType.INTRO_PROCESS.getTypeId() -> {
                "1"
            }
            else -> {
                "1"
            }
        }
        // An intro start gives "3"; any other start type gives photoId as text, for example 42
        // becomes "42".
        resultType = if (startType == AlbumStartType.INTRO_PROCESS.getTypeId()) "3" else photoId.toString()

        val context = requireContext()
        val hasCameraPermission = isCameraPermissionGranted(context)
        // A missing key reads as true. The flag is cleared before logging, so camera_authorized is
        // sent once per stored state, with source "1" if granted and "2" if not.
        val first = StoreKit.mmkv.getBoolean("key_first_permission_state_camera", true)
        if (first) {
            StoreKit.mmkv
                .putBoolean("key_first_permission_state_camera", false)
            StatsLogger.logOperation(operationCode = Keys104.Picture.camera_authorized.name,
                source = if (hasCameraPermission) "1" else "2",
                extraOne = photoId.toString())
        }
        if (!hasCameraPermission) { //无摄像头权限
            StatsLogger.logOperation(operationCode = Keys104.Picture.popup_camera_view.name,
                extraOne = resultType,
                position = pageType)
            showPermissionPrompt(true)
            getCameraViewModel().showPermissionTipLiveData.postValue(true)
            // Registering during onViewCreated happens before the fragment is started, which is
            // what the Activity Result API requires. Each view creation without permission
            // registers a new launcher.
            val registerForActivityResult = registerForActivityResult(ActivityResultContracts.RequestPermission(),
                CameraPermissionCallback(this))
            registerForActivityResult.launch(Manifest.permission.CAMERA)
        }
    }

}
