/*
 * Binds a list of ItemData, each wrapping a FuncResourceInfo and a selection flag, into item views
 * through BaseQuickAdapter's convert callback. Each bind first clears the icon and shows the
 * holder's loading layer. It then starts a Glide thumbnail load whose ready listener hides that
 * layer again, so a reused view does not keep the previous item's icon while loading.
 */
package com.cs.bd.jaltanor.func.dorberen.adapter

import android.view.View
import app.image.glide.DrawableReadyListener
import app.ui.util.setGone
import app.ui.util.setVisible
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.databinding.ItemEditorCartoonsBinding
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

class DorbeRenAdapter : BaseQuickAdapter<DorbeRenAdapter.ItemData, DorbeRenAdapter.EffectHolder>(R.layout.item_face_fake) {

    inner class EffectHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Created on first access from the holder's own itemView, so the view lookup happens once
         * per holder rather than on every bind.
         */
        val binding: ItemEditorCartoonsBinding by lazy { ItemEditorCartoonsBinding.bind(itemView) }

        private var isLoading = false

        fun setLoading(loading: Boolean) {
            isLoading = loading
            binding.flLoading.setVisible(isLoading)
        }
    }

    override fun convert(holder: EffectHolder, item: ItemData) {
        with(holder.binding) {
            tvItemName.text = item.res.name
            // The badge needs all three conditions, so a subscribed user or a free resource never
            // sees it.
            ivVipBadge.setVisible(PurchaseManager.isSubscribed().not() && item.res.isPay() && PurchaseManager.isPurchaseNeeded("12"))
            ivItemIcon.setImageDrawable(null)
            holder.setLoading(true)
            // Hide the loading layer once the icon is ready
            Glide.with(ivItemIcon)
                .load(item.res.thumbnail)
                .centerCrop()
                .listener(DrawableReadyListener {
                    holder.setLoading(false)
                })
                .into(ivItemIcon)
            // The mask is hidden unless the item is selected.
            ivSelectedMask.setGone(item.isSelected.not())
        }
    }

    data class ItemData(
        @JvmField val res: FuncResourceInfo = FuncResourceInfo(),
        val isSelected: Boolean = false,
    )

}
