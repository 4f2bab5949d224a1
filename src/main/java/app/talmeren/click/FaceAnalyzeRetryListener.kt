/*
 * Retries face analysis on each of the listener's three events.
 */
package app.talmeren.click

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.talmeren.FaceAnalyzeActivity

class FaceAnalyzeRetryListener(private val activity: FaceAnalyzeActivity) : CombinedListener {
    override fun onOpen() {
        FaceAnalyzeActivity.retryAnalyze(activity)
    }

    override fun onStateChanged(state: Int) {
        // The state value is ignored; any change retries.
        FaceAnalyzeActivity.retryAnalyze(activity)
    }

    override fun onClose() {
        FaceAnalyzeActivity.retryAnalyze(activity)
    }
}
