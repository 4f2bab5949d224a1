/*
 * Runs a face-swap job for one image and one video code, and reports its progress through
 * LiveData. exec sets the state to Processing and then runs generateDorbeRenResult on the IO
 * dispatcher. That method starts the PAG download at the same time as it uploads the image. It
 * then calls the face API and downloads the result video. It passes both downloaded paths to
 * DorbeRenUtil.applyPagToVideo. downloadResource turns the callback-based DownloadCenter into a
 * suspend call.
 */
package com.cs.bd.jaltanor.func.demo.viewmodel

import android.app.Application
import app.download.task.TaskData
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.galberio.result.observer.DownloadObserver
import app.galberio.state.GenerateState
import app.stats.StatsLogger

import com.cs.bd.jaltanor.func.dorberen.util.DorbeRenUtil
import com.cs.bd.jaltanor.oss.OssService
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.download.DownloadCenter

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DemoDorbeRenViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Starts as Idle. Each exec call posts Processing and then either GenerateFailed or
     * GenerateSucceed.
     */
    val uiState = MutableLiveData<GenerateState>(GenerateState.Idle)

    // 执行换脸任务并更新界面状态
    fun exec(context: Context, imgPath: String, videoCode: String, pagUrl: String) {
        viewModelScope.launch {
            uiState.postValue(GenerateState.Processing)

            val resultPath = withContext(Dispatchers.IO) {
                generateDorbeRenResult(imgPath, context, videoCode, pagUrl)
            }

            // Every failure returns null, and an empty path counts as a failure too. Both report
            // the code -1 with an empty message.
            if (resultPath.isNullOrEmpty()) {
                uiState.postValue(GenerateState.GenerateFailed(-1, ""))
            } else {
                uiState.postValue(GenerateState.GenerateSucceed(resultPath))
            }
        }
    }

    // 换脸生成逻辑
    private suspend fun CoroutineScope.generateDorbeRenResult(
        imgPath: String,
        context: Context,
        videoCode: String,
        pagUrl: String
    ): String? {
        // 异步下载 PAG
        val downloadPagDeferred = async { 
            // The PAG download starts on the Main dispatcher before the upload, so both run in
            // parallel. Its path is only awaited after the result video is downloaded.
            withContext(Dispatchers.Main) { downloadResource(pagUrl, "pag") }
        }
        
        // 上传图片
        val inputUrl = suspendCancellableCoroutine<String?> { continuation ->
            val imgFile = File(imgPath)
            // A missing path or a directory throws here instead of resuming with null, so no
            // GenerateFailed state is posted for it.
            if (!imgFile.exists() || !imgFile.isFile) throw NullPointerException("file must exists or isFile")
            val filename = imgFile.name
            // The object name is the file name up to its last dot: "a.b.jpg" gives "a.b"; a name
            // without a dot is used whole.
            val objectName = filename.substringBeforeLast(".")
            OssService.getInstance().uploadImage(imgPath, objectName, true) { url ->
                val endTime = System.currentTimeMillis()
                if (url == null) {
                    continuation.resume(null)
                } else {
                    // The time is measured from DorbeRenUtil.lastStartTime and shown in seconds
                    // with one decimal, so 1830 ms gives "1.8".
                    val duration = (endTime - DorbeRenUtil.lastStartTime) / 1000f
                    val durationString = "%.1f".format(duration)
                    StatsLogger.upload(Keys104.PicEditDorbeRen.pic_sing_upload.name, durationString)
                    continuation.resume(url)
                }
            }
        }
        
        if (inputUrl == null) {
            // Cancels the PAG download that is still running, because its result would never be
            // used.
            downloadPagDeferred.cancel()
            return null
        }
        
        val dorbeRenApiUrl = DorbeRenUtil.performFakeFaceApi(context, inputUrl, videoCode)
        if (dorbeRenApiUrl == null) {
            downloadPagDeferred.cancel()
            return null
        }
        
        val resultVideoPath = withContext(Dispatchers.Main) {
            downloadResource(dorbeRenApiUrl, "result")
        }
        
        // The PAG path is awaited before either null check, and both files are needed before they
        // can be combined.
        val pagPath = downloadPagDeferred.await()
        if (pagPath == null) return null
        if (resultVideoPath == null) return null
        
        return DorbeRenUtil.applyPagToVideo(videoCode, pagPath, resultVideoPath)
    }

    private suspend fun downloadResource(url: String, prefix: String): String? =
        suspendCancellableCoroutine { continuation ->
            val startTime = System.currentTimeMillis()
            // The continuation is handed to DownloadObserver, so that class resumes this suspend
            // call. The prefix is "pag" or "result".
            val observer = DownloadObserver<TaskData?>(url, startTime, continuation, prefix)
            DownloadCenter.unobserveState(url, observer)
            DownloadCenter.startDownload(url, null, observer)
        }
}
