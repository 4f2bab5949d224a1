/*
 * Lists purchase products as selectable cards, tracks one selected position and reports taps
 * through onItemClick. Callers fill the public products list (also reachable as productList) and
 * may preset selectedPosition; neither change notifies the adapter by itself. Binding picks a
 * period label and shows subscriptions with the intro price plus the struck-through regular price.
 * It also marks the selected card. A tap moves the selection and rebinds the old and new rows.
 */
package com.cs.bd.jaltanor.func.purchase.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle1ProductBinding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.formatPrice
import com.cs.bd.jaltanor.func.purchase.core.formattedPrice
import com.jaltanor.editor.R

class Style1ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(
        view: ViewGroup,
        val binding: ItemPurchaseStyle1ProductBinding =
            ItemPurchaseStyle1ProductBinding.inflate(LayoutInflater.from(view.context), view, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The strike-through flag is set once per holder; recycled holders keep it, and it is
         * never cleared.
         */
        init {
            binding.run {
                // strike through the original price
                textViewOriginalPrice.paintFlags =
                    textViewOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    val products: MutableList<PurchaseProduct> = mutableListOf()
    /**
     * Defaults to a no-op so the click handler can call it without a null check.
     */
    @JvmField var onItemClick: (PurchaseProduct) -> Unit = {}
    /**
     * Starts at 0, so the first product shows as chosen before any tap; with an empty list no row
     * matches.
     */
    @JvmField var selectedPosition = 0

    /**
     * Aliases that read and write the same list and selection as products and selectedPosition.
     */
    val productList: MutableList<PurchaseProduct> get() = products
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    override
    fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as ViewHolder
        val product = products[i]
        val binding = holder.binding
        binding.run {
            val isSubscription = product.isSubscription
            // Uses the holder's layout position rather than i; the two can differ while layout
            // updates are pending.
            val selected = holder.layoutPosition == selectedPosition

            val resources = root.context.resources
            // Any unit not listed here falls back to the default description.
            textViewPeriodDesc.text = when (product.periodUnit) {
                PurchaseProduct.PeriodUnit.Second -> resources.getString(R.string.unit_second_desc)
                PurchaseProduct.PeriodUnit.Min -> resources.getString(R.string.unit_minute_desc)
                PurchaseProduct.PeriodUnit.Hour -> resources.getString(R.string.unit_hour_desc)
                PurchaseProduct.PeriodUnit.Day -> resources.getString(R.string.unit_day_desc)
                PurchaseProduct.PeriodUnit.Week -> resources.getString(R.string.unit_week_desc)
                PurchaseProduct.PeriodUnit.Month -> resources.getString(R.string.unit_month_desc)
                PurchaseProduct.PeriodUnit.Season -> resources.getString(R.string.unit_season_desc)
                PurchaseProduct.PeriodUnit.Year -> resources.getString(R.string.unit_year_desc)
                else -> resources.getString(R.string.unit_default_desc)
            }
            //如有简介，则吧前面的价格改成简介
            if (isSubscription) {
                textViewPrice.text = "¥${product.introPrice.formatPrice}"
                textViewOriginalPrice.text = "¥${product.formattedPrice}"
                textViewOriginalPrice.visibility = View.VISIBLE
            } else {
                textViewPrice.text = "¥${product.formattedPrice}"
                textViewOriginalPrice.visibility = View.INVISIBLE
            }
            imageViewSubscribeSelected.visibility = if (selected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            contentLayout.isSelected = selected
            // Example: selection at 0, tap on row 2: selectedPosition becomes 2, rows 0 and 2
            // rebind so the check mark moves, then onItemClick gets the product captured at bind
            // time; tapping the selected row notifies that row twice.
            contentLayout.setOnClickListener {
                val lastPosition = selectedPosition
                selectedPosition = holder.layoutPosition
                notifyItemChanged(lastPosition)
                notifyItemChanged(selectedPosition)
                onItemClick(product)
            }
        }
    }

    override
    fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }
}
