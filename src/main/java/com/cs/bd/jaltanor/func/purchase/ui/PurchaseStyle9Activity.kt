/*
 * Shows a purchase screen made of an auto-looping banner, three horizontal showcase lists built
 * from fixed image and string resources, and a horizontal product list driven by productAdapter.
 * Product data arrives through onProductsUpdated, which rebuilds the adapter list and writes the
 * highlighted product back to coreLogic.selectedProduct; tapping a product writes to the same
 * field, so coreLogic holds the shared selection. paymentType "1" shows every product and skips
 * the base filter; any other value shows only the selected product. onCreate wires views, adapters
 * and listeners before calling requestWithTimeout, and the banner is started, stopped and
 * destroyed alongside the activity lifecycle.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle9Binding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style9BannerAdapter
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style9FilterAdapter
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style9ProductAdapter
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.jaltanor.editor.R
import app.purchase.callback.ProductFilter
import app.purchase.countdown.PurchaseStyle
import app.purchase.listeners.Style9ActionClickListener
import app.purchase.listeners.Style9ActionClickListener2
import app.purchase.listeners.Style9AgreementClickListener
import app.purchase.listeners.Style9CheckedListener
import app.purchase.listeners.Style9ClickListener
import app.purchase.listeners.Style9HideClickListener

/**
 * 支付样式9
 */
class PurchaseStyle9Activity : BasePurchaseActivity() {

    /**
     * Inflated on first access through layoutInflater, so it must not be touched before the
     * activity is attached; onCreate's setContentView is normally that first access.
     */
    private val binding: ActivityPurchaseStyle9Binding by lazy {
        ActivityPurchaseStyle9Binding.inflate(layoutInflater)
    }
    /**
     * Built on first use, so paymentType and priceOpacity must already hold their values by then.
     * Until onProductsUpdated runs it shows coreLogic.products with the first item
     * highlighted.
     */
    private val productAdapter: Style9ProductAdapter by lazy {
        Style9ProductAdapter(paymentType, priceOpacity).apply {
            dataList.clear()
            dataList.addAll(coreLogic.products)
            selectedIndex = DEFAULT_INDEX
            notifyDataSetChanged()
            // Stores the tapped product in coreLogic, the same field onProductsUpdated reads to
            // decide the retry row and the repeated list.
            onItemClick = {
                coreLogic.selectedProduct = it
            }
        }
    }

    // Set when the confirm checkbox is hidden, so no user confirmation is required
    @JvmField var purchaseUnavailable = false

    /**
     * For paymentType "1" the base class gets null instead of its filter; every other value keeps
     * the base behaviour unchanged.
     */
    override fun getProductFilter(): ProductFilter? {
        return if (paymentType == "1") {
            null
        } else {
            super.getProductFilter()
        }
    }

