/*
 * Binds FrameTiming items into fixed-width entrance tiles. convert stores each item's timestamp as
 * the holder's functionId, sets the icon and name from the resource IDs in frameIndex and
 * frameCount, and sizes the tile. Building the adapter subscribes an
 * EntranceStyle1VisibilityObserver to the view model's functionInfosLoaded for the host's
 * lifecycle. Each holder gets an EntranceStyle1ClickListener when it is created, and host and
 * cardItems hand the same context and list to that Java code.
 */
package com.cs.bd.jaltanor.func.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.jaltanor.core.business.config.AppSettings
import app.card.model.FrameTiming
import app.home.card.EntranceStyle1ClickListener
import app.home.card.EntranceStyle1VisibilityObserver
import app.common.TextFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.home.viewmodel.HomeAdStreamViewModel
import com.jaltanor.editor.R

class HomeTopEntranceStyle1RVAdapter(
    private val mContext: Context,
    @JvmField val viewModel: HomeAdStreamViewModel
) :
    BaseQuickAdapter<FrameTiming, HomeTopEntranceStyle1RVAdapter.EntranceViewHolder>(
        R.layout.item_home_entrance_type_1
    ) {
    /**
     * Pixel sizes are computed once per adapter: a tile with functionId 0 is 88dp wide, every
     * other tile 68dp, and each icon 32dp.
     */
    private val wideItemWidth = TextFormatUtils.dipToPixels(1, 88f)
    private val itemWidth = TextFormatUtils.dipToPixels(1, 68f)
    private val iconWidth = TextFormatUtils.dipToPixels(1, 32f)

    private val functions = ArrayList<FunctionInfo>()

    /** The hosting screen (a LifecycleOwner) and the function list, for the Java observers. */
    @JvmField
    val host: Context = mContext

    @JvmField
    val cardItems: ArrayList<FunctionInfo> = functions

    init {
        // mContext must be a LifecycleOwner, or this cast throws ClassCastException while the
        // adapter is being built.
        viewModel.functionInfosLoaded.observe(mContext as LifecycleOwner, EntranceStyle1VisibilityObserver(this))
    }

    override fun convert(holder: EntranceViewHolder, item: FrameTiming) {
        with(holder){
            functionId = item.timestamp
            iconView.setImageResource(item.frameIndex)
            nameView.setText(item.frameCount)

            // Assigning layoutParams back, instead of only changing it in place, makes the view
            // request a new layout so the new width takes effect.
            iconView.layoutParams = iconView.layoutParams?.apply {
                width = iconWidth
            }
            itemView.layoutParams = itemView.layoutParams?.apply {
                width = if (functionId == 0L){
                    wideItemWidth
                }else{
                    itemWidth
                }
            }
        }
    }

    inner class EntranceViewHolder(view: View) : BaseViewHolder(view) {
        val iconView = getView<ImageView>(R.id.iv_function_icon)

        val nameView = getView<TextView>(R.id.tv_function_name)

        var functionId = AppSettings.defaultFunctionId

        init {
            // The listener is set once per holder, not in convert, so rebinding a recycled holder
            // adds no listeners; it is given the holder, whose functionId convert keeps updating.
            itemView.setOnClickListener(EntranceStyle1ClickListener(this@HomeTopEntranceStyle1RVAdapter, this))
        }
    }
}
