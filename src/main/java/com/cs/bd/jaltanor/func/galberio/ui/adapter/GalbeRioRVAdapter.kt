/*
 * Fills RecyclerView rows with pairs of face images. Each row shows the faceList entry at its
 * position, and the userFaceList entry there when it is not blank. A tap on the user-face image
 * goes to a listener built from this adapter and the position. uploadUserFace is a public callback
 * that takes a position.
 */
package com.cs.bd.jaltanor.func.galberio.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galberio.listener.adapter.GalbeRioItemClickListener
import com.cs.bd.jaltanor.databinding.ItemVideoFaceBinding
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

class GalbeRioRVAdapter(
    val faceList: List<String>,
    val userFaceList: List<String?>,
    @JvmField val uploadUserFace: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class GalbeRioVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemVideoFaceBinding.bind(itemView)
    }

    /**
     * The row count comes only from faceList, so userFaceList needs a non-null entry at every
     * index below it, or binding throws.
     */
    override fun getItemCount(): Int {
        return faceList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates GalbeRioVH.
        val vh = holder as GalbeRioVH
        faceList[position].also { Glide.with(vh.binding.faceImageTwo).asDrawable().load(it).into(vh.binding.faceImageTwo) }
        // A blank path loads nothing into faceImageOne.
        userFaceList[position]!!.also { if (!it.isBlank()) Glide.with(vh.binding.faceImageOne).asDrawable().load(it).into(vh.binding.faceImageOne) }
        vh.binding.faceImageOne.setOnClickListener(GalbeRioItemClickListener(this, position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_face, parent, false)
        return GalbeRioVH(itemView)
    }
}
