/*
 * Holds the album's video list in LiveData and exposes static constants for querying external
 * videos through MediaStore: the content URI, the projected columns and a MIME type filter. Only
 * video/mp4 is listed, so a query filtered on videoMimeTypes returns MP4 files only.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel

class VideoAlbumViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The list type is nullable, so observers must handle null as well as an empty list.
     */
    var videos = MutableLiveData<List<VideoModel>?>()

    companion object {

        @JvmStatic
        val externalVideoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // A cursor from a query with this projection has its columns in this order.
        @JvmStatic
        val videoProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_MODIFIED
        )

        @JvmStatic
        val videoMimeTypes = arrayOf(
            "video/mp4"
        )

    }

}
