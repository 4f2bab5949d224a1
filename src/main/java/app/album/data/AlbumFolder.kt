/*
 * Holds one album folder's id, name, path, selection flag and a mutable list of its media files;
 * two folders are equal when their non-null paths match.
 */
package app.album.data

import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

class AlbumFolder(
    var id: Int = 0,
    @JvmField var name: String? = null,
    var path: String? = null,
    var selected: Boolean = false
) {
    companion object

    private val _files: MutableList<MediaSelectorFile> = ArrayList()
    val files: MutableList<MediaSelectorFile>
        get() = _files

    override fun equals(other: Any?): Boolean {
        if (other == null || path == null) {
            return false
        }
        return if (other is AlbumFolder) {
            this.path == other.path
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // A null path hashes to 0 through Kotlin's nullable hashCode.
        return path.hashCode()
    }
}
