/*
 * Handles the result of saving a camera photo: on success it hides the content container, then
 * either selects the photo and navigates at once in single-pick mode or passes the path to the
 * activity's handler.
 */
package com.cs.bd.jaltanor.func.album

import android.net.Uri
import android.os.Message
import app.ui.util.setGone
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

class SaveCameraPhotoCallback(private val activity: AlbumActivity) :
    (Boolean, Uri?, String?, String?) -> Unit {
    override fun invoke(
        success: Boolean,
        uri: Uri?,
        extra: String?,
        filePath: String?,
    ) {
        if (success) {
            activity.binding.flContent.setGone(true)
            if (activity.maxSelected == 1) {
                // A null path in single-pick mode leaves the selection untouched and does not
                // navigate.
                if (filePath != null) {
                    // Clearing first makes the new photo the only selected file.
                    activity.selectedFiles.clear()
                    activity.selectedFiles.add(MediaSelectorFile(path = filePath))
                    activity.navigateWithImage(filePath, false)
                }
            } else {
                val msg = Message()
                msg.obj = filePath
                msg.what = 1
                // The path travels as msg.obj with what = 1 and is delivered after 500 ms; nothing
                // is sent when handler is null.
                activity.handler?.sendMessageDelayed(msg, 500)
            }
        }
    }
}
