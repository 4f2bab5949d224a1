/*
 * Runs a remote portrait pipeline for the intro flow. A local photo is uploaded to cloud storage,
 * and the returned URL goes to an age-change request with a target age. That result URL goes to a
 * face-fuse request with a template id, and the fused image is downloaded to a local file. Each
 * stage runs in a coroutine launched in a fresh IO scope, bridges a callback API with a suspend
 * coroutine, and is wrapped in a 30-second timeout. Failing stages post null to the shared
 * resultLiveData; only requestJalvoLinFuseFaceResult posts a downloaded path, and both outcomes
 * update IntroStateStore and save it as JSON in its prefs.
 */
package com.cs.bd.jaltanor.func.calbetor_intro.manager

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import d.m.a.h.account.AppState
import app.download.task.TaskData
import d.m.a.h.p.i.intro.IntroStateStore
import app.stats.StatsLogger
import com.cs.bd.jaltanor.oss.OssService
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.facesdk.bean.FaceFeatures
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Methods can be called without setup, but detectFaceFeature needs FaceAppUtil.instance to be set
 * first.
 */
object PortraitZeroShotMixingIntroRequester {
    /**
     * Gets null on upload, aging, fuse or empty-download-path failures, and the local file path on
     * success. postValue is used because the writers run on IO and callback threads. Each request gets a new one
     * (PortraitZeroShotMixingIntroNavigator), so an earlier request's answer is not taken for its own.
     */
    var resultLiveData = MutableLiveData<String?>()

    /**
     * Compresses the image at targetFacePath, decodes the compressed file to a bitmap and returns
     * the first entry of getFaceFeatures, or null when that call gives null or an empty list.
     * Throws IllegalStateException while FaceAppUtil.instance is null; the lock covers only that
     * check, not the feature call.
     */
    suspend fun detectFaceFeature(context: Context, targetFacePath: String): FaceFeatures? {
        val compressedImage = Compressor.compress(context, File(targetFacePath))
        // Compressor.compress returns a File whose toString is its path, so the compressed copy is
        // decoded rather than the original.
        val bitmap = BitmapFactory.decodeFile(compressedImage.toString())
        synchronized(FaceAppUtil::class.java) {
            if (FaceAppUtil.instance == null) {
                throw IllegalStateException("FaceAppUtil have not init!")
            }
        }
        return FaceAppUtil.instance!!.getFaceFeatures(bitmap)?.firstOrNull()
    }


    /**
     * Sends imageList and templateId to the fuse-face request and returns the result image URL. It
     * returns null when the response has no image or the 30-second limit passes. With no image it
     * also marks the intro failed through failHandle and posts null; on timeout only the
     * cancellation handler's null post happens.
     */
    private suspend fun generateFuseFaceResult(context: Context, imageList: List<String>,templateId: Int): String? {
        StatsLogger.logOperation("ai_age_facechange_photo_request", position = "1")
        val requestStartTime = System.currentTimeMillis()
        // withTimeoutOrNull returns null on timeout, like the aging and upload steps.
        val result: String? = withTimeoutOrNull(30000) {
            suspendCancellableCoroutine<String?> {
                // withTimeoutOrNull cancels this continuation after 30 seconds, and the handler
                // posts null so observers of resultLiveData learn that the request ended.
                it.invokeOnCancellation { resultLiveData.postValue(null) }
                CommonUtils.requestFuseFace(context, imageList,templateId) { response ->
                    val imageUrl = response.data?.getImage()
                    if (imageUrl == null) {
                        // Elapsed seconds as text: a start at 1000 ms and a callback at 3500 ms
                        // gives "2.5". Every result log here fills entrance this way.
                        val duration = ((System.currentTimeMillis() - requestStartTime) / 1000f).toString()
                        // source "0" marks a failed result; the error message, if any, goes in
                        // extraTwo.
                        StatsLogger.logOperation("ai_age_facechange_photo_result", source = "0", extraTwo = response.error?.message, position = "1", entrance = duration)
                        failHandle()
                        resultLiveData.postValue(null)
                        it.resume(null)
                    } else {
                        "[Ai人脸融合] Ai人脸融合成功，$imageUrl".logD()
                        val duration = ((System.currentTimeMillis() - requestStartTime) / 1000f).toString()
                        // source "1" marks success, with no error text.
                        StatsLogger.logOperation("ai_age_facechange_photo_result", source = "1", extraTwo = null, position = "1", entrance = duration)
                        it.resume(imageUrl)
                    }
                }
            }
        }
        return result
    }

