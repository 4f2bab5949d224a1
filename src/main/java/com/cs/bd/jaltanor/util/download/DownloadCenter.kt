/*
 * Tracks downloads run by the Aria library and republishes each task's progress as TaskData
 * through one LiveData per url. startDownload prepares a task's save path and unpack path, reuses
 * or clears any stored record, and starts the task. The Aria callbacks below then post states into
 * that url's LiveData, which exists only after observeState has registered it. When a task
 * completes, handleCompletedFile either marks it COMPLETE or, for a .zip, unpacks it on a
 * coroutine into the path kept in the task's extend field. The receiver getter initializes Aria
 * and registers this object once, and every entry point reaches Aria through it.
 */
package com.cs.bd.jaltanor.util.download

import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.util.kit.FileKit
import com.cs.bd.jaltanor.util.kit.mutableLiveData
import app.alliance.usage.CommonUtils
import app.logging.Logger2
import app.download.task.DownloadCompleteTask
import app.download.task.DownloadRequest
import app.download.task.TaskData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object DownloadCenter : DownloadTaskListener {
    /**
     * Guards the one-time Aria setup in the receiver getter; compareAndSet lets only the first
     * caller run it.
     */
    val initialized = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One LiveData per task url, created and seeded by observeState and removed by unobserveState.
     */
    val liveDataMap = ConcurrentHashMap<String, MutableLiveData<TaskData?>>()

    private fun postState(
        url: String,
        percent: Int,
        state: DownloadState,
        e: Exception? = null,
        path: String? = null
    ) {
        // Returns without posting when no observer has registered this url, so callbacks for
        // unobserved tasks are discarded.
        val liveData = liveDataMap[url] ?: return
        // A fresh TaskData instance is filled and posted each time. postValue delivers on the main
        // thread, and several posts before delivery collapse into the last one.
        val data = TaskData(url)
        data.state = state
        data.percent = percent
        data.exception = e
        data.filePath = path
        liveData.postValue(data)
    }

    /**
     * Uses the task key for the map lookup, so states arrive only when it equals the url given to
     * observeState.
     */
    private fun postTaskState(task: DownloadTask, state: DownloadState, e: Exception?) {
        postState(task.key, task.percent, state, e, task.filePath)
    }

    override fun onPre(task: DownloadTask) {
        postTaskState(task, DownloadState.PREPARE, null)
    }

    override fun onTaskPre(task: DownloadTask) {
        postTaskState(task, DownloadState.PREPARE_COMPLETE, null)
    }

    /**
     * Start and resume are both reported as RUNNING through onTaskRunning.
     */
    override fun onTaskStart(task: DownloadTask) {
        onTaskRunning(task)
    }

    override fun onTaskResume(task: DownloadTask) {
        onTaskRunning(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        Logger2.warn("DownloadTag") { "onTaskRunning url[${task.entity.url}] percent[${task.entity.percent}]" }
        postTaskState(task, DownloadState.RUNNING, null)
    }

    override fun onWait(task: DownloadTask) {
        postTaskState(task, DownloadState.WAITING, null)
    }

    override fun onTaskStop(task: DownloadTask) {
        Logger2.warn("DownloadTag") { "onTaskStop $task" }
        postTaskState(task, DownloadState.STOP, null)
    }

    /**
     * The task may be null here; then nothing is posted and only the log line is written.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        Logger2.warn("DownloadTag") { "onTaskStop $task exception[${e}]" }
        if (task != null) {
            postState(task.key, task.percent, DownloadState.FAILED, e, task.filePath)
        }
    }

    override fun onTaskCancel(task: DownloadTask) {
        Logger2.warn("DownloadTag") { "onTaskCancel $task" }
        postTaskState(task, DownloadState.CANCEL, null)
    }

    /**
     * SUCCESS is posted first; COMPLETE follows from handleCompletedFile, after unpacking in the
     * case of a .zip.
     */
    override fun onTaskComplete(task: DownloadTask) {
        Logger2.warn("DownloadTag") { "onTaskComplete $task" }
        postTaskState(task, DownloadState.SUCCESS, null)
        val entity = task.entity
        handleCompletedFile(entity)
    }

    /**
     * No state is posted for this callback.
     */
    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    /**
     * Returns false when the url is already finished, in which case the observer gets a completion
     * post, or when the stored entity only needs handleCompletedFile. Returns true when a task is
     * started or an existing task is left running. The observer, if given, is attached before any
     * stored record is examined.
     */
    fun startDownload(
        url: String,
        owner: LifecycleOwner? = null,
        observer: Observer<TaskData?>? = null
    ): Boolean {
        val downloadRequest = DownloadRequest(url)
        // All later lookups use the request's url rather than the argument.
        val targetUrl: String = downloadRequest.url
        if (notifyIfCompleted(targetUrl, observer)) return false
        val receiver = receiver
        if (observer != null) {
            observeState(targetUrl, owner, observer)
        }
        if (receiver.taskExists(targetUrl)) {
            val entity = receiver.getFirstDownloadEntity(targetUrl)
            // check save file
            val filePath = entity.filePath
            if (filePath != null) {
                // Creates a folder named after the stored file path minus its extension, e.g.
                // /d/pack.zip gives /d/pack; a path without a dot is used whole.
                val fileFolder = filePath
                    .run {
                        if (contains(".")) {
                            substring(0, lastIndexOf("."))
                        } else this
                    }
                val dirFile = File(fileFolder)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
            }

            // Aria entity states: 0 fail, 1 complete, 2 stop, 3 wait, 7 cancel
            val completed =
                when (entity.state) {
                    // State 1 counts as done only if Aria marks it complete and the downloaded
                    // file is still on disk; a deleted file leads to the record being removed and
                    // a fresh download below.
                    1 -> entity.isComplete && File(
                        entity.filePath
                    ).exists()

                    else -> false
                }
            if (completed) {
                handleCompletedFile(entity)
                return false
            } else {
                // Finished, stopped, waiting, failed or cancelled records are deleted so the task
                // is created anew below; any other state, such as one still in progress, is left
                // alone and reported as started.
                when (entity.state) {
                    3,
                    2,
                    0,
                    1,
                    7
                    -> receiver.load(entity.id).removeRecord()

                    else -> {
                        return true
                    }
                }
            }
        }
        val target = receiver.load(targetUrl)
        val pathTarget = target.setFilePath(
            File(
                CommonUtils.getApplication()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "JaltaNor${File.separator}download${File.separator}${
                    downloadRequest.getFileName()
                }"
            ).absolutePath.also { filePath ->
                val dirPath = File(filePath).parent
                if (dirPath != null) {
                    val dirFile = File(dirPath)
                    if (!dirFile.exists()) {
                        dirFile.mkdirs()
                    }
                }
            }
        )
        // Unpack target without the extension. For example, file name "pack.zip" gives
        // ".../JaltaNor/resource/pack", and unzipPath "/x/a.zip" gives "/x/a".
        val realResourcePath = downloadRequest.unzipPath
            .run {
                if (this?.isNotEmpty() == true) {
                    // 如果存在，则代表为解压任务,通过设置的extendField传递
                    if (contains(".")) substring(0, lastIndexOf(".")) else this
                } else File(
                        CommonUtils.getApplication()
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "JaltaNor${File.separator}resource${File.separator}${
                            downloadRequest.getFileName()
                                .run {
                                    if (contains(".")) substring(
                                        0,
                                        lastIndexOf(".")
                                    ) else this
                                }
                        }"
                    ).absolutePath
            }
        // Only the parent of the unpack target is created here; the target itself appears later,
        // when the temporary unzip folder is renamed onto it.
        run {
            val filePath = File(realResourcePath).parent
            if (filePath != null) {
                val dirFile = File(filePath)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
            }
        }

        // The unpack target is kept in the task's extend field, where handleCompletedFile and
        // getCompletedPath read it back.
        pathTarget.setExtendField(realResourcePath)
        target.ignoreCheckPermissions()
        receiver.load(target.create()).resume(false)
        return true
    }

    /**
     * Attaches observer to the url's LiveData, creating and seeding it on first use; if the url is
     * already finished, the observer only gets the completion post and is not attached.
     */
    fun observeState(
        url: String,
        owner: LifecycleOwner?,
        observer: Observer<TaskData?>
    ) {
        if (notifyIfCompleted(url, observer)) return
        var liveData = liveDataMap[url]
        if (liveData == null) {
            liveData = mutableLiveData<TaskData?>().value
            liveDataMap[url] = liveData
            val data = TaskData(url)
            receiver.also {
                if (it.taskExists(url)) {
                    val entity = it.getFirstDownloadEntity(url)
                    data.percent = entity.percent
                    // Maps Aria's stored state codes to DownloadState; a complete entity whose
                    // unpack folder is missing maps to SUCCESS.
                    data.state = when (entity.state) {
                        2 -> DownloadState.STOP
                        1 -> if (getCompletedPath(url) != null) {
                            DownloadState.COMPLETE
                        } else {
                            DownloadState.SUCCESS
                        }

                        0 -> DownloadState.FAILED
                        7 -> DownloadState.CANCEL
                        5 -> DownloadState.PREPARE
                        3 -> DownloadState.WAITING
                        4 -> DownloadState.RUNNING
                        6 -> DownloadState.PREPARE_COMPLETE
                        else -> DownloadState.INIT
                    }
                }
            }
            // When no task record exists, the posted TaskData carries only the url.
            liveData.postValue(data)
        }
        if (owner != null) {
            // With an owner, LiveData removes the observer when the owner is destroyed; without
            // one it stays until unobserveState.
            liveData.observe(owner, observer)
        } else {
            liveData.observeForever(observer)
        }
    }

    /**
     * Returns true whenever the url has an existing unpack folder, even with no observer; the
     * observer callback is posted to the main thread rather than called inline.
     */
    private fun notifyIfCompleted(url: String, observer: Observer<TaskData?>?): Boolean {
        val path = getCompletedPath(url)
        if (!path.isNullOrEmpty()) {
            if (observer != null) {
                mainHandler.post(
                    DownloadCompleteTask(
                        observer,
                        url,
                        path
                    )
                )
            }
            return true
        }
        return false
    }

    /**
     * Removes the url's map entry as well; postState then skips the url until observeState
     * registers it again.
     */
    fun unobserveState(url: String, observer: Observer<TaskData?>) {
        val liveData = liveDataMap[url]
        if (liveData != null) {
            liveData.removeObserver(observer)
            liveDataMap.remove(url)
        }
    }

    /**
     * The suffix is the file name from its last dot, e.g. pack.zip gives .zip; a name without a
     * dot keeps the whole name and is never treated as a zip. A missing file throws to the caller.
     */
    private fun handleCompletedFile(entity: DownloadEntity) {
        val url = entity.key
        val filePath: String = entity.filePath
        var suffix = ""
        try {
            val file = File(filePath)
            if (!file.exists() || !file.isFile) {
                throw NullPointerException("file must exists or isFile")
            }
            suffix = file.name
            if (suffix.contains(".")) {
                suffix = suffix.substring(suffix.lastIndexOf("."), suffix.length)
            }
        } catch (e: Exception) {
            throw e
        }
        if (suffix != ".zip") {
            // 其他文件，发送已完成的标记即可
            postState(url, 100, DownloadState.COMPLETE, null, entity.filePath)
            return
        }
        // 如果是zip文件，则解压
        val realFilePath = receiver.load(entity.id).extendField
        // Unzips off the caller's thread into a sibling temporary folder, e.g. target /x/pack uses
        // /x/packTemp, and renames it onto the target only after unzipping returns. The zip is
        // deleted only when every earlier step succeeds; any exception posts FAILED without a path
        // and leaves the zip in place.
        GlobalScope.launch {
            var tempPath: String? = null
            postState(url, 100, DownloadState.RUNNING_UNZIP)
            try {
                // 解压到临时文件夹
                tempPath = "${realFilePath}Temp"
                FileKit.unzipFile(File(entity.filePath), tempPath)
                FileKit.renameFile(tempPath, realFilePath)
                FileKit.createNoMediaFile(realFilePath)
                // delete Temp
                FileKit.deleteFile(tempPath)
                // 如果全部成功则删除zip文件
                FileKit.deleteFile(entity.filePath)
                postState(url, 100, DownloadState.COMPLETE, null, realFilePath)
            } catch (e: Exception) {
                e.printStackTrace()
                postState(url, 100, DownloadState.FAILED, e)
            }
        }
    }

    /**
     * Returns the unpack folder from the extend field only for a complete entity whose folder
     * exists on disk; otherwise null.
     */
    fun getCompletedPath(url: String): String? {
        receiver.also {
            if (it.taskExists(url)) {
                val entity = it.getFirstDownloadEntity(url)
                if (entity.isComplete) {
                    val path = it.load(entity.id).extendField
                    if (path != null && File(path).exists()) {
                        return path
                    }
                }
            }
        }
        return null
    }

    val receiver: DownloadReceiver
        get() {
            // Aria is configured once with max task number 5, one thread and 3 retries, and this
            // object is registered so the callbacks above fire.
            if (initialized.compareAndSet(false, true)) {
                val instance = Aria.init(MainApplication.getInstance())
                val config = instance.downloadConfig
                config.apply {
                    setUseBlock(true)
                    setMaxTaskNum(5)
                    setThreadNum(1)
                    setReTryNum(3)
                }
                Aria.download(this)
                    .register()
            }
            // Later calls skip setup and return the receiver bound to this object.
            return Aria.download(this)
        }

    /** startDownload under the name the editor tools use. */
    fun tryDownload(url: String, owner: LifecycleOwner? = null, observer: Observer<TaskData?>? = null): Boolean =
        startDownload(url, owner, observer)

    /** Starts (or resumes) the download of url with no observer. */
    fun download(url: String): Boolean = startDownload(url)

    /** The folder a completed resource was unpacked to; "" while it is not complete. */
    fun getFolderPath(url: String): String = getCompletedPath(url) ?: ""
}
