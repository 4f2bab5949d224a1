/*
 * Routes scanned media of type 1 into the folder that the store returns for type 2, caching that
 * folder after the first lookup. Each matching file is added to the folder and reported through
 * notifyInsertersFileSearch. dispatchAll reports the whole search as done only after at least one
 * type-1 file has been seen. Both methods cast the sink to MediaDBStore, so they need that store
 * as the discriminator.
 */
package app.album.dispatch

import album.media.source.MediaSink
import app.album.data.AlbumFolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.func.album.media.dispatcher.AbsCommonMediaDispatcher
import com.cs.bd.jaltanor.func.album.media.store.MediaDBStore

private typealias CFolder = AlbumFolder

/**
 * Collects media files of type 1 into the store's folder of type 2 and notifies the inserters.
 */
class FolderMediaDispatcher(useMediaInserter: Boolean,useBatchInserter: Boolean)
    : AbsCommonMediaDispatcher(useMediaInserter, useBatchInserter) {
    var loaded = false
    var cachedFolder: CFolder? = null

    override suspend fun dispatchAll(discriminator: MediaSink, files: List<MediaSelectorFile>) {
        if (loaded) {
            val folder = cachedFolder ?: (discriminator as MediaDBStore).getFolderByType(2).also { cachedFolder = it }
            notifyInsertersAllFileSearched(discriminator, folder)
        }
    }

    override suspend fun dispatchOne(discriminator: MediaSink, file: MediaSelectorFile) {
        if (file.type == 1) {
            loaded = true
            val folder = cachedFolder ?: (discriminator as MediaDBStore).getFolderByType(2).also { cachedFolder = it }
            (discriminator as MediaDBStore).addMedia(folder, file)
            notifyInsertersFileSearch(discriminator, folder)
        }
    }
}