    /**
     * Follows the same pattern as generateFuseFaceResult, but sends the uploaded photo URL
     * (filePath) with targetAge to the age-change request and returns response.data.resultUrl. A
     * missing URL or a timeout gives null, and both post null; only a missing URL also calls
     * failHandle.
     */
    private suspend fun generateJalvoLinResult(context: Context, filePath: String, targetAge: Int): String? {
        StatsLogger.logOperation("ai_age_request", position = "1")
        val requestStartTime = System.currentTimeMillis()
        val result: String? = withTimeoutOrNull(30000) {
            suspendCancellableCoroutine<String?> {
                it.invokeOnCancellation { resultLiveData.postValue(null) }
                CommonUtils.requestTalmeRen(context, filePath, targetAge) { response ->
                    val imageUrl = response.data?.resultUrl
                    if (imageUrl == null) {
                        val duration = ((System.currentTimeMillis() - requestStartTime) / 1000f).toString()
                        StatsLogger.logOperation(
                            "ai_age_result",
                            source = "0",
                            entrance = duration,
                            extraTwo = response.error?.message,
                            position = "1"
                        )
                        failHandle()
                        resultLiveData.postValue(null)
                        it.resume(null)
                    } else {
                        "[Ai人脸融合] Ai变老生成成功，$imageUrl".logD()
                        val duration = ((System.currentTimeMillis() - requestStartTime) / 1000f).toString()
                        StatsLogger.logOperation(
                            "ai_age_result",
                            source = "1",
                            entrance = duration,
                            extraTwo = null,
                            position = "1"
                        )
                        it.resume(imageUrl)
                    }
                }
            }
        }

        return result
    }

/**
 * Marks the stored intro state as failed, with failedInto set to the pair -1 and "Error", then
 * writes the whole state as JSON to prefs under the intro key. Does nothing when there is no
 * state. If prefs or the JSON is null, the change stays in memory only.
 */
private fun failHandle() {
    val state = IntroStateStore.state
    if (state != null) {
        IntroStateStore.state = state.copy(
            hasFailed = true,
            failedInto = (-1).to("Error")
        )
        //保存引导状态
        val prefs = IntroStateStore.prefs
        if (prefs != null) {
            // Reads the state back after the copy so the saved JSON includes hasFailed.
            val storeStateJson = IntroStateStore.state?.let {
                TextFormatUtils.toJson2(it)
            }
            if (storeStateJson != null) {
                prefs.edit()?.putString("key_portrait_zero_shot_mixing_intro", storeStateJson)?.apply()
            }
        }
    }
}

/**
 * Runs the upload, age-change and fuse chain ahead of time, without downloading the result or
 * posting a success value; the fuse outcome is only logged. Exceptions, including the one for a
 * missing file, go only to the debug log. Interface timings here are measured from
 * AppState.startTime, not from the request start.
 */
fun preRequestFuseFaceResult(localImagePath: String, context: Context,targetAge: Int,templateId: Int) {
    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> "[Ai人脸融合] 预请求异常，${e.message}".logD() }) {

        //图片上传云桶
        val photoUploadStartTime = System.currentTimeMillis()
        val talmeRenUrl :String?= withTimeoutOrNull(30000) {
            // This wait uses suspendCoroutine with no cancellation handler, so only the blank-URL
            // branch below posts null.
            suspendCoroutine {
                val ossService = OssService.getInstance()
                val file = File(localImagePath)
                // A missing path or a directory throws here, and the launch's handler only logs
                // it.
                if (!file.exists() || !file.isFile) {
                    throw NullPointerException("file must exists or isFile")
                }
                val fileName = file.name
                // Drops the extension, e.g. "a.b.jpg" becomes "a.b". A name with no dot is kept
                // whole.
                val uploadName = fileName.substringBeforeLast(".")
                ossService.uploadImage(localImagePath, uploadName, isCommon = true, successListener = { downloadUrl ->
                    if (!downloadUrl.isNullOrBlank()) {
                        "[Ai人脸融合] 上云成功，$downloadUrl".logD()
                        val duration = ((System.currentTimeMillis() - photoUploadStartTime) / 1000f).toString()
                        StatsLogger.logOperation("ai_age_photo_upload_result", source = "1", extraTwo = null, position = "1", entrance = duration)
                        it.resume(downloadUrl)
                    } else {
                        val duration = ((System.currentTimeMillis() - photoUploadStartTime) / 1000f).toString()
                        StatsLogger.logOperation("ai_age_photo_upload_result", source = "0", extraTwo = "图片上传云桶失败", position = "1", entrance = duration)
                        // Posts null even though this is only a pre-request.
                        resultLiveData.postValue(null)
                        it.resume(null)
                    }
                })
            }
        }
        // Stops the chain when the upload gave no URL.
        if (talmeRenUrl == null) {
            return@launch
        }

        StatsLogger.logOperation("ai_age_interface_request", position = "1")
        val generateJalvoLinResultSuccess = PortraitZeroShotMixingIntroRequester.generateJalvoLinResult(context, talmeRenUrl, targetAge)
        // Only null stops the chain below. An empty URL is logged as a failure here but is still
        // passed to the fuse step.
        if (generateJalvoLinResultSuccess.isNullOrEmpty()) {
            StatsLogger.logOperation(
                "ai_age_interface_result",
                source = "0",
                entrance =  ((System.currentTimeMillis() - AppState.startTime) / 1000f).toString(),
                extraTwo = "Ai变老/变年轻生成失败",
                position = "1")
        }
        // On null, the generate call has already posted null, and for a missing URL it has also
        // marked the intro failed.
        if (generateJalvoLinResultSuccess == null) {
            return@launch
        }
        // The age-change result URL is the only image sent to the fuse request.
        val generateFuseFaceResultSuccess = PortraitZeroShotMixingIntroRequester.generateFuseFaceResult(context, listOf(generateJalvoLinResultSuccess), templateId)

        StatsLogger.logOperation(
            "ai_age_interface_result",
            source = if(generateFuseFaceResultSuccess.isNullOrEmpty()) "0" else "1",
            entrance = ((System.currentTimeMillis() - AppState.startTime) / 1000f).toString(),
            extraTwo = if(generateFuseFaceResultSuccess.isNullOrEmpty()) "Ai人脸融合生成失败" else "",
            position ="1")
    }

}

    /**
     * Runs the full pipeline: upload, age change, fuse, then download, posting the final local
     * path to resultLiveData. Every early return below follows a stage that has already posted
     * null, and any exception in the coroutine posts null through the handler.
     */
    fun requestJalvoLinFuseFaceResult(context: Context, localImagePath: String, targetAge: Int, templateId: Int) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> resultLiveData.postValue(null) }) {
            //图片上传云桶
            val photoUploadStartTime = System.currentTimeMillis()
            val talmeRenUrl :String?= withTimeoutOrNull(30000) {
                suspendCancellableCoroutine<String?> {
                    val ossService = OssService.getInstance()
                    val file = File(localImagePath)
                    // A missing path or a directory throws here, and the launch's handler turns
                    // that into a null post.
                    if (!file.exists() || !file.isFile) {
                        throw NullPointerException("file must exists or isFile")
                    }
                    val fileName = file.name
                    val uploadName = fileName.substringBeforeLast(".")
                    // Registered after the file check, so a missing file ends through the thrown
                    // exception; on timeout it posts null.
                    it.invokeOnCancellation { resultLiveData.postValue(null) }
                    ossService.uploadImage(localImagePath, uploadName, isCommon = true, successListener = { downloadUrl ->
                        if (!downloadUrl.isNullOrBlank()) {
                            "[Ai人脸融合] 上云成功，$downloadUrl".logD()
                            val duration = ((System.currentTimeMillis() - photoUploadStartTime) / 1000f).toString()
                            StatsLogger.logOperation("ai_age_photo_upload_result", source = "1", extraTwo = null, position = "1", entrance = duration)
                            it.resume(downloadUrl)
                        } else {
                            val duration = ((System.currentTimeMillis() - photoUploadStartTime) / 1000f).toString()
                            StatsLogger.logOperation("ai_age_photo_upload_result", source = "0", extraTwo = "图片上传云桶失败", position = "1", entrance = duration)
                            resultLiveData.postValue(null)
                            it.resume(null)
                        }
                    })
                }
            }
            // The blank-URL branch or the cancellation handler has already posted null.
            if (talmeRenUrl == null) {
                return@launch
            }

            StatsLogger.logOperation("ai_age_interface_request", position = "1")
            // Interface durations are measured from here: 12 s of age change and fuse together
            // gives "12.0".
            val requestStartTime= System.currentTimeMillis()
            val generateJalvoLinResultSuccess = PortraitZeroShotMixingIntroRequester.generateJalvoLinResult(context, talmeRenUrl, targetAge)
            if (generateJalvoLinResultSuccess.isNullOrEmpty()) {
                StatsLogger.logOperation("ai_age_interface_result", source = "0", entrance =  ((System.currentTimeMillis() - requestStartTime) / 1000f).toString(), extraTwo = "Ai变老/变年轻生成失败", position = "1")
            }
            if (generateJalvoLinResultSuccess == null) {
                return@launch
            }

            val generateFuseFaceResultSuccess = PortraitZeroShotMixingIntroRequester.generateFuseFaceResult(context, listOf(generateJalvoLinResultSuccess), templateId)
            // source is "1" only for a non-empty fuse URL; otherwise extraTwo carries the failure
            // text.
            StatsLogger.logOperation("ai_age_interface_result", source = if(generateFuseFaceResultSuccess.isNullOrEmpty()) "0" else "1", entrance = ((System.currentTimeMillis() - requestStartTime) / 1000f).toString(), extraTwo = if(generateFuseFaceResultSuccess.isNullOrEmpty()) "Ai人脸融合生成失败" else "", position = "1")
            if (generateFuseFaceResultSuccess == null) {
                return@launch
            }

            //图片下载到本地
            withContext(Dispatchers.Main) {
                withTimeout(30000) {
                    suspendCoroutine<String?> {
                        // Only ordinals 6 and 10 are handled. Any other state, or a null one,
                        // leaves the coroutine waiting for a later update.
                        val observer = Observer<TaskData?> { dataState ->
                            //按下载任务状态的序号处理
                            when (dataState?.state?.ordinal) {
                                // Posts null to resultLiveData and resumes with null.
                                6 -> {
                                    resultLiveData.postValue(null)
                                    it.resume(null)
                                }

                                // Even for ordinal 10, a blank filePath counts as a failure and
                                // posts null.
                                10 -> {
                                    // The !! holds because a null dataState gives a null ordinal,
                                    // which cannot match 10.
                                    val filePath = dataState!!.filePath
                                    if (filePath.isNullOrBlank()) {
                                        resultLiveData.postValue(null)
                                        it.resume(null)
                                    } else {
                                        "[Ai人脸融合] 图片下载成功，$filePath".logD()
                                        // Records the local path in the intro state and saves it
                                        // as JSON, the same way failHandle saves a failure.
                                        // Without a state, only resultLiveData gets the path.
                                        val state = IntroStateStore.state
                                        if (state != null) {
                                            "[Ai引导流程] 更新[人脸融合地址]：$filePath".logD()
                                            IntroStateStore.state = state.copy(
                                                fuseFaceResultPath = filePath
                                            )
                                            //保存引导状态
                                            val prefs = IntroStateStore.prefs
                                            if (prefs != null) {
                                                val storeStateJson = IntroStateStore.state?.let { newState ->
                                                    TextFormatUtils.toJson2(newState)
                                                }
                                                if (storeStateJson != null) {
                                                    prefs.edit()?.putString("key_portrait_zero_shot_mixing_intro", storeStateJson)?.apply()
                                                }
                                            }
                                        }
                                        // This is the only place in the object that posts a
                                        // non-null value to resultLiveData.
                                        resultLiveData.postValue(filePath)
                                        it.resume(filePath)
                                    }
                                }
                            }
                        }
                        DownloadCenter.unobserveState(generateFuseFaceResultSuccess, observer)
                        // The fuse URL from the step above is the download source, and the
                        // observer receives its state updates.
                        DownloadCenter.startDownload(generateFuseFaceResultSuccess, null, observer)
                    }
                }
            }
        }
    }
}
