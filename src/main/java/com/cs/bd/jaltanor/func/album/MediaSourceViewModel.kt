package com.cs.bd.jaltanor.func.album

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import album.media.source.DemoMediaLoader
import album.media.source.MediaLoadResult
import album.media.source.MediaSink
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.abtest.config.Ab1194Config
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore
import com.cs.bd.jaltanor.purchase.PurchaseManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MediaSourceViewModel : ViewModel() {

    @JvmField val loading = AtomicBoolean(false)
    @JvmField var loadStartTime = 0L
    @JvmField var loadDuration = 0L
    @JvmField val permissions = arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    )


    fun loadMedia(context: Context, mediaStore: MediaSink) = loadMediaInternal(context, mediaStore)

    /**
     * The album's load into [liveData]: without storage permission, or in the demo process, the demo folder
     * (camera tile and one demo photo, rotating per load when [refresh]); otherwise the gallery, with videos when
     * [showVideo] and ad slots only for users who are not subscribed and have album entrance 3 enabled.
     */
    fun loadMedia(context: Context, liveData: MutableLiveData<MediaLoadResult>, withoutPermission: Boolean,
                  refresh: Boolean, showVideo: Boolean, isDemo: Boolean) {
        val sink: MediaSink = if (withoutPermission || isDemo) {
            DemoMediaLoader(liveData, true, false, refresh)
        } else {
            MediaDBStore(liveData, true, showVideo,
                !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(3L))
        }
        loadMediaInternal(context, sink)
    }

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
