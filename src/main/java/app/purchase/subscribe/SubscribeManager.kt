/*
 * Tracks whether the current account holds a subscription and drives the network calls that
 * establish it. init posts a signed purchase-info lookup and a product-list query for the
 * logged-in user, and restores any pending trial-period check from its saved time and delay. Each
 * answer passes through a transform, a handler and a listener before reaching callbacks such as
 * SubscribeStateCallback, which marks loading done. ProductPurchaseCallback holds the shared
 * purchasing flag while a purchase runs, and on success it records and schedules the trial check
 * that guardTrialPeriod later fires from isSubscribed.
 */
package app.purchase.subscribe

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.jaltanor.net.request.SignedPostRequest
import app.jaltanor.net.request.SubProductCallback
import app.jaltanor.net.request.SubTranOrderCallback
import app.subscribe.callback.BooleanCallback
import app.subscribe.callback.SubscribeManager as PnSubscribeManager
import app.subscribe.callback.PurchaseCallback
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback
import app.subscribe.order.PurchasedProduct
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.cs.bd.jaltanor.purchase.subscribe.SubscribeTrialPeriodChecker
import com.cs.bd.jaltanor.purchase.subscribe.GetProductListHandler
import com.cs.bd.jaltanor.components.http.subscribe.SubscribeApiGetProductListTransform
import com.cs.bd.jaltanor.components.http.subscribe.SubscribeApiGetPurchaseInfoTransform
import com.cs.bd.jaltanor.purchase.subscribe.GetPurchaseInfoHandler
import com.cs.bd.jaltanor.util.kit.StoreKit
import java.util.concurrent.atomic.AtomicBoolean

object SubscribeManager : PnSubscribeManager{

    /**
     * Exposed through loadingState, and set to true once the subscription state has loaded or when
     * there is no account to load for.
     */
    private val subscribed = MutableLiveData(false)

    /**
     * The purchased state itself comes from SubscribeStore, not from the subscribed field.
     */
    val subscribedLive: LiveData<Boolean> = SubscribeStore.getPurchasedStateLiveData()
    /**
     * Set when a ProductPurchaseCallback is built and cleared by its first success or error;
     * isBusy reads it.
     */
    private val purchasing = AtomicBoolean(false)

    /**
     * 读取并检查内部的【订阅开关】是否打开
     */
    override fun isSubscribed(): Boolean {

        SubscribeTrialPeriodChecker.guardTrialPeriod()
        return SubscribeStore.isPurchased
    }

    /**
     * Fires an overdue trial check. With a saved time of 1000 and a delay of 500, any clock
     * reading at or past 1500 cancels the scheduled check, requests one now and clears the record.
     * A zero time or delay means no check is pending.
     */
    private fun SubscribeTrialPeriodChecker.guardTrialPeriod() {
        val (time, delay) = loadCheckRecord()
        if (time > 0 && delay > 0 && (time + delay - System.currentTimeMillis() <= 0)) {
            cancelScheduledCheck()
            requestCheck()
            resetCheckRecord()
        }
    }

    /**
     * The answer reaches listener through SubTranOrderCallback, the purchase-info transform,
     * GetPurchaseInfoHandler and SubOrderCallbackAdapter, in that order; the request has no body.
     */
    override fun subscribe(context: Context, account: String, listener: BooleanCallback) {
        val callback = GetPurchaseInfoHandler(SubOrderCallbackAdapter(listener))
        val callback1 = SubscribeApiGetPurchaseInfoTransform(callback)
        val api = "ISO1980001"
        val url = "https://subscription.example" + if (api.startsWith("/")) api else "/$api"
        val request = SignedPostRequest(url, account, null)
        val callback2 = SubTranOrderCallback(callback1, true)
        request.setLogEnabled(false)
        request.setCallback(callback2)
        request.enqueue(context)
    }

    /**
     * Maps a found order to onEnabled and no order to onDisabled, and passes errors through
     * unchanged.
     */
    class SubOrderCallbackAdapter(private val listener: BooleanCallback) :
        SubOrderListener {
        override fun onError(code: Int, errorData: ResultError) {
            listener.onError(code, errorData)
        }

        override fun onNoOrder() {
            listener.onDisabled()
        }

        override fun onOrderPaid(order: SubTranOrder) {
            listener.onEnabled()
        }
    }

    override fun loadingState(): LiveData<Boolean> {
        return subscribed
    }

    override fun subscribedState(): LiveData<Boolean> {
        return subscribedLive
    }

    override fun getPurchase(): PurchasedProduct? {
    return SubscribeStore.getProduct()
}
    override fun isBusy(): Boolean {
        return purchasing.get()
    }

