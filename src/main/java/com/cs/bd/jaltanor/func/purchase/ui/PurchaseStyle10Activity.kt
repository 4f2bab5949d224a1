/*
 * Drives a subscription purchase page that shows up to three products, lets the user pick one, and
 * buys it only when the agreement state allows it. The layout is inflated lazily into a binding
 * the first time binding is read, which onCreate does through setContentView. When products
 * arrive, onProductsUpdated either shows a retry row or fills the three item views and picks a
 * default, then refreshItemStates repaints every item from coreLogic.selectedProduct. An intro
 * animation controls the Lottie background, and animationEnabled lets onResume and onPause touch
 * that background only after the intro has ended. When a purchase is still needed for scene "23",
 * a countdown opens that scene and closes this page.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle10Binding
import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle10ProductBinding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getIntroUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodMonths
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.utils.PageCountDownTimer
import com.cs.bd.jaltanor.func.purchase.ui.view.PurchaseStyle10IntroView
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.jaltanor.editor.R

import app.abtest.config.SceneConfig
import app.ad.monet.util.NetworkUtils
import app.purchase.listeners.Style10RetryClickListener
import app.subscribe.listener.CombinedListener

import java.util.Locale

/**
 * coreLogic from the base class is the shared state here: several methods read and write its
 * products and selectedProduct, so each write to selectedProduct is followed by a repaint of all
 * slots.
 */
class PurchaseStyle10Activity : BasePurchaseActivity() {
    
    companion object {
        const val defaultIndex = 0
    }
    
    /**
     * Set to true only in the intro animator's end listener. Until then onResume and onPause leave
     * the Lottie view alone, so they cannot start it before the intro finishes.
     */
    private var animationEnabled: Boolean = false
    
    @JvmField var confirmNotRequired: Boolean = false
    
