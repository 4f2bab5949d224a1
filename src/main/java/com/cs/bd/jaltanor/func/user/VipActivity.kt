/*
 * Shows the signed-in user's subscription details and lets the user cancel the subscription.
 * onCreate starts a status check, reads the stored purchase and its parsed order, and turns them
 * into a UserVipInfoModel of display strings. It then binds that model to the views, and
 * viewModel.checkPurchase() decides whether the renew panel and cancel link are shown. Cancelling
 * takes two passes: the first pass shows loading and asks PurchaseManager.subscribe for fresh
 * state, and that callback re-enters with isConfirm true. The second pass posts a signed request
 * carrying the order's transaction ids, and its listener hides loading, shows a toast and logs an
 * outcome code.
 */
package com.cs.bd.jaltanor.func.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.alliance.usage.GlobalRes
import app.log.ToastUtils
import app.logging.Logger2
import app.jaltanor.net.request.BooleanCallback
import app.jaltanor.net.request.SignedPostRequest
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback
import app.purchase.subscribe.ResultListener
import app.stats.StatsLogger
import app.user.login.VipCloseClickListener
import app.user.login.VipUserInfoClickListener
import app.user.login.state.LoginCallbackImpl
import app.user.vip.UserVipInfoModel
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.databinding.ActivityVipBinding
import com.cs.bd.jaltanor.func.user.model.PaymentType
import com.cs.bd.jaltanor.func.user.viewmodel.VipViewModel
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.purchase.subscribe.UnsubscribeHandler
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class VipActivity : BaseActivity() {

    /**
     * Inflation is deferred until the first access in onCreate, when layoutInflater can be used.
     */
    private val bindingLazy = lazy { ActivityVipBinding.inflate(layoutInflater) }

    private val binding: ActivityVipBinding
        get() = bindingLazy.value

    /**
     * Read once when the activity is constructed; it falls back to an empty string when no user
     * info is stored.
     */
    private val userInfoId: String = AccountCenter.loadUserInfo()?.userId ?: ""

    private val viewModelLazy: Lazy<VipViewModel> = viewModels()

    private val viewModel: VipViewModel
        get() = viewModelLazy.value

    /**
     * onCreate sets this to null when there is no purchase or its order cannot be parsed, and the
     * binding block is then skipped.
     */
    var vipInfo: UserVipInfoModel? = UserVipInfoModel.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("unsub_view")
        // The check is started before the purchase is read; its LoginCallbackImpl refreshes the
        // panel through onRefresh when it completes.
        checkUserSubscribeStatus()
        val purchase1 = PurchaseManager.getPurchase()
        vipInfo = if (purchase1 != null) {
            val order = purchase1.parseOrder()
            if (order != null) {
                Logger2.verbose("VipViewModel") { "getVipModel purchaseWay: ${purchase1.purchaseWay}" }
                Logger2.verbose("VipViewModel") { "getVipModel subPeriod: ${order.sub_period}" }
                val tranId = order.tran_id
                // The order is expired only when the current time is strictly past expires_date.
                // The order dates are in seconds, so they are turned into milliseconds here and
                // for the date formats below.
                val isExpired = System.currentTimeMillis() > order.expires_date * 1000
                Logger2.verbose("VipViewModel") { "checkVipStatus isExpired: $isExpired" }
                // Fields not named here keep the values from EMPTY. Each order date is in seconds,
                // so a value of 90 becomes 90000 ms before it is formatted.
                UserVipInfoModel.EMPTY.copy(
                    id = tranId,
                    vipStatus = if (isExpired) GlobalRes().getString(R.string.vip_expired) else GlobalRes().getString(R.string.vip_subscribing),
                    validityPeriod = GlobalRes().getString(
                        R.string.vip_valid_date,
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(order.pay_date * 1000),
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(order.expires_date * 1000)
                    ),
                    subscribeType = viewModel.getSubscribeTypeText(order.sub_period).desc,
                    price = GlobalRes().getString(
                        R.string.vip_price,
                        order.renewal_price,
                        viewModel.getSubscribeTypeText(order.sub_period).unit
                    ),
                    paymentType = when (purchase1.purchaseWay) {
                        // A purchaseWay of 1 shows Alipay and 2 shows WeChat Pay; any other value
                        // also shows the Alipay text.
                        1 -> PaymentType.ALIPAY.desc
                        2 -> PaymentType.WECHATPAY.desc
                        else -> PaymentType.ALIPAY.desc
                    },
                    nextTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        order.expires_date * 1000
                    ),
                    feeType = when (order.auto_renew) {
                        // auto_renew 0 maps to false and 1 maps to true, while any other value
                        // gives false with the no-result text; only the text (second) is
                        // displayed.
                        0 -> Pair(
                            false,
                            GlobalRes().getString(R.string.vip_not_auto_renew)
                        )

                        1 -> Pair(true, GlobalRes().getString(R.string.vip_auto_renew))
                        else -> Pair(false, GlobalRes().getString(R.string.vip_no_result))
                    }
                )
            } else {
                null
            }
        } else {
            null
        }
        // Both listeners receive this activity, which gives them access to methods such as
        // cancelSubscription.
        binding.imageViewBack.setOnClickListener(VipCloseClickListener(this))
        binding.textViewCancelSubscribe.setOnClickListener(VipUserInfoClickListener(this))

        // 绑定
        with(binding) {
            vipInfo?.run {
                textViewVipStatus.text = this.vipStatus
                textViewValidDate.text = this.validityPeriod
                textViewVipType.text = this.subscribeType
                textViewVipPrice.text = this.price
                textViewVipPaymentType.text = this.paymentType
                textViewVipNextTime.text = this.nextTime
                textViewVipFee.text = this.feeType.second

                // 刷新UI
                refreshUserInfoPanelUi()
            }
        }
    }

    /**
     * The subscribe call is made only when the view model reports a purchase; loadingStatus drives
     * the spinner while the call runs.
     */
    private fun checkUserSubscribeStatus() {
        val onRefresh: () -> Unit = this::refreshUserInfoPanelUi
        val loadingStatus: (Boolean) -> Unit = { loading -> showLoading(loading) }
        if (viewModel.checkPurchase()) {
            PurchaseManager.subscribe(this, userInfoId, LoginCallbackImpl(loadingStatus, onRefresh))
        }
    }

    /**
     * The panel and the cancel link always share one visibility, and this method runs after the
     * status check, after an "already unsubscribed" result and after a successful cancel.
     */
    fun refreshUserInfoPanelUi() {
        val binding = binding
        if (viewModel.checkPurchase()) {
            binding.linearLayoutUserRenewPanel.visibility = View.VISIBLE
            binding.textViewCancelSubscribe.visibility = View.VISIBLE
        } else {
            binding.linearLayoutUserRenewPanel.visibility = View.GONE
            binding.textViewCancelSubscribe.visibility = View.GONE
        }
    }

    /**
     * gaid serves as the id for PurchaseManager.subscribe, for UnsubscribeHandler and for the
     * signed request.
     */
    fun cancelSubscription(gaid: String, isConfirm: Boolean) {
        val purchase1 = PurchaseManager.getPurchase()
        // Loading is hidden only on the confirm pass, because the first pass has not shown it yet.
        if (purchase1 == null) {
            if (isConfirm) {
                showLoading(false)
            }
            return
        }
        if (purchase1.isSubscription == false) {
            if (isConfirm) {
                showLoading(false)
            }
            return
        }
        // An order that is already unsubscribed gets a toast and a panel refresh instead of a
        // request.
        if (purchase1.isSubscribed == false) {
            ToastUtils.showResource(R.string.purchase_toast_already_unsubscribe)
            if (isConfirm) {
                showLoading(false)
            }
            refreshUserInfoPanelUi()
            return
        }
        // On the first pass, loading is turned on and the purchase state is refreshed before
        // anything is sent.
        if (!isConfirm) {
            showLoading(true)
            // Query the subscription status first, then retry with confirmation
            val toggleCallback = object : ToggleCallback {
                // The success flag is ignored: the retry always runs, and its checks above then
                // see the refreshed purchase.
                override fun onToggle(success: Boolean) {
                    cancelSubscription(gaid, true)
                }
            }
            PurchaseManager.subscribe(this, gaid, toggleCallback)
            return
        }
        val order = purchase1.parseOrder() ?: return
        // Outcome codes are logged under "unsub_click": "1" means the server returned true, "2"
        // means it returned false and "3" means a request error.
        val listener: ResultListener<Boolean> = object : ResultListener<Boolean> {
            override fun onSuccess(separator: Boolean) {
                val success = separator as Boolean
                showLoading(false)
                if (success) {
                    StatsLogger.logOperation("unsub_click", "1")
                    ToastUtils.showResource(R.string.purchase_toast_unsubscribe_success)
                    refreshUserInfoPanelUi()

                    // The screen closes only after a successful cancel; a failure keeps it open so
                    // the user can retry.
                    finish()
                } else {
                    StatsLogger.logOperation("unsub_click", "2")
                    ToastUtils.showResource(R.string.purchase_toast_unsubscribe_failed)
                }
            }

            override fun onError(errorCode: Int, errorData: ResultError) {
                showLoading(false)
                StatsLogger.logOperation("unsub_click", "3")
                ToastUtils.showResource(R.string.purchase_toast_unsubscribe_failed)
            }
        }
        val tranId = order.tran_id
        val curTranId = order.cur_tran_id
        // The handler wraps the listener, and BooleanCallback then delivers the parsed Boolean
        // through it.
        val listenerWithLogging = UnsubscribeHandler(this, gaid, listener)
        val param = JSONObject()
        param.put("tran_id", tranId)
        param.put("cur_tran_id", curTranId)
        val api = "ISO1980006"
        // A slash is prepended when the api path lacks one, so "abc" becomes the base plus "/abc",
        // while "/abc" is appended unchanged.
        val url = "https://subscription.example" + if (!api.startsWith("/")) "/$api" else api
        val request: SignedPostRequest = SignedPostRequest(url, gaid, param)
        request.logEnabled = false
        // The callback is set before enqueue, so the response always has a receiver.
        request.callback = BooleanCallback(listenerWithLogging, true)
        request.enqueue(this)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onDestroy() {
        // The close event is logged before super.onDestroy tears the activity down.
        StatsLogger.logOperation("unsub_close")
        super.onDestroy()
    }
}
