/*
 * Shows selected media as thumbnails with a close icon and loads each image with Glide. An item
 * with an empty uri is drawn as an empty dark slot with no close icon.
 */
package com.cs.bd.jaltanor.func.album.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import app.album.adapter.listener.BottomSelectorClickListener
import app.ui.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

class BottomSelectorAdapter(
    @JvmField val onClose: (Int) -> Unit,
) : BaseQuickAdapter<MediaSelectorFile, BaseViewHolder>(R.layout.item_bottom_selector) {

    companion object {
        const val defaultType = 0
    }

    /**
     * The close listener is attached once per holder when it is created, so later binds do not
     * replace it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            getView<ImageView>(R.id.iv_close).setOnClickListener(
                BottomSelectorClickListener(
                    this@BottomSelectorAdapter,
                    this
                )
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: MediaSelectorFile) {
        val closeIcon = holder.getView<ImageView>(R.id.iv_close)
        val imageView = holder.getView<ImageView>(R.id.iv_selected_img)
        val uri = item.uri
        // Clearing the Glide request and the image keeps a recycled holder from showing an earlier
        // thumbnail in an empty slot.
        if (uri.isNullOrEmpty()) {
            closeIcon.setVisible(false)
            imageView.setBackgroundColor(context.resources.getColor(R.color.color201828))
            Glide.with(context).clear(imageView)
            imageView.setImageResource(0)
        } else {
            closeIcon.setVisible(true)
            imageView.setBackgroundColor(Color.WHITE)
            Glide.with(context).load(uri).into(imageView)
        }
    }

}
