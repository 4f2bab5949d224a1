/*
 * Destination that media loaders fill: entries are appended or inserted at an index, and publish
 * emits the collected result.
 */
package album.media.source

import android.content.Context
import app.album.data.AlbumFolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

interface MediaSink {
    fun addMedia(folder: AlbumFolder, media: MediaSelectorFile)
    fun insertMedia(folder: AlbumFolder, media: MediaSelectorFile, index: Int)
    fun publish()
    suspend fun loadMedia(context: Context)
}
