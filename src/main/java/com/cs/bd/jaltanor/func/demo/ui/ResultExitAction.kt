/*
 * Logs a result-click event with source "4" and, when functionType is set, its guide type code,
 * then dismisses the demo guide and finishes the activity.
 */
package com.cs.bd.jaltanor.func.demo.ui

import app.demo.guide.DemoGuideManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

// 演示结果页的离开行为：上报点击并关闭页面
class ResultExitAction(private val functionType: Long?, private val activity: DemoDorriTixActivity) : () -> Unit {

    override fun invoke() {
        // 埋点
        StatsLogger.logOperation(
            operationCode = Keys104.DemoGuide.jy_result_click.name,
            source = "4",
            extraOne = functionType?.let { typeId ->
                DemoGuideManager.getGuideTypeCode(typeId)
            },
        )
        DemoGuideManager.dismissGuide()
        activity.finish()
    }
}
