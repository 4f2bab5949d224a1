/*
 * Runs when the camera view is shown: it logs an album-show event only in camera-first mode, hides
 * the content container, then may show the permission guide.
 */
package com.cs.bd.jaltanor.func.album

import app.stats.StatsLogger
import app.ui.util.setGone
import com.cs.bd.jaltanor.statistics.Keys104

class CameraFragmentShowAction(private val activity: AlbumActivity) : () -> Unit {
    override fun invoke() {
        if (activity.cameraFirst) {
            StatsLogger.logOperation(
                Keys104.Picture.album_show.name,
                null,
                null,
                activity.getTopModuleId().toString(), null, null, null,
                null, null, null,
            )
        }
        activity.binding.flContent.setGone(true)
        // compareAndSet succeeds only while the flag is false, so the guide appears on the call
        // that flips it and is skipped until the flag is reset.
        if (activity.permissionGranted.compareAndSet(false, true)) {
            activity.showPermissionGuide()
        }
    }
}
