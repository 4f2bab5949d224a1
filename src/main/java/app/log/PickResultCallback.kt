/*
 * Reports a pick: onPicked receives the chosen Uri, and onCancelled runs when nothing was picked.
 */
package app.log

import android.net.Uri

interface PickResultCallback {
    fun onPicked(uri: Uri)
    fun onCancelled(): Unit?
}
