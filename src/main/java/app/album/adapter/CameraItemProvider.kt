/*
 * Supplies view type 0 for the album list by inflating the camera cell layout; convert binds
 * nothing, so the cell always looks as inflated.
 */
package app.album.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.jaltanor.editor.R

class CameraItemProvider : BaseItemProvider<MediaSelectorFile>() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_album_camera

    override fun convert(helper: BaseViewHolder, item: MediaSelectorFile) {

    }
}
