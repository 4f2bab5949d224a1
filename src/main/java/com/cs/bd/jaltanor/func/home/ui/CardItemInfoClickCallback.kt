/*
 * Used as a (Boolean) -> Unit callback: given true, it opens the album for the held card with the
 * activity's current function list; given false, it does nothing.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.album.launch.AlbumLauncher
import com.cs.bd.jaltanor.data.bean.CardItemInfo

internal class CardItemInfoClickCallback(
        private val activity: HomeActivity,
        private val cardItemInfo: CardItemInfo
) : (Boolean) -> Unit {

    override fun invoke(render: Boolean) {
        if (render) {
            AlbumLauncher.startAlbumForCard(
                    activity,
                    cardItemInfo,
                    activity.functionInfos
            )
        }
    }

}
