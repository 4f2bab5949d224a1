/*
 * Binds FrameTiming items into entrance tiles in the same way as the style-1 list, with a 75dp
 * standard width, and also routes clicks to screens. The adapter subscribes an
 * EntranceStyle2VisibilityObserver on functionInfosLoaded, convert binds each item and stores its
 * timestamp as functionId, and each holder carries an EntranceStyle2ClickListener that is given
 * the adapter and the holder. handleClick maps a function ID to the screen it opens. Its static
 * companion form lets Java callers reach it, and it forwards the same list that cardItems exposes.
 */
package com.cs.bd.jaltanor.func.home.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.jaltanor.core.business.config.AppSettings
import app.album.launch.AlbumLauncher
import app.card.model.FrameTiming
import app.home.card.EntranceStyle2ClickListener
import app.home.card.EntranceStyle2VisibilityObserver
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import com.cs.bd.jaltanor.func.home.viewmodel.HomeAdStreamViewModel
import com.jaltanor.editor.R

class HomeTopEntranceStyle2RVAdapter(
    private val mContext: Context,
    @JvmField val viewModel: HomeAdStreamViewModel
) :
    BaseQuickAdapter<FrameTiming, HomeTopEntranceStyle2RVAdapter.EntranceViewHolder>(R.layout.item_home_entrance_type_2) {
    /**
     * Converted once per adapter: a tile with functionId 0 gets 88dp and every other tile 75dp.
     */
    private val wideItemWidth = TextFormatUtils.dipToPixels(1, 88f)
    private val itemWidth = TextFormatUtils.dipToPixels(1, 75f)

    // Width of one of four items sharing the list width, less 48dp of padding
    private val averageItemWidth = lazy {
        (
            (
                recyclerView.width -
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        48f,
                        CommonUtils.getAppResources().displayMetrics
                    )
                ) /
                4f
            )
            .toInt()
    }
    /**
     * Every icon is forced to 32dp wide, whatever size its drawable has.
     */
    private val iconWidth = TextFormatUtils.dipToPixels(1, 32f)

    private val functions = ArrayList<FunctionInfo>()

    /** The hosting screen (a LifecycleOwner) and the function list, for the Java observers. */
    @JvmField
    val host: Context = mContext

    @JvmField
    val cardItems: ArrayList<FunctionInfo> = functions

    init {
        // mContext must be a LifecycleOwner; the cast throws ClassCastException at construction
        // otherwise.
        viewModel.functionInfosLoaded.observe(
            mContext as LifecycleOwner,
            EntranceStyle2VisibilityObserver(this)
        )
    }

    override fun convert(holder: EntranceViewHolder, item: FrameTiming) {
        with(holder) {
            functionId = item.timestamp
            iconView.setImageResource(item.frameIndex)
            nameView.setText(item.frameCount)

            // Writing layoutParams back makes the view request a layout, so the changed width is
            // applied.
            iconView.layoutParams = iconView.layoutParams?.apply {
                width = iconWidth
            }
            itemView.layoutParams = itemView.layoutParams?.apply {
                width = if (functionId == 0L) {
                    wideItemWidth
                } else {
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
            // The listener is made once per holder and kept across rebinds; it reads state from
            // the holder that convert refreshes.
            itemView.setOnClickListener(EntranceStyle2ClickListener(this@HomeTopEntranceStyle2RVAdapter, this))
        }
    }

    /** Handles a click on the entrance of [functionId] (see the companion's handleClick). */
    fun handleClick(functionId: Long) = handleClick(this, functionId)

    companion object {
        // Opens the screen that belongs to the clicked entrance
        @JvmStatic
        fun handleClick(adapter: HomeTopEntranceStyle2RVAdapter, functionId: Long) {
            // Inside this block, context is the adapter's own context property from
            // BaseQuickAdapter, not the private mContext.
            with(adapter) {
                // 0L is matched first, so if dorbeRenFunctionId were 0 the face screen would never
                // open.
                when (functionId) {
                    0L -> {
                        // ID 0, the wide tile in convert, opens the plain album with no card.
                        AlbumLauncher.startAlbum(context)
                    }
                    AppSettings.dorbeRenFunctionId -> {
                        // This branch is reached only for a nonzero dorbeRenFunctionId that equals
                        // the clicked ID.
                        PreDorbeRenActivity.start(context)
                    }
                    else -> {
                        // Any other ID, for example 5, becomes CardItemInfo(topModuleId = 5) and
                        // is passed together with the whole functions list.
                        AlbumLauncher.startAlbumForCard(
                            context, CardItemInfo(
                                topModuleId = functionId
                            ),
                            functions
                        )
                    }
                }
            }
        }
    }
}
