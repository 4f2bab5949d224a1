/*
 * Counts faces in an image file, either returning the count or routing the result to a callback on
 * the main thread. Both functions compress the file when it exists and fall back to the original
 * if the compressed copy is missing. They then decode the file and pass the bitmap to the shared
 * FaceAppUtil instance, which must be initialised first. Errors are caught, so they count as zero
 * faces.
 */
package app.album.launch

import android.graphics.BitmapFactory
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cs.bd.jaltanor.util.FaceAppUtil
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相册中人脸检测流程帮助类，用于处理图像压缩、人脸检测，并展示后续处理结果
 */
object AlbumFaceCheckHelper {

    /**
     * 执行人脸检测并根据检测结果展示对应的弹窗，处理重试与确认逻辑
     */
    suspend fun performFaceCheckWithModelConfirmationDialog(
        activity: AppCompatActivity,
        imagePath: String,
        isFirstCheck: Boolean,
        fallbackPath: String,
        startType: Int,
        onRetry: () -> Unit,
        onConfirm: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Stays 0 unless detection succeeds, so every failure below ends in the no-face branch.
        var faceNum = 0
        try {
            val file = File(imagePath)
            val compressedFile =
                if (file.exists()) Compressor.compress(activity, file) else file

            // 压缩结果不存在时退回原文件
            val checkFile = if (compressedFile.exists()) compressedFile else file
            if (checkFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(checkFile.toString())
                // A missing instance throws IllegalStateException here, which the catch below
                // logs, leaving faceNum at 0.
                synchronized(FaceAppUtil::class.java) {
                    check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
                }
                faceNum = FaceAppUtil.instance!!.detectFaces(bitmap)
            }
        } catch (e: Exception) {
            Log.e("AlbumFaceCheckHelper", "Perform FaceCheck Error: " + e.message, e)
        }
        // Callbacks run on the main thread whatever dispatcher the caller used. Example: no face
        // on a first check calls onRetry; no face again with isFirstCheck false calls onCancel.
        withContext(Dispatchers.Main) {
            if (faceNum > 0) {
                onConfirm(fallbackPath)
            } else if (isFirstCheck) {
                onRetry()
            } else {
                onCancel()
            }
        }
    }

    /**
     * The number of faces in the image (compressed first, as above); 0 when the image is missing or
     * unreadable or the face SDK is not ready.
     */
    suspend fun countFaces(activity: AppCompatActivity, imagePath: String): Int {
        return try {
            val file = File(imagePath)
            val compressedFile = if (file.exists()) Compressor.compress(activity, file) else file
            val checkFile = if (compressedFile.exists()) compressedFile else file
            if (!checkFile.exists()) return 0
            // Unlike the function above, this returns on the caller's dispatcher and treats a null
            // decode result as zero faces.
            val bitmap = BitmapFactory.decodeFile(checkFile.toString()) ?: return 0
            FaceAppUtil.instance?.detectFaces(bitmap) ?: 0
        } catch (e: Exception) {
            0
        }
    }
 }
