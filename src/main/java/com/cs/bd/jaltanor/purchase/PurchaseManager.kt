/*
 * Exposes the app's subscription state through one object that forwards every SubscribeManager
 * call to HybridPurchaseManager. It also adds scene-level helpers built on isSubscribed.
 * isPurchased, isVip and needPurchase are aliases that reduce to isSubscribed or isPurchaseNeeded.
 */
package com.cs.bd.jaltanor.purchase

import android.content.Context
import androidx.lifecycle.LiveData
import com.cs.bd.jaltanor.purchase.hybrid.HybridPurchaseManager
import app.abtest.config.SceneConfig
import app.subscribe.callback.BooleanCallback
import app.subscribe.callback.SubscribeManager
import app.subscribe.order.PurchasedProduct

object PurchaseManager: SubscribeManager {

    /**
     * HybridPurchaseManager is resolved lazily, so it is first touched by whichever call arrives
     * first, including init.
     */
    private val coreLogic: SubscribeManager by lazy {
        HybridPurchaseManager
    }

    override fun isSubscribed(): Boolean = coreLogic.isSubscribed()

    override fun subscribe(context: Context, account: String, listener: BooleanCallback) =
        coreLogic.subscribe(context, account, listener)

    override fun subscribedState(): LiveData<Boolean> = coreLogic.subscribedState()

    override fun getPurchase(): PurchasedProduct? = coreLogic.getPurchase()

    override fun loadingState() :LiveData<Boolean> = coreLogic.loadingState()

    override fun isBusy(): Boolean = coreLogic.isBusy()

    /**
     * SceneConfig is consulted only for unsubscribed users. For example, an unsubscribed user in a
     * scene with subscription enabled gives true, while a subscribed user gives false whatever the
     * scene.
     */
    fun isPurchaseNeeded(sceneId: String): Boolean {
        if (isSubscribed()) {
            return false
        }
        return SceneConfig.isSubscribeEnabled(sceneId)
    }

    fun needPurchase(sceneId: String): Boolean = isPurchaseNeeded(sceneId)

    fun isPurchased(): Boolean = isSubscribed()

    fun isVip(): Boolean = isSubscribed()

    override fun init() {
        coreLogic.init()
    }
}
