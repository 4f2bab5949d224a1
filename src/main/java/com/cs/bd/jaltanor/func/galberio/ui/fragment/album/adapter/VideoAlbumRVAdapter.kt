/*
 * Shows videoModels one per grid cell through data binding. onCreateViewHolder inflates the item
 * layout into a MyViewHolder, and onBindViewHolder sets that position's model as the binding's
 * video variable. The list is replaced from outside, by the fragment's observer, and whoever
 * replaces it must notify the adapter.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.databinding.ItemVideoAlbumContentBinding
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel
import com.jaltanor.editor.R

class VideoAlbumRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MyViewHolder(val binding: ItemVideoAlbumContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A plain JVM field holding the list that is shown; assign a whole new list, then notify,
     * since the adapter does not watch it.
     */
    @JvmField var videoModels = emptyList<VideoModel>()

    override fun getItemCount(): Int {
        return videoModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        holder as MyViewHolder
        val model = videoModels[position]
        holder.binding.video = model
        // Applies the binding at once, so a recycled cell does not keep showing its previous video
        // until the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemVideoAlbumContentBinding>(
            layoutInflater,
            R.layout.item_video_album_content,
            parent,
            false
        )
        return MyViewHolder(binding)
    }
}
