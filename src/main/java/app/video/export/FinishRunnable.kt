package app.video.export

import android.app.Activity

/**
 * Run on the UI thread when an export of [duration] ms has been written: closes the export screen.
 */
class FinishRunnable(private val activity: Activity, val duration: Long) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
