/*
 * Appends ad entries to a folder through the sink at a fixed spacing and keeps a per-folder count
 * of the ads it has placed. The constructor's interval sets both the first ad position and the
 * spacing, and the count feeds back into the spacing test.
 */
package album.media.insert

import album.media.source.MediaSink
import app.album.data.AlbumFolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

class IntervalAdInserter(val interval: Int = 3) : AdInserter {
    // [0] = first ad position, [1] = spacing between ads
    private val positionArgs: IntArray by lazy { intArrayOf(interval, interval) }
    private val insertCounts = mutableMapOf<AlbumFolder, Int>()

    override suspend fun insertAdAtInterval(sink: MediaSink, folder: AlbumFolder) {
        val firstPosition = positionArgs[0]
        val interval = positionArgs[1]
        // last is how far the folder's last index lies past the first ad slot. With interval 3,
        // two files give -1 and the method returns; three files give 0.
        val last = -firstPosition + 1 + folder.files.lastIndex
        if (last < 0) {
            return
        }
        // Fires at the first slot, then whenever the distance minus ads already placed is a
        // multiple of the spacing. For example, seven files and one ad give last 4, and (4-1)%3 =
        // 0.
        if (last == 0 || (last - getInsertCount(folder)) % interval == 0) {
            sink.addMedia(folder, MediaSelectorFile(3))
            val insertTimes = getInsertCount(folder) + 1
            insertCounts[folder] = insertTimes
        }
    }

    override suspend fun insertAdFirst(sink: MediaSink, folder: AlbumFolder) {
        // Inserts only while no interval ad has been counted, and leaves the count unchanged.
        if (getInsertCount(folder) == 0) {
            sink.addMedia(folder, MediaSelectorFile(3))
        }
    }

    fun getInsertCount(folder: AlbumFolder) =
        insertCounts[folder] ?: 0
}
