/*
 * Binds one album grid cell of view type 2. It loads the file's uri into the image with Glide and
 * picks the ring drawable from the file's selected flag, or shows a placeholder background when
 * the uri is null or empty. The video badge is made visible only when the provider was built with
 * showVideoBadge.
 */
package app.album.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.ui.util.setGone
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.jaltanor.editor.R

class AlbumContentProvider(
    private val showVideoBadge: Boolean
) : BaseItemProvider<MediaSelectorFile>()  {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_album_content

    override fun convert(helper: BaseViewHolder, item: MediaSelectorFile) {
        val albumFile = item
        val image = helper.getView<ImageView>(R.id.image_content)
        if (showVideoBadge) {
            helper.getView<ImageView>(R.id.iv_album_video).visibility = View.VISIBLE
        }
        val checkBox = helper.getView<ImageView>(R.id.ck_selector)
        // Clears a background left on a reused cell that last showed the placeholder.
        image.setBackgroundResource(0)
        // A null uri is treated as empty, so it takes the placeholder branch.
        val imageUrl = albumFile.uri ?: ""
        if (imageUrl.isNotEmpty()) {
            // image show
            checkBox.setGone(true)
            Glide.with(context).load(imageUrl).into(image)
            // change check icon state
            checkBox.setImageResource(if(albumFile.selected) R.drawable.ring_selected else R.drawable.ring_unselected)
        } else {
            // no uri: show the placeholder
            checkBox.setGone(true)
            image.setBackgroundResource(R.drawable.place_holder)
        }
    }
}
