/*
 * Drives an Alipay subscription purchase. The SDK payment runs on an IO coroutine, or a proxy
 * fragment opens the pre-order URL through an activity-result launcher. The SDK and timeout paths
 * end in onPayFinished, which asks the server to check the order by its transaction id.
 * PaymentResult and SignResult turn raw key-value maps into an order id that is non-null only for
 * one status code. An optional PurchaseChecker watches the host lifecycle. If the payment
 * coroutine is still running after the screen has been resumed for 3000 ms, it cancels the
 * coroutine and falls back to the check with no result.
 */
package com.cs.bd.jaltanor.purchase.subscribe.logic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.jaltanor.net.request.SignedPostRequest
import app.jaltanor.net.request.SubCheckOrderCallback
import app.subscribe.callback.PurchaseCallback
import app.purchase.subscribe.SubscribeEventListener
import app.purchase.subscribe.alipay.AlipayResultCallback
import app.purchase.subscribe.alipay.CheckOrderCallback
import app.purchase.subscribe.alipay.SubscribeCache
import app.stats.StatsLogger
import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO
import com.cs.bd.jaltanor.purchase.subscribe.CheckOrderHandler as SubscribeCheckOrderCallback
import com.cs.bd.jaltanor.statistics.Keys104
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object AlipayLogic {

    /**
     * Common view of a payment or sign outcome; orderId is null when the outcome does not identify
     * an order.
     */
    interface PayResult {

        val orderId: String?
    }

    /**
     * Built from the map that PayTask.payV2 returns; keys other than resultStatus, result and memo
     * are ignored, and a missing key leaves its field null.
     */
    internal class PaymentResult(rawResult: Map<String, String>) : PayResult {

        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null

        init {
            for (key in rawResult.keys) {
                "[订阅] - key[$key] value[${rawResult[key]}]"
                when (key) {
                    "resultStatus" -> {
                        resultStatus = rawResult[key]
                    }
                    "result" -> {
                        result = rawResult[key]
                    }
                    "memo" -> {
                        memo = rawResult[key]
                    }
                }
            }
        }

        /**
         * Non-null only when resultStatus is exactly "9000" and result parses as JSON holding
         * alipay_trade_app_pay_response.out_trade_no; a parse failure or missing key is printed
         * and yields null instead of throwing.
         */
        override val orderId: String?
            get() = result
                ?.takeIf { resultStatus == "9000" }
                ?.let {
                    try {
                        JSONObject(it).getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

        override fun toString(): String {
            return buildString {
                append("resultStatus[")
                append(resultStatus)
                append("]; memo[")
                append(memo)
                append("]; result[")
                append(result)
                append(']')
            }
        }
    }

    /**
     * Reads the map AlipaySchemeActivity stores under the same three keys; signOrderId holds
     * external_agreement_no while externalAgreementNo holds agreement_no.
     */
    class SignResult(rawResult: Map<String, String>) : PayResult {

        val code: String?
        val signOrderId: String?
        val externalAgreementNo: String?
        init {
            code = rawResult["code"]
            signOrderId = rawResult["external_agreement_no"]
            externalAgreementNo = rawResult["agreement_no"]
        }

        /**
         * Returns the agreement_no value only when code is "10000"; any other code, including a
         * missing one, gives null.
         */
        override val orderId: String?
            get() = when (code) {
                "10000" -> externalAgreementNo
                else -> null
            }

        override fun toString(): String {
            return buildString {
                append("code[")
                append(code)
                append("]; orderId[")
                append(signOrderId)
                append("]; outerOrderID[")
                append(externalAgreementNo)
                append(']')
            }
        }
    }

    /**
     * checkStarted lets onPayFinished start at most one check per instance; a copy() made from
     * this data class shares the same AtomicBoolean.
     */
    data class CallParams(
        val activity: FragmentActivity,
        val account: String,
        val purchaseScene: String,
        val productId: String,
        val callback: PurchaseCallback,
        val checker: PurchaseChecker? = null,
        val checkStarted: AtomicBoolean = AtomicBoolean(false)
    )

    class PurchaseChecker(
        private val lifecycleOwner: LifecycleOwner
    ) {
        var onTimeout: (() -> Unit)? = null
        var checkJob: Job? = null
        private val mainHandler = Handler(Looper.getMainLooper())
        var destroyed: Boolean = false
        var watching: Boolean = false
        var polling: Boolean = false
        /**
         * Runs 3000 ms after polling was turned on; if the payment job is still active it is
         * cancelled and onTimeout runs, and in every case the checker is destroyed, so it fires at
         * most once.
         */
        private val pollRunnable = object : Runnable {
            override fun run() {
                if (destroyed || !polling) return
                polling = false
                val job = checkJob
                if (job == null) {
                    destroyChecker()
                    return
                }
                if (job.isActive) {
                    job.cancel()
                    onTimeout?.invoke()
                }
                destroyChecker()
            }
        }
        /**
         * Pausing cancels a pending timeout and resuming restarts the full 3000 ms wait, so the
         * countdown runs only while the owner is resumed and only once watching is set.
         */
        private val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                if (destroyed || !watching) return
                togglePolling(false)
            }

            override fun onResume(owner: LifecycleOwner) {
                if (destroyed || !watching) return
                togglePolling(true)
            }
        }

        init {
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }

        /**
         * Dropping checkJob and onTimeout releases the payment coroutine and fallback; observer
         * removal is posted to the main dispatcher because lifecycle observers must change on the
         * main thread, while this may be called from the IO payment coroutine.
         */
        fun destroyChecker() {
            destroyed = true
            watching = false
            checkJob = null
            onTimeout = null
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            }
        }

        /**
         * Repeated calls with the same value do nothing, so a second onResume never posts a second
         * runnable.
         */
        fun togglePolling(on: Boolean) {
            if (polling == on) {
                return
            }
            if (on) {
                polling = true
                mainHandler.postDelayed(pollRunnable, 3000)
            } else {
                polling = false
                mainHandler.removeCallbacks(pollRunnable)
            }
        }
    }

    internal class SubscribeProxyFragment : Fragment() {

        companion object {

            /**
             * Keyed by the fragment's hashCode; the fragment reads its own entry on launch and
             * removes it in onDestroy, so the entry must exist before the fragment is created.
             */
            @JvmField
            val pendingOrders = LinkedHashMap<Int, Pair<CallParams, SubPreOrderDTO>>()
        }

        private lateinit var launcher: ActivityResultLauncher<Intent>

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The launcher is registered in onCreate before launch() uses it; results go to
            // AlipayResultCallback with this fragment.
            launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                AlipayResultCallback(this)
            )
            launch()
        }

        override fun onDestroy() {
            super.onDestroy()
            pendingOrders.remove(hashCode())
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        fun launchPayment() = launch()

        private fun launch() {
            // Called before onCreate or with no pending entry, this does nothing.
            if (!::launcher.isInitialized) return
            val (_, preOrder) = pendingOrders[hashCode()] ?: return
            val account = preOrder.tran_id
            val url = preOrder.res_params
            // Saved so AlipaySchemeActivity only accepts a sign return whose external_agreement_no
            // equals this transaction id.
            SubscribeCache.lastAccount.set(account)
            launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Pays through the Alipay SDK on the activity's IO scope; the checker, when given, ends the
     * payment after its timeout and then checks the order as if the SDK had given no result.
     */
    fun startPaymentFirstLogic(params: CallParams, preOrder: SubPreOrderDTO) {
        // IO because runPaymentPurchase blocks inside the SDK call; the coroutine is cancelled
        // with the activity's lifecycle.
        val job = params.activity.lifecycleScope.launch(Dispatchers.IO) {
            runPaymentPurchase(params, preOrder)
        }
        params.checker?.apply {
            checkJob = job
            onTimeout = PaymentFirstLogicAction(params, preOrder)
            watching = true
        }
    }

    @JvmName("onPayFinished")
    internal fun onPayFinished(
        callParams: CallParams,
        account: String,
        payResult: PayResult?
    ) {

        // Only the first call per CallParams proceeds; a later one, such as an SDK result after
        // the timeout fallback, returns here.
        if (!callParams.checkStarted.compareAndSet(false, true)) {
            return
        }

        // A null result means the check runs without the SDK outcome, as in the timeout fallback.
        if (payResult == null) {
            StatsLogger.logOperation(Keys104.Subscribe.alipay_no_result.name)
        }

        // A fresh counter per check, handed to CheckOrderCallback with the parameters.
        val exceptionCount = Ref.IntRef()

        val callback: SubscribeEventListener =
            CheckOrderCallback(
                exceptionCount,
                callParams,
                account,
                payResult,
            )
        // Delay 0, so the first check is sent at once.
        startCheckOrderReal(callParams, account, callback, 0)
    }

    fun startCheckOrderReal(
        params: CallParams, preOrderId: String, listener: SubscribeEventListener,
        delay: Long,
    ) {
        // 使用协程进行延时处理
        CoroutineScope(Dispatchers.Default).launch {
            // The scope is created per call rather than taken from the activity's lifecycle, so
            // the wait and request are not cancelled with the activity; negative delays are
            // clamped to 0.
            delay(delay.coerceAtLeast(0))
            val activity = params.activity
            val callback = SubscribeCheckOrderCallback(listener, preOrderId)
            val json = JSONObject().apply {
                put("tran_id", preOrderId)
            }
            val api = "ISO1980005"
            // A leading slash is added only when the path lacks one, giving the base followed by
            // /ISO1980005.
            val sourceUrl = "https://api.example" + if (!api.startsWith("/")) "/$api" else api
            val subCallback = SubCheckOrderCallback(callback, true)
            val request = SignedPostRequest(sourceUrl, params.account, json)
            request.logEnabled = false
            request.callback = subCallback
            request.enqueue(activity)

        }
    }
}
