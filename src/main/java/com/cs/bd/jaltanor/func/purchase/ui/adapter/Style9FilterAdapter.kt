/*
 * Binds a list of PurchaseStyle entries to RecyclerView rows. Each row shows an icon loaded
 * through Glide and a title read from a string resource. The adapter owns one ItemDecoration. It
 * adds that decoration to the RecyclerView on attach and removes it on detach, so the spacing
 * follows the adapter. The decoration gives the outer side of the first and last items a wider
 * horizontal gap than the gaps between items.
 */
package com.cs.bd.jaltanor.func.purchase.ui.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import app.common.TextFormatUtils
import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle9FilterBinding
import app.purchase.countdown.PurchaseStyle

class Style9FilterAdapter(private val modelList: List<PurchaseStyle>) : RecyclerView.Adapter<Style9FilterAdapter.ViewHolder>() {

    /**
     * By default the binding is inflated from the parent's context with attachToParent false,
     * because RecyclerView adds the row view itself.
     */
    class ViewHolder(
        view: ViewGroup,
        val binding: ItemPurchaseStyle9FilterBinding = ItemPurchaseStyle9FilterBinding.inflate(
            LayoutInflater.from(view.context),
            view,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Offsets are chosen by adapter position at layout time. With 4 items, position 0 gets
     * edgeOffset left and innerOffset right, position 3 the reverse, and positions 1 and 2 get
     * innerOffset on both sides.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        private val edgeOffset = TextFormatUtils.dipToPixels(1, 16)

        private val innerOffset = TextFormatUtils.dipToPixels(1, 6)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first and last items get the wider offset on their outer side
            when (parent.getChildAdapterPosition(view)) {
                // A one-item list matches this branch first, so its only item gets edgeOffset on
                // the left and innerOffset on the right.
                0 -> {
                    outRect.left = edgeOffset
                    outRect.right = innerOffset
                }

                modelList.size - 1 -> {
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

    override fun getItemCount(): Int = modelList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val model = modelList[i]
        holder.binding.run {
            // Glide takes its context from the image view's root view and loads the model's icon
            // resource into the view.
            Glide.with(imageViewFilter.rootView).load(model.iconRes).into(imageViewFilter)
            // getText keeps any styling defined in the string resource.
            textViewFilter.text = root.context.getText(model.titleRes)
        }
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder = ViewHolder(parent)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeItemDecoration(itemDecoration)
    }
}
