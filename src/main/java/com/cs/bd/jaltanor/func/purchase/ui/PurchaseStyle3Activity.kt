/*
 * Shows a purchase screen with the same flow as the style 2 screen but without a video: a Lottie
 * view is part of the checked layout, and the banner uses style number 3. onCreate reads binding
 * first, which inflates the layout and checks every required view, then applies opacities, sets
 * the banner and subtitle, sets the listeners and calls requestWithTimeout. onProductsUpdated
 * later reads coreLogic.selectedProduct to choose between the retry row and a price description.
 * autoConfirmed is set true when the confirmation checkbox is hidden.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.purchase.countdown.PurchaseStyle
import app.purchase.listeners.Style3ActionClickListener
import app.purchase.listeners.Style3AgreementClickListener
import app.purchase.listeners.Style3CheckedChangeListener
import app.purchase.listeners.Style3ClickListener
import app.purchase.listeners.Style3HideClickListener
import app.purchase.listeners.Style3RetryClickListener
import com.airbnb.lottie.LottieAnimationView
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle3Binding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getIntroUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style1BannerAdapter
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.view.RecyclerBanner
import com.jaltanor.editor.R

/**
 * All views are reached through the lazy binding, so nothing is inflated until binding is first
 * read in onCreate.
 */
class PurchaseStyle3Activity : BasePurchaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    // Inflates the layout and binds every required view; fails with the id of the first missing one
    private val bindingLazy: Lazy<ActivityPurchaseStyle3Binding> = lazy {
        // Inflating without a parent returns the layout root, which is later cast to
        // ConstraintLayout; a root of another type makes the cast throw.
        val view = layoutInflater.inflate(R.layout.activity_purchase_style3, null, false)
        // id follows each lookup in turn, so a null result falls through every nested check and
        // the message names the first missing view; lav_bg is checked fourth, between
        // imageView_close and linearLayout_purchase.
        var id = R.id.banner
        val banner = view.findViewById<RecyclerBanner>(R.id.banner)
        if (banner != null) {
            id = R.id.checkBox_user_confirm
            val checkBoxUserConfirm = view.findViewById<CheckBox>(R.id.checkBox_user_confirm)
            if (checkBoxUserConfirm != null) {
                id = R.id.imageView_close
                val imageViewClose = view.findViewById<ImageView>(R.id.imageView_close)
                if (imageViewClose != null) {
                    id = R.id.lav_bg
                    val lavBg = view.findViewById<LottieAnimationView>(R.id.lav_bg)
                    if (lavBg != null) {
                        id = R.id.linearLayout_purchase
                        val linearLayoutPurchase = view.findViewById<LinearLayout>(R.id.linearLayout_purchase)
                        if (linearLayoutPurchase != null) {
                            id = R.id.linearLayout_retry
                            val linearLayoutRetry = view.findViewById<LinearLayout>(R.id.linearLayout_retry)
                            if (linearLayoutRetry != null) {
                                id = R.id.textView_member_service_agreement
                                val textViewMemberServiceAgreement =
                                    view.findViewById<TextView>(R.id.textView_member_service_agreement)
                                if (textViewMemberServiceAgreement != null) {
                                    id = R.id.textView_price_desc
                                    val textViewPriceDesc = view.findViewById<TextView>(R.id.textView_price_desc)
                                    if (textViewPriceDesc != null) {
                                        id = R.id.textView_price_desc_subtitle
                                        val textViewPriceDescSubtitle =
                                            view.findViewById<TextView>(R.id.textView_price_desc_subtitle)
                                        if (textViewPriceDescSubtitle != null) {
                                            id = R.id.textView_purchase
                                            val textViewPurchase = view.findViewById<TextView>(R.id.textView_purchase)
                                            if (textViewPurchase != null) {
                                                id = R.id.textView_restore_purchase
                                                val textViewRestorePurchase =
                                                    view.findViewById<TextView>(R.id.textView_restore_purchase)
                                                if (textViewRestorePurchase != null) {
                                                    id = R.id.textView_title
                                                    val textViewTitle = view.findViewById<TextView>(R.id.textView_title)
                                                    if (textViewTitle != null) {
                                                        // Reached only when all twelve views are found; lazy
                                                        // keeps this binding for later reads.
                                                        return@lazy ActivityPurchaseStyle3Binding(
                                                            view as ConstraintLayout,
                                                            banner, checkBoxUserConfirm, imageViewClose, lavBg,
                                                            linearLayoutPurchase, linearLayoutRetry,
                                                            textViewMemberServiceAgreement, textViewPriceDesc,
                                                            textViewPriceDescSubtitle, textViewPurchase,
                                                            textViewRestorePurchase, textViewTitle
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id becomes a resource name for the message; lazy keeps no exception, so the
        // next read of binding inflates and checks again.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The first read of this property, wherever it happens, runs the inflation and the checks.
     */
    val binding: ActivityPurchaseStyle3Binding get() = bindingLazy.value


    /**
     * Reads coreLogic.selectedProduct after super has run; the products list passed in is not read.
     */
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        // super runs before selectedProduct is read, so the read sees any change super made.
        super.onProductsUpdated(products)

        binding.also { binding ->
            val product = coreLogic.selectedProduct

            // With no selected product, only the retry row's visibility changes and the price text
            // keeps its last value.
            if (product == null) {
                binding.linearLayoutRetry.visibility = View.VISIBLE
            } else {
                binding.linearLayoutRetry.visibility = View.GONE

                // Only paymentType equal to the string "1" uses purchase_price_desc_2_buy with
                // just the formatted price; every other value goes to the else branch.
                binding.textViewPriceDesc.text = if (paymentType == "1") {
                    product.run {
                        resources.getString(
                            R.string.purchase_price_desc_2_buy, getFormattedPrice()
                        )
                    }
                } else {
                    // The trial string takes intro period count as text, intro unit label,
                    // formatted price and period label in that order; for example, a count of 7 is
                    // passed as "7".
                    if (product.isSubscription) {
                        product.run {
                            resources.getString(
                                R.string.purchase_price_desc_2_sub_trail,
                                introPeriodCount.toString(),
                                getIntroUnitLabel(),
                                getFormattedPrice(),
                                getPeriodLabel(),
                            )
                        }
                    } else {
                        // Non-subscription products get only the formatted price and the period
                        // label.
                        product.run {
                            resources.getString(
                                R.string.purchase_price_desc_2_sub, getFormattedPrice(), getPeriodLabel()
                            )
                        }
                    }
                }
            }
        }
    }

    @JvmField var autoConfirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of binding happens here, after super.onCreate, so a missing required view
        // throws at this call.
        setContentView(binding.root)

        val binding = binding
        // A null opacity leaves the layout's alpha unchanged; a value is converted with toFloat
        // before it is applied.
        closeOpacity?.let { binding.imageViewClose.alpha = it.toFloat() }
        // Both price texts take the same priceOpacity value.
        priceOpacity?.let {
            binding.textViewPriceDesc.alpha = it.toFloat()
            binding.textViewPriceDescSubtitle.alpha = it.toFloat()
        }

        // The banner adapter gets PurchaseStyle.listForStyle(3); duration, scale and spacing are
        // set before autoPlaying is turned on.
        binding.banner.apply {
            adapter = Style1BannerAdapter(PurchaseStyle.listForStyle(3))
            autoPlayDuration = 1500.0
            centerScale = 1.0f
            autoPlaying = true
            itemSpace = 12
        }

        // The subtitle uses the same "1" test on paymentType and is set only here, not when
        // products update.
        binding.textViewPriceDescSubtitle.text = if (paymentType == "1") {
            getString(R.string.purchase_price_desc_subtitle_2)
        } else {
            getString(R.string.purchase_price_desc_subtitle_1)
        }

        // Each listener gets this activity, and Style3ActionClickListener and
        // Style3AgreementClickListener get it for both parameters.
        binding.imageViewClose.setOnClickListener(Style3RetryClickListener(this))
        binding.textViewRestorePurchase.setOnClickListener(Style3ActionClickListener(this, this))
        binding.linearLayoutPurchase.setOnClickListener(Style3AgreementClickListener(this, this))
        binding.linearLayoutRetry.setOnClickListener(Style3HideClickListener(this))

        // If isAvailable() is false the checkbox is hidden, gets no listener, and autoConfirmed is
        // set true.
        if(isAvailable()) {
            binding.checkBoxUserConfirm.visibility = View.VISIBLE
            binding.checkBoxUserConfirm.setOnCheckedChangeListener(Style3CheckedChangeListener(this, binding))
        } else {
            binding.checkBoxUserConfirm.visibility = View.GONE
            autoConfirmed = true
        }

        // This listener also gets the binding, like the checkbox listener.
        binding.textViewMemberServiceAgreement.setOnClickListener(
            Style3ClickListener(
                binding,
                this
            )
        )

        // Called last, once views and listeners are all set.
        requestWithTimeout()
    }
}
