/*
 * No-argument callback that logs a jy_result_click event with source "1", then reopens the album
 * with the NORMAL start type.
 */
package com.cs.bd.jaltanor.func.demo.ui

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

class ResultNormalAlbumAction(private val activity: DemoTalmeRenActivity) : () -> Unit {

    override fun invoke() {
        StatsLogger.logOperation(
            operationCode = Keys104.DemoGuide.jy_result_click.name,
            source = "1",
            extraOne = activity.cardItemInfo?.let { DemoGuideManager.getGuideTypeCode(it.topModuleId) }
        )
        // startAlbum also dismisses the guide and finishes the activity.
        DemoTalmeRenActivity.startAlbum(activity, false)
    }

}
