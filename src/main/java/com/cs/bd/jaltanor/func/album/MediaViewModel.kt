/*
 * Holds LiveData shared by the media picker: the selectable files, the album folders and a list of
 * path strings. The companion stores the external-storage MediaStore content URIs for all files,
 * images and videos.
 */
package com.cs.bd.jaltanor.func.album

import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.album.data.AlbumFolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.util.UnPeekLiveData

class MediaViewModel : ViewModel() {
    val mediaLiveData by lazy { UnPeekLiveData<ArrayList<MediaSelectorFile>>() }
    val folderLiveData by lazy { UnPeekLiveData<ArrayList<AlbumFolder>>() }
    val pathsLiveData = MutableLiveData<List<String>>()

    companion object {
        private val QUERY_URI = MediaStore.Files.getContentUri("external")
        private val IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        private val VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

}
