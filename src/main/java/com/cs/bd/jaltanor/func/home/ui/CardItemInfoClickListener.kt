/*
 * Callback that takes a boolean result and does nothing on false. On true it sets the activity's
 * pendingRefresh, has resumeHandler load an ad, and opens the album for this card with the
 * activity's function list.
 */
package com.cs.bd.jaltanor.func.home.ui

import com.cs.bd.jaltanor.data.bean.CardItemInfo
import app.album.launch.AlbumLauncher

internal class CardItemInfoClickListener(
    private val activity: HomeCoordinatorActivity,
    private val cardItemInfo: CardItemInfo,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // 标记广告相关逻辑
            activity.pendingRefresh = true
            activity.resumeHandler.loadAd()
            // 具体的界面跳转
            AlbumLauncher.startAlbumForCard(
                activity,
                cardItemInfo,
                activity.functionInfos,
            )
        }
    }
}
