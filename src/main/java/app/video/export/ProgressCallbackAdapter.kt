/*
 * Relays encoder callbacks to the activity's UI thread: progress posts a ProgressTextRunnable for
 * the text view, success posts a FinishRunnable with the duration, and errors are ignored.
 */
package app.video.export

import android.app.Activity
import app.video.export.encoder.VideoEncoder
import com.cs.bd.jaltanor.widget.AppTextView
import java.io.File

class ProgressCallbackAdapter
constructor(val activity: Activity, val textView: AppTextView, val duration: Long) : VideoEncoder.Callback {

    override fun onSuccess(file: File) {
        activity.runOnUiThread(FinishRunnable(activity, duration));
    }

    override fun onProgress(progress: Float, time: Long) {
        activity.runOnUiThread(ProgressTextRunnable(textView, progress));
    }

    override fun onError() {
    }
}
