package com.cs.bd.jaltanor.func.album

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import album.media.source.MediaSink
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MediaSourceViewModel : ViewModel() {

    val loading = AtomicBoolean(false)
    var loadStartTime = 0L
    var loadDuration = 0L
    val permissions = arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    )


    fun loadMediaInternal(context: Context, mediaStore: MediaSink) {
        // Only one load runs at a time; calls made while loading are dropped, not queued.
        if (loading.compareAndSet(false, true)) {
            loadStartTime = System.currentTimeMillis()
            viewModelScope.launch {
                mediaStore.loadMedia(context)
                // Measured only after loadMedia returns; the flag is cleared only on this path.
                loadDuration = System.currentTimeMillis() - loadStartTime
                loading.set(false)
            }
        }
    }
}
