/*
 * Shows one row per parent item: a localized age title and a nested horizontal list of templates.
 * The nested list gets a fresh JalvoLinSceneChildAdapter on every bind. Selection is held as the
 * pair selectedParentPosition and selectedChildPosition. Child taps go straight to
 * onChildItemClicked, and this adapter never changes the selection itself, so callers set both
 * fields and notify the rows that must redraw.
 */
package com.cs.bd.jaltanor.func.calbetor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinSceneParentItemDTO
import com.cs.bd.jaltanor.data.bean.jalvolin.FuseFaceTemplatesDTO
import com.jaltanor.editor.R

class JalvoLinSceneParentAdapter(
    var parentItems: List<JalvoLinSceneParentItemDTO>, // 父项数据
    private val onChildItemClicked:
    (parentPosition: Int, childPosition: Int, data: FuseFaceTemplatesDTO) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title) // 父布局标题
        val childRecyclerView: RecyclerView = itemView
            .findViewById(R.id.childRecyclerView) // 子布局 RecyclerView
    }

    // 最后一次绑定时间
    var lastBindTime: Long = 0L
    // 设置间隔
    val durationMs = 1500L

    /**
     * -1 means no row is selected; it pairs with selectedChildPosition.
     */
    var selectedParentPosition = -1

    var selectedChildPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scene_list_parent, parent, false)
        return ParentViewHolder(view)
    }

    /**
     * One pool shared by every row's nested list for the adapter's lifetime, so child views
     * scrolled out of one row can be reused in another.
     */
    private val childViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ParentViewHolder
        val data = parentItems[position]
        // An empty title only hides the view; the text below is still set, and falls back to the
        // age-5 string.
        if (data.title.isEmpty()) {
            viewHolder.titleView.visibility = View.GONE
        } else {
            viewHolder.titleView.visibility = View.VISIBLE
        }
        // Only "10" and "18" have their own strings; any other code, such as "5" or "", gets
        // face_fuse_age_5.
        val title = when (data.title) {
            "10" -> {
                viewHolder.itemView.context.getString(R.string.face_fuse_age_10)
            }
            "18" -> {
                viewHolder.itemView.context.getString(R.string.face_fuse_age_18)
            }
            else -> {
                viewHolder.itemView.context.getString(R.string.face_fuse_age_5)
            }
        }
        viewHolder.titleView.text =title // 设置父布局标题
        // 配置子布局 RecyclerView

        viewHolder.childRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                viewHolder.itemView.context,
                RecyclerView.HORIZONTAL, false
            )

            adapter = JalvoLinSceneChildAdapter(
                childItems = data.childItems,
                parentPosition = position,
                selectedPosition = if (position == selectedParentPosition) selectedChildPosition else -1
            ) { parentPosition, childPosition, item ->
                // 处理子项点击事件
                onChildItemClicked(parentPosition, childPosition, item)
            }

            // 配置共享的 RecycledViewPool
            setRecycledViewPool(childViewPool)
        }
    }

    override fun getItemCount() = parentItems.size
}
