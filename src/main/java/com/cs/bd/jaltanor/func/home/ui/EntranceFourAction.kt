/*
 * Entrance callback that opens the card for CardIds.agingCardId through
 * HomeCoordinatorActivity.openCardItem on each invocation.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.shared.core.feature.config.CardIds

/**
 * 入口点击回调：打开对应卡片。
 */
internal class EntranceFourAction(private val activity: HomeCoordinatorActivity) : () -> Unit {
    override fun invoke() {
        HomeCoordinatorActivity.openCardItem(activity, CardIds.agingCardId)
    }
}
