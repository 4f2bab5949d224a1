/*
 * Shows each HomeBannerModel as one page of a banner carousel. onCreateHolder inflates a view
 * binding per page, and onBindView fills in the title, subtitle and image from resource IDs in the
 * model, then puts a click listener on the image. onItemClick is a public callback slot that Java
 * code can set.
 */
package com.cs.bd.jaltanor.func.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.banner.HomeBannerModel
import app.home.card.BannerClickListener
import app.alliance.usage.CommonUtils
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.databinding.ItemHomeTopBannerBinding
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(dataList: List<HomeBannerModel>) :
    BannerAdapter<HomeBannerModel, HomeBannerAdapter.HomeBannerVH>(dataList) {

    class HomeBannerVH(val binding: ItemHomeTopBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    @JvmField var onItemClick: ((HomeBannerModel) -> Unit)? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerVH {
        // attachToParent is false because the banner's RecyclerView adds the returned view itself;
        // attaching it here would add it twice.
        val binding = ItemHomeTopBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HomeBannerVH(binding)
    }

    override fun onBindView(
        holder: HomeBannerVH,
        data: HomeBannerModel,
        position: Int,
        size: Int
    ) {
        holder.binding.apply {
            textViewBannerTitle.setText(CommonUtils.getAppResources().getText(data.titleResId))
            textViewBannerSubtitle.setText(CommonUtils.getAppResources().getText(data.subTitleResId))

            Glide.with(imageViewBannerImage.rootView).load(data.imageResId).into(imageViewBannerImage)

            // A new listener is made on every bind, so it carries the model shown at this position
            // now, not one from an earlier bind.
            imageViewBannerImage.setOnClickListener(BannerClickListener(this@HomeBannerAdapter, data))
        }
    }
}
