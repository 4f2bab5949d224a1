/*
 * Shows a fixed list of four user reviews. Each row holds an avatar image, a user name and the
 * review text, all given as resource ids in PortraitZeroShotMixingRatingModel. onCreateViewHolder
 * inflates the row binding and wraps it in the holder. onBindViewHolder takes the model at the
 * position, loads the avatar with Glide and resolves both strings through the row's own context.
 * The list is built once per adapter instance and never changes.
 */
package com.cs.bd.jaltanor.func.calbetor_intro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.databinding.ItemPortraitZeroShotMixingRatingBinding
import app.portrait.rating.PortraitZeroShotMixingRatingModel
import com.jaltanor.editor.R

class PortraitZeroShotMixingRatingRV : RecyclerView.Adapter<PortraitZeroShotMixingRatingRV.PortraitZeroShotMixingRatingRVVH>() {

    /**
     * 用户评分的数据集合
     */
    val items = listOf(
        PortraitZeroShotMixingRatingModel(
            R.mipmap.ic_user_rating_avatar_190,
            R.string.portrait_user_1,
            R.string.portrait_rating_1
        ),
        PortraitZeroShotMixingRatingModel(
            R.mipmap.ic_user_rating_avatar_191,
            R.string.portrait_user_2,
            R.string.portrait_rating_2
        ),
        PortraitZeroShotMixingRatingModel(
            R.mipmap.ic_user_rating_avatar_192,
            R.string.portrait_user_3,
            R.string.portrait_rating_3
        ),
        PortraitZeroShotMixingRatingModel(
            R.mipmap.ic_user_rating_avatar_193,
            R.string.portrait_user_4,
            R.string.portrait_rating_4
        )
    )

    override fun getItemCount(): Int {
        // Always four, since items is fixed when the adapter is constructed.
        return items.size
    }

    override fun onBindViewHolder(holder: PortraitZeroShotMixingRatingRVVH, position: Int) {
        // 获取当前位置的数据项
        val ratingModel = items[position]
        val avatarResId = ratingModel.avatarResId
        val nameResId = ratingModel.nameResId
        val ratingContentResId = ratingModel.ratingContentResId

        // 绑定数据到视图
        val binding = holder.binding
        // The row's context resolves the strings, so they follow that context's resources.
        val context = binding.root.context
        Glide.with(context).load(avatarResId).into(binding.ivUserAvatar)
        binding.tvUserName.text = context.getString(nameResId) // 设置用户名称
        binding.tvRatingContent.text = context.getString(ratingContentResId) // 设置评分内容
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; passing parent still lets
     * the root's layout params be built for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortraitZeroShotMixingRatingRVVH {
        // 使用布局填充器加载 item 布局
        val viewBinding = ItemPortraitZeroShotMixingRatingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // 创建并返回 ViewHolder 对象
        return PortraitZeroShotMixingRatingRVVH(viewBinding)
    }

    /**
     * ViewHolder 类，用于缓存视图组件
     */
    class PortraitZeroShotMixingRatingRVVH(val binding: ItemPortraitZeroShotMixingRatingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
