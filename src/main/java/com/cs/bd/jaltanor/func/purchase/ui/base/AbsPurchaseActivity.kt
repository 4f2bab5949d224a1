/*
 * Base activity for purchase screens. The companion `launch` packs the screen settings into Intent
 * extras under "k_" keys, and `onCreate` reads them back into the fields and looks up the listener
 * registered for the scene. The `PurchaseController` answers come from those fields or from the
 * two AB configs. `close` and `onCountdown` end the screen the same way: they notify the
 * presenter, drop its registry entry and finish.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import app.alliance.usage.CommonUtils.getEntranceName
import app.abtest.config.Ab1189Config
import app.abtest.config.Ab1190Config
import app.purchase.callback.PurchaseController
import app.purchase.restore.ActivityRestoreListener
import app.subscribe.CallbackRegistry
import app.subscribe.callback.ResultError
import app.subscribe.listener.CombinedListener as SubscribeCallback
import app.subscribe.listener.LifecycleListener
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.common.InnerBrowserActivity
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.uiBase.BaseActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbsPurchaseActivity : BaseActivity(), PurchaseController {

    companion object {
        /**
         * Starts the screen through the app lifecycle manager, writing every argument as an extra,
         * so the activity never needs to fall back to the defaults in `onCreate`.
         */
        fun launch(
            context: Context,
            activityClass: Class<*>,
            account: String,
            sceneId: String = "",
            styleId: String = "1",
            paymentType: String = "2",
            closeOpacity: Float? = null,
            priceOpacity: Float? = null,
            closeWhenCancel: Boolean = true,
            retainStyleId: String = "1",
            retainPaymentType: String = "2",
            retainCloseOpacity: Float? = null,
            retainPriceOpacity: Float? = null,
            testModel: Boolean = false
        ) {
            val intent = Intent(context, activityClass).apply {
                putExtra("k_account", account)
                putExtra("k_scene_id", sceneId)
                putExtra("k_style_id", styleId)
                putExtra("k_payment_type", paymentType)
                putExtra("k_close_opacity", closeOpacity)
                putExtra("k_price_opacity", priceOpacity)
                putExtra("k_close_when_cancel", closeWhenCancel)

                putExtra("k_retain_style_id", retainStyleId)
                putExtra("k_retain_payment_type", retainPaymentType)
                putExtra("k_retain_close_opacity", retainCloseOpacity)
                putExtra("k_retain_price_opacity", retainPriceOpacity)

                putExtra("k_test_model", testModel)
            }
            MainApplication.appLifecycleManager.startActivity(context, activityClass, intent)
        }
    }

    /**
     * True when the lifecycle manager reports channel type 1; read once, when the activity object
     * is built.
     */
    val testMode: Boolean = MainApplication.appLifecycleManager.channelType == 1
    var debugMode: Boolean = false
    var lastClickTime: Long = 0L

    /**
     * Listener taken from `CallbackRegistry` by `sceneId` in `onCreate`; it is null when nothing
     * is registered for the scene.
     */
    var presenter: LifecycleListener? = null

    private var account = ""
    var sceneId = ""
    var styleId = "1"
    var paymentType = "2"
    var closeOpacity: Float? = null
    var priceOpacity: Float? = null
    var closeWhenCancel: Boolean = true

    /**
     * The fallback here and in `onCreate` is "0", while `launch` defaults to "1", so the two paths
     * give different retain styles when none is passed.
     */
    var retainStyleId = "0"
    var retainPaymentType = "2"
    var retainCloseOpacity: Float? = null
    var retainPriceOpacity: Float? = null

    fun startPurchase(callback: SubscribeCallback? = null) {
        val listener = ActivityRestoreListener(this)
        showLoading(true)
        PurchaseManager.subscribe(this, account, listener)
    }

    @JvmOverloads
    fun openInnerBrowser(httpUrl: String = "http://static.example/page/1678692772441.html") {
        startActivity(
            Intent(this, InnerBrowserActivity::class.java)
                .putExtra("http_url", httpUrl)
        )
    }

    /**
     * Returns the account read from the extra, or "" if it is missing.
     */
    override fun getAccount(): String = account

    override fun getStatisticSceneID(): String = sceneId

    override fun getStatisticStyleId(): String = styleId

    /**
     * Reports the channel-type test flag, not a stored purchase state.
     */
    override fun isSubscribed(): Boolean = testMode

    override fun isSubscribed2(): Boolean = closeWhenCancel

    /**
     * Internal builds always return true. Otherwise the app channel is trimmed and lowercased and
     * matched by substring: with channel " Store_A " and an item channel "store", the channel
     * becomes "store_a" and matches, so the item's status "0" gives true. When no item matches,
     * the item is null and the result is false.
     */
    override fun hasPendingOrder(): Boolean {
        if (AppConfig.isInternalVersion) {
            return true
        }
        val items = Ab1189Config.config.items
        if (items.isEmpty()) {
            return false
        }
        // The first config entry whose channel is part of the app channel decides the result
        val channel = AppConfig.channel.trim().lowercase(Locale.ROOT)
        val item = items.firstOrNull { channel.contains(it.channel.trim().lowercase(Locale.ROOT)) }
        return item?.status == "0"
    }

    /**
     * Same matching as `hasPendingOrder`, but it reads the `Ab1190Config` items.
     */
    override fun isAvailable(): Boolean {
        if (AppConfig.isInternalVersion) {
            return true
        }
        val items = Ab1190Config.config.items
        if (items.isEmpty()) {
            return false
        }
        // The first config entry whose channel is part of the app channel decides the result
        val channel = AppConfig.channel.trim().lowercase(Locale.ROOT)
        val item = items.firstOrNull { channel.contains(it.channel.trim().lowercase(Locale.ROOT)) }
        return item?.status == "0"
    }

    override fun retry() {
    }

    override fun refresh() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun selectProduct(preOrderId: String) {
    }

    /**
     * Waits `l` milliseconds on the main thread inside `lifecycleScope`, so the job is dropped if
     * the activity is destroyed first. After the wait it notifies the presenter, clears its
     * registry entry and finishes.
     */
    override fun onCountdown(l: Long) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(l)
            presenter?.onOpen()
            CallbackRegistry.listeners.remove(sceneId)
            finish()
        }
    }

    @MainThread
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
    }

    @MainThread
    override fun onPurchaseSuccess(tradeId: String, extra: String?) {
    }

    @MainThread
    override fun onPurchaseFailure(errorCode: Int, errorData: ResultError) {
    }

    /**
     * The registry entry is removed before `finish`, so a new screen for the same scene does not
     * pick up this presenter.
     */
    override fun close() {
        lifecycleScope.launch(Dispatchers.Main) {
            presenter?.onClose()
            CallbackRegistry.listeners.remove(sceneId)
            finish()
        }
    }

    /**
     * Fields keep their initial values when the intent is null. The presenter lookup runs after
     * the extras are read because it depends on `sceneId`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.run {
            account = getStringExtra("k_account") ?: ""
            sceneId = getStringExtra("k_scene_id") ?: ""
            styleId = getStringExtra("k_style_id") ?: "1"
            paymentType = getStringExtra("k_payment_type") ?: "2"


            retainStyleId = getStringExtra("k_retain_style_id") ?: "0"
            retainPaymentType = getStringExtra("k_retain_payment_type") ?: "2"

            closeWhenCancel = getBooleanExtra("k_close_when_cancel", true)

            closeOpacity = readOpacityExtra(this, "k_close_opacity")
            priceOpacity = readOpacityExtra(this, "k_price_opacity")

            retainCloseOpacity = readOpacityExtra(this, "k_retain_close_opacity")
            retainPriceOpacity = readOpacityExtra(this, "k_retain_price_opacity")

            debugMode = false
            val entrance = getEntranceName(sceneId)
            val buttonState = " - 按钮透明度[${closeOpacity}] 文本透明度[${priceOpacity}]"
            val retainState = " - 按钮透明度[${retainCloseOpacity}] 文本透明度[${retainPriceOpacity}]"
        }

        presenter = CallbackRegistry.listeners[sceneId]
    }

    /**
     * -1 stands for "not set" and becomes null, so an opacity of exactly -1f cannot be passed
     * through.
     */
    fun readOpacityExtra(intent: Intent, field: String): Float? {
        val value = intent.getFloatExtra(field, -1f)
        return if (value != -1f) value else null
    }

    // Back presses are ignored.
    override fun onBackPressed() {
    }
}
