/* Stand-in for the maker's ad SDK request parameters (lib.common.core.sdk.params.AdSlotConfig). */
package lib.common.core.sdk.params

import android.content.Context
import app.ads.core.loader.AdEventHub

/**
 * One ad request of the ad SDK: the module (ad unit) to load, who receives the result and the
 * source that loads it.
 */
class AdSlotConfig(builder: Builder, extra: Any?) {

    val context: Context = builder.context
    val moduleId: Int = builder.moduleId
    val callback: AdEventHub.AdEventListener = builder.callback
    val adSource: AdEventHub? = builder.adSource

    class Builder(
        val context: Context,
        val moduleId: Int,
        tabId: String,
        position: Int,
        remark: String,
        val callback: AdEventHub.AdEventListener
    ) {
        var adSource: AdEventHub? = null
        var autoLoad: Boolean = false
        var loadType: Int = 0
        var cacheEnabled: Boolean = true
    }
}
