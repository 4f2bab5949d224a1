/*
 * A retain dialog shown over a purchase activity, with a countdown and a price line built from the
 * selected product. initLogic applies the opacity arguments, starts a 15 second two-digit
 * countdown and attaches the close, subscribe and retry listeners. It then calls
 * requestWithTimeout. When products change, onProductsUpdated shows a retry row if nothing is
 * selected. Otherwise it shows a title and price text chosen by the retain payment type and the
 * product's trial or forever period.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.bd.jaltanor.databinding.DialogPurchaseRetainStyle1Binding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.formattedPrice
import com.cs.bd.jaltanor.func.purchase.core.introUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.periodLabel
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseRetainDialog
import com.jaltanor.editor.R
import app.purchase.listeners.RetainDialogClickListener
import domain.module.app.feature.purchase.navigation.listener.RetryClickListener
import domain.module.app.feature.purchase.navigation.listener.SubscribeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class PurchaseRetainStyle1Dialog(
    purchaseActivity: AbsPurchaseActivity
) : BasePurchaseRetainDialog(purchaseActivity) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Binds popupImplView on first access and reuses that binding afterwards.
     */
    private val binding by lazy { DialogPurchaseRetainStyle1Binding.bind(popupImplView) }

    /**
     * A null product counts as non-trial, because null == true is false, so it gets the regular
     * title.
     */
    internal fun resolveTitle(product: PurchaseProduct?): String {
        return context.getString(
            if (product?.isTrialProduct() == true) {
                R.string.purchase_retain_style_1_title_trail
            } else {
                R.string.purchase_retain_style_1_title
            }
        )
    }

    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        // Updates that arrive while the dialog is not available are dropped.
        if (!available) return
        val binding = binding
        val product = coreLogic.selectedProduct
        // With no selected product, the price text is hidden and the retry row is shown instead.
        if (product == null) {
            binding.tvPriceDesc.visibility = View.GONE
            binding.llRetry.visibility = View.VISIBLE
            binding.tvTitle.text = resolveTitle(product)
        } else {
            binding.tvPriceDesc.visibility = View.VISIBLE
            binding.llRetry.visibility = View.GONE
            binding.tvTitle.text = resolveTitle(product)
            // A retain payment type of "1" uses the buy wording; "2", null or anything else uses
            // the subscription wording.
            binding.tvPriceDesc.text = if (argsRetainPaymentType == "1") {
                if (product.periodUnit == PurchaseProduct.PeriodUnit.Forever) {
                    context.resources.getString(
                        R.string.purchase_retain_price_desc_1_buy_forever,
                        product.formattedPrice
                    )
                } else {
                    val periodCount = product.periodCount
                    val periodLabel = product.periodLabel
                    // A count of 1 shows the label alone, while 3 is concatenated with no
                    // separator to give "3" followed by the label.
                    val periodStr = if (periodCount == 1) {
                        periodLabel
                    } else {
                        periodCount.toString() + periodLabel
                    }
                    context.resources.getString(
                        R.string.purchase_retain_price_desc_1_buy,
                        product.formattedPrice,
                        periodStr,
                    )
                }
            } else {
                // Trial text includes the intro period count and unit before the regular price and
                // period.
                if (product.isTrialProduct()) {
                    context.resources.getString(
                        R.string.purchase_retain_price_desc_1_sub_trail,
                        product.introPeriodCount.toString(),
                        product.introUnitLabel,
                        product.formattedPrice,
                        product.periodLabel
                    )
                } else {
                    context.resources.getString(
                        R.string.purchase_retain_price_desc_1_sub,
                        product.formattedPrice,
                        product.periodLabel
                    )
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_purchase_retain_style1

    /**
     * Calls super first, then sets up views and listeners, and only then requests products.
     */
    override fun initLogic() {
        super.initLogic()

        binding.apply {
            // 设置透明度
            argsRetainCloseOpacity?.toFloat()?.let { ivClose.alpha = it }
            // As with the close icon above, a null argument leaves the laid-out alpha unchanged.
            argsRetainPriceOpacity?.toFloat()?.let { tvPriceDesc.alpha = it }

            // 设置定时器倒计
            val countDownSec = 15

            // The starting value of 15 shows as the digits "1" and "5".
            tvRetainSecondTens.text = (countDownSec / 10).toString()
            tvRetainSecondSingle.text = (countDownSec % 10).toString()
            // The work is tied to lifecycleScope, so it stops with that lifecycle; it waits on IO
            // and switches to Main for each view write.
            lifecycleScope.launch(Dispatchers.IO) {
                // Counts 14 down to 0 with a one second delay before each step, so the display
                // reaches "00" after 15 seconds; nothing here acts at zero.
                for (sec in countDownSec - 1 downTo 0) {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        // 刷新UI
                        tvRetainSecondTens.text = (sec / 10).toString()
                        // For example, sec 12 gives tens "1" and units "2".
                        tvRetainSecondSingle.text = (sec % 10).toString()
                    }
                }
            }

            // 点击事件
            ivClose.setOnClickListener(
                RetainDialogClickListener(this@PurchaseRetainStyle1Dialog)
            )
            // The dialog is passed twice, in both of the listener's roles.
            llSubscribe.setOnClickListener(
                SubscribeClickListener(this@PurchaseRetainStyle1Dialog, this@PurchaseRetainStyle1Dialog)
            )
            // The retry row is clickable only while visible, which happens when no product is
            // selected.
            llRetry.setOnClickListener(
                RetryClickListener(this@PurchaseRetainStyle1Dialog, this@PurchaseRetainStyle1Dialog)
            )
        }

        // Called last, so views and listeners are ready before onProductsUpdated runs.
        requestWithTimeout()
    }
}
