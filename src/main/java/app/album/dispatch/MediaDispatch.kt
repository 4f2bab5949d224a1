/*
 * Declares the two suspend hooks a media dispatcher implements: one per scanned file and one for
 * the full list.
 */
package app.album.dispatch

import album.media.source.MediaSink
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

interface MediaDispatch {

    // 处理媒体文件
    suspend fun dispatchOne(discriminator: MediaSink, file: MediaSelectorFile)

    // 分发媒体文件
    suspend fun dispatchAll(discriminator: MediaSink, files: List<MediaSelectorFile>)
}
