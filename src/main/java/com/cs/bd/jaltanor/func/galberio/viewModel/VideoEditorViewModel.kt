package com.cs.bd.jaltanor.func.galberio.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel
import com.cs.bd.jaltanor.oss.OssService
import java.io.File

/**
 * Keeps the chosen video, trim bounds and output path across configuration changes.
 */
class VideoEditorViewModel(application: Application) : AndroidViewModel(application) {

    val video = MutableLiveData<VideoModel>()

    val startTime = MutableLiveData<Long>()

    val endTime = MutableLiveData<Long>()

    val outputPath = MutableLiveData<String>()

    /**
     * Uploads the video at [path] to OSS; [onUploaded] gets its URL, or "" when the upload failed.
     */
    fun uploadVideo(path: String, onUploaded: (String) -> Unit) =
        OssService.getInstance().upload(path, "video_face/" + File(path).name, false) { onUploaded(it ?: "") }
}
