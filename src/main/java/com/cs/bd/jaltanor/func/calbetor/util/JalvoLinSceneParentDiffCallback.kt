/*
 * Tells DiffUtil how two lists of parent rows relate. Rows with equal titles count as the same
 * item, so a row whose children changed keeps its place and is redrawn. Its contents match only
 * when the two DTOs are equal under ==.
 */
package com.cs.bd.jaltanor.func.calbetor.util

import androidx.recyclerview.widget.DiffUtil
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinSceneParentItemDTO

class JalvoLinSceneParentDiffCallback(
    private val oldList: List<JalvoLinSceneParentItemDTO>,
    private val newList: List<JalvoLinSceneParentItemDTO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two rows sharing a title, such as two empty titles, are treated as one identity.
        return oldList[oldItemPosition].title == newList[newItemPosition].title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
