/*
 * Sends a picked Uri as the stream extra of a prepared intent and opens the system chooser with
 * the given title; cancelling does nothing.
 */
package app.share.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.log.PickResultCallback

class ShareChooserCallback(val intent: Intent, val activity: Activity,
    val title:String) : PickResultCallback {

    override fun onCancelled() {
    }

    override fun onPicked(outputUri: Uri) {
        intent.putExtra(Intent.EXTRA_STREAM, outputUri)
        activity.startActivity(
            Intent.createChooser(intent, title)
        )
    }
}
