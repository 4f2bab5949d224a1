/*
 * Holds one fixed file path and navigates the activity with it when invoked.
 */
package com.cs.bd.jaltanor.func.album

class CameraDemoNavigateAction(private val activity: AlbumActivity, private val filePath: String) : () -> Unit {
    override fun invoke() {
        activity.navigateWithImage(filePath)
    }
}
