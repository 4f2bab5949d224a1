package app.video.export

import android.widget.TextView

/**
 * Shows the export [progress] (0..1) as a percentage in [textView]; run on the UI thread.
 */
class ProgressTextRunnable(private val textView: TextView, private val progress: Float) : Runnable {
    override fun run() {
        textView.text = "${(progress.coerceIn(0f, 1f) * 100).toInt()}%"
    }
}
