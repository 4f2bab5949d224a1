/*
 * Shows purchasable products as RecyclerView cards and tracks which card is selected. Each card
 * shows a price, a struck-through original price, a discount and a period. Callers fill the
 * mutable products list, also exposed as dataList, and set the selection through selectedPosition
 * or selectedIndex, which share one field. On bind, the card whose layout position equals that
 * field is marked selected, and clicks go to a Style9ProductClickListener built from the adapter,
 * holder and product. An optional discountAlpha dims both price texts. An argsPaymentType of "1"
 * replaces the discount and cycle labels with productId and currencyCode.
 */
package com.cs.bd.jaltanor.func.purchase.ui.adapter

import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.TextFormatUtils
import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle9ProductBinding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.formatPrice
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import app.purchase.ui.adapter.style.click.Style9ProductClickListener
import com.jaltanor.editor.R

class Style9ProductAdapter(private val argsPaymentType: String, private val discountAlpha: Float?) :
    RecyclerView.Adapter<Style9ProductAdapter.ViewHolder>() {

    companion object {

        /**
         * Used as the starting selectedPosition, so position 0 is selected until a caller changes
         * it.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Declared inner so its init block can read the adapter's discountAlpha.
     */
    inner class ViewHolder(
        view: ViewGroup,
        val binding: ItemPurchaseStyle9ProductBinding = ItemPurchaseStyle9ProductBinding.inflate(
            LayoutInflater.from(view.context),
            view,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per created holder, so the alpha and strike-through persist across rebinds
         * without repeating them in onBindViewHolder. OR-ing the flag keeps the paint flags the
         * view already had.
         */
        init {
            discountAlpha?.let {
                binding.run {
                    textViewPrice.alpha = it
                    textViewOriginalPrice.alpha = it
                }
            }
            binding.textViewOriginalPrice.paintFlags =
                binding.textViewOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    val products = mutableListOf<PurchaseProduct>()

    @JvmField var selectedPosition: Int = DEFAULT_TYPE

    /**
     * Returns the same list instance as products, so edits through either name change what is
     * bound.
     */
    val dataList: MutableList<PurchaseProduct> get() = products
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    /**
     * Uses the same offset scheme as the filter list but measures against products.size, so the
     * last-item check follows the list's current size.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        private val edgeOffset = TextFormatUtils.dipToPixels(1, 17)

        private val innerOffset = TextFormatUtils.dipToPixels(1, 8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first and last items get the wider offset on their outer side
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.left = edgeOffset
                    outRect.right = innerOffset
                }

                products.size - 1 -> {
                    outRect.left = innerOffset
                    outRect.right = edgeOffset
                }

                else -> {
                    outRect.left = innerOffset
                    outRect.right = innerOffset
                }
            }
        }
    }

    /**
     * Defaults to a no-op, so it can be invoked before any handler is assigned.
     */
    @JvmField var onItemClick: (PurchaseProduct) -> Unit = {}

    override fun getItemCount(): Int = products.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val product = products[i]
        product.run {
            holder.binding.run {
                // Outside payment type "1", the discount is originalPrice minus price; for
                // example, 30 and 18 give formatPrice(12) in the string.
                textViewDiscount.text = if (argsPaymentType == "1") productId else root.context.getString(
                    R.string.purchase_price_desc_3_discount,
                    formatPrice(originalPrice - price)
                )

                textViewCycle.text = if (argsPaymentType == "1") currencyCode else root.context.getString(
                    R.string.purchase_price_desc_3_circle,
                    getPeriodLabel()
                )
                // The "¥" prefix is fixed and does not depend on currencyCode.
                textViewPrice.text = "¥" + getFormattedPrice()
                textViewOriginalPrice.text = root.context.getString(
                    R.string.purchase_price_desc_3_original,
                    formatPrice(originalPrice)
                )
                // The selection state only changes on screen when a row is rebound, so rows must
                // be rebound after selectedPosition changes.
                constraintLayoutBuyoutItem.isSelected = holder.layoutPosition == selectedPosition
                // A new listener is attached on every bind, capturing the current holder and the
                // product at this position.
                constraintLayoutBuyoutItem.setOnClickListener(Style9ProductClickListener(this@Style9ProductAdapter, holder, product))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder = ViewHolder(parent)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeItemDecoration(itemDecoration)
    }
}
