/*
 * Lists demo images from imagePaths, loads each path with Glide and reports clicks through a
 * DemoItemClickListener built with the bound position.
 */
package com.cs.bd.jaltanor.func.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.adapter.listener.DemoItemClickListener
import com.cs.bd.jaltanor.databinding.ItemAlbumDemoBinding
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

class DemoRVAdapter(
    val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the adapter by itself.
     */
    @JvmField var imagePaths: List<String> = listOf()

    class DemoRVVH(val binding: ItemAlbumDemoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return imagePaths.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DemoRVVH.
        val viewHolder = holder as DemoRVVH
        Glide.with(viewHolder.binding.root.context)
            .asDrawable()
            .load(imagePaths[position])
            .into(holder.binding.ivDemoContent)
        // A new listener is set on every bind and captures the position at bind time.
        holder.itemView.setOnClickListener(
            DemoItemClickListener(
                this@DemoRVAdapter,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAlbumDemoBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_album_demo, parent, false)
        )

        return DemoRVVH(binding)
    }


}
