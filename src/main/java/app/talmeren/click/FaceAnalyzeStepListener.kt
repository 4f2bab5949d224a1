/*
 * Opening shows the retry dialog, while any state change or close reports the analysis as failed.
 */
package app.talmeren.click

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.talmeren.FaceAnalyzeActivity

class FaceAnalyzeStepListener(private val activity: FaceAnalyzeActivity) : CombinedListener {
    override fun onOpen() {
        activity.showRetryDialog()
    }

    override fun onStateChanged(state: Int) {
        // The state value is ignored.
        FaceAnalyzeActivity.onAnalyzeFailed(activity)
    }

    override fun onClose() {
        FaceAnalyzeActivity.onAnalyzeFailed(activity)
    }
}
