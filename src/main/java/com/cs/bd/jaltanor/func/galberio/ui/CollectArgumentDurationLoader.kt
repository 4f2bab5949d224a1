/*
 * Reads the video's duration from the activity's metadata retriever, then switches to the main
 * thread to pass it to CollectArgumentDurationSetter.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CollectArgumentDurationLoader(private val activity: VideoEditorActivity) {
    suspend operator fun invoke() {
        // The !! throws if the retriever reports no duration, and toLong throws on non-numeric
        // text.
        val duration = activity.mediaMetadataRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )!!.toLong()
        withContext(Dispatchers.Main) {
            CollectArgumentDurationSetter(activity, duration)()
        }
    }
}
