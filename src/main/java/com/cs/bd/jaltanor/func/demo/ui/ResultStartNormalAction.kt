/*
 * Logs a result-click event with source "1" and the guide type code when functionType is set, then
 * opens the album through launchResult in normal mode, which also finishes the activity.
 */
package com.cs.bd.jaltanor.func.demo.ui

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

// 演示结果页的开始正常流程按钮，用户点击后打开 Album 页
class ResultStartNormalAction(private val functionType: Long?, private val activity: DemoDorriTixActivity) : () -> Unit {

    override fun invoke() {

        // 埋点
        StatsLogger.logOperation(
            operationCode = Keys104.DemoGuide.jy_result_click.name,
            source = "1",
            extraOne = functionType?.let { typeId ->
                DemoGuideManager.getGuideTypeCode(typeId)
            },
        )

        // 跳转 Album
        DemoDorriTixActivity.launchResult(activity, false)
    }
}
