/*
 * Binds each entry of a public, caller-filled frame list to a fixed-width, centre-cropped
 * ImageView that Glide loads from the entry's file path. Callers add to videoEditInfoList
 * directly, because the class has no method that changes it.
 */
package com.cs.bd.jaltanor.func.galberio.third_party.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.func.galberio.third_party.model.VideoEditInfo

/**
 * The thumbnail strip under the trim bar: one [itemWidth] px wide frame per [VideoEditInfo], in
 * the order the frame thread delivers them.
 */
class TrimVideoAdapter(private val context: Context, private val itemWidth: Int) :
    RecyclerView.Adapter<TrimVideoAdapter.ThumbHolder>() {

    val videoEditInfoList = mutableListOf<VideoEditInfo>()

    class ThumbHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Each frame is exactly itemWidth px wide and as tall as the strip, so the strip's
            // length grows with the frame count.
            layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ThumbHolder(imageView)
    }

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        Glide.with(context).load("file://" + videoEditInfoList[position].path).into(holder.imageView)
    }

    override fun getItemCount() = videoEditInfoList.size
}
