/*
 * No-argument callback that logs a jy_result_click event with source "2", then reopens the album
 * in demo mode and closes the activity.
 */
package com.cs.bd.jaltanor.func.demo.ui

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

class ResultDemoAlbumAction(private val activity: DemoTalmeRenActivity) : () -> Unit {

    override fun invoke() {
        StatsLogger.logOperation(
            operationCode = Keys104.DemoGuide.jy_result_click.name,
            source = "2",
            extraOne = activity.cardItemInfo?.let { DemoGuideManager.getGuideTypeCode(it.topModuleId) }
        )
        // isDemo true selects the DEMO_PROCESS start type.
        DemoTalmeRenActivity.startAlbum(activity, true)
    }

}
