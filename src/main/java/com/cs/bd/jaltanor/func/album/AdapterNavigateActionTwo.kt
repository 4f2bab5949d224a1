/*
 * Same forwarding as the other adapter action: it passes a path to navigateWithImage.
 */
package com.cs.bd.jaltanor.func.album

class AdapterNavigateActionTwo(private val activity: AlbumActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.navigateWithImage(it)
    }
}
