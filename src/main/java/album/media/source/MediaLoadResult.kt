/*
 * Holds one load's folder list and a map of folders flagged through markFolder.
 */
package album.media.source

import app.album.data.AlbumFolder

class MediaLoadResult {
    @JvmField val folders = ArrayList<AlbumFolder>()
    val folderFlags = mutableMapOf<AlbumFolder, Boolean>()

    fun markFolder(folder: AlbumFolder) {
        folderFlags[folder] = true
    }
}
