/*
 * Adds each file to the folder that MediaDBStore picks for it and remembers every folder used, so
 * that when the search finishes the inserters are notified once per folder.
 */
package com.cs.bd.jaltanor.func.album.media.dispatcher

import app.album.data.AlbumFolder
import album.media.source.MediaSink
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore

class NormalMediaDispatcher : AbsCommonMediaDispatcher {
    /**
     * The linked set keeps each folder once, judged by AlbumFolder equality, in first-seen order,
     * which is the order dispatchAll visits them.
     */
    private val selectedQueries = LinkedHashSet<AlbumFolder>()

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
        for (query in selectedQueries) {
            notifyInsertersAllFileSearched(sink, query)
        }
    }

    override suspend fun dispatchOne(sink: MediaSink, file: MediaSelectorFile) {
        val builder = sink as MediaDBStore
        val query = builder.getFolderForMedia(file)

        selectedQueries.add(query)

        builder.addMedia(query, file)
        notifyInsertersFileSearch(builder, query)
    }
}