    // Looks up every required view in turn; the first missing one is reported by its resource name.
    private val bindingLazy = lazy<ActivityPurchaseStyle10Binding> {
        // Inflated without a parent; setContentView in onCreate attaches it. That call is the
        // first read of binding, so it is what runs this block.
        val view = layoutInflater.inflate(R.layout.activity_purchase_style10, null, false)
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // already holds that view's id for the error below.
        var missingId = R.id.checkBox_user_confirm
        val checkBoxUserConfirm = view.findViewById<CheckBox>(R.id.checkBox_user_confirm)
        if (checkBoxUserConfirm != null) {
            missingId = R.id.imageView_close
            val imageViewClose = view.findViewById<ImageView>(R.id.imageView_close)
            if (imageViewClose != null) {
                missingId = R.id.introView
                val introView = view.findViewById<PurchaseStyle10IntroView>(R.id.introView)
                if (introView != null) {
                    missingId = R.id.linearLayout_purchase
                    val linearLayoutPurchase = view.findViewById<LinearLayout>(R.id.linearLayout_purchase)
                    if (linearLayoutPurchase != null) {
                        missingId = R.id.linearLayout_retry
                        val linearLayoutRetry = view.findViewById<LinearLayout>(R.id.linearLayout_retry)
                        if (linearLayoutRetry != null) {
                            missingId = R.id.ll_purchase_items
                            val llPurchaseItems = view.findViewById<LinearLayout>(R.id.ll_purchase_items)
                            if (llPurchaseItems != null) {
                                missingId = R.id.lottieBg
                                val lottieBg = view.findViewById<LottieAnimationView>(R.id.lottieBg)
                                if (lottieBg != null) {
                                    missingId = R.id.purchase_item_1
                                    val purchaseItem1View = view.findViewById<View>(R.id.purchase_item_1)
                                    if (purchaseItem1View != null) {
                                        val purchaseItem1 = ItemPurchaseStyle10ProductBinding.bind(purchaseItem1View)
                                        missingId = R.id.purchase_item_2
                                        val purchaseItem2View = view.findViewById<View>(R.id.purchase_item_2)
                                        if (purchaseItem2View != null) {
                                            val purchaseItem2 = ItemPurchaseStyle10ProductBinding.bind(purchaseItem2View)
                                            missingId = R.id.purchase_item_3
                                            val purchaseItem3View = view.findViewById<View>(R.id.purchase_item_3)
                                            if (purchaseItem3View != null) {
                                                val purchaseItem3 = ItemPurchaseStyle10ProductBinding.bind(purchaseItem3View)
                                                missingId = R.id.textView_member_service_agreement
                                                val textViewMemberServiceAgreement =
                                                    view.findViewById<TextView>(R.id.textView_member_service_agreement)
                                                if (textViewMemberServiceAgreement != null) {
                                                    missingId = R.id.textView_purchase
                                                    val textViewPurchase = view.findViewById<TextView>(R.id.textView_purchase)
                                                    if (textViewPurchase != null) {
                                                        missingId = R.id.textView_restore_purchase
                                                        val textViewRestorePurchase =
                                                            view.findViewById<TextView>(R.id.textView_restore_purchase)
                                                        if (textViewRestorePurchase != null) {
                                                            // The root is cast to ConstraintLayout. A different
                                                            // root type in the layout makes this throw
                                                            // ClassCastException instead of the message below.
                                                            return@lazy ActivityPurchaseStyle10Binding(
                                                                view as ConstraintLayout,
                                                                checkBoxUserConfirm,
                                                                imageViewClose,
                                                                introView,
                                                                linearLayoutPurchase,
                                                                linearLayoutRetry,
                                                                llPurchaseItems,
                                                                lottieBg,
                                                                purchaseItem1,
                                                                purchaseItem2,
                                                                purchaseItem3,
                                                                textViewMemberServiceAgreement,
                                                                textViewPurchase,
                                                                textViewRestorePurchase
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
        }
        // Reached only when some lookup returned null. The exception comes out of the first read
        // of binding, which is setContentView in onCreate.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    /**
     * Delegates to bindingLazy, so the view tree is inflated once and later reads return the same
     * binding.
     */
    private val binding: ActivityPurchaseStyle10Binding by bindingLazy
    
    private fun getProductDescription(product: PurchaseProduct): String {
        var desc = ""
        // Returns an empty string when the product has no intro period. For example,
        // introPeriodCount 3 fills the trial text with "3" and the intro unit label, while 0
        // leaves the item description blank.
        if (product.introPeriodCount > 0) {
            desc = getString(
                R.string.purchase_product_desc_trail,
                product.introPeriodCount.toString(),
                product.getIntroUnitLabel()
            )
        }
        return desc
    }
    
    /**
     * Called by the three item click listeners with 0, 1 or 2. An index past the end of
     * coreLogic.products returns without changing the selection, so tapping a slot that has no
     * product does nothing.
     */
    fun selectProduct(index: Int) {
        val product = coreLogic.products.getOrNull(index) ?: return
        coreLogic.selectedProduct = product
        refreshItemStates()
    }
    
    /**
     * Repaints all three slots, because selecting one product must also clear the highlight on the
     * slot that was selected before.
     */
    private fun refreshItemStates() {
        val binding = binding
        updateItemState(binding.purchaseItem1.root, 0)
        updateItemState(binding.purchaseItem2.root, 1)
        updateItemState(binding.purchaseItem3.root, 2)
    }
    
    private fun updateItemState(view: View, index: Int) {
        val selectedProduct = coreLogic.selectedProduct
        // A slot counts as selected when its product equals coreLogic.selectedProduct. A slot with
        // no product compares null with the selection, so it shows as selected only when nothing
        // is selected.
        val isSelected = selectedProduct == coreLogic.products.getOrNull(index)
        // The background family comes from the selected product's isSubscription, not from this
        // slot's product, so all three slots switch between the mipmap and drawable backgrounds
        // together. With no selection the value is false.
        val isMonth = selectedProduct?.isSubscription ?: false
        // Selected slots get black description text and the others get white.
        val color = if (isSelected) {
            Color.parseColor("#FF000000")
        } else {
            Color.parseColor("#FFFFFFFF")
        }
        val bgRes = if (isSelected) {
            if (isMonth) {
                R.mipmap.bg_purchase_start_progress_item_h_selected
            } else {
                R.drawable.bg_purchase_start_progress_item_selected
            }
        } else {
            if (isMonth) {
                R.mipmap.bg_purchase_start_progress_item_h
            } else {
                R.drawable.bg_purchase_start_progress_item
            }
        }
        view.setBackgroundResource(bgRes)
        view.findViewById<TextView>(R.id.textView_item_desc).setTextColor(color)
    }
    
    @SuppressLint("SetTextI18n")
    private fun bindItemPrice(view: View, index: Int) {
        // Fills one slot's price texts from the product at index. A slot beyond the end of the
        // list keeps whatever its layout shows.
        val product = coreLogic.products.getOrNull(index) ?: return
        val textViewPrice = view.findViewById<TextView>(R.id.textView_price)
        val textViewItemDesc = view.findViewById<TextView>(R.id.textView_item_desc)
        val textViewCycleCount = view.findViewById<TextView>(R.id.textView_cycle_count)
        val textViewCycleUnit = view.findViewById<TextView>(R.id.textView_cycle_unit)
        val textView = view.findViewById<TextView>(R.id.tv_user_choose)
        // Period units with ordinal 7 and 8 get their own label texts, all others the default one
        val chosenText = when (product.periodUnit.ordinal) {
            7 -> {
                val monthCount = product.getPeriodMonths()
                val priceStr = product.getFormattedPrice().toDouble()
                val cycleCountStr = String.format(Locale.getDefault(), "%.2f", priceStr / monthCount)
                // This branch labels the full price with the season unit instead of the product's
                // own period label.
                textViewPrice.text = "¥$priceStr/${getString(R.string.unit_season)}"
                textViewItemDesc.text = getProductDescription(product)
                textViewCycleCount.text = "¥$cycleCountStr"
                textViewCycleUnit.text = getString(R.string.unit_week)
                getString(R.string.purchase_product_user_chose_3)
            }
            
            // Works the same as the default branch and differs only in the chosen-text string it
            // returns.
            8 -> {
                val monthCount = product.getPeriodMonths()
                val priceStr = product.getFormattedPrice().toDouble()
                val cycleCountStr = String.format(Locale.getDefault(), "%.2f", priceStr / monthCount)
                textViewPrice.text = "¥$priceStr/${product.getPeriodLabel()}"
                textViewItemDesc.text = getProductDescription(product)
                textViewCycleCount.text = "¥$cycleCountStr"
                textViewCycleUnit.text = getString(R.string.unit_week)
                getString(R.string.purchase_product_user_chose_2)
            }
            
            else -> {
                val monthCount = product.getPeriodMonths()
                val priceStr = product.getFormattedPrice().toDouble()
                val cycleCountStr = String.format(Locale.getDefault(), "%.2f", priceStr / monthCount)
                textViewPrice.text = "¥$priceStr/${product.getPeriodLabel()}"
                textViewItemDesc.text = getProductDescription(product)
                textViewCycleCount.text = "¥$cycleCountStr"
                textViewCycleUnit.text = getString(R.string.unit_week)
                getString(R.string.purchase_product_user_chose_1)
            }
        }
        // Each branch yields a different user-chose string, and that string is what tv_user_choose
        // shows.
        textView.text = chosenText
    }
    
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        // super runs first. The code then reads coreLogic.products, not the products argument, so
        // the slots reflect the list that coreLogic holds after super has run.
        super.onProductsUpdated(products)
        val filteredProducts = coreLogic.products
        val binding = binding
        // With no products the item list is hidden and the retry row is shown. Tapping the retry
        // row calls requestWithTimeout again.
        if (filteredProducts.isEmpty()) {
            binding.llPurchaseItems.visibility = View.GONE
            binding.linearLayoutRetry.visibility = View.VISIBLE
        } else {
            binding.llPurchaseItems.visibility = View.VISIBLE
            binding.linearLayoutRetry.visibility = View.GONE
            // The default selection is the second product when there are two or more, otherwise
            // the first. For example, three products select index 1 and one product selects index
            // 0.
            if (filteredProducts.size > 1) {
                coreLogic.selectedProduct = filteredProducts[1]
            } else if (filteredProducts.isNotEmpty()) {
                coreLogic.selectedProduct = filteredProducts[0]
            }
            // All three slots are bound even when there are fewer products, because bindItemPrice
            // returns early for missing indices.
            bindItemPrice(binding.purchaseItem1.root, 0)
            bindItemPrice(binding.purchaseItem2.root, 1)
            bindItemPrice(binding.purchaseItem3.root, 2)
        }
        // Runs on both branches, so the highlights match the new default selection, or the current
        // selection when the list is empty.
        refreshItemStates()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // closeOpacity comes from the base class. When it is null, the close icon keeps the alpha
        // set in the layout.
        closeOpacity?.let { binding.imageViewClose.alpha = it.toFloat() }
        val binding = binding
        binding.imageViewClose.setOnClickListener(Style10RetryClickListener(this))
        // Slot positions map directly to indices into coreLogic.products.
        binding.purchaseItem1.root.setOnClickListener {
            selectProduct(0)
        }
        binding.purchaseItem2.root.setOnClickListener {
            selectProduct(1)
        }
        binding.purchaseItem3.root.setOnClickListener {
            selectProduct(2)
        }
        val textViewRestorePurchase = binding.textViewRestorePurchase
        // Restore reports to coreLogic before it calls startPurchase.
        textViewRestorePurchase.setOnClickListener { view: View? ->
            coreLogic.reportRestore()
            startPurchase()
        }
        val linearLayoutPurchase = binding.linearLayoutPurchase
        // Purchases the selected product only when confirmNotRequired is true and a product is
        // selected; otherwise a toast asks the user to accept the agreement. The protocol click is
        // reported whenever isAvailable() is true, and the report passes whether the purchase was
        // allowed.
        linearLayoutPurchase.setOnClickListener { view: View? ->
            if (confirmNotRequired) coreLogic.selectedProduct?.let { purchaseProduct(it) }
            else NetworkUtils.showToast(this, getString(R.string.purchase_toast_config_user_agreement), false)
            if (isAvailable()) coreLogic.reportProtocolClickUser(confirmNotRequired)
        }
        val linearLayoutRetry = binding.linearLayoutRetry
        linearLayoutRetry.setOnClickListener { view: View? -> requestWithTimeout() }
        val textViewMemberServiceAgreement = binding.textViewMemberServiceAgreement
        // Tapping the agreement text flips the checkbox. When isAvailable() is true, the change
        // listener below then updates confirmNotRequired; otherwise the checkbox is hidden, has no
        // listener, and confirmNotRequired stays true.
        textViewMemberServiceAgreement.setOnClickListener { view: View? ->
            binding.checkBoxUserConfirm.isChecked = !binding.checkBoxUserConfirm.isChecked
        }
        // isAvailable() decides whether the user must tick the agreement before buying.
        if (isAvailable()) {
            binding.checkBoxUserConfirm.visibility = View.VISIBLE
            binding.checkBoxUserConfirm.setOnCheckedChangeListener { _, isChecked ->
                confirmNotRequired = isChecked
            }
        } else {
            binding.checkBoxUserConfirm.visibility = View.GONE
            confirmNotRequired = true
        }
        val binding2 = binding
        // Two listeners go on the intro view's animator set. The background is hidden when the
        // intro starts; when it ends, the background is shown, starts playing, and
        // animationEnabled is set.
        val animator = binding2.introView.animatorSet
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding2.lottieBg.visibility = View.INVISIBLE
            }
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding2.lottieBg.visibility = View.VISIBLE
                animationEnabled = true
                binding2.lottieBg.playAnimation()
            }
        })
        // Requests products when the page is created; the retry row repeats the same call.
        requestWithTimeout()
        if (PurchaseManager.isPurchaseNeeded("23")) {
            // countdownTimer is read as text from the scene config for sceneId and used as
            // seconds. A missing or non-numeric value falls back to 7; for example "10" gives
            // 10000 ms and "abc" gives 7000 ms.
            val configTime = SceneConfig.findScene(sceneId)?.countdownTimer
            val time = configTime?.toIntOrNull() ?: 7
            // Opens the next purchase scene once the countdown ends
            PageCountDownTimer(this, time * 1000L, 5000L) {
                // Both the open and the close callbacks finish this page, so it closes on either
                // outcome of the launch.
                PurchaseLauncher.launchDefault(this, "23", object : CombinedListener {
                    override fun onOpen() = finish()
                    override fun onClose() = finish()
                })
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        val animationView = binding.lottieBg
        // Resumes the background only after the intro has finished, and only if it is not already
        // playing.
        if (animationEnabled && !animationView.isAnimating) {
            animationView.playAnimation()
        }
    }
    
    override fun onPause() {
        super.onPause()
        val animationView = binding.lottieBg
        // Pauses the background while the page is not in the foreground; onResume starts it again.
        if (animationEnabled && animationView.isAnimating) {
            animationView.pauseAnimation()
        }
    }
}
