/*
 * Drives a face-swap screen. It checks a photo for exactly one face and loads effect items from
 * the materials request. For a chosen effect it uploads the photo, calls the remote API, downloads
 * the result video and an effect file at the same time, and combines them. Each outcome reaches
 * the UI as a DorbeRenState event on a shared flow, launched on the supplied scope.
 * getFunctionData must fill items before useEffect indexes into it, and saveResult copies the path
 * stored by the last successful useEffect.
 */
package com.cs.bd.jaltanor.func.dorberen.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.SparseBooleanArray
import androidx.lifecycle.MutableLiveData
import app.alliance.usage.CommonUtils
import app.galberio.result.observer.DownloadObserver
import app.download.task.TaskData
import app.galberio.state.DorbeRenState
import app.galberio.state.VideoScheduleInfo
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter
import com.cs.bd.jaltanor.func.dorberen.util.DorbeRenUtil
import com.cs.bd.jaltanor.oss.OssService
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.FileKit
import com.jaltanor.editor.R
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DorbeRenViewModel(private val viewModelScope: CoroutineScope) {
    @JvmField var items: List<DorbeRenAdapter.ItemData> = ArrayList()
    @JvmField var resultPath: String = ""
    /**
     * Index of the most recent tap, or -1 before any; a finishing job whose index no longer
     * matches drops its result.
     */
    var selectedIndex = -1
    /**
     * Index currently flagged isSelected in items; starting at 0 means the first success clears a
     * flag at 0 that is already false.
     */
    private var currentIndex: Int = 0
    @JvmField val loading = MutableLiveData(false)
    @JvmField val progress = MutableLiveData(VideoScheduleInfo(0, 0))
    /**
     * Indexes whose generation is still running; an index never put reads as false.
     */
    private val loadingIndexes = SparseBooleanArray()

    /**
     * No replay and five buffered slots; when full the oldest state is dropped, so emit never
     * suspends, and states sent with no collector are lost.
     */
    private val mutableResults = MutableSharedFlow<DorbeRenState>(0, 5, BufferOverflow.DROP_OLDEST)
    val results = mutableResults as SharedFlow<DorbeRenState>

    /**
     * The result comes from DownloadObserver, which receives the continuation; videoCode is only
     * passed through to it.
     */
    private suspend fun downloadFile(downloadUrl: String, videoCode: String): String? {
        return suspendCancellableCoroutine { continuation ->
            val startDownloadTime = System.currentTimeMillis()
            val downloadObserver = DownloadObserver<TaskData?>(downloadUrl, startDownloadTime, continuation, videoCode)
            DownloadCenter.unobserveState(downloadUrl, downloadObserver)
            DownloadCenter.startDownload(downloadUrl, null, downloadObserver)
        }
    }

    private fun setLoading(isShow: Boolean, ishowBar: Boolean = false, name: String = "") {
        dispatchState(DorbeRenState.LoadingStatus(isShow, ishowBar, name))
    }

    /**
     * Returns true only when exactly one face is found, e.g. null features give 0 and two faces
     * give 2, both false; loading is hidden before the count event is sent.
     */
    suspend fun detectedFace(context: Context, imagePath: String): Boolean {
        setLoading(true)
        val facecount = withContext(Dispatchers.IO) {
            //压缩图片
            val originalFile = File(imagePath)
            val compressedImageFile = Compressor.compress(context, originalFile)
            val bitmap = BitmapFactory.decodeFile(compressedImageFile.toString())
            synchronized(FaceAppUtil::class.java) {
                // Throws IllegalStateException when FaceAppUtil has not been initialised; the
                // exception leaves detectedFace.
                check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
            }
            val faceFeatures = FaceAppUtil.instance!!.getFaceFeatures(bitmap)
            faceFeatures?.size ?: 0
        }
        setLoading(false)
        dispatchState(DorbeRenState.DetectedFaceCount(facecount))
        return facecount == 1
    }

    /** The face-fake effects from the materials, all unselected; they also become [items]. */
    suspend fun getFunctionData(context: Context): List<DorbeRenAdapter.ItemData> =
        suspendCancellableCoroutine { continuation ->
            CommonUtils.requestMaterials(context, false, GetFunctionDataCallback(this, continuation))
        }

    /**
     * Each state is emitted from its own launched coroutine, so events follow the scope's dispatch
     * order.
     */
    fun dispatchState(state: DorbeRenState) {
        viewModelScope.launch {
            mutableResults.emit(state)
        }
    }

    fun useEffect(context: Context, index: Int, imgPath: String) {
        selectedIndex = index
        val videoCode = items[index].res.remark
        val resourceId = items[index].res.id.toString()
        val moduleId = items[index].res.tabId
        val pagUrl = items[index].res.more
        val name = items[index].res.name

        // Loading is shown before the duplicate check, so a repeated tap also shows it; the
        // running job hides it if that index is still selected.
        dispatchState(DorbeRenState.LoadingStatus(true, true, name))
        //重复点击 先过滤掉 顺序点击用之前结果
        if (loadingIndexes[index]) {
            // A repeated tap on a running index only changes selectedIndex; the job already
            // running delivers the result.
            return
        }
        loadingIndexes.put(index, true)


        viewModelScope.launch {
            val bigVideoPath = generateDorbeRenResult(imgPath, context, videoCode, pagUrl)
            delay(200)
            loadingIndexes.put(index, false)
            // E.g. tap 2 then 5 before 2 finishes: selectedIndex is 5, so job 2 returns without
            // hiding loading or sending results.
            if (index != selectedIndex) return@launch
            setLoading(false)
            if (bigVideoPath != null) {
                resultPath = bigVideoPath
                dispatchState(DorbeRenState.ShowResult(resultPath, moduleId, resourceId))
                // A new list is built and assigned so UpdateSelected carries a fresh instance; the
                // old selection is cleared and the new one set.
                val newItems = items.toMutableList()
                newItems[currentIndex] = newItems[currentIndex].copy(isSelected = false)
                newItems[index] = newItems[index].copy(isSelected = true)
                currentIndex = index
                items = newItems
                dispatchState(DorbeRenState.UpdateSelected(newItems))
            } else {
                dispatchState(DorbeRenState.ShowToast(R.string.DC_face_fake_fail))
            }
        }


    }

    /**
     * Yields null when the upload, API call or either download yields null, and throws
     * NullPointerException when imgPath is not an existing file.
     */
    private suspend fun generateDorbeRenResult(imgPath: String, context: Context, videoCode: String, pagUrl: String): String? =
        withContext(Dispatchers.IO) {
            // 并发下载pag 和 请求视频
            val pagPathAsync = async {
                // Downloads run on the Main context, while the upload and the API call stay on IO.
                withContext(Dispatchers.Main) {
                    downloadFile(pagUrl, "pag")
                }
            }
            DorbeRenUtil.lastStartTime = System.currentTimeMillis()
            val input = File(imgPath)
            if (!input.exists() || !input.isFile()) {
                throw NullPointerException("file must exists or isFile")
            }
            val fileName = input.getName()
            val dotIndex = fileName.lastIndexOf(".")
            // E.g. "face.jpg" gives "face", "a.b.png" gives "a.b", and a name with no dot is kept
            // whole.
            val file_name = if (dotIndex >= 0) fileName.substring(0, dotIndex) else fileName

            //本地
            val imageLocalUrl = imgPath

            //上传获得oss图片url
            val imagePath = suspendCancellableCoroutine<String?> { continuation ->
                OssService.getInstance().uploadImage(
                    imageLocalUrl,
                    file_name,
                    true
                ) { url -> continuation.resume(url) }
            }
            if (imagePath == null) {
                // The concurrent effect-file download is cancelled because its result would be
                // unused.
                pagPathAsync.cancel()
                return@withContext null
            }
            //发送网络请求
            val resultUrl = DorbeRenUtil.performFakeFaceApi(
                context, imagePath, videoCode
            )
            //大图视频下载地址
            if (resultUrl == null) {
                pagPathAsync.cancel()
                return@withContext null
            }
            val videoResult = withContext(Dispatchers.Main) {
                downloadFile(resultUrl, "result")
            }
            //pag文件地址
            val pagPath = pagPathAsync.await()
            if (pagPath == null || videoResult == null) {
                null
            } else {
                DorbeRenUtil.applyPagToVideo(videoCode, pagPath, videoResult)
            }
        }


    /**
     * Copies resultPath into the images directory under the same file name, asks the media scanner
     * to index it, then opens the share page; shows a toast if the copy is missing.
     */
    fun saveResult(context: Context) {
        viewModelScope.launch {
            setLoading(true)
            val outPath = withContext(Dispatchers.IO) {
                val destName = FileKit.getFileName(resultPath)
                val target = "${FileKit.getImagesDirectory().absolutePath}${File.separator}${destName}"
                FileKit.copyFile(context, resultPath, target)
            }
            delay(200)
            setLoading(false)
            // Success is judged only by whether the copied file exists at outPath.
            if (File(outPath).exists()) {
                val file = File(outPath)
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                    intent.setData(uri)
                    context.sendBroadcast(intent)
                }
                dispatchState(DorbeRenState.ShowSharePage(resultPath))
            } else {
                dispatchState(DorbeRenState.ShowToast(R.string.DC_Cartoon_op_fail))
            }
        }
    }
}
