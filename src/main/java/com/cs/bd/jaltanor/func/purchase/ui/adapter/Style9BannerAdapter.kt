/*
 * Adapts a list of PurchaseStyle entries to the youth banner library, which creates holders
 * through onCreateHolder and passes each page's data to onBindView. Each page shows the style's
 * title and subtitle as resource text and its icon as an image resource. The item layout is
 * inflated without being attached to the parent.
 */
package com.cs.bd.jaltanor.func.purchase.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.purchase.countdown.PurchaseStyle
import com.cs.bd.jaltanor.databinding.ItemPurchaseStyle9BannerBinding
import com.youth.banner.adapter.BannerAdapter

class Style9BannerAdapter(modelList: List<PurchaseStyle>) :
    BannerAdapter<PurchaseStyle, Style9BannerAdapter.ViewHolder>(modelList) {
    class ViewHolder(
        view: ViewGroup,
        val binding: ItemPurchaseStyle9BannerBinding =
            ItemPurchaseStyle9BannerBinding.inflate(LayoutInflater.from(view.context), view, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindView(
        holder: ViewHolder,
        data: PurchaseStyle,
        position: Int,
        size: Int,
    ) {
        holder.binding.run {
            textViewBannerTitle.text = root.context.getText(data.titleRes)
            textViewBannerSubtitle.text = root.context.getText(data.subtitleRes)
            imageViewBannerImage.setImageResource(data.iconRes)
        }
    }
}
