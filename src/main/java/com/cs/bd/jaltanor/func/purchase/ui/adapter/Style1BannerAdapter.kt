/*
 * Feeds a RecyclerView banner with one page per PurchaseStyle, loading each style's icon through
 * Glide and its title from a string resource. onCreateViewHolder inflates a fresh item binding for
 * each holder, and onBindViewHolder casts back to that holder type to fill it.
 */
package com.cs.bd.jaltanor.func.purchase.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.purchase.countdown.PurchaseStyle
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.databinding.ItemSubscribeStyleBannerBinding

class Style1BannerAdapter(dataList: List<PurchaseStyle>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val banners = dataList

    class ViewHolder(
        view: ViewGroup,
        val binding: ItemSubscribeStyleBannerBinding =
            ItemSubscribeStyleBannerBinding.inflate(LayoutInflater.from(view.context), view, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override
    fun getItemCount(): Int = banners.size

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder.
        holder as ViewHolder
        val model = banners[position]
        holder.binding.run {
            Glide.with(bannerImage.rootView).load(model.iconRes).into(bannerImage)
            bannerTitle.setText(model.titleRes)
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }
}
