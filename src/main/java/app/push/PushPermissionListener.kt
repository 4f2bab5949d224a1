/*
 * Callbacks for a push permission prompt: shown, dismissed, and whether it was granted.
 */
package app.push

interface PushPermissionListener {
    fun onShow()

    fun onDismiss()

    fun onResult(isGranted: Boolean)
}
