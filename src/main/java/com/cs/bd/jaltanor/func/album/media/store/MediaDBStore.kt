/*
 * Reads image and video rows from the device media store on the IO dispatcher and keeps only rows
 * whose path is an existing file. Each kept row becomes a MediaSelectorFile and is passed to an
 * ordered list of dispatchers, with this store as their sink. addMedia and insertMedia put files
 * into folders and mark those folders in folderStore. getFolderByType and getFolderForMedia create
 * folders on first request, cache them and keep the folder list sorted. publish copies folderStore
 * into a fresh MediaLoadResult and posts it to the main thread.
 */
package com.cs.bd.jaltanor.func.album.media.store

import android.content.Context
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.album.data.AlbumFolder
import app.album.data.AlbumStrings
import app.album.dispatch.FolderMediaDispatcher
import app.album.dispatch.MediaDispatch
import album.media.source.MediaDBComparator
import album.media.source.MediaLoadResult
import album.media.source.MediaSink
import album.media.source.MediaStoreQuery
import album.media.source.MediaStoreUpdateRunnable
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.func.album.media.dispatcher.MainMediaDispatcher
import com.cs.bd.jaltanor.func.album.media.dispatcher.NormalMediaDispatcher
import com.cs.bd.jaltanor.func.album.media.dispatcher.RecentlyMediaDispatcher
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The flags are fixed per instance; includeImages and showAll are passed to every dispatcher, and
 * includeVideos decides whether video rows are kept at all.
 */
