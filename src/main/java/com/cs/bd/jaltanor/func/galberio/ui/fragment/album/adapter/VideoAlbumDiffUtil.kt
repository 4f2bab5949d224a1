/*
 * DiffUtil callback comparing two VideoModel lists: positions hold the same item only when both
 * hold the very same object, and the same contents when equals holds.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.album.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel

class VideoAlbumDiffUtil(
    private val oldList: List<VideoModel>,
    private val newList: List<VideoModel>,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity check, so a model rebuilt by a new query counts as a new item.
        return oldList[oldItemPosition] === newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
