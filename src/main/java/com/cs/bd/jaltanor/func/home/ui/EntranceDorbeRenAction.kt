/*
 * Entrance callback that starts PreDorbeRenActivity from the home activity whenever it is invoked.
 */
package com.cs.bd.jaltanor.func.home.ui

import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity

/**
 * 入口点击回调：启动换脸功能。
 */
internal class EntranceDorbeRenAction(private val activity: HomeCoordinatorActivity) : () -> Unit {
    override fun invoke() {
        PreDorbeRenActivity.start(activity)
    }
}
