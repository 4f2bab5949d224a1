package app.subscribe.callback

import android.content.Context
import androidx.lifecycle.LiveData
import app.subscribe.order.PurchasedProduct

/**
 * Offers state as current values and as LiveData for observers. subscribe reports through a
 * BooleanCallback.
 */
interface SubscribeManager {
    val isSubscribed: Boolean
    val subscribedState : LiveData<Boolean>
    val purchase: PurchasedProduct
    val loadingState: LiveData<Boolean>
    val isBusy: Boolean
    fun init()
    fun subscribe(activity: Context, skuId: String, callback: BooleanCallback)
}
