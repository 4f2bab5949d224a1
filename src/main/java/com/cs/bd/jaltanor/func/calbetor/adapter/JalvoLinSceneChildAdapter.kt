/*
 * Shows one horizontal row of face templates. Each cell loads its template's imageResource with
 * Glide and shows the loading placeholder until the image arrives. A cell is drawn as selected
 * only when its index equals selectedPosition. Taps report this row's parentPosition, the cell
 * index and the template to onChildItemSelected.
 */
package com.cs.bd.jaltanor.func.calbetor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.data.bean.jalvolin.FuseFaceTemplatesDTO
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

class JalvoLinSceneChildAdapter(
    private val childItems: List<FuseFaceTemplatesDTO>, // 子项数据
    private val parentPosition: Int,  // 父布局位置
    private val selectedPosition: Int,
    private val onChildItemSelected: (parentPosition: Int, childPosition: Int, data: FuseFaceTemplatesDTO) -> Unit // 接口回调
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The click listener's names for the row index, the templates and the tap callback. */
    @JvmField val scene = parentPosition
    @JvmField val items = childItems
    @JvmField val onItemClick = onChildItemSelected

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_item) // 子项图片
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scene_list_child, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing but ChildViewHolder.
        val viewHolder = holder as ChildViewHolder
        val imageResource = childItems[position] // 获取图片资源
        Glide.with(viewHolder.imageView.context).load(imageResource.imageResource)
            .placeholder(R.mipmap.pic_loading)
            .into(viewHolder.imageView)


        // 设置选中状态
        viewHolder.itemView.isSelected = (position == selectedPosition)
        // 点击事件
        viewHolder.itemView.setOnClickListener {
            // Uses the position captured at bind time rather than asking the holder for its
            // current position.
            onChildItemSelected(parentPosition, position, childItems[position])
        }
    }

    override fun getItemCount() = childItems.size
}
