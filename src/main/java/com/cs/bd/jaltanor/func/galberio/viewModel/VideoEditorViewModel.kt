package com.cs.bd.jaltanor.func.galberio.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel

/**
 * Keeps the chosen video, trim bounds and output path across configuration changes.
 */
class VideoEditorViewModel(application: Application) : AndroidViewModel(application) {

    val video = MutableLiveData<VideoModel>()

    val startTime = MutableLiveData<Long>()

    val endTime = MutableLiveData<Long>()

    val outputPath = MutableLiveData<String>()

}
