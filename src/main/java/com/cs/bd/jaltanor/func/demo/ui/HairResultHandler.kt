/*
 * Extends the hair function so that, once it hides, a stored result path opens the share screen.
 * It reads the "ArgsLastResult" parameter from FunctionManager and, when it is present, logs the
 * loading-result event and launches DemoShareActivity with that path and the host's card item.
 */
package com.cs.bd.jaltanor.func.demo.ui

import com.cs.bd.jaltanor.data.bean.CardItemInfo
import app.demo.guide.DemoGuideManager
import app.editor.navigation.NavigationManager as FunctionManager
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger

class HairResultHandler(
    private val hostActivity: DemoHairActivity,
    cardItem: CardItemInfo?
) : HairFunction(
    hostActivity,
    cardItem
) {

    override fun hideAfterDelay(delayMillis: Int?) {

        super.hideAfterDelay(delayMillis)

        val path = FunctionManager.getParam<String>("ArgsLastResult")
        if (path != null) {
            StatsLogger.logOperation(
                Keys104.DemoGuide.jy_loading_result.name,
                source = "1",
                extraOne = hostActivity.cardItem?.topModuleId?.let {
                    DemoGuideManager.getGuideTypeCode(it)
                }
            )

            DemoShareActivity.launch(hostActivity, path, hostActivity.cardItem)
        }
    }
}
