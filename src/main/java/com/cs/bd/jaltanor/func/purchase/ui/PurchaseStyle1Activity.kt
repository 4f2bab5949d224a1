/*
 * Shows a purchase screen with an asset video, an auto-playing banner, a horizontal product list
 * and a payment section whose icon and texts depend on paymentType. onCreate wires the views and
 * listeners, then calls requestWithTimeout. Product results arrive in onProductsUpdated, which
 * shows either the price area or the retry row and refills productAdapter from coreLogic.products.
 * A click in the list writes coreLogic.selectedProduct, and onProductsUpdated reads it; both then
 * call bindProductPrice to rewrite the price text and the purchase button. The player follows the
 * lifecycle: paused in onPause, resumed in onResume, released in onDestroy.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle1Binding
import app.editor.listener.VideoPlayer
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getIntroUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import app.purchase.callback.ProductFilter
import app.purchase.listeners.*
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style1BannerAdapter
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style1ProductAdapter
import app.purchase.countdown.PurchaseStyle
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R

class PurchaseStyle1Activity : BasePurchaseActivity() {
    private val binding by lazy {
        // Built on first access, which onCreate triggers through setContentView. The layout is
        // inflated with a null parent.
        ActivityPurchaseStyle1Binding.bind(layoutInflater.inflate(R.layout.activity_purchase_style1, null))
    }
    private val player = VideoPlayer(true)
    /**
     * Created on first access, which happens in onCreate when it is assigned to recyclerViewPrice.
     * It is seeded with the current coreLogic.products and starts at defaultIndex. A click stores
     * the product as the selection and refreshes the price texts.
     */
    private val productAdapter by lazy {
        Style1ProductAdapter().also {
            val savedIndex = defaultIndex
            val products = coreLogic.products

            it.productList.clear()
            it.productList.addAll(products)
            it.selectedIndex = savedIndex
            it.onItemClick = { product ->
                coreLogic.selectedProduct = product
                bindProductPrice(product)
            }
        }
    }

    /**
     * Exposed as a plain public field. onCreate sets it to true when isAvailable() is false and
     * the confirm checkbox is hidden.
     */
    @JvmField var agreementSkipped = false

    // The full price list shows only in debug mode
    val purchaseStarted: Boolean get() = debugMode

    /**
     * Returns the base filter only while purchaseStarted is false, and null otherwise.
     */
    override fun getProductFilter(): ProductFilter? {
        return if (!purchaseStarted) {
            super.getProductFilter()
        } else null
    }

    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)

        binding.apply {
            val defaultProduct = coreLogic.selectedProduct
            // Without a selected product, the list is hidden and the retry row is shown. The price
            // description turns INVISIBLE rather than GONE, so it keeps its space.
            if (defaultProduct == null) {
                recyclerViewPrice.visibility = View.GONE
                textViewPriceDesc.visibility = View.INVISIBLE
                linearLayoutRetry.visibility = View.VISIBLE
            } else {
                // The list is hidden first and shown again only when purchaseStarted is true, so
                // outside that mode only the single price line appears.
                recyclerViewPrice.visibility = View.GONE
                textViewPriceDesc.visibility = View.VISIBLE
                linearLayoutRetry.visibility = View.GONE

                bindProductPrice(defaultProduct)

                if (purchaseStarted) {
                    recyclerViewPrice.visibility = View.VISIBLE
                }
            }
        }

        // Each update refills the adapter and resets its highlighted row to defaultIndex (0),
        // whichever row was picked before. notifyDataSetChanged then redraws every row.
        productAdapter.apply {
            val products = coreLogic.products

            productList.clear()
            productList.addAll(products)
            selectedIndex = defaultIndex
        }
        productAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.apply {

            // Both opacities are nullable. When one is null, the view keeps the alpha from the
            // layout.
            closeOpacity?.let { imageViewClose.alpha = it.toFloat() }

            priceOpacity?.let { textViewPriceDesc.alpha = it.toFloat() }

            val source = DataSource().apply {
                setUri(DataSource.buildAssetsUri("video/video_sub_style.mp4"))
            }
            player.attach(videoContainer, source)

            // Banner items come from PurchaseStyle.listForStyle(1).
            banner.apply {
                adapter = Style1BannerAdapter(PurchaseStyle.listForStyle(1))
                autoPlayDuration = 1500.0
                centerScale = 1f
                isAutoPlaying = true
                itemSpace = 12
            }

            // The list starts INVISIBLE until onProductsUpdated decides its visibility. The cast
            // assumes the default item animator; turning off its change animations stops rows from
            // cross-fading when notifyDataSetChanged runs.
            recyclerViewPrice.apply {
                visibility = View.INVISIBLE
                adapter = productAdapter
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }

            // paymentType "1" selects the first icon and strings. Any other value, null included,
            // selects the second set. The same test is repeated below and in bindProductPrice.
            imageViewPaymentIcon.setImageResource(
                when (paymentType) {
                    "1" -> R.mipmap.ic_wechat
                    else -> R.mipmap.ic_alipay
                }
            )

            textViewPayment.text = when (paymentType) {
                "1" -> resources.getString(R.string.wechat_pay)
                else -> resources.getString(R.string.alipay)
            }

            textViewPaymentDesc.text = when (paymentType) {
                "1" -> resources.getString(R.string.wechat_pay_desc)
                else -> resources.getString(R.string.alipay_desc)
            }

            imageViewClose.setOnClickListener(Style1ActionClickListener2(this@PurchaseStyle1Activity))

            textViewRestorePurchase.setOnClickListener(
                Style1ActionClickListener(this@PurchaseStyle1Activity, this@PurchaseStyle1Activity)
            )

            linearLayoutPurchase.setOnClickListener(
                Style1AgreementClickListener(this@PurchaseStyle1Activity, this@PurchaseStyle1Activity)
            )

            linearLayoutRetry.setOnClickListener(Style1HideClickListener(this@PurchaseStyle1Activity))

            // When isAvailable() is false, the checkbox is removed and agreementSkipped is set
            // instead of attaching a listener.
            if (isAvailable()) {
                checkBoxUserConfirm.visibility = View.VISIBLE
                checkBoxUserConfirm.setOnCheckedChangeListener(
                    Style1CheckedListener(this@PurchaseStyle1Activity, this)
                )
            } else {
                checkBoxUserConfirm.visibility = View.GONE
                agreementSkipped = true
            }

            textViewMemberServiceAgreement.setOnClickListener(Style1AgreeClickListener(this, this@PurchaseStyle1Activity))
            textViewUserAgreementDesc.setOnClickListener(Style1PrivacyClickListener(this@PurchaseStyle1Activity))
        }

        // Called last, after the list adapter and click listeners are in place.
        requestWithTimeout()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    /**
     * Resumes only from state 4, so a player in any other state is not restarted here.
     */
    override fun onResume() {
        super.onResume()
        // state 4: playback was paused
        if (player.getState() == 4) {
            player.resume()
        }
    }

    companion object {
        /**
         * Used both for the first selection and after every product update.
         */
        const val defaultIndex = 0
    }

    /**
     * For the price text, type "1" uses the buy string with the formatted price. Any other type
     * with a subscription uses the trial string built from introPeriodCount and the intro unit
     * label; otherwise it uses price plus period label. For the button, type "1" or a
     * non-subscription shows the activate text. Example: type "2" with a subscription shows the
     * trial text, and the button shows price and period.
     */
    fun bindProductPrice(product: PurchaseProduct) {
        binding.apply {
            textViewPriceDesc.text = if (paymentType == "1") {
                resources.getString(R.string.purchase_price_desc_1_buy, product.getFormattedPrice())
            } else {
                if (product.isSubscription) {
                    resources.getString(
                        R.string.purchase_price_desc_1_sub_trail,
                        product.introPeriodCount.toString(),
                        product.getIntroUnitLabel()
                    )
                } else {
                    resources.getString(R.string.purchase_price_desc_1_sub, product.getFormattedPrice(), product.getPeriodLabel())
                }
            }

            textViewPurchase.text = if (paymentType == "1") {
                resources.getString(R.string.purchase_confirm_activate)
            } else {
                if (product.isSubscription) {
                    resources.getString(R.string.purchase_style1_sub_btn_desc, product.getFormattedPrice(), product.getPeriodLabel())
                } else {
                    resources.getString(R.string.purchase_confirm_activate)
                }
            }
        }
    }
}
