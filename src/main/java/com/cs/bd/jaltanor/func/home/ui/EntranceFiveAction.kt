/*
 * Entrance callback that opens the card for CardIds.longEntrance4CardId through
 * HomeCoordinatorActivity.openCardItem.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.shared.core.feature.config.CardIds

/**
 * 入口点击回调：打开对应卡片。
 */
internal class EntranceFiveAction(private val activity: HomeCoordinatorActivity) : () -> Unit {
    override fun invoke() {
        HomeCoordinatorActivity.openCardItem(activity, CardIds.longEntrance4CardId)
    }
}
