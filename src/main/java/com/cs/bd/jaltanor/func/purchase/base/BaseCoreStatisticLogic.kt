/*
 * Adds statistics reporting to the purchase flow: purchase callbacks and user actions become
 * operation events through StatisticsReporter, order records through reportOrderEvent, conversion
 * events through EventBroadcaster, or direct StatsLogger calls. Subclasses choose the payment
 * channel, which fixes the order type and the channel field of each order record. reportOrderEvent
 * fills a StatsParamsBuilder according to the event code, then writes a double-pipe separated line
 * to the statistics database through DeviceInfo. Overrides call super where the base class has
 * work, such as startPurchase and onPurchaseDestroy, and report afterwards.
 */
package com.cs.bd.jaltanor.func.purchase.base

import androidx.appcompat.app.AppCompatActivity
import app.alliance.usage.CommonUtils
import app.prinerel.event.EventBroadcaster
import app.device.DeviceIdReader as AppInfo
import app.logging.Logger2
import app.purchase.callback.PurchaseController
import purchase.statistics.StatisticsReporter
import app.stats.SdkInitializer
import app.stats.StatsLogger
import app.stats.StatsParamsBuilder
import app.subscribe.callback.ResultError
import com.cs.bd.prinerel.data.http.model.vrf.Event
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.statistics.OrderType
import com.cs.bd.jaltanor.statistics.PayChannel
import statsdk.DatabaseTask
import statsdk.DeviceInfo
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BaseCoreStatisticLogic(
    hostActivity: AppCompatActivity,
    purchaseView: PurchaseController
) : BaseCorePurchaseLogic(hostActivity, purchaseView) {

    /**
     * Wraps the purchase view; its statisticStore supplies the account, scene id and style id
     * written into order records.
     */
    private val statisticReporter = StatisticsReporter(purchaseView)

    protected abstract fun getPayChannel(): PayChannel

    /**
     * Defaults are read at call time, so a call made while no product is selected reports a null
     * product id.
     */
    protected fun reportEvent(
        eventName: String,
        productId: String? = selectedProduct?.skuId,
        operationResult: String? = getPayChannel().operationResult,
        failedCode: Int? = null
    ) {
        statisticReporter.reportOperation(eventName, productId, operationResult, failedCode)
    }

    protected fun reportOrderEvent(
        code: String,
        productId: String? = null,
        orderId: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
        googleVerificationState: String? = null,
    ) {
        // A null product id is written as an empty action field.
        val skuId = productId ?: ""
        val channel = getPayChannel()
        // This when is exhaustive over the two channels, so a new PayChannel value will not
        // compile until it is mapped here.
        val orderType = when (channel) {
            PayChannel.ALI_PAY -> OrderType.SUBSCRIBE
            PayChannel.WECHAT_PAY -> OrderType.BUYOUT
        }

        val builder = StatsParamsBuilder()
        // Any code other than the four listed returns without writing a record.
        when (code) {
            "j006" -> {
                // Without an order id this is the click record from startPurchase with entrance 0;
                // with one it is the success record from onPurchaseSuccess, with the trade id as
                // position.
                if (orderId == null) {
                    builder.withStaticObject(channel.teldeVex).withEntrance("0")
                } else {
                    builder.withStaticObject(channel.teldeVex).withEntrance("1").withPosition(orderId)
                }
            }
            "f000" -> {
                builder.withStaticObject(channel.teldeVex).withEntrance("1")
            }
            "r000" -> {
                // A missing pre-order id is written as -1.
                builder.withStaticObject(channel.teldeVex).withEntrance("1").withPosition(orderId ?: "-1")
            }
            "c000" -> {
                // With a null errorCode no field is set here, but the record is still written with
                // the builder's unset fields.
                if (errorCode != null) {
                    builder.withStaticObject(channel.teldeVex)
                    if (errorCode == 21008) {
                        // toString turns a null message into the text null.
                        builder.withPosition(errorMessage.toString())
                    }
                    if (errorCode == 11006) {
                        builder.withPosition("null")
                    }
                    // Maps the purchase error code to the reported entrance value
                    when (errorCode) {
                        // Example: 11002 gives entrance 4, 21008 gives entrance 1 with the error
                        // message as position, and an unlisted code such as 500 gives 3.
                        11005 -> {
                            builder.withEntrance("2")
                        }
                        21008 -> {
                            builder.withEntrance("1")
                        }
                        11006 -> {
                            builder.withEntrance("1")
                        }
                        11002, 21003 -> {
                            builder.withEntrance("4")
                        }
                        21004 -> {
                            builder.withEntrance("2")
                        }
                        else -> {
                            builder.withEntrance("3")
                        }
                    }
                }
            }
            else -> return
        }

        // The account is written with a leading #.
        builder.extraOne = "#${statisticReporter.statisticStore.getAccount()}"
        builder.action = skuId
        builder.source = statisticReporter.statisticStore.getStatisticSceneID()
        builder.extraTwo = statisticReporter.statisticStore.getStatisticStyleId()
        builder.extraThree = orderType.typeStr

        val context = CommonUtils.getApplication().applicationContext
        // Local time in the device's default locale, to the second.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().timeInMillis)
        // Pipe-separated record of the 59 statistics protocol
        val statistic = StringBuilder()
            .append("59").append("||")
            .append(AppConfig.getStatisticAndroidId()).append("||")
            .append(time).append("||")
            .append(703).append("||")
            .append(builder.action).append("||")
            .append(code).append("||")
            .append(builder.entrance).append("||")
            .append(AppConfig.channel).append("||")
            .append("301").append("||")
            .append(AppInfo.getVersionCode(context)).append("||")
            .append(AppInfo.getVersionName(context)).append("||")
            .append(builder.source).append("||")
            .append(builder.staticObject).append("||")
            .append(builder.position).append("||")
            .append(builder.extraOne).append("||")
        // Initialisation runs before the device id is read below.
        SdkInitializer.ensureInitialized(context)
        val utmCampaign = AppConfig.getUtmCampaign()
        statistic.append(DeviceInfo.getDeviceId()).append("||")
            .append("").append("||")
            .append(builder.extraTwo).append("||")
            .append(builder.extraThree).append("||")
            .append("").append("||")
            .append("").append("||")
            .append(
                when {
                    // The first matching tag wins, so a campaign containing both YYF01 and YYF03
                    // writes 1; no match writes 0.
                    utmCampaign.contains("YYF01") -> 1
                    utmCampaign.contains("YYF03") -> 2
                    utmCampaign.contains("YYF06") -> 3
                    else -> 0
                }
            )

        Logger2.debug("Statistic59ZhCN") { statistic.toString() }
        SdkInitializer.ensureInitialized(context)
        val deviceInfo: DeviceInfo = DeviceInfo.getInstance(context)
        deviceInfo.execute(DatabaseTask(deviceInfo, statistic.toString(), 3, null))
    }

    /**
     * Reports success and a close with result 2; only when a product is selected does it add the
     * j006 record with the trade id and the newSubscribe event, plus keyAction for a product that
     * is not a subscription.
     */
    override fun onPurchaseSuccess(tradeId: String, outTradeId: String?) {
        reportEvent("sub_success")
        reportSubscribeClose("2")
        selectedProduct?.let {
            reportOrderEvent("j006", it.skuId, tradeId)
            val trackingOrderId = outTradeId ?: ""
            reportSubscribeEvent("newSubscribe", it, trackingOrderId)
            if (!it.isSubscription) {
                reportSubscribeEvent("keyAction", it, trackingOrderId)
            }
        }
    }

    override fun onPurchaseFailure(errorCode: Int, errorData: ResultError) {
        // Only this code also logs the raw error's code and message as a separate reason event.
        if (errorCode == 21008) {
            StatsLogger.logOperation("sub_failed_reason", errorData.code, errorData.message)
        }
        reportEvent("sub_failed", failedCode = errorCode)
        reportSubscribeClose("3")
        selectedProduct?.let {
            reportOrderEvent("c000", it.skuId, errorCode = errorCode, errorMessage = errorData.code)
        }
    }

    /**
     * Writes the r000 record with the pre-order id, but only when a product is selected.
     */
    override fun selectProduct(preOrderId: String) {
        selectedProduct?.let {
            reportOrderEvent("r000", it.skuId, preOrderId)
        }
    }

    /**
     * super runs first, so the view model is back in LoadingState before the view event is logged;
     * the protocol state is 2 when the view reports it available, otherwise 1.
     */
    override fun onPurchaseDestroy() {
        super.onPurchaseDestroy()
        reportEvent("sub_view")
        val protocolState = if (purchaseView.isAvailable()) "2" else "1"
        StatsLogger.logOperation("vip_protocol_view", protocolState)
    }

    /**
     * Selection and the subscribe request happen in super before the click event and the j006
     * record without an order id.
     */
    override fun startPurchase(product: PurchaseProduct) {
        super.startPurchase(product)
        reportEvent("sub_click", product.skuId)
        reportOrderEvent("j006", product.skuId)
    }

    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        // Joins sku ids with #, so [a, b] gives a#b; deleteCharAt drops the trailing separator,
        // and an empty list sends no f000 record.
        val skuString = this.products.let {
            if (it.isEmpty()) ""
            else {
                val builder = StringBuilder()
                it.forEach {
                    builder.append(it.skuId)
                        .append("#")
                }
                builder.deleteCharAt(builder.length - 1).toString()
            }
        }
        if (skuString.isNotEmpty()) {
            reportOrderEvent("f000", skuString)
        }
    }

    fun reportSubscribeEvent(key: String, product: PurchaseProduct, orderSN: String) {
        // The price is parsed from its text form; text that does not parse counts as 0 and
        // fractions are cut off, so 12.9 is sent as 12.
        val objs = arrayOf(
            product.skuId,
            orderSN,
            product.skuId,
            BigDecimal(product.price.toString().toDoubleOrNull() ?: 0.0).toInt().toString(),
            "CNY"
        )
        val mContext = CommonUtils.getApplication()
        EventBroadcaster.sendInsertBroadcast(
            mContext,
            Event.Builder(key).setTimestamp(System.currentTimeMillis()).setValues(objs).build(),
            false
        )
    }

    protected fun reportSubscribeClose(result: String) {
        // Callers pass 1 for the close button, 2 for success and 3 for failure.
        reportEvent("sub_who_close", operationResult = result)
    }

    fun reportProtocolClick(accept: Boolean) {
        // Accepting is logged as 1, declining as 2.
        val state = if (accept) {
            "1"
        } else {
            "2"
        }
        StatsLogger.logOperation("vip_protocol_click", state, selectedProduct?.skuId)
    }

    fun reportSubscribeCloseButton() {
        reportEvent("sub_close")
        reportSubscribeClose("1")
    }

    fun reportRestore() {
        // Passes null explicitly, so no product id is reported even when one is selected.
        reportEvent("sub_restore", null)
    }

    fun reportProtocolClickUser(accept: Boolean) {
        val state = if (accept) {
            "1"
        } else {
            "2"
        }
        StatsLogger.logOperation("vip_protocol_click_user", state, selectedProduct?.skuId)
    }

}
