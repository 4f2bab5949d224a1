/*
 * When invoked with true, flags the home activity for an ad check on its next resume, loads an ad
 * and opens the album for this card; false does nothing.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.album.launch.AlbumLauncher
import com.cs.bd.jaltanor.data.bean.CardItemInfo

internal class CardItemClickCallback(
    private val activity: HomeWaterfallActivity,
    private val cardItemInfo: CardItemInfo
) : (Boolean) -> Unit {

    override fun invoke(started: Boolean) {
        if (started) {
            activity.pendingRefresh = true
            activity.cardActionHelper.loadAd()
            AlbumLauncher.startAlbumForCard(
                activity, cardItemInfo,
                activity.functionInfos
            )
        }
    }
}
