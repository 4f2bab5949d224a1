/*
 * Contract for placing ad entries into an album folder through a MediaSink.
 */
package album.media.insert

import album.media.source.MediaSink
import app.album.data.AlbumFolder

interface AdInserter {
    suspend fun insertAdFirst(sink: MediaSink, folder: AlbumFolder)
    suspend fun insertAdAtInterval(sink: MediaSink, folder: AlbumFolder)
}