class MediaDBStore(
    val output: MutableLiveData<MediaLoadResult>,
    val includeImages: Boolean = true,
    val includeVideos: Boolean = false,
    val showAll: Boolean = false,
    val excludeGif: Boolean = false
) : MediaSink {

    /**
     * Posts published snapshots to the main looper, whatever thread publish runs on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val dispatchers = mutableListOf<MediaDispatch>()
    /**
     * Caches are keyed by type id and by folder name, so each key maps to one folder per load.
     */
    private val folderByTypeMap = mutableMapOf<Int, AlbumFolder>()
    private val folderByNameMap = mutableMapOf<String, AlbumFolder>()
    private val mediaList = mutableListOf<MediaSelectorFile>()
    /**
     * This is the working result that folders are added to and marked in; only copies of it are
     * posted.
     */
    private val folderStore = MediaLoadResult()

    /**
     * Each creator runs only when getFolderByType first asks for its id; ids 1 to 4 are the only
     * types supported.
     */
    private val typeFolderCreators = mapOf(
        1 to { AlbumFolder(1, AlbumStrings.photoRollTitle, AlbumStrings.defaultFolderName, true) },
        2 to { AlbumFolder(2, "全部视频", "全部视频", false) },
        3 to { AlbumFolder(3, AlbumStrings.recentTitleAlias, AlbumStrings.recentTitle, false) },
        4 to { AlbumFolder(4, "人脸", "人脸", false) }
    )

    /**
     * Any exception is printed and swallowed, so callers never see a load failure.
     */
    override suspend fun loadMedia(context: Context) = withContext(Dispatchers.IO) {
        try {
            startLoadMediaInternal(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun startLoadMediaInternal(context: Context) {
        // The query takes media_type 1 or 3, newest modification first; takeIf turns a closed or
        // empty cursor into null, so a failed query and an empty result both lead to the toast
        // below.
        val cursor = try {
            context.contentResolver
                .query(
                    MediaStoreQuery.EXTERNAL_URI,
                    MediaStoreQuery.FILE_PROJECTION,
                    "media_type=? OR media_type=?",
                    arrayOf("1", "3"),
                    "date_modified desc"
                )
                ?.takeIf { !it.isClosed && it.count > 0 }
        } catch (e: Exception) {
            e.printStackTrace()
            "[媒体] 数据获取: 结束, ${e.message}"
            null
        }

        // Returning here skips the reset, so folders from an earlier load stay as they were and
        // nothing is published.
        if (cursor == null) {
            MainThreadKit.runOnMainThread { Toast.makeText(context, "no file", Toast.LENGTH_SHORT).show() }
            return
        }

        // All state is reset before dispatchers are rebuilt, so a second load starts from empty
        // folders.
        folderByTypeMap.clear()
        folderByNameMap.clear()
        mediaList.clear()
        folderStore.folders.clear()
        folderStore.folderFlags.clear()
        dispatchers.clear()

        // Dispatchers run in list order for every file. FolderMediaDispatcher is added only when
        // includeVideos is set.
        dispatchers.add(MainMediaDispatcher(useMediaInserter = includeImages, useBatchInserter = showAll))
        if (includeVideos) {
            dispatchers.add(FolderMediaDispatcher(useMediaInserter = includeImages, useBatchInserter = showAll))
        }
        dispatchers.add(NormalMediaDispatcher(useMediaInserter = includeImages, useBatchInserter = showAll))
        dispatchers.add(RecentlyMediaDispatcher(useMediaInserter = includeImages, useBatchInserter = showAll))

        System.currentTimeMillis()
        // use closes the cursor even when a column lookup throws.
        cursor.use {
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
            val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            // A row is kept only when name and path are non-blank and the path is an existing
            // regular file; the .gif check is case-sensitive.
            val mediaFile = if (
                !name.isNullOrEmpty() &&
                !name.isBlank() &&
                !path.isNullOrEmpty() &&
                !path.isBlank() &&
                (!excludeGif || !name.endsWith(".gif")) &&
                File(path).let { it.exists() && it.isFile }
            ) {
                // Only a media_type value of 3 (video) goes through the video path, and only when
                // includeVideos is set. Every other value is built as a plain file.
                if (MediaStoreQuery.getColumnInt(cursor, "media_type") != 3) {
                    createMediaFile(cursor, name, path)
                } else if (includeVideos) {
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                    // For example, durations of 999 and 3600000 are dropped, while 1000 and
                    // 3599999 are kept.
                    if (duration in 1000L until 3600000L) {
                        createMediaFile(cursor, name, path).apply {
                            type = 1
                            size = duration
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            } ?: continue

            // The file is recorded before dispatch so dispatchAll later gets every kept file in
            // query order.
            mediaList.add(mediaFile)
            dispatchers.forEach { it.dispatchOne(this, mediaFile) }
        }
        }
        System.currentTimeMillis()
        mediaList.size

        // Bulk dispatch runs once, after every row is read; publishing follows it.
        dispatchers.forEach { it.dispatchAll(this, mediaList) }
        System.currentTimeMillis()
        publish()
    }

    /**
     * Appends the file to the end of the folder and flags the folder as changed in folderStore.
     */
    override fun addMedia(folder: AlbumFolder, media: MediaSelectorFile) {
        folder.files.add(media)
        folderStore.markFolder(folder)
    }

    override fun publish() {
        // Copies the folders so the posted snapshot is not changed by later loads.
        val snapshot = MediaLoadResult()
        snapshot.folders.clear()
        snapshot.folderFlags.clear()
        // Each copy shares the same MediaSelectorFile objects; only the lists are new. A flag is
        // carried over only if the folder has one.
        for (folder in folderStore.folders) {
            val copy = AlbumFolder(folder.id, folder.name, folder.path, folder.selected)
            copy.files.addAll(folder.files)
            snapshot.folders.add(copy)
            val flag = folderStore.folderFlags[folder]
            if (flag != null) {
                snapshot.folderFlags[copy] = flag
            }
        }
        // Flags are cleared after the snapshot, so the next publish only carries folders marked
        // since.
        folderStore.folderFlags.clear()
        mainHandler.post(MediaStoreUpdateRunnable(this, snapshot))
    }

    override fun insertMedia(folder: AlbumFolder, media: MediaSelectorFile, index: Int) {
        // The index must lie between 0 and the current file count, or MutableList.add throws.
        folder.files.add(index, media)
        folderStore.markFolder(folder)
    }

    private fun createMediaFile(cursor: Cursor, title: String, path: String): MediaSelectorFile {
        val mediaFile = MediaSelectorFile()
        mediaFile.path = title
        mediaFile.uri = path
        mediaFile.name = getParentFile(path).name
        mediaFile.mimeType = getParentFile(path).absolutePath
        mediaFile.duration = MediaStoreQuery.getColumnInt(cursor, "_size")
        mediaFile.width = MediaStoreQuery.getColumnInt(cursor, "width")
        mediaFile.height = MediaStoreQuery.getColumnInt(cursor, "height")
        // Falls back to 0 if reading the modification time throws.
        mediaFile.dateAdded = try {
            File(path).lastModified()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        return mediaFile
    }

    /**
     * Throws NullPointerException unless the path is an existing regular file.
     */
    private fun getParentFile(filePath: String): File {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) {
            throw NullPointerException("file must exists or isFile")
        }
        return file.parentFile
    }

    /**
     * On a miss, creates the folder, appends it and re-sorts the whole list with
     * MediaDBComparator. An id other than 1 to 4, such as 5, throws IllegalArgumentException.
     */
    fun getFolderByType(folderType: Int): AlbumFolder {
        val folder = folderByTypeMap[folderType]
        if (folder != null) {
            return folder
        }

        val creator = typeFolderCreators[folderType]
            ?: throw IllegalArgumentException("unsupported folder type")
        val createdFolder = creator()
        folderStore.folders.add(createdFolder)
        folderStore.folders.sortWith(MediaDBComparator(this))
        folderByTypeMap[folderType] = createdFolder
        return createdFolder
    }

    /**
     * Folders are found by media.name alone, so two files with the same name value share one
     * folder; a null name throws.
     */
    fun getFolderForMedia(media: MediaSelectorFile): AlbumFolder {
        val folderName = media.name ?: throw IllegalArgumentException("empty folder name")
        val folder = folderByNameMap[folderName]
        if (folder != null) {
            return folder
        }

        // The new folder's path is taken from media.mimeType.
        val createdFolder = AlbumFolder(name = folderName, path = media.mimeType)
        folderStore.folders.add(createdFolder)
        folderStore.folders.sortWith(MediaDBComparator(this))
        folderByNameMap[folderName] = createdFolder
        return createdFolder
    }

    fun getFolderCode(folder: AlbumFolder): Int {
        // Gives a fixed code per folder id; for example id 2 gives 97, and any other id, such as
        // 7, gives 0.
        return when (folder.id) {
            1 -> 100
            2 -> 97
            3 -> 99
            4 -> 98
            else -> 0
        }
    }
}