    class SubscribeStateCallback : ToggleCallback {

        // Any answer means the state has been loaded
        override fun onToggle(enabled: Boolean) {
            subscribed.postValue(true)
        }
    }

    class ProductListCallback : ResultListener<List<SubProduct>> {
        override fun onError(code: Int, errorData: ResultError) {
            val message = "[缓存商品列表] 刷新失败，$errorData"
        }

        override fun onSuccess(data: List<SubProduct>) {
        }
    }

    /**
     * Follows the same signed-request pattern as subscribe, with the product-list API code and its
     * own transform and handler.
     */
    fun queryProductList(context: Context, account: String, listener: ResultListener<List<SubProduct>>) {
        val callback1 = GetProductListHandler(listener)
        val callback2 = SubscribeApiGetProductListTransform(callback1)
        val api = "ISO1980002"
        val url = "https://subscription.example" + if (api.startsWith("/")) api else "/$api"
        val request = SignedPostRequest(url, account, null)
        val callback = SubProductCallback(callback2, true)
        request.setLogEnabled(false)
        request.setCallback(callback)
        request.enqueue(context)
    }

    override fun init() {

        val context = MainApplication.getInstance()
        val user = AccountCenter.loadUserInfo()
        val account: String? = user?.userId

        // Without a logged-in user nothing can be fetched, so the cached product is cleared and
        // loading is marked done at once.
        if (account != null) {
            subscribe(context, account, SubscribeStateCallback())
        } else {
            SubscribeStore.saveProduct(null)
            subscribed.postValue(true)
        }

        if (account != null) {
            queryProductList(context, account, ProductListCallback())
        }

        // Registered with observeForever, so the observer stays attached regardless of any
        // lifecycle.
        AccountCenter.getUserInfoLiveData().observeForever(SubscribeUserInfoObserver.INSTANCE)

        // 试用期检测
        SubscribeTrialPeriodChecker.apply {
            val (time, delay) = this.loadCheckRecord()
            // A check still in the future is rescheduled for the remaining time: with time 1000,
            // delay 500 and clock 1200, that is 300 ms. A check already due is only cleared here,
            // not run.
            if (time > 0 && delay > 0) {
                val nextTime = time + delay
                val realDelay = nextTime - System.currentTimeMillis()
                if (realDelay <= 0) {
                    resetCheckRecord()
                } else {
                    val checkDelay = realDelay / 1000
                    scheduleCheck(realDelay)
                }
            }
        }
    }


    /**
     * 为了传递订阅是否成功的结果
     */
    class ProductPurchaseCallback(val product: SubProduct, listener: PurchaseCallback) :
        PurchaseCallback {
        /**
         * Only the first of onSuccess or onError passes compareAndSet, so a result is reported
         * once and purchasing is cleared once.
         */
        private val completed = AtomicBoolean(false)
        private val listener: PurchaseCallback

        override fun onPending(preOrderId: String) {
            listener.onPending(preOrderId)
        }

        override fun onError(code: Int, errorData: ResultError) {
            val completed = completed.compareAndSet(false, true)
            if (completed) {
                purchasing.set(false)
                listener.onError(code, errorData)
            }

        }

        override fun onComplete() {
            listener.onComplete()
        }

        override fun onCancelled() {
            listener.onCancelled()
        }

        override fun onSuccess(tradeId: String, result: String?) {
            val completed = completed.compareAndSet(false, true)
            if (completed) {
                purchasing.set(false)
                listener.onSuccess(tradeId, result)

                val checker = SubscribeTrialPeriodChecker
                checker.cancelScheduledCheck()

                // A check is armed only when the product has neither discount type 2 nor trial
                // period type 1 and gives a discount period.
                if ((product.sub_discount_type != 2) && (product.trial_period_type != 1)) {
                    val integer: Int? = product.sub_discount_period
                    if (integer != null) {
                        val message = "[Checker] 订阅成功, 启动检查, 试用周期[$integer]小时"
                        // The period is in hours, plus one minute: a 72-hour period gives 72 ×
                        // 3,600,000 + 60,000 = 259,260,000 ms.
                        val delay: Long = integer * 60 * 60000L + 60000L

                        val checkTime = System.currentTimeMillis()
                        // The time and delay are stored both in StoreKit and in
                        // checker.checkRecord before the check is scheduled.
                        StoreKit.putLong("SubscribeCheckTime", checkTime)
                        StoreKit.putLong("SubscribeCheckDelay", delay)
                        val record = checker.checkRecord
                        record[0] = checkTime
                        record[1] = delay
                        checker.scheduleCheck(delay)
                    }
                }
            }
        }

        init {
            this.listener = listener
            purchasing.set(true)
        }
    }
}