    /**
     * The base handling runs first, so the checks below read coreLogic after the base class has
     * processed the new list.
     */
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)
        // The retry row is shown only while no product is selected and hidden as soon as one is.
        if (coreLogic.selectedProduct == null) {
            binding.linearLayoutRetry.visibility = View.VISIBLE
        } else {
            binding.linearLayoutRetry.visibility = View.GONE
        }
        // With paymentType "1" and four products the list holds those four; otherwise a selected
        // product P gives [P, P, P], and no selection gives an empty list.
        val newList = if (paymentType == "1") {
            coreLogic.products
        } else {
            ArrayList<PurchaseProduct>().apply {
                coreLogic.selectedProduct?.let {
                    add(it)
                    add(it)
                    add(it)
                }
            }
        }
        // Each update resets the highlight to DEFAULT_INDEX before the size check below may move
        // it.
        productAdapter.apply {
            dataList.clear()
            dataList.addAll(newList)
            selectedIndex = DEFAULT_INDEX
            notifyDataSetChanged()
        }
        // With three or more entries the third one is highlighted and becomes the selection. For
        // [P, P, P] this leaves P selected; for four "1" products the third replaces any earlier
        // choice. With two or fewer entries index 0 stays highlighted and
        // coreLogic.selectedProduct is left as it was.
        if (newList.size > 2) {
            productAdapter.selectedIndex = 2
            // A second refresh is needed because the one inside the apply block above drew index
            // 0.
            productAdapter.notifyDataSetChanged()
            coreLogic.selectedProduct = newList[2]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding here inflates the layout that every following step works on.
        setContentView(binding.root)

        // Four banner pages, each pairing an image with a title and subtitle string; the banner
        // loops horizontally on its own.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(
            Style9BannerAdapter(
                listOf(
                    PurchaseStyle(
                        R.mipmap.banner_sing,
                        R.string.purchase_style9_title_cartoon,
                        R.string.purchase_style9_subtitle_cartoon
                    ),
                    PurchaseStyle(
                        R.mipmap.banner_cartoon,
                        R.string.purchase_style9_title_sing,
                        R.string.purchase_style9_subtitle_sing
                    ),
                    PurchaseStyle(
                        R.mipmap.banner_image_matting,
                        R.string.purchase_style9_title_image_matting,
                        R.string.purchase_style9_subtitle_image_matting
                    ),
                    PurchaseStyle(
                        R.mipmap.banner_aging,
                        R.string.purchase_style9_title_aging,
                        R.string.purchase_style9_subtitle_aging
                    ),
                )
            )
        )
            .setOrientation(RecyclerView.HORIZONTAL)
            .isAutoLoop(true)

        // This assignment builds productAdapter if onProductsUpdated has not already done so, so
        // the values it reads must be set by this point.
        binding.recycleViewProduct.adapter = productAdapter
        binding.recycleViewProduct.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Each showcase list gets a fixed set of image and caption resource pairs and is never
        // updated after this.
        binding.recyclerViewCartoon.adapter = Style9FilterAdapter(
            listOf(
                PurchaseStyle(
                    R.mipmap.filter_cartoon_1,
                    R.string.purchase_style9_cartoon_1
                ),
                PurchaseStyle(
                    R.mipmap.filter_cartoon_2,
                    R.string.purchase_style9_cartoon_2
                ),
                PurchaseStyle(
                    R.mipmap.filter_cartoon_3,
                    R.string.purchase_style9_cartoon_3
                ),
                PurchaseStyle(
                    R.mipmap.filter_cartoon_4,
                    R.string.purchase_style9_cartoon_4
                ),
                PurchaseStyle(
                    R.mipmap.filter_cartoon_5,
                    R.string.purchase_style9_cartoon_5
                ),
                PurchaseStyle(
                    R.mipmap.filter_cartoon_6,
                    R.string.purchase_style9_cartoon_6
                ),
            )
        )
        binding.recyclerViewCartoon.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.recyclerViewTalmeRen.adapter = Style9FilterAdapter(
            listOf(
                PurchaseStyle(
                    R.mipmap.filter_aging_1,
                    R.string.purchase_style9_aging_1
                ),
                PurchaseStyle(
                    R.mipmap.filter_aging_2,
                    R.string.purchase_style9_aging_2
                ),
                PurchaseStyle(
                    R.mipmap.filter_aging_3,
                    R.string.purchase_style9_aging_3
                ),
                PurchaseStyle(
                    R.mipmap.filter_aging_4,
                    R.string.purchase_style9_aging_4
                ),
                PurchaseStyle(
                    R.mipmap.filter_aging_5,
                    R.string.purchase_style9_aging_5
                ),
            )
        )
        binding.recyclerViewTalmeRen.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.recyclerViewImageMatting.adapter = Style9FilterAdapter(
            listOf(
                PurchaseStyle(
                    R.mipmap.filter_image_matting_1,
                    R.string.purchase_style9_image_matting_1
                ),
                PurchaseStyle(
                    R.mipmap.filter_image_matting_2,
                    R.string.purchase_style9_image_matting_2
                ),
                PurchaseStyle(
                    R.mipmap.filter_image_matting_7,
                    R.string.purchase_style9_image_matting_6
                ),
                PurchaseStyle(
                    R.mipmap.filter_image_matting_4,
                    R.string.purchase_style9_image_matting_3
                ),
                PurchaseStyle(
                    R.mipmap.filter_image_matting_5,
                    R.string.purchase_style9_image_matting_4
                ),
                PurchaseStyle(
                    R.mipmap.filter_image_matting_6,
                    R.string.purchase_style9_image_matting_5
                ),
            )
        )
        binding.recyclerViewImageMatting.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // A null closeOpacity leaves the close button at the alpha set by the layout.
        closeOpacity?.let {
            binding.imageViewClose.alpha = it
        }
        // Each listener is handed the activity, and some also the binding; what a click does lives
        // in those listener classes.
        binding.imageViewClose.setOnClickListener(Style9ActionClickListener2(this))
        binding.textViewRestorePurchase.setOnClickListener(Style9ActionClickListener(this, this))
        binding.linearLayoutPurchase.setOnClickListener(Style9AgreementClickListener(this, this))
        binding.linearLayoutRetry.setOnClickListener(Style9HideClickListener(this))
        // When isAvailable() is false the checkbox is hidden and purchaseUnavailable is raised.
        // Its change listener is attached only when the box is shown.
        if (!isAvailable()) {
            binding.checkBoxUserConfirm.visibility = View.GONE
            purchaseUnavailable = true
        } else {
            binding.checkBoxUserConfirm.visibility = View.VISIBLE
            binding.checkBoxUserConfirm.setOnCheckedChangeListener(Style9CheckedListener(this, binding))
        }
        binding.textViewMemberServiceAgreement.setOnClickListener(Style9ClickListener(binding, this))
        // Called last, after all views and adapters exist, so any product update that follows
        // finds binding and productAdapter ready.
        requestWithTimeout()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stop in onStop so the banner runs only while the activity is visible.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy to release the banner once the activity is finished.
        binding.banner.destroy()
    }

    companion object {
        /**
         * Position 0, the first item, used whenever the product list is (re)filled.
         */
        const val DEFAULT_INDEX = 0
    }

}
