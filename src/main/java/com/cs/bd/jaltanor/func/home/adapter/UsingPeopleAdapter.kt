/*
 * Loads each row's item into its item_using_people image with Glide, decoded as a drawable.
 */
package com.cs.bd.jaltanor.func.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaltanor.editor.R

class UsingPeopleAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_using_people) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // item is typed Any, so a row can hold any model Glide can load, such as a URL or a
        // resource ID.
        Glide.with(context).asDrawable().load(item).into(holder.getView<ImageView>(R.id.using_people))
    }
}
