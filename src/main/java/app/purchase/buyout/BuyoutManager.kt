/*
 * Implements the app's subscription interface for one-off buyout purchases, using server calls
 * through BuyoutApiManager and the purchase record kept in BuyoutStore. Status checks chain
 * callbacks: server time first, then the user's purchase info, whose order or absence becomes
 * enabled or disabled on a BooleanCallback. init runs at startup to check the logged-in account
 * and to watch user info. PurchaseGuard and the shared purchasing flag let isBusy report whether a
 * purchase is still waiting for its final result.
 */
package app.purchase.buyout

import android.app.Activity
import android.content.Context
import app.purchase.buyout2.PayParams
import app.purchase.buyout2.PurchaseInfoCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.subscribe.callback.BooleanCallback
import app.subscribe.callback.PurchaseCallback
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback
import app.subscribe.order.PurchasedProduct
import app.subscribe.callback.SubscribeManager
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback
import app.purchase.buyout.BuyoutCallbacks.BuyoutOrderCallback
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutServerTimeDTO
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutTranOrder
import com.cs.bd.jaltanor.purchase.buyout.BuyoutApiManager
import java.util.concurrent.atomic.AtomicBoolean

object BuyoutManager : SubscribeManager {

    /**
     * Starts false and is posted true once the startup check has ended, either with no account or
     * when the status callback fires.
     */
    private val buyoutState = MutableLiveData<Boolean>(false)

    /**
     * Read from BuyoutStore once, when this object is first used, and returned by loadingState.
     */
    private val buyoutStateData: LiveData<Boolean> = BuyoutStore.getPurchasedStateLiveData()

    /**
     * Set by each new PurchaseGuard and cleared by that guard's first success or error; isBusy
     * reads it.
     */
    private val purchasing = AtomicBoolean(false)

    override fun isSubscribed(): Boolean {
        return BuyoutStore.isPurchased
    }

    /**
     * Only asks for server time here; ServerTimeCallback makes the purchase-info query after that
     * request succeeds.
     */
    override fun subscribe(context: Context, account: String, listener: BooleanCallback) {
        val call = ServerTimeCallback(context, account, listener)
        BuyoutApiManager.getServerTime(context, account, call)
    }

    override fun subscribedState(): LiveData<Boolean> {
        return buyoutState
    }

    override fun getPurchase(): PurchasedProduct? {
        return BuyoutStore.getProduct()
    }

    override fun loadingState(): LiveData<Boolean> {
        return buyoutStateData
    }

    override fun isBusy(): Boolean {
        return purchasing.get()
    }

    /**
     * Starts a WeChat one-off purchase: server time first, then the user's order query, and a new
     * pre-order only when the user holds no buyout yet.
     */
    fun requestPurchase(activity: Activity, account: String, amount: String, productCode: String, describe: String, listener: PurchaseCallback) {
        val params = PayParams(activity, account, amount, productCode, describe, listener)
        BuyoutApiManager.getServerTime(activity, account, PurchaseInfoCallback(params))
    }

    fun fetchProductList(context: Context, account: String, listener: BuyoutCallback<List<BuyoutProduct>>) {
        BuyoutApiManager.getProductList(context, account, listener)
    }

    override fun init() {
        val context: Context = MainApplication.getInstance()
        val info = AccountCenter.loadUserInfo()
        val account = info?.userId
        // With no logged-in user, the stored product is cleared and startup is marked done at
        // once; otherwise done is posted when the status check answers.
        if (account == null) {
            BuyoutStore.saveProduct(null)
            buyoutState.postValue(true)
        } else {
            subscribe(context, account, InitCallback())
        }
        // The product list is requested only when a user id exists.
        if (account != null) {
            fetchProductList(context, account, ProductListCallback())
        }
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed.
        AccountCenter.getUserInfoLiveData().observeForever(UserInfoObserver.INSTANCE)
    }

    internal class InitCallback : ToggleCallback {

        /**
         * Posts true for either value of enabled, because it only marks that the startup check has
         * finished.
         */
        override fun onToggle(enabled: Boolean) {
            buyoutState.postValue(true)
        }
    }

    internal class ProductListCallback : BuyoutCallback<List<BuyoutProduct>> {

        override fun onSuccess(data: List<BuyoutProduct>) {
        }

        override fun onError(code: Int, errorData: ResultError) {
        }
    }

    internal class ServerTimeCallback(
        private val context: Context,
        private val account: String,
        private val listener: BooleanCallback
    ) : BuyoutCallback<BuyoutServerTimeDTO> {

        /**
         * The server time value is not read; its success only lets the purchase-info query go
         * ahead.
         */
        override fun onSuccess(data: BuyoutServerTimeDTO) {
            BuyoutApiManager.getPurchaseInfo(context, account, OrderCallbackAdapter(listener))
        }

        override fun onError(code: Int, errorData: ResultError) {
        }

    }

    internal class OrderCallbackAdapter(private val listener: BooleanCallback) : BuyoutOrderCallback {

        /**
         * A non-null order means the user already holds a buyout and maps to onEnabled; a null
         * order maps to onDisabled.
         */
        override fun onSuccess(order: BuyoutTranOrder?) {
            if (order != null) {
                onOrderReady(order)
            } else {
                listener.onDisabled()
            }
        }

        open fun onOrderReady(data: BuyoutTranOrder) {
            listener.onEnabled()
        }

        override fun onError(code: Int, errorData: ResultError) {
            listener.onError(code, errorData)
        }
    }


    /**
     * Wraps the caller's PurchaseCallback. Creating it sets purchasing, so one guard is needed for
     * each purchase attempt.
     */
    internal class PurchaseGuard(private val listener: PurchaseCallback) : PurchaseCallback {

        private val guarded = AtomicBoolean(false)

        init {
            purchasing.set(true)
        }

        override fun onPayStart() {
            listener.onPayStart()
        }

        override fun onPending(preOrderId: String) {
            listener.onPending(preOrderId)
        }

        override fun onComplete() {
            listener.onComplete()
        }

        override fun onSuccess(tradeId: String, pendingId: String?) {
            // Only the first terminal result gets through: after onSuccess, a later onError is
            // dropped. The busy flag is cleared before the caller is told.
            if (guarded.compareAndSet(false, true)) {
                    purchasing.set(false)
                listener.onSuccess(tradeId, pendingId)
            }
        }

        override fun onError(code: Int, errorData: ResultError) {
            if (guarded.compareAndSet(false, true)) {
                purchasing.set(false)
                listener.onError(code, errorData)
            }
        }
    }

}
