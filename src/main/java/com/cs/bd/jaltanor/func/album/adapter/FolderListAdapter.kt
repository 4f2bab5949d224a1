/*
 * Lists album folders, each with a name, a cover taken from its first image or video file, and a
 * check mark on selectedIndex. Clicks go through the FolderItemClickListener registered in init,
 * while setOnFolderClickListener only stores an outer listener in itemClickListener. The diff
 * callback treats two folders as having the same contents when their id, name and path match.
 */
package com.cs.bd.jaltanor.func.album.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.album.adapter.listener.FolderItemClickListener
import app.album.data.AlbumFolder
import app.ui.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaltanor.editor.R
import app.alliance.usage.CommonUtils
import com.bumptech.glide.Glide

class FolderListAdapter :
    BaseQuickAdapter<AlbumFolder, BaseViewHolder>(R.layout.item_folder_selector) {

    companion object {
        const val defaultViewType = 0
    }

    /**
     * Only the check mark reads this value, and only on bind, so a change shows once the rows are
     * bound again.
     */
    @JvmField var selectedIndex = 0

    @JvmField var itemClickListener: OnItemClickListener? = null

    init {
        super.setOnItemClickListener(FolderItemClickListener(this@FolderListAdapter))
        setDiffCallback(object : DiffUtil.ItemCallback<AlbumFolder>() {
            override fun areItemsTheSame(oldItem: AlbumFolder, newItem: AlbumFolder): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: AlbumFolder, newItem: AlbumFolder): Boolean {
                return oldItem.id == newItem.id
                        && oldItem.name == newItem.name
                        && oldItem.path == newItem.path
            }

        })
    }

    override fun convert(holder: BaseViewHolder, item: AlbumFolder) {
        holder.getView<TextView>(R.id.tv_folder_name).text = item.name
        // A folder with no image or video file gives Glide a null model.
        Glide.with(context)
            .load(
                item.files.find { CommonUtils.isImageOrVideo(it) }?.uri
            )
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }

    fun setOnFolderClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs after the base bind, so every rebind resets the check mark on recycled
        // holders.
        holder.getView<android.view.View>(R.id.iv_folder_checker)
            .setVisible(selectedIndex == position)
    }
}
