/*
 * Puts one ad entry at the top of each folder at most once, whichever interface method is called.
 * The set of folders already served lasts for the instance's lifetime.
 */
package album.media.insert

import album.media.source.MediaSink
import app.album.data.AlbumFolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

class OnceAdInserter : AdInserter {
    val insertedFolders = mutableSetOf<AlbumFolder>()

    override suspend fun insertAdAtInterval(sink: MediaSink, folder: AlbumFolder) {
        insertOnce(sink, folder)
    }

    override suspend fun insertAdFirst(sink: MediaSink, folder: AlbumFolder) {
        insertOnce(sink, folder)
    }

    fun insertOnce(sink: MediaSink, folder: AlbumFolder){
        // Membership uses AlbumFolder equality, so folders that compare equal share one insert.
        if (insertedFolders.contains(folder))
            return
        insertedFolders.add(folder)
        // Index 0 puts the entry ahead of the folder's existing files.
        sink.insertMedia(folder, MediaSelectorFile(2), 0)
    }
}
