/*
 * Collects the image and video files from a batch, sorts them with MediaFileComparator and adds a
 * capped number of them to the folder that MediaDBStore returns for type 3. dispatchOne does
 * nothing, so all the work happens in dispatchAll. It notifies the inserters after each added file
 * and once after the last, then publishes the sink.
 */
package com.cs.bd.jaltanor.func.album.media.dispatcher

import app.album.dispatch.MediaFileComparator
import album.media.source.MediaSink
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore
import kotlin.math.min

class RecentlyMediaDispatcher(
    useMediaInserter: Boolean, useBatchInserter: Boolean)
    : AbsCommonMediaDispatcher(useMediaInserter, useBatchInserter) {

    constructor() : this(true, false)

    /**
     * Nothing is done per file; all the work waits for the full list in dispatchAll.
     */
    override suspend fun dispatchOne(sink: MediaSink, file: MediaSelectorFile) {

    }

    override suspend fun dispatchAll(sink: MediaSink, files: List<MediaSelectorFile>) {
        if (files.isEmpty()) return
        val imageVideos = mutableListOf<MediaSelectorFile>()
        files.forEach { if (CommonUtils.isImageOrVideo(it)) imageVideos.add(it) }
        if (imageVideos.isEmpty()) return

        val temps = mutableListOf<MediaSelectorFile>()
        temps.addAll(imageVideos)
        temps.sortWith(MediaFileComparator.instance)

        // Throws ClassCastException if the sink is not a MediaDBStore.
        val realSink = sink as MediaDBStore
        val recent = realSink.getFolderByType(3)
        // One extra slot is allowed when the media inserter is not in use
        val recentFileSize = if (useMediaInserter) 50 else 51
        // With the media inserter on and 80 files, 50 are added; with 20 files, all 20 are added.
        val temFileSize = min(recentFileSize, temps.size)
        for (index in 0 until temFileSize) {
            realSink.addMedia(recent, temps[index])
            notifyInsertersFileSearch(realSink, recent)
        }
        notifyInsertersAllFileSearched(realSink, recent)
        realSink.publish()
    }
}
