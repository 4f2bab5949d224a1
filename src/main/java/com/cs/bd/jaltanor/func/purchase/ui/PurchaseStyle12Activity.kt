/*
 * Shows a purchase screen: it binds its layout, wires click and check listeners, plays a PAG
 * animation with a computed percentage, and then calls requestWithTimeout. When onProductsUpdated
 * runs, it either shows the retry row because no product is selected, or fills the price
 * description with a scaled reference price and the product's own price and period label. Both
 * paths share one binding that is created lazily on first use. skipConfirm becomes true only when
 * isAvailable() returns false in onCreate.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.os.Bundle
import android.view.View

import com.cs.bd.jaltanor.util.replaceLayerText as modifyPagText
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle12Binding
import app.purchase.config.ProductRepository
import app.purchase.listeners.*
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.formatPrice
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity

import com.jaltanor.editor.R

import kotlin.math.roundToInt

import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGScaleMode

class PurchaseStyle12Activity : BasePurchaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var skipConfirm = false

    /**
     * The layout is inflated with no parent and is not attached; setContentView in onCreate
     * attaches its root.
     */
    val binding by lazy {
        ActivityPurchaseStyle12Binding.bind(
            layoutInflater.inflate(
                R.layout.activity_purchase_style12,
                null,
                false,
            )
        )
    }

    /**
     * The base class runs first, then the view reads coreLogic.selectedProduct instead of the
     * passed list.
     */
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)

        val product = coreLogic.selectedProduct
        // With no selected product, the price text is hidden and the retry row is shown; both
        // branches toggle these two views as a pair.
        if (product == null) {
            binding.apply {
                textViewPriceDesc.visibility = View.GONE
                linearLayoutRetry.visibility = View.VISIBLE
            }
            return
        }

        binding.apply {
            textViewPriceDesc.visibility = View.VISIBLE
            linearLayoutRetry.visibility = View.GONE

            // scales the price according to the ordinal of the product's period unit
            val oldPrice = when (product.periodUnit.ordinal) {
                4 -> {
                    product.price * 30f
                }

                5 -> {
                    product.price * 4f
                }

                6 -> {
                    product.price
                }

                7 -> {
                    product.price / 3f
                }

                8 -> {
                    product.price / 12f
                }

                else -> {
                    product.price
                }
            }
            // The first argument is the scaled price and the second is the real price with its
            // period label, each prefixed with the yen sign.
            textViewPriceDesc.text = getString(
                R.string.purchase_price_desc_6_sub,
                "¥${formatPrice(oldPrice)}",
                "¥${product.getFormattedPrice()}/${product.getPeriodLabel()}",
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // init view
        closeOpacity?.let { binding.imageViewClose.alpha = it.toFloat() }
        priceOpacity?.let { binding.textViewPriceDesc.alpha = it.toFloat() }
        binding.imageViewClose.setOnClickListener(Style12ActionClickListener(this))
        binding.textViewRestorePurchase.setOnClickListener(RestoreClickListener(this, this))
        binding.linearLayoutPurchase.setOnClickListener(Style12ClickListener(this, this))
        binding.linearLayoutRetry.setOnClickListener(Style12HideClickListener(this))
        binding.textViewMemberServiceAgreement.setOnClickListener(Style12AgreeClickListener(binding, this))
        // When the checkbox is hidden, skipConfirm is set to true; when it is shown, skipConfirm
        // keeps its false default.
        if (isAvailable()) {
            binding.checkBoxUserConfirm.visibility = View.VISIBLE
            binding.checkBoxUserConfirm.setOnCheckedChangeListener(
                Style12CheckedListener(
                    this,
                    binding
                )
            )
        } else {
            binding.checkBoxUserConfirm.visibility = View.GONE
            skipConfirm = true
        }

        // init pag
        binding.pagView.apply {
            setScaleMode(PAGScaleMode.Zoom)
            val file = PAGFile.Load(context.assets, "pag/purchase_start_progress_3.pag")
            val weekPrice = ProductRepository.buildProducts("22", paymentType, false)
            val yearPrice = ProductRepository.buildProducts("24", paymentType, false)
            // getOrNull(1) takes the second built product, and a list shorter than two gives 0.0.
            val weekProductPrice = weekPrice.getOrNull(1)?.price ?: 0.0
            val yearProductPrice = yearPrice.getOrNull(1)?.price ?: 0.0
            // Example: a year price of 40.0 and a week price of 100.0 give 40.0, while a week
            // price of 0.0 gives infinity or NaN.
            val percent = (yearProductPrice.div(weekProductPrice)) * 100
            // a NaN or infinite ratio, zero or failure falls back to 50
            val roundedPercent = try {
                // A finite result that rounds to 0, such as 0.3, is also dropped.
                percent.takeIf { it.isFinite() }?.roundToInt()?.takeIf { it != 0 }
            } catch (e: Exception) {
                null
            }
            val tmpText = "${roundedPercent ?: 50}"
            val robotoBold = PAGFont.RegisterFont(
                context.assets, "fonts/Roboto-Bold.otf"
            )
            val robotoBlackItalic = PAGFont.RegisterFont(
                context.assets, "fonts/Roboto-BlackItalic.otf"
            )
            // Layer 0 gets the percentage in the black italic font, layers 1 and 2 get string
            // resources, and layer 3 is passed only the bold font, with no text argument.
            file.modifyPagText(0, tmpText, robotoBlackItalic)
            file.modifyPagText(1, getString(R.string.purchase_style11_intro_desc_3))
            file.modifyPagText(2, getString(R.string.purchase_style11_intro_desc_2))
            file.modifyPagText(3, font = robotoBold)
            // The composition is set only after all four layers are edited, and then playback
            // starts.
            setComposition(file)
            play()
        }

        // request data
        requestWithTimeout()
    }
}
