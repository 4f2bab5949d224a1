package com.cs.bd.jaltanor.func.home.ui

import app.album.launch.AlbumLauncher
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity

/**
 * What the default home's entrance cards do once the purchase step lets them through (scene "14":
 * the face-fake page; "15" cartoon, "16" aging and "20" painting: the album for that function;
 * "13": the plain album).
 */
class NestedDorbeRenAction(private val activity: HomeNestedScrollActivity) : () -> Unit {
    override fun invoke() {
        PreDorbeRenActivity.start(activity)
    }
}

class NestedCartoonAction(private val activity: HomeNestedScrollActivity) : () -> Unit {
    override fun invoke() {
        HomeNestedScrollActivity.openCardItem(activity, AppSettings.cartoonFunctionId)
    }
}

class NestedAgingAction(private val activity: HomeNestedScrollActivity) : () -> Unit {
    override fun invoke() {
        HomeNestedScrollActivity.openCardItem(activity, AppSettings.agingFunctionId)
    }
}

class NestedAlbumAction(private val activity: HomeNestedScrollActivity) : () -> Unit {
    override fun invoke() {
        AlbumLauncher.startAlbum(activity)
    }
}

/** The painting card is of the painting category, the one the album opens the painting page for. */
class NestedPaintingAction(private val activity: HomeNestedScrollActivity) : () -> Unit {
    override fun invoke() {
        AlbumLauncher.startAlbumForCard(
            activity,
            CardItemInfo(topModuleId = AppSettings.entranceClickValue, defaultCategoryId = AppSettings.PAINTING_CATEGORY),
            activity.homeViewModel.functionInfos
        )
    }
}

/**
 * A tapped feed card: on true the page refreshes its interstitial on return and the album opens
 * for the card.
 */
class NestedCardItemCallback(
    private val activity: HomeNestedScrollActivity,
    private val cardItemInfo: CardItemInfo
) : (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
        if (unlocked) {
            activity.pendingRefresh = true
            activity.resumeHelper.loadAd()
            AlbumLauncher.startAlbumForCard(activity, cardItemInfo, activity.functionInfos)
        }
    }
}
