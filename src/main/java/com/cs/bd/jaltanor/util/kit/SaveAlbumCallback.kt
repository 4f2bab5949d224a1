/*
 * Adapts a four-argument callback to the three-argument save-callback shape, always passing true
 * first, followed by the same uri, filename and path.
 */
package com.cs.bd.jaltanor.util.kit

import android.net.Uri

class SaveAlbumCallback(
    private val callback: (Boolean, Uri, String, String) -> Unit
) : (Uri, String, String) -> Unit {
    override fun invoke(uri: Uri, filename: String, path: String) {
        callback.invoke(
            true,
            uri,
            filename,
            path
        )
    }
}
