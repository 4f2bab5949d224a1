/*
 * Turns hairstyle tabs into one flat RecyclerView list and tracks which row is selected and which
 * resource downloads are in progress. bindTabs puts a header row (type 0) before the resource rows
 * (type 1) of each tab and records where each header sits in tabPositions. onCreateDefViewHolder
 * wraps header rows in ColorItemHolder and resource rows in FilterHolder. setSelectedItem redraws
 * the old and new rows and reports the chosen HairPlacer through onFilterChanged. FilterHolders
 * watch the download state of any URL in the shared downloadingUrls list. When the URL held by
 * downloadingItem finishes, its row becomes the selected one.
 */
package com.cs.bd.jaltanor.func.editor.function.hair

import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.alliance.usage.CommonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.download.DownloadState
import app.abtest.config.Ab1194Config as EditorFunctionSwitchManager
import app.log.ToastUtils
import app.image.glide.DrawableReadyListener
import app.download.task.TaskData
import app.ui.util.setGone
import app.ui.util.setVisible
import app.editor.hair.listener.HairHolderClickListener
import app.editor.hair.listener.HairPlacer
import app.editor.navigation.EditorResources
import app.logging.Logger2
import app.stats.StatsLogger
import com.jaltanor.editor.R
import java.util.Date

class HairAdapter(
        info: CardItemInfo?,
        val onItemAction: (Int, HairAdapter.ItemData) -> Unit,
) : BaseMultiItemQuickAdapter<HairAdapter.ItemData, HairAdapter.HairViewHolder>() {

    companion object {
        private const val ZERO_STATE = 0

        /**
         * Converts 18dp to pixels with the display metrics, giving the left inset of the first
         * row.
         */
        private val itemOffsetPx = CommonUtils.getResources2().run {
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    displayMetrics
            ).toInt()
        }

        /**
         * Header rows get this resource (id -1) and defaultFilter by default, because they stand
         * for no real resource.
         */
        private val defaultResource = FuncResourceInfo().apply {
            id = -1L
        }
        private val defaultFilter = HairPlacer(defaultResource)
    }

    var onFilterChanged: ((HairPlacer) -> Unit)? = null

    var downloadingItem: ItemData? = null
    /**
     * A non-null item reports its filter to onFilterChanged at once; passing null only clears the
     * field.
     */
    fun updateDownloading(item: ItemData?) {
        downloadingItem = item
        item?.let { onFilterChanged?.invoke(it.filter) }
    }

    /**
     * Maps a tab id to the index of its header row in data; it is rebuilt on each bindTabs call.
     */
    val tabPositions = mutableMapOf<Long, Int>()
    private var selectedItem: ItemData? = null

    override fun convert(holder: HairViewHolder, item: ItemData) {
        holder.bind(item)
    }

    fun bindTabs(tabs: List<FuncTabInfo>) {
        val items = mutableListOf<ItemData>()
        tabPositions.clear()
        // Example: two tabs with 2 and 3 resources give 7 rows, and tabPositions records 0 and 3.
        // The color comes from the tab's index, so every row of one tab shares it.
        tabs.forEachIndexed { i, tab ->
            val color = EditorResources.colorAt(i)
            tabPositions[tab.id] = items.size
            items.add(ItemData(ZERO_STATE, tab, color))
            tab.resources.forEach {
                val filter = HairPlacer(it)
                items.add(ItemData(1, tab, color, it, filter))
            }
        }
        setList(items)
    }

    fun setSelectedItem(item: ItemData?) {
        // Comparison and indexOf use data-class equality of ItemData, so an equal row counts as
        // the same item.
        if (selectedItem != item) {
            selectedItem?.let {
                notifyItemChanged(data.indexOf(it))
            }
            item?.let {
                notifyItemChanged(data.indexOf(it))
            }
        }
        // Rows are rebound on a later layout pass, so bind reads the value stored here. The
        // callback fires even when the same item is set again.
        selectedItem = item
        item?.let { onFilterChanged?.invoke(it.filter) }
    }

    /**
     * These view types must match the itemType values that bindTabs gives to ItemData.
     */
    init {
        addItemType(ZERO_STATE, R.layout.item_editor_hair_decoration)
        addItemType(1, R.layout.item_editor_hair)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(HairDecoration)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): HairViewHolder {
        // The base adapter inflates the layout, and its itemView is reused by the wrapping holder.
        // Unknown types keep the base holder, whose bind and recycle do nothing.
        var holder = super.onCreateDefViewHolder(parent, viewType) as HairViewHolder
        holder = when (viewType) {
            ZERO_STATE -> {
                ColorItemHolder(holder)
            }
            1 -> {
                FilterHolder(holder)
            }
            else -> holder
        }
        return holder
    }

    /**
     * Clearing downloadingUrls means no row goes back to observing a download after the adapter is
     * attached again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeItemDecoration(HairDecoration)
        downloadingItem = null
        setSelectedItem(null)
        downloadingUrls.clear()
    }

    override fun onViewRecycled(holder: HairViewHolder) {
        holder.recycle()
    }

    /**
     * URLs with a download in progress, shared by every FilterHolder; a row bound to one of them
     * starts observing it.
     */
    val downloadingUrls = mutableListOf<String>()

    open class HairViewHolder(itemView: View) : BaseViewHolder(itemView) {
        open fun bind(item: ItemData) {
        }

        open fun recycle() {
        }
    }

    /**
     * For a header, itemView must be an ImageView. The first row's header is hidden, and the
     * others are tinted with their tab color.
     */
    inner class ColorItemHolder(holder: HairViewHolder) : HairViewHolder(holder.itemView) {

        val icon = itemView as ImageView

        override fun bind(item: ItemData) {
            if (getItemPosition(item) == 0) {
                setGone(icon, true)
            } else {
                setGone(icon, false)
                icon.setColorFilter(item.tabColor)
            }
        }
    }

    inner class FilterHolder(holder: HairViewHolder) : HairViewHolder(holder.itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.iv_item_icon)
        val selectedMask = itemView.findViewById<ImageView>(R.id.iv_selected_mask)

        val loadingView = itemView.findViewById<View>(R.id.fl_loading)
        val vipBadge = itemView.findViewById<View>(R.id.iv_vip_badge)

        var loading = false
        var downloading = false
        var boundItem: ItemData? = null

        /**
         * Maps the task state to a phase: WAITING 1, STOP 2, CANCEL 3, FAILED 4, COMPLETE 5,
         * anything else 0. A null task is ignored once the phase is computed.
         */
        val observer = TaskObserver { task ->
            val state = task?.state
            val id = boundItem?.resource?.id?.toString() ?: "-1"
            val tabId = boundItem?.resource?.tabId?.toString() ?: "-1"
            val phase = when (state) {
                DownloadState.WAITING -> 1
                DownloadState.STOP -> 2
                DownloadState.CANCEL -> 3
                DownloadState.FAILED -> 4
                DownloadState.COMPLETE -> 5
                else -> 0
            }
            if (task == null) return@TaskObserver
            when (phase) {
                1 -> {
                }
                // A stopped or cancelled task is restarted for the same URL.
                2, 3 -> {
                    DownloadCenter.download(task.url)
                }
                // Handled only while this holder still marks itself downloading, so a repeated
                // FAILED event shows no second toast. The stats reason is "1" without network and
                // "5" otherwise.
                4 -> if (downloading) {
                    downloading = false
                    downloadingUrls.remove(task.url)
                    updateLoadingView()

                    // The pending download is cleared only when the failing URL is the one it
                    // holds.
                    if (downloadingItem?.zipUrl == task.url) {
                        updateDownloading(null)
                    }
                    var msg = context.getString(R.string.DC_DownLoad_Effect_Fail_tips)
                    val reason: String
                    if (!NetworkMonitorManager.getInstance().isNetworkAvailable) {
                        msg = context.getString(R.string.DC_MainEditor_no_network_and_check)
                        reason = "1"
                    } else {
                        reason = "5"
                    }
                    ToastUtils.show(msg, Toast.LENGTH_LONG, Gravity.CENTER)
                    StatsLogger.logOperation(
                            Keys104.PicEditHairstyle.t000_hairstyle_download_result.name,
                            Date().toLocaleString(),
                            tabId, "0", id, reason
                    )
                    Logger2.debug("DownloadTag") { "发型下载失败：url[" + task.url + ']' }
                }
                5 -> if (downloading) {
                    downloading = false
                    downloadingUrls.remove(task.url)
                    updateLoadingView()

                    // The row is selected first, and the pending download is cleared afterwards.
                    // updateDownloading(null) reports nothing, so the last filter reported is the
                    // one selected here.
                    if (downloadingItem?.zipUrl == task.url) {
                        setSelectedItem(downloadingItem)
                        updateDownloading(null)
                    }
                    StatsLogger.logOperation(
                            Keys104.PicEditHairstyle.t000_hairstyle_download_result.name,
                            Date().toLocaleString(),
                            tabId, "1", id
                    )
                    Logger2.debug("DownloadTag") { "发型下载成功：url[" + task.url + ']' }
                }
                else -> {
                }
            }
        }

        init {
            itemView.setOnClickListener(HairHolderClickListener(this, this@HairAdapter))
        }

        /**
         * Re-syncs the download observation, VIP badge, thumbnail and selection mask for the
         * reused view.
         */
        override fun bind(item: ItemData) {
            boundItem = item
            updateDownloadTask(item)

            val isSub = PurchaseManager.isSubscribed()
            if (isSub) {
                setGone(vipBadge, true)
            } else {
                // The badge shows only for unsubscribed users when the resource is paid and the
                // entrance check passes.
                val show = item.resource.isPay()
                        && EditorFunctionSwitchManager.isEntranceEnabled(-1L)
                setVisible(vipBadge, show)
            }

            // loading stays true until the Glide listener reports the drawable; the loading view
            // shows while either flag is set.
            loading = true
            updateLoadingView()
            Glide.with(icon)
                    .load(item.resource.thumbnail)
                    .placeholder(R.drawable.place_holder_hair)
                    .listener(DrawableReadyListener {
                        loading = false
                        updateLoadingView()
                    })
                    .into(icon)

            selectedMask.setColorFilter(item.tabColor)
            // The mask is visible only when the selected item's resource id equals this row's.
            setGone(selectedMask, selectedItem?.resource?.id != item.resource.id)
        }

        override fun recycle() {
            boundItem = null
            cancelDownload()
        }

        fun updateDownloadTask(item: ItemData) {
            // The observer leaves its previous URL before it observes the new one, so each holder
            // watches at most one URL.
            if (downloadingUrls.contains(item.zipUrl)) {
                val url = item.zipUrl
                observer.pendingUrl?.also {
                    DownloadCenter.unobserveState(it, observer)
                }
                observer.pendingUrl = url
                downloading = true
                updateLoadingView()
                DownloadCenter.observeState(url, null, observer)
            } else {
                cancelDownload()
            }
        }

        fun updateLoadingView() {
            setVisible(loadingView, downloading || loading)
        }

        /**
         * This only stops this holder observing; the URL stays in downloadingUrls and the download
         * itself is not touched.
         */
        fun cancelDownload() {
            observer.pendingUrl?.also {
                DownloadCenter.unobserveState(it, observer)
            }
            observer.pendingUrl = null
            downloading = false
            updateLoadingView()
            updateLoadingView()
        }
    }

    /**
     * Adds a left inset to adapter position 0 only. It is a single object, so adding it on attach
     * and removing it on detach refer to the same decoration.
     */
    object HairDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.set(itemOffsetPx, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }


    /**
     * Header rows rely on the defaults, and zipUrl is taken from the resource unless given.
     */
    data class ItemData(
            override val itemType: Int,

            val tab: FuncTabInfo,
            val tabColor: Int,

            @JvmField val resource: FuncResourceInfo = defaultResource,
            val filter: HairPlacer = defaultFilter,
            val zipUrl: String = resource.zipUrl
    ) : MultiItemEntity

    /**
     * Forwards each state change to onChange; pendingUrl records the URL it is registered on, so
     * it can be unregistered later.
     */
    class TaskObserver(val onChange: (TaskData?) -> Unit) : Observer<TaskData?> {
        var pendingUrl: String? = null

        override fun onChanged(task: TaskData?) {
            onChange(task)
        }
    }

}
