/*
 * Serves one built-in demo folder instead of querying the device. loadMedia fills rootFolder with
 * demo pictures from the external demo directory, optionally after a leading camera entry. publish
 * then wraps that folder in a MediaLoadResult and posts it to the LiveData. addMedia and
 * insertMedia write directly into the folder's file list, which is also how inserters given this
 * sink change it.
 */
package album.media.source

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.album.data.AlbumFolder
import app.album.data.AlbumStrings
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.util.AssetsUtil
import com.cs.bd.jaltanor.util.kit.StoreKit

class DemoMediaLoader(
    private val output: MutableLiveData<MediaLoadResult>,
    private val withCameraItem: Boolean,
    withAdvertisement: Boolean,
    private val useStoreIndex: Boolean
) : MediaSink {
    /**
     * There is one folder per loader instance, and its files persist across loadMedia calls.
     */
    val rootFolder = AlbumFolder(
        5,
        AlbumStrings.demoTitle,
        AlbumStrings.demoTitle,
        true
    )

    override fun addMedia(folder: AlbumFolder, media: MediaSelectorFile) {
        folder.files.add(media)
    }

    private fun createDemoMedia(index: Int): MediaSelectorFile {
        // Names are 1-based: index 0 gives demo1.jpg.
        val name = StringBuilder("demo")
            .append(index + 1)
            .append(".jpg")
            .toString()
        val uri = "${AssetsUtil.externalDir}/demo/$name"
        return MediaSelectorFile(
            4,
            name,
            uri,
            rootFolder.name,
            rootFolder.path
        )
    }

    private fun fillDemoFolder() {
        val folder = rootFolder
        // A non-empty folder is left as is, so repeated loads add nothing and the stored index
        // advances only on the first fill.
        if (folder.files.isEmpty().not()) return
        if (withCameraItem) {
            addMedia(folder, MediaSelectorFile(2))
        }
        if (useStoreIndex) {
            // Rotate through the demo pictures, one per load
            val index = if (StoreKit.mmkv.contains("album_last_demo_index")) {
                StoreKit.mmkv.getInt("album_last_demo_index", 0)
            } else {
                (0..10).random()
            }
            val newIndex = if (index in 0..9) {
                index + 1
            } else {
                0
            }
            StoreKit.mmkv.putInt("album_last_demo_index", newIndex)
            addMedia(rootFolder, createDemoMedia(newIndex))
        } else {
            // Without the stored index, all eleven pictures, demo1.jpg to demo11.jpg, are added in
            // order.
            for (index in 0 until 11) {
                addMedia(rootFolder, createDemoMedia(index))
            }
        }
    }

    override fun insertMedia(folder: AlbumFolder, media: MediaSelectorFile, index: Int) {
        folder.files.add(index, media)
    }

    override fun publish() {
        val output = output
        val allFolders = MediaLoadResult().apply {
            folders.add(rootFolder)
            markFolder(rootFolder)
        }
        // postValue may be called off the main thread; observers receive the value later on the
        // main thread.
        output.postValue(allFolders)
    }

    override suspend fun loadMedia(context: Context) {
        // An exception while filling or publishing is printed and swallowed, so a failed load
        // posts no result instead of crashing.
        try {
            fillDemoFolder()
            publish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
