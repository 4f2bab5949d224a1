package com.cs.bd.jaltanor.func.editor.function.cartoon

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.cartoon.listeners.CartoonDownloadObserver
import app.download.task.TaskData
import app.logging.Logger2
import app.net.api.ApiResult
import app.network.request.SignedRequest as EncryptedRequest
import app.network.request.ResultCallback as JsonResponseCallback
import app.stats.StatsLogger
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.cartoon.CartoonReportDTO
import com.cs.bd.jaltanor.oss.OssService
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import id.zelory.compressor.Compressor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.text.DecimalFormat

class CartoonFilter(
    val context: Context,
    source: FuncResourceInfo
) {

    /**
     * Coroutine of the latest process call; it is launched in GlobalScope, so it keeps running
     * after a screen closes unless it is cancelled through this reference.
     */
    var job: Job? = null

    /**
     * Input for one run; onProcess receives null when the upload fails or the response carries no
     * data.
     */
    data class Args(
        val sourcePath: String,
        val style: Int = 1,
        val bgFrameId: Int = 0,
        @JvmField var onProcess: ((String?) -> Unit)? = null
    )

    var args: Args? = null

    /**
     * Each call overwrites args and job without cancelling an earlier job, so callbacks of an
     * older run read the newest args.
     */
    fun process(args: Args) {
        this.args = args
        job = GlobalScope.launch {
            // step 1 图片压缩
            processStartTime = System.currentTimeMillis()
            Logger2.debug("CartoonTag") { "[卡通] 图片压缩: 开始压缩" }
            compressStartTime = System.currentTimeMillis()
            val file = File(args.sourcePath)
            val result = Compressor.compress(context, file)
            val compressSpendTimeMillis = System.currentTimeMillis() - compressStartTime
            val oriSize = file.length()
            val compressedSize = result.length()
            Logger2.debug("CartoonTag") { "[卡通] 图片压缩: 压缩耗时[${(compressSpendTimeMillis / 1000f)}s]" }
            // The ratio is original size over compressed size, e.g. 400000 and 100000 bytes give
            // 4.0; a zero-length result gives Infinity.
            Logger2.debug("CartoonTag") { "[卡通] 图片压缩: 压缩前[${oriSize}] 压缩后[${compressedSize}] 压缩比[${oriSize / compressedSize.toFloat()}]" }
            // Durations go to stats as tenths of a second with one decimal, e.g. 2340 ms becomes
            // 23.4.
            StatsLogger.logOperation(Keys104.Cartoon.cartoon_compression.name, mDecimalFormat.format(compressSpendTimeMillis / 100f))

            // step 2 上传压缩后的文件
            Logger2.debug("CartoonTag") { "[卡通] 图片上传: 开始上传" }
            val uploadTimestamp = System.currentTimeMillis()
            val filePath = result.toString()
            val ossService = OssService.getInstance()
            val uploadFile = File(filePath)
            // A missing compressed file throws here, which ends the coroutine before the upload
            // and without calling onProcess.
            if (!uploadFile.exists() || !uploadFile.isFile) {
                throw NullPointerException("file must exists or isFile")
            }
            // A name without a dot is used whole as the object name.
            val fileName = uploadFile.name
            // object name is the file name without its extension
            val objectName = fileName.substringBeforeLast(".")
            // The lambda receives the uploaded path, or null, which the branch below treats as
            // failure.
            ossService.upload(filePath, objectName, true) { ossPath: String? ->
                val uploadSpendTimeMillis = System.currentTimeMillis() - uploadTimestamp
                Logger2.debug("CartoonTag") { "[卡通] 图片上传: 上传耗时[${(uploadSpendTimeMillis / 1000f)}s]" }
                StatsLogger.logOperation(Keys104.Cartoon.cartoon_upload.name, mDecimalFormat.format(uploadSpendTimeMillis / 100f))

                // step 3 请求结果
                if (ossPath == null) {
                    Logger2.error("CartoonTag") { "[卡通] 图片上传: 上传失败" }
                    // An upload failure is reported on the main thread, while the empty-response
                    // case below calls onProcess directly.
                    MainThreadKit.runOnMainThread { this@CartoonFilter.args?.onProcess?.invoke(null) }
                } else {
                    Logger2.debug("CartoonTag") { "[卡通] 图片上传: 上传成功, url[${ossPath}]" }
                    Logger2.debug("CartoonTag") { "[卡通] 后台处理: 发起请求, url[${ossPath}]" }
                    run {
                        val requestTimestamp = System.currentTimeMillis()
                        val context = context
                        val url = ossPath
                        val style = args.style
                        val bgFrameId = args.bgFrameId
                        val callback: (ApiResult<CartoonReportDTO>) -> Unit = {
                            val requestSpendTimeMillis = System.currentTimeMillis() - requestTimestamp
                            Logger2.debug("CartoonTag") { "[卡通] 后台处理: 请求耗时[${(requestSpendTimeMillis / 1000f)}s]" }
                            StatsLogger.logOperation(Keys104.Cartoon.cartoon_return.name, mDecimalFormat.format(requestSpendTimeMillis / 100f))
                            val data = it.data
                            if (data == null) {
                                Logger2.error("CartoonTag") { "[卡通] 后台处理: 请求失败, 结果数据为空" }
                                this@CartoonFilter.args?.onProcess?.invoke(null)
                            } else {
                                // A missing result_url becomes an empty string, and the download
                                // still starts with it.
                                val dataUrl = data.result_url ?: ""
                                Logger2.debug("CartoonTag") { "[卡通] 后台处理: 请求成功, url[${dataUrl}]" }
                                // 结果下载
                                DownloadCenter.unobserveState(resultUrl, downloadObserver)
                                Logger2.debug("CartoonTag") { "[卡通] 结果下载: 开始下载, url[${dataUrl}]" }
                                downloadStartTime = System.currentTimeMillis()
                                // Requires context to be an AppCompatActivity; any other Context
                                // throws ClassCastException here.
                                DownloadCenter.startDownload(dataUrl, context as AppCompatActivity, downloadObserver)
                                // Stored after the download starts, so the next run can detach the
                                // observer from this URL.
                                resultUrl = dataUrl
                            }
                        }
                        // Request body; img_url is the uploaded OSS path, and style and
                        // background_frame_id come from Args.
                        val jsonObject = JSONObject()
                        jsonObject.put("version", 3)
                        jsonObject.put("async", 0)
                        jsonObject.put("output_media_type", 2)
                        jsonObject.put("img_url", url)
                        jsonObject.put("style", style)
                        jsonObject.put("background_frame_id", bgFrameId)
                        // Wraps the callback so the response is parsed into CartoonReportDTO
                        // before it runs.
                        val callback2 = JsonResponseCallback(CartoonReportDTO::class.java, callback)
                        val method = BaseRequest.Method.post
                        val path = "/api/public/v1/graphics/cartoon"
                        // The path is used both inside the full URL and as a separate argument.
                        val request = EncryptedRequest("https://service.example$path", method, path, jsonObject, true)
                        request.callback = callback2
                        request.enqueue(context)
                    }
                }
            }
        }
    }

    var resultUrl = ""
    var processStartTime = 0L
    var downloadStartTime = 0L
    /**
     * One-decimal formatter, created on first use and shared by every stats call in process.
     */
    val mDecimalFormat: DecimalFormat by lazy { DecimalFormat("0.0") }
    /**
     * The observer is given this filter, so it can read resultUrl and the timing fields above.
     */
    val downloadObserver: Observer<TaskData?> = CartoonDownloadObserver(this) as Observer<TaskData?>


    /** The result download this filter observes, and its observer. */
    val url: String get() = resultUrl
    val listener: Observer<TaskData?> get() = downloadObserver

    /** When the last compression step started (the result-return time is measured from it). */
    var compressStartTime = 0L
}
