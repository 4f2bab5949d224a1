/*
 * Wraps three callback-based steps as suspend functions: an upload that the caller performs, a
 * POST to the face-fake endpoint, and a PAG overlay composited onto a local video. Each one
 * resumes with a string on success or null on failure. All three share lastStartTime: each call
 * resets it on entry, and its success path logs the elapsed seconds to StatsLogger under its own
 * event name. With overlapping calls, the logged time therefore runs from whichever call started
 * last.
 */
package com.cs.bd.jaltanor.func.dorberen.util

import android.content.Context
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import app.net.api.ApiResult
import app.network.request.SignedRequest as EncryptedRequest
import app.network.request.ResultCallback as JsonResponseCallback
import app.pag.render.PagTextureRenderer
import app.stats.StatsLogger
import com.daasuu.mp4compose.composer.Mp4Composer as CustomMp4Composer
import com.daasuu.mp4compose.composer.Mp4Composer as VideoComposer
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.data.bean.fakeface.FakeFaceReportDTO
import com.cs.bd.jaltanor.statistics.Keys104.PicEditDorbeRen
import com.daasuu.mp4compose.FillMode
import kotlinx.coroutines.suspendCancellableCoroutine
import org.libpag.PAGFile
import java.io.File
import kotlin.coroutines.resume

object DorbeRenUtil {
    var lastStartTime = 0L
    suspend fun performFakeFaceApi(
            context: Context,
            imgUrl: String,
            videoCode: String,
    ): String? = suspendCancellableCoroutine {
        lastStartTime = System.currentTimeMillis()
        // Success needs a non-null result_url. A response with missing data and an error response
        // both resume with null, and only success is logged.
        val apiResult = { resp: ApiResult<FakeFaceReportDTO> ->
            val resultUrl = resp.data?.result_url
            if (resultUrl == null) {
                resp.error?.message
                System.currentTimeMillis()
                System.currentTimeMillis()
                it.resume(null)
            } else {
                // Elapsed seconds since lastStartTime: for example, 12345 ms becomes 12.345 and is
                // logged as "12.3".
                val totalTime = (System.currentTimeMillis() - lastStartTime) / 1000f
                StatsLogger.logOperation(PicEditDorbeRen.pic_sing_return.name, String.format("%.1f", totalTime))
                it.resume(resultUrl)
            }
        }
        val api = "/api/public/v1/graphics/face_fake"
        // 接口路径缺少前导斜杠时补上
        val url = "https://graphics.api.example" + (if (api.startsWith("/")) api else "/$api")
        // The body carries async set to "0" plus img_url, and video_code is then added to the same
        // object.
        val params = TextFormatUtils.jsonOfTwoPairs("async", "0", "img_url", imgUrl)
        params.put("video_code", videoCode)
        val callback = JsonResponseCallback(FakeFaceReportDTO::class.java, apiResult)
        val request = EncryptedRequest(url, BaseRequest.Method.post, api, params, false, 40L)
        request.callback = callback
        // Enqueuing returns at once, and the coroutine stays suspended until the callback runs
        // apiResult.
        request.enqueue(context)
    }

    suspend fun applyPagToVideo(
            imageUrl: String,
            pagPath: String,
            filePath: String,
    ): String? = suspendCancellableCoroutine {
        lastStartTime = System.currentTimeMillis()
        try {
            val videoFile = File(filePath)
            // A missing or non-file input throws here and lands in the catch below, which resumes
            // with null.
            if (!videoFile.exists() || !videoFile.isFile) {
                throw NullPointerException("file must exists or isFile")
            }
            val fileName = videoFile.name
            val outputFile = File(
                    CommonUtils.getApplication().externalCacheDir.toString() + "/JaltaNor/DorbeRen"
            )
            if (!outputFile.exists()) {
                outputFile.mkdirs()
            }
            // The output name is "tmp_" plus the input file name, so clip.mp4 becomes
            // .../JaltaNor/DorbeRen/tmp_clip.mp4. Any file already at that path is returned as is,
            // whatever pagPath or imageUrl were passed.
            val outputVideoPath = outputFile.absolutePath + "/tmp_" + fileName
            if (File(outputVideoPath).exists()) {
                // 已经存在直接返回结果，直接使用
                System.currentTimeMillis()
                it.resume(outputVideoPath)

            } else {

                val pagFile = PAGFile.Load(pagPath)
                // Only onFailed and onCompleted resume the continuation; progress, cancel and
                // written-time events do nothing.
                val listener = object : VideoComposer.Listener {
                    override fun onProgress(progress: Double) {
                    }

                    override fun onCanceled() {
                    }

                    override fun onFailed(e: Exception?) {
                        if (e != null) {
                            e.printStackTrace()
                        }
                        if (e != null) {
                            e.localizedMessage
                        }
                        System.currentTimeMillis()
                        it.resume(null)
                    }

                    override fun onCompleted() {
                        val totalTime = (System.currentTimeMillis() - lastStartTime) / 1000f
                        StatsLogger.logOperation(PicEditDorbeRen.pic_sing_composite.name, String.format("%.1f", totalTime))
                        System.currentTimeMillis()
                        it.resume(outputVideoPath)
                    }

                    override fun onCurrentWrittenVideoTime(time: Long) {
                    }
                }

                // 以 PAG 尺寸输出，按裁剪方式填充
                val fillMode = FillMode.PRESERVE_ASPECT_CROP
                val width = pagFile.width()
                val height = pagFile.height()
                // The output takes the PAG file's width and height. With PRESERVE_ASPECT_CROP, a
                // 1080x1920 input going into a 720x720 frame is scaled to 720x1280 and then
                // cropped to fit. start() runs asynchronously, so the result arrives through the
                // listener.
                CustomMp4Composer(filePath, outputVideoPath)
                        .size(width, height)
                        .fillMode(fillMode)
                        .filter(PagTextureRenderer(pagFile))
                        .listener(listener)
                        .start()
            }
        } catch (e: Throwable) {
            // Any throw before start() ends the call with null, whether it comes from the file
            // check, the directory setup, PAG loading or the composer setup.
            e.printStackTrace()
            e.printStackTrace()
            e.localizedMessage
            System.currentTimeMillis()
            it.resume(null)

        }
    }

    // 由调用方执行上传，并通过回调返回图片地址
    suspend fun performUploadImage(
            upload: ((String?) -> Unit) -> Unit,
    ): String? = suspendCancellableCoroutine { continuation ->
        lastStartTime = System.currentTimeMillis()

        try {
            // The caller runs the upload and must invoke this callback with the image URL, or with
            // null to report failure.
            upload(object : (String?) -> Unit {

                override fun invoke(url: String?) {
                    if (url == null) {
                        System.currentTimeMillis()
                        System.currentTimeMillis()
                        continuation.resume(null)
                    } else {
                        // Only a non-null URL is timed and logged, and the elapsed seconds are
                        // rounded to one decimal like the other steps.
                        val totalTime = (System.currentTimeMillis() - lastStartTime) / 1000f
                        StatsLogger.logOperation(PicEditDorbeRen.pic_sing_upload.name, String.format("%.1f", totalTime))
                        String.format("%.1f", totalTime)
                        continuation.resume(url)
                    }
                }
            })
        } catch (e: Throwable) {
            // An exception thrown synchronously by upload resumes with null.
            System.currentTimeMillis()
            System.currentTimeMillis()
            continuation.resume(null)
        }
    }
}
