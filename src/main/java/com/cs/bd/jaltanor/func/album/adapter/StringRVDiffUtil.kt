/*
 * A DiffUtil callback whose four overrides all throw NullPointerException when called, so giving
 * it to DiffUtil ends in that exception rather than in a computed diff.
 */
package com.cs.bd.jaltanor.func.album.adapter

import androidx.recyclerview.widget.DiffUtil

class StringRVDiffUtil : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        throw NullPointerException()
    }

    override fun getNewListSize(): Int {
        throw NullPointerException()
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        throw NullPointerException()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        throw NullPointerException()
    }
}
