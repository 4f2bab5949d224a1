/*
 * Turns a local photo into an aged version of the face by way of a remote service, and separately
 * reads face features from a photo. fullGenerateAgingResult chains three callbacks inside one
 * suspended coroutine: upload the file with OssService, post the returned image URL and target age
 * to the face-aging endpoint, then download the returned result_url with DownloadCenter, where
 * ReportObserver resumes with the local file path. All callbacks share one Ref.BooleanRef so that
 * the continuation is resumed only once. Each failure seen in these callbacks resumes with null.
 */
package com.cs.bd.jaltanor.func.talmeren

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import app.download.task.TaskData
import app.logging.Logger2
import app.network.request.SignedRequest as EncryptedRequest
import app.network.request.ResultCallback as JsonResponseCallback
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.data.bean.talmeRen.TalmeRenReportDTO
import com.cs.bd.jaltanor.oss.OssService
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.download.DownloadState
import com.facesdk.bean.FaceFeatures
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class TalmeRenResultViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Face detection runs on the compressed copy, not the original file. The result is null when
     * FaceAppUtil.instance is null or no face is found; otherwise it is the first face in the
     * returned list.
     */
    suspend fun detectFaceFeature(context: Context, path: String): FaceFeatures? {
        val oriFile = File(path)
        val compressedFile = Compressor.compress(context, oriFile)

        val oriBitmap = BitmapFactory.decodeFile(compressedFile.toString())
        val faces = FaceAppUtil.instance?.getFaceFeatures(oriBitmap)
        return faces?.let {
            if (it.isNotEmpty()) {
                Logger2.debug("FaceAppUtil") { "face feature ${faces.size}" }
                it[0]// use first one
            } else null
        }
    }


    /**
     * Resumes with the downloaded file path. It resumes with null when the upload gives no URL,
     * the report has no result_url, or the download fails. A missing or non-regular file throws
     * before any upload starts, and that exception reaches the caller.
     */
    suspend fun fullGenerateAgingResult(context: Context, oriPath: String, targetAge: Int) =
        suspendCoroutine<String?> { continuation ->

            val startRequestTimestamp = System.currentTimeMillis()
            val stepTimestamp = Ref.LongRef().apply { element = System.currentTimeMillis() }
            // Every resume site checks and clears this flag first, because resuming a continuation
            // twice throws. Later results are therefore dropped.
            var canResumed = Ref.BooleanRef().apply { element = true }

            val ossService = OssService.getInstance()
            val createFile = File(oriPath)
            if (!createFile.exists() || !createFile.isFile) throw NullPointerException("file must exists or isFile")
            // Keeps the name up to its first dot, e.g. "img.v2.jpg" gives "img"; a name with no
            // dot is kept whole.
            val fileName = createFile.name.substringBefore(".")
            // The callback gets the uploaded image URL, or null on failure.
            ossService.uploadImage(oriPath, fileName, true) {
                val finishUploadTimestamp = System.currentTimeMillis()
                if (it == null) {
                    if (canResumed.element) {
                        canResumed.element = false
                        continuation.resume(null)
                    }
                    return@uploadImage
                }
                stepTimestamp.element = System.currentTimeMillis()

                val api = "/api/public/v1/graphics/face_aging"
                // The path is joined to the host with exactly one slash. Here api already starts
                // with "/", so it is appended unchanged.
                val url = "https://api.example" + (if (api.startsWith("/")) api else "/$api")
                val params = JSONObject()
                params.put("async", 0)
                params.put("image_url", it)
                params.put("target_age", targetAge)
                val callback = JsonResponseCallback(TalmeRenReportDTO::class.java) { response ->
                    val faceReportFinishTimestamp = System.currentTimeMillis()
                    val remoteUrl = response.data?.result_url ?: run {
                        if (canResumed.element) {
                            canResumed.element = false
                            continuation.resume(null)
                        }
                        return@JsonResponseCallback
                    }
                    //download bitmap

                    stepTimestamp.element = System.currentTimeMillis()


                    // The observer takes the shared flag and continuation so that the download
                    // result can finish this suspended call.
                    val observer = ReportObserver(
                        stepTimestamp,
                        startRequestTimestamp,
                        this@TalmeRenResultViewModel,
                        canResumed,
                        continuation
                    )

                    val downloadCenter = DownloadCenter
                    // This is set so the observer can unregister itself by URL once it reaches a
                    // final state.
                    observer.remoteUrl = remoteUrl
                    downloadCenter.unobserveState(remoteUrl, observer)
                    downloadCenter.startDownload(remoteUrl, null, observer)
                }
                val request = EncryptedRequest(url, BaseRequest.Method.post, api, params, false, 30L)
                // The callback is attached before enqueue so the response has a handler when it
                // arrives.
                request.callback = callback
                request.enqueue(context)
            }

        }

    /**
     * Bridges DownloadCenter's LiveData-style state updates back to the waiting coroutine.
     */
    private class ReportObserver(
        val stepTimestamp: Ref.LongRef,
        val startRequestTimestamp: Long,
        val model: TalmeRenResultViewModel,
        val canResumed: Ref.BooleanRef,
        val continuation: Continuation<String?>
    ) : Observer<TaskData?> {
        var remoteUrl: String? = null

        override fun onChanged(value: TaskData?) {
            // Null updates are ignored and leave the call pending.
            val t = value ?: return
            val finishDownloadTimestamp = System.currentTimeMillis()
            // States other than SUCCESS, COMPLETE and FAILED leave the continuation pending until a
            // final state arrives. DownloadCenter posts SUCCESS and then COMPLETE for a finished
            // picture at once, so an observer may see COMPLETE alone.
            when (t.state) {
                DownloadState.SUCCESS, DownloadState.COMPLETE -> {
                    val path = t.filePath
                    if (canResumed.element) {
                        canResumed.element = false
                        continuation.resume(path)
                    }
                    // Unregistering after a final state stops later updates for the same URL from
                    // reaching this observer; the flag already blocks a second resume.
                    remoteUrl?.let { DownloadCenter.unobserveState(it, this) }
                }
                DownloadState.FAILED -> {
                    if (canResumed.element) {
                        canResumed.element = false
                        continuation.resume(null)
                    }
                    remoteUrl?.let { DownloadCenter.unobserveState(it, this) }
                }
                else -> {
                }
            }
        }

    }


}
