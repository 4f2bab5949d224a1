/*
 * Routes a purchase request for a scene down one of two paths. If PurchaseManager already reports
 * a subscription, the listener's onOpen is called at once. Otherwise the listener is registered
 * under the scene id in CallbackRegistry and the request is handed to PurchasePageLauncher.
 */
package com.cs.bd.jaltanor.purchase

import app.alliance.usage.CommonUtils.getEntranceName
import app.logging.log
import android.content.Context
import com.cs.bd.jaltanor.func.purchase.ui.PurchasePageLauncher
import app.subscribe.CallbackRegistry
import app.subscribe.listener.CombinedListener
import app.subscribe.listener.ServiceLauncher

object PurchaseLauncher: ServiceLauncher {

    private val coreLauncher: ServiceLauncher by lazy {
        PurchasePageLauncher
    }

    override fun start(context: Context, sceneId: String, freTrade: Boolean, listener: CombinedListener) {
        if (PurchaseManager.isSubscribed()) { // 已购直接返回成功
            log("[直接返回购买成功] ${getEntranceName(sceneId)}")
            listener.onOpen()
        } else {
            log("[拉起商业化] ${getEntranceName(sceneId)}")
            // The listener goes into the registry before the page launcher starts, keyed by
            // sceneId, so it is in place by the time the page is shown.
            CallbackRegistry.listeners[sceneId] = listener
            coreLauncher.start(context, sceneId, freTrade, listener)
        }
    }

    fun launchDefault(context: Context, sceneId: String, listener: CombinedListener) {
        start(context, sceneId, false, listener)
    }

    /**
     * Like launchDefault, this starts with freTrade set to false.
     */
    fun launch(context: Context, sceneId: String, listener: CombinedListener) {
        start(context, sceneId, false, listener)
    }
}
