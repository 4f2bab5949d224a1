/*
 * Shows a purchase screen with up to three product rows, an agreement checkbox, and two chained
 * PAG animations. onCreate inflates the layout through the lazy binding, wires the click handlers
 * and starts the first animation, then calls fetchProducts. The base class later calls
 * onProductsUpdated, which fills the price rows and picks a default product. selectProduct and
 * refreshSelection keep the row styles in step with coreLogic.selectedProduct. The flag set when
 * the first animation ends makes onPause and onResume pause and resume the second animation.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle11Binding
import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle10ProductBinding
import app.purchase.config.ProductRepository
import app.purchase.listeners.Style11ActionClickListener
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.formatPrice
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getIntroUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodMonths
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.view.CountdownTimerView
import com.cs.bd.jaltanor.util.replaceLayerText
import com.jaltanor.editor.R
import java.util.Locale
import kotlin.math.roundToInt
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * Reads and writes the selection through coreLogic, which it shares with the base activity. Only
 * the first three products are ever shown.
 */
@SuppressLint("SimpleDateFormat")
class PurchaseStyle11Activity : BasePurchaseActivity() {

    /**
     * The layout is inflated with no parent on first access. Each required view is then looked up
     * in a fixed order. The first lookup that fails ends the search.
     */
    private val _binding: ActivityPurchaseStyle11Binding by lazy {
        val _r = layoutInflater.inflate(R.layout.activity_purchase_style11, null, false)
        // Id of the view currently looked up, reported when it is missing
        var id = R.id.checkBox_user_confirm
        // return@run leaves only this block, so control falls through to the throw below, with id
        // still holding the view that was not found.
        run {
            val checkBoxUserConfirm = _r.findViewById<CheckBox>(id) ?: return@run
            id = R.id.countdownTimerView
            val countdownTimerView = _r.findViewById<CountdownTimerView>(id) ?: return@run
            id = R.id.fl_pag_container
            val flPagContainer = _r.findViewById<FrameLayout>(id) ?: return@run
            id = R.id.fl_pag_container2
            val flPagContainer2 = _r.findViewById<FrameLayout>(id) ?: return@run
            id = R.id.imageView_close
            val imageViewClose = _r.findViewById<ImageView>(id) ?: return@run
            id = R.id.linearLayout_purchase
            val linearLayoutPurchase = _r.findViewById<LinearLayout>(id) ?: return@run
            id = R.id.linearLayout_retry
            val linearLayoutRetry = _r.findViewById<LinearLayout>(id) ?: return@run
            id = R.id.ll_countdown
            val llCountdown = _r.findViewById<LinearLayout>(id) ?: return@run
            id = R.id.ll_purchase_items
            val llPurchaseItems = _r.findViewById<LinearLayout>(id) ?: return@run
            id = R.id.pagView
            val pagView = _r.findViewById<PAGView>(id) ?: return@run
            id = R.id.pagView2
            val pagView2 = _r.findViewById<PAGView>(id) ?: return@run
            id = R.id.purchase_item_1
            // All three product rows are bound with the same item binding, so each row has the
            // same child ids that bindItemPrice and updateItemStyle look up.
            val purchaseItem1 = ItemPurchaseStyle10ProductBinding.bind(_r.findViewById<View>(id) ?: return@run)
            id = R.id.purchase_item_2
            val purchaseItem2 = ItemPurchaseStyle10ProductBinding.bind(_r.findViewById<View>(id) ?: return@run)
            id = R.id.purchase_item_3
            val purchaseItem3 = ItemPurchaseStyle10ProductBinding.bind(_r.findViewById<View>(id) ?: return@run)
            id = R.id.textView_member_service_agreement
            val textViewMemberServiceAgreement = _r.findViewById<TextView>(id) ?: return@run
            id = R.id.textView_price_desc
            val textViewPriceDesc = _r.findViewById<TextView>(id) ?: return@run
            id = R.id.textView_purchase
            val textViewPurchase = _r.findViewById<TextView>(id) ?: return@run
            id = R.id.textView_restore_purchase
            val textViewRestorePurchase = _r.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_count_down
            val tvCountDown = _r.findViewById<TextView>(id) ?: return@run
            // return@lazy hands the finished binding to the delegate, so it is built only once.
            // The cast needs the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return@lazy ActivityPurchaseStyle11Binding(
                _r as ConstraintLayout,
                checkBoxUserConfirm,
                countdownTimerView,
                flPagContainer,
                flPagContainer2,
                imageViewClose,
                linearLayoutPurchase,
                linearLayoutRetry,
                llCountdown,
                llPurchaseItems,
                pagView,
                pagView2,
                purchaseItem1,
                purchaseItem2,
                purchaseItem3,
                textViewMemberServiceAgreement,
                textViewPriceDesc,
                textViewPurchase,
                textViewRestorePurchase,
                tvCountDown,
            )
        }
        // Reached only when one of the lookups above returned null. The message names the resource
        // entry of the missing view.
        throw NullPointerException("Missing required view with ID: " + _r.resources.getResourceName(id))
    }

    /**
     * The first read of binding runs the lazy inflation. In practice that happens in onCreate,
     * just before setContentView.
     */
    private val binding get() = _binding

    /**
     * An index beyond the list is ignored. For example, with two products, tapping the third row
     * changes nothing.
     */
    fun selectProduct(index: Int) {
        val product = coreLogic.products.getOrNull(index) ?: return
        coreLogic.selectedProduct = product
        refreshSelection()
    }

    /**
     * All three rows are restyled on every call, including rows that have no product behind them.
     */
    fun refreshSelection() {
        binding.purchaseItem1.root.updateItemStyle(0)
        binding.purchaseItem2.root.updateItemStyle(1)
        binding.purchaseItem3.root.updateItemStyle(2)
    }

    /**
     * A row counts as selected when the product at its index equals coreLogic.selectedProduct.
     * Selected rows get black description text and unselected rows get white.
     */
    fun View.updateItemStyle(index: Int) {
        val isSelected = coreLogic.selectedProduct == coreLogic.products.getOrNull(index)
        val textColor = if (isSelected) {
            Color.parseColor("#FF000000")
        } else {
            Color.parseColor("#FFFFFFFF")
        }
        // The background family depends on the selected product's isSubscription and not on this
        // row's product. All three rows therefore switch between the mipmap and drawable
        // backgrounds together.
        val product = coreLogic.selectedProduct
        val isYearly = product != null && product.isSubscription
        if (isSelected) {
            setBackgroundResource(
                if (isYearly) {
                    R.mipmap.bg_purchase_start_progress_item_h_selected
                } else {
                    R.drawable.bg_purchase_start_progress_item_selected
                }
            )
        } else {
            setBackgroundResource(
                if (isYearly) {
                    R.mipmap.bg_purchase_start_progress_item_h
                } else {
                    R.drawable.bg_purchase_start_progress_item
                }
            )
        }
        findViewById<TextView>(R.id.textView_item_desc).setTextColor(textColor)
    }

    // Set to true once the user agreed, or when no agreement check is shown
    @JvmField var autoConfirm = false
    // True once the second animation is showing
    private var animationEnabled = false

    // The payment type of this page ("1" WeChat buyout, else Alipay subscription)
    val purchaseChannel: String get() = paymentType

    /**
     * The result controls whether onCreate shows the checkbox or sets autoConfirm to true right
     * away.
     */
    fun needConfirmAgreement(): Boolean = isAvailable()

    /**
     * Called once at the end of onCreate and again each time the retry row is tapped.
     */
    fun fetchProducts() = requestWithTimeout()

    /**
     * Reports the restore through coreLogic before starting the base class purchase flow.
     */
    fun restorePurchase() {
        coreLogic.reportRestore()
        startPurchase()
    }

    /**
     * Returns an empty string when there is no intro period. For example, introPeriodCount 3 fills
     * the trial string resource with "3" and the unit label.
     */
    private fun buildDescription(product: PurchaseProduct): String {
        if (product.introPeriodCount <= 0) {
            return ""
        }
        val unitStr = product.getIntroUnitLabel()
        val periodCount = product.introPeriodCount

        val recommendTryStr = getString(R.string.purchase_product_desc_trail, periodCount.toString(), unitStr)

        return recommendTryStr
    }

    @SuppressLint("SetTextI18n")
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)
        val products = coreLogic.products
        binding.apply {
            // An empty list hides the rows and shows the retry row, whose tap calls fetchProducts.
            if (products.isEmpty()) {
                llPurchaseItems.visibility = View.GONE
                linearLayoutRetry.visibility = View.VISIBLE
            } else {
                llPurchaseItems.visibility = View.VISIBLE
                linearLayoutRetry.visibility = View.GONE

                // Select the second product by default, or the only one
                if (products.size > 1) {
                    // This overwrites any selection made before, each time products arrive. With
                    // three products, the middle row becomes selected.
                    coreLogic.selectedProduct = products[1]
                } else if (!products.isEmpty()) {
                    coreLogic.selectedProduct = products[0]
                }

                // A row with no product at its index returns early and keeps whatever text it
                // already had.
                fun bindItemPrice(root: View, index: Int) {
                    val product = products.getOrNull(index) ?: return
                    val purchaseTv = root.findViewById<TextView>(R.id.textView_price)
                    val textViewItemDesc = root.findViewById<TextView>(R.id.textView_item_desc)
                    val textViewCycleCount = root.findViewById<TextView>(R.id.textView_cycle_count)
                    val textViewCycleUnit = root.findViewById<TextView>(R.id.textView_cycle_unit)
                    val textViewOriginalPrice = root.findViewById<TextView>(R.id.textView_original_price)
                    val tvUserChoose = root.findViewById<TextView>(R.id.tv_user_choose)

                    // The branch depends on the declaration order of periodUnit's enum. Reordering
                    // that enum changes which branch runs.
                    when (product.periodUnit.ordinal) {
                        6 -> {
                            val periodCount = product.getPeriodMonths()
                            val priceValue = product.getFormattedPrice().toDouble()
                            // The per-period figure is the price divided by getPeriodMonths. For
                            // example, 30.0 over 3 gives "10.00". The default locale decides the
                            // decimal separator.
                            val discountedPrice = String.format(Locale.getDefault(), "%.2f", priceValue / periodCount)

                            // priceValue is a Double, so the template prints it as Kotlin's
                            // toString does. For example, 30 shows as "¥30.0".
                            purchaseTv.text = "¥$priceValue/${product.getPeriodLabel()}"
                            textViewItemDesc.text = buildDescription(product)
                            textViewCycleCount.text = "¥$discountedPrice"
                            textViewCycleUnit.text = getString(R.string.unit_week)

                            tvUserChoose.text = getString(R.string.purchase_product_user_chose_1)
                        }
                        7 -> {
                            val periodCount = product.getPeriodMonths()
                            val priceValue = product.getFormattedPrice().toDouble()
                            val discountedPrice = String.format(Locale.getDefault(), "%.2f", priceValue / periodCount)

                            // This branch uses the season unit string in place of getPeriodLabel.
                            purchaseTv.text = "¥$priceValue/${getString(R.string.unit_season)}"
                            textViewItemDesc.text = buildDescription(product)
                            textViewCycleCount.text = "¥$discountedPrice"
                            textViewCycleUnit.text = getString(R.string.unit_week)

                            tvUserChoose.text = getString(R.string.purchase_product_user_chose_3)
                        }
                        8 -> {
                            val periodCount = product.getPeriodMonths()
                            val priceValue = product.getFormattedPrice().toDouble()
                            val discountedPrice = String.format(Locale.getDefault(), "%.2f", priceValue / periodCount)

                            purchaseTv.text = "¥$priceValue/${product.getPeriodLabel()}"
                            textViewItemDesc.text = buildDescription(product)
                            textViewCycleCount.text = "¥$discountedPrice"
                            textViewCycleUnit.text = getString(R.string.unit_week)

                            tvUserChoose.text = getString(R.string.purchase_product_user_chose_2)
                            // Only this branch writes the original price. The other branches leave
                            // that view's text as the layout set it.
                            textViewOriginalPrice.text = root.resources.getString(R.string.purchase_product_desc_original_price, product.originalPrice.formatPrice(), product.getPeriodLabel())
                        }
                        else -> {
                            val periodCount = product.getPeriodMonths()
                            val priceValue = product.getFormattedPrice().toDouble()
                            val discountedPrice = String.format(Locale.getDefault(), "%.2f", priceValue / periodCount)

                            purchaseTv.text = "¥$priceValue/${product.getPeriodLabel()}"
                            textViewItemDesc.text = buildDescription(product)
                            textViewCycleCount.text = "¥$discountedPrice"
                            textViewCycleUnit.text = getString(R.string.unit_week)

                            tvUserChoose.text = getString(R.string.purchase_product_user_chose_1)
                        }
                    }

                    // Strike-through is added for every bound row after the branch. OR-ing the
                    // flag keeps the paint's other flags.
                    textViewOriginalPrice.paint.flags = textViewOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // Row order matches list order: the first row shows index 0 and the third shows
                // index 2.
                bindItemPrice(binding.purchaseItem1.root, 0)
                bindItemPrice(binding.purchaseItem2.root, 1)
                bindItemPrice(binding.purchaseItem3.root, 2)
            }
            // Runs for empty lists too, so stale highlights are restyled either way.
            refreshSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // The binding inflated on first access becomes the content view, before any listener
            // is attached.
            setContentView(root)

            // Alpha of the close button and the price description
            val closeAlpha = closeOpacity
            // Each alpha is applied only when the base class provides a non-null value. Otherwise
            // the layout's alpha stays.
            if (closeAlpha != null) {
                imageViewClose.alpha = closeAlpha.toFloat()
            }

            val priceAlpha = priceOpacity
            if (priceAlpha != null) {
                textViewPriceDesc.alpha = priceAlpha.toFloat()
            }

            // The close listener receives this activity, so it can act on the screen.
            imageViewClose.setOnClickListener(Style11ActionClickListener(this@PurchaseStyle11Activity))

            purchaseItem1.root.setOnClickListener { selectProduct(0) }
            purchaseItem2.root.setOnClickListener { selectProduct(1) }
            purchaseItem3.root.setOnClickListener { selectProduct(2) }

            textViewRestorePurchase.setOnClickListener { restorePurchase() }

            // Taps are ignored until autoConfirm is true, and also when no product is selected.
            linearLayoutPurchase.setOnClickListener {
                if (autoConfirm) {
                    coreLogic.selectedProduct?.let { purchaseProduct(it) }
                }
            }
            linearLayoutRetry.setOnClickListener { fetchProducts() }

            // Toggling the box fires its change listener, which updates autoConfirm just as a
            // direct tap would.
            textViewMemberServiceAgreement.setOnClickListener { checkBoxUserConfirm.toggle() }

            // When no agreement is required, the box is hidden and autoConfirm is set to true, so
            // the purchase row works at once.
            if (needConfirmAgreement()) {
                checkBoxUserConfirm.visibility = View.VISIBLE
                checkBoxUserConfirm.setOnCheckedChangeListener { _, isChecked -> autoConfirm = isChecked }
            } else {
                checkBoxUserConfirm.visibility = View.GONE
                autoConfirm = true
            }

            // The first animation's end sets animationEnabled, shows the second container and
            // plays pagView2. From then on, onPause and onResume manage the second animation.
            pagView.setScaleMode(PAGScaleMode.Zoom)
            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {}

                override fun onAnimationEnd(view: PAGView?) {
                    animationEnabled = true
                    flPagContainer2.visibility = View.VISIBLE
                    pagView2.play()
                }

                override fun onAnimationCancel(view: PAGView?) {}

                override fun onAnimationRepeat(view: PAGView?) {}

                override fun onAnimationUpdate(view: PAGView?) {}
            })
            flPagContainer.visibility = View.VISIBLE

            val file = PAGFile.Load(assets, "pag/purchase_start_progress_2.pag")

            // Two product lists are built for this page's payment type. The price of the second
            // entry in each drives the percentage shown in the intro animation. A missing entry
            // counts as 0.0.
            val yearProducts = ProductRepository.buildProducts("22", purchaseChannel, false)
            val monthProducts = ProductRepository.buildProducts("23", purchaseChannel, false)
            val monthPrice = monthProducts.getOrNull(1)?.price ?: 0.0
            val yearPrice = yearProducts.getOrNull(1)?.price ?: 0.0
            // If yearPrice is 0, the ratio is NaN or infinite and falls back to 50. A rounded 0
            // also falls back to 50. Example: monthPrice
            // 10.0 and yearPrice 40.0 give 25.
            val discountRatio = monthPrice / yearPrice * 100
            // The ratio is rounded only when it is finite. Any exception, a non-finite value, or a
            // rounded 0 all give 50.
            val price = try {
                discountRatio.takeIf { it.isFinite() }?.roundToInt()?.takeIf { it != 0 }
            } catch (_: Exception) {
                null
            } ?: 50

            // The fonts are registered from assets before the text replacement, so the replaced
            // layers can use them.
            val boldFont = PAGFont.RegisterFont(assets, "fonts/Roboto-Bold.otf")
            val blackItalicFont = PAGFont.RegisterFont(assets, "fonts/Roboto-BlackItalic.otf")
            file.replaceLayerText(0, getString(R.string.purchase_style11_intro_desc_1))
            // Layer 1 shows the computed percentage in the black italic font. Layers 0, 2 and 3
            // get localized strings.
            file.replaceLayerText(1, price.toString(), blackItalicFont)
            file.replaceLayerText(2, getString(R.string.purchase_style11_intro_desc_3))
            file.replaceLayerText(3, getString(R.string.purchase_style11_intro_desc_2))
            // Layer 4 only gets the bold font, with no new text passed.
            file.replaceLayerText(4, font = boldFont)
            // The composition has to be set before play. When it ends, the listener above starts
            // the second animation.
            pagView.setComposition(file)
            pagView.play()
        }

        // Products are requested only after every row, listener and animation is set up, so
        // onProductsUpdated finds a ready screen.
        fetchProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides and empties the second container and stops pagView2, whether or not the first
        // animation ever finished.
        binding.flPagContainer2.visibility = View.GONE
        binding.flPagContainer2.removeAllViews()
        binding.pagView2.stop()
    }

    override fun onPause() {
        super.onPause()
        // Before the first animation ends the flag is false, so pausing leaves pagView2 alone.
        if (animationEnabled) {
            binding.flPagContainer2.visibility = View.GONE
            binding.pagView2.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (animationEnabled) {
            binding.flPagContainer2.visibility = View.VISIBLE
            // Shows the container again and resumes pagView2, mirroring the pause above.
            binding.pagView2.onResume()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
