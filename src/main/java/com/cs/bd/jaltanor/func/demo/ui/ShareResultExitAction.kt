/*
 * Exits the share screen: it logs a result click with source "4" and the guide type code,
 * dismisses the guide and finishes the activity.
 */
package com.cs.bd.jaltanor.func.demo.ui

import app.demo.guide.DemoGuideManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger

class ShareResultExitAction(private val activity: DemoShareActivity) : () -> Unit {

    override fun invoke() {

        StatsLogger.logOperation(
            Keys104.DemoGuide.jy_result_click.name,
            source = "4",
            extraOne = activity.cardItem?.topModuleId?.let {
                DemoGuideManager.getGuideTypeCode(it)
            }
        )

        DemoGuideManager.dismissGuide()
        activity.finish()
    }
}
