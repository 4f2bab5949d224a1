/*
 * Feeds DiffUtil two FuncResourceInfo lists. Items match only when they are the same instance, and
 * contents are compared with equals, so an equal but newly created object counts as a different
 * item.
 */
package com.cs.bd.jaltanor.func.dorberen.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo

class PreDorbeRenDiffUtil(
    private val oldList: List<FuncResourceInfo>,
    private val newList: List<FuncResourceInfo>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] === newList[newItemPosition]

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
