/*
 * No-argument callback that logs a jy_result_click event with source "4", dismisses the demo guide
 * and finishes the activity.
 */
package com.cs.bd.jaltanor.func.demo.ui

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

class ResultFinishAction(private val activity: DemoTalmeRenActivity) : () -> Unit {

    override fun invoke() {
        StatsLogger.logOperation(
            operationCode = Keys104.DemoGuide.jy_result_click.name,
            source = "4",
            extraOne = activity.cardItemInfo?.let { DemoGuideManager.getGuideTypeCode(it.topModuleId) }
        )
        // The guide is dismissed first, then the activity is finished.
        DemoGuideManager.dismissGuide()
        activity.finish()
    }

}
