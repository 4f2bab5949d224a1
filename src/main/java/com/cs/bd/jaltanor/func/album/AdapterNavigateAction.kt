/*
 * Function object that forwards a tapped image path to the activity's navigateWithImage.
 */
package com.cs.bd.jaltanor.func.album

class AdapterNavigateAction(private val activity: AlbumActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.navigateWithImage(it)
    }
}
