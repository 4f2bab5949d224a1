/*
 * Subscription service contract, with synchronous checks, LiveData for subscribed and loading
 * state, initialization, and a subscribe call that reports through BooleanCallback.
 */
package app.subscribe.callback

import android.content.Context
import androidx.lifecycle.LiveData
import app.subscribe.order.PurchasedProduct

interface SubscribeManager {
    fun isSubscribed(): Boolean
    fun subscribedState(): LiveData<Boolean>
    fun getPurchase(): PurchasedProduct?
    fun loadingState(): LiveData<Boolean>
    fun isBusy(): Boolean
    fun init()
    fun subscribe(activity: Context, skuId: String, callback: BooleanCallback)
}
