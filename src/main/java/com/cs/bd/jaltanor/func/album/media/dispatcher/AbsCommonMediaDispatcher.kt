/*
 * Base for media dispatchers that keeps a list of ad inserters, built once from the two
 * constructor flags. Subclasses use it to notify all of the inserters for each found file or once
 * a search completes.
 */
package com.cs.bd.jaltanor.func.album.media.dispatcher

import app.album.data.AlbumFolder
import app.album.dispatch.MediaDispatch
import album.media.insert.AdInserter
import album.media.insert.IntervalAdInserter
import album.media.insert.OnceAdInserter
import album.media.source.MediaSink

abstract class AbsCommonMediaDispatcher(
        val useMediaInserter: Boolean,
        val useBatchInserter: Boolean,
) : MediaDispatch {
    private val inserters = ArrayList<AdInserter>()

    init {
        if (useMediaInserter) {
            inserters.add(OnceAdInserter())
        }
        if (useBatchInserter) {
            inserters.add(IntervalAdInserter())
        }
    }

    /**
     * Called for each added file; every inserter's insertAdAtInterval runs in list order, so
     * OnceAdInserter runs before IntervalAdInserter.
     */
    protected suspend fun notifyInsertersFileSearch(
            sink: MediaSink,
            folder: AlbumFolder,
    ) {
        inserters.forEach { it.insertAdAtInterval(sink, folder) }
    }

    /**
     * Called after the search ends, and runs insertAdFirst on each inserter.
     */
    protected suspend fun notifyInsertersAllFileSearched(
            sink: MediaSink,
            folder: AlbumFolder,
    ) {
        inserters.forEach { it.insertAdFirst(sink, folder) }
    }

}
