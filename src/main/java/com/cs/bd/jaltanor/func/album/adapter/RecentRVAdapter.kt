/*
 * Shows a list of image paths in a RecyclerView, loads each one into its row's image view with
 * Glide, and passes the path to the constructor's callback when the row is tapped.
 */
package com.cs.bd.jaltanor.func.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.databinding.ItemAlbumRecentBinding
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

class RecentRVAdapter(val function: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not refresh the view by itself; a notify call on the adapter has to
     * follow.
     */
    @JvmField var items: List<String> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_album_recent, parent, false)
        return RecentRVVH(ItemAlbumRecentBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns RecentRVVH.
        holder as RecentRVVH
        val imagePath = items[position]
        Glide.with(holder.binding.root.context).asDrawable()
                .load(imagePath)
                .into(holder.binding.ivRecentContent)

        holder.itemView.setOnClickListener { function(items[position]) }
    }

    class RecentRVVH(val binding: ItemAlbumRecentBinding) : RecyclerView.ViewHolder(binding.root)
}
