/*
 * Adds every found file to a single folder, which is fetched once through getFolderByType and then
 * cached, and lets the ad inserters act on that folder. Both dispatch methods cast the sink to
 * MediaDBStore, so any other sink makes them throw ClassCastException.
 */
package com.cs.bd.jaltanor.func.album.media.dispatcher

import app.album.data.AlbumFolder
import album.media.source.MediaSink
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore

class MainMediaDispatcher : AbsCommonMediaDispatcher {
    private var cachedQuery: AlbumFolder? = null
    /**
     * The post-decrement checks the old value: starting at 100, the 101st file triggers publish,
     * then the count resets to 500, so the next publish comes 501 files later.
     */
    private var fileCountdown = 100

    /**
     * Enables only the once-style inserter.
     */
    constructor() : super(
            true,
            false
    )

    constructor(useMediaInserter: Boolean, useBatchInserter: Boolean) :
            super(useMediaInserter, useBatchInserter)

    override suspend fun dispatchAll(
            sink: MediaSink,
            storedMedia: List<MediaSelectorFile>,
    ) {
        val query = cachedQuery ?: (sink as MediaDBStore).getFolderByType(
                1
        ).also { cachedQuery = it }

        notifyInsertersAllFileSearched(sink, query)
    }

    override suspend fun dispatchOne(sink: MediaSink, file: MediaSelectorFile) {
        val query = cachedQuery ?: (sink as MediaDBStore).getFolderByType(
                1
        ).also { cachedQuery = it }

        val builder = sink as MediaDBStore
        builder.addMedia(query, file)
        notifyInsertersFileSearch(builder, query)
        // Publish the store periodically while files are still being found
        if (fileCountdown-- <= 0) {
            fileCountdown = 500
            builder.publish()
        }
    }
}
