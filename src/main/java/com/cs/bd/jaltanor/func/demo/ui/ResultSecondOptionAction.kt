/*
 * Callback that logs result click code 2, then opens the album with the DEMO_PROCESS start type
 * and finishes the activity via startAlbumAndFinish.
 */
package com.cs.bd.jaltanor.func.demo.ui

import com.cs.bd.jaltanor.statistics.Keys104.DemoGuide

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger

class ResultSecondOptionAction(private val activity: DemoDorbeRenActivity) : () -> Unit {
    override fun invoke() {
        StatsLogger.logOperation(DemoGuide.jy_result_click.name, "2", entrance = activity.cardItemInfo?.topModuleId?.let { DemoGuideManager.getGuideTypeCode(it) })
        DemoDorbeRenActivity.startAlbumAndFinish(activity, true)
    }
}
