/*
 * Callback that logs result click code 4 with the card's guide entrance, dismisses the demo guide
 * and finishes the activity.
 */
package com.cs.bd.jaltanor.func.demo.ui

import com.cs.bd.jaltanor.statistics.Keys104.DemoGuide

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger

class ResultCloseAction(private val activity: DemoDorbeRenActivity) : () -> Unit {
    override fun invoke() {
        StatsLogger.logOperation(DemoGuide.jy_result_click.name, "4", entrance = activity.cardItemInfo?.topModuleId?.let { DemoGuideManager.getGuideTypeCode(it) })
        DemoGuideManager.dismissGuide()
        activity.finish()
    }
}
