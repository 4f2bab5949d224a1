/*
 * Callback that logs result click code 1, then opens the album with the NORMAL start type and
 * finishes the activity via startAlbumAndFinish.
 */
package com.cs.bd.jaltanor.func.demo.ui

import com.cs.bd.jaltanor.statistics.Keys104.DemoGuide

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger

class ResultFirstOptionAction(private val activity: DemoDorbeRenActivity) : () -> Unit {
    override fun invoke() {
        StatsLogger.logOperation(DemoGuide.jy_result_click.name, "1", entrance = activity.cardItemInfo?.topModuleId?.let { DemoGuideManager.getGuideTypeCode(it) })
        DemoDorbeRenActivity.startAlbumAndFinish(activity, false)
    }
}
