/*
 * Shows effects in a RecyclerView grouped by tab: setTabs flattens each tab into a header row
 * (type 0) followed by one row per resource (type 1). EffectHolder.startDownload either selects an
 * effect whose zip is already downloaded or starts its download and marks it as the preview item.
 * The holder's TaskObserver later promotes that preview to the selection when the download
 * completes, or drops it on failure. downloadingUrls, previewItem and selectedItem are shared by
 * all holders, and changes to the preview and selection are reported through SelectionListener.
 * Detaching from the RecyclerView clears the selection and the list of downloads.
 */
package com.cs.bd.jaltanor.func.editor.function.effect

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.alliance.usage.CommonUtils
import app.device.DeviceIdReader
import app.abtest.config.Ab1194Config
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import app.editor.navigation.EditorResources
import app.art.preview.ArtPreviewController
import app.editor.effect.listener.EffectHolderClickListener
import app.logging.Logger2
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.networkmonitor.NetworkState
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import app.log.ToastUtils
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.download.DownloadState
import app.image.glide.DrawableReadyListener
import app.download.task.TaskData
import app.ui.util.setGone
import app.ui.util.setVisible
import com.jaltanor.editor.R
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class EffectAdapter(info: CardItemInfo?, private val onItemClick: ((Int, FilterItem) -> Unit)?)
    : BaseMultiItemQuickAdapter<EffectAdapter.FilterItem, EffectAdapter.EffectViewHolder>(null) {

    /**
     * Told about every preview and selection change, including changes to null.
     */
    var listener: SelectionListener? = null

    /**
     * Maps tab id to the adapter index of its header row. For tabs A (2 resources) and B (1
     * resource), A maps to 0 and B maps to 3.
     */
    val tabPositions = LinkedHashMap<Long, Int>()
    /**
     * Maps resource id to its adapter index; in the same example A's resources sit at 1 and 2, and
     * B's resource at 4.
     */
    val resourcePositions = LinkedHashMap<Long, Int>()

    // Urls whose download was started from this adapter
    private val downloadingUrls = ArrayList<String>()

    /**
     * Item whose download was started here and which is selected once that download completes.
     */
    private var previewItem: FilterItem? = null

    /**
     * Applied item; its resource id decides which row shows the selection mask.
     */
    private var selectedItem: FilterItem? = null

    /**
     * View types must match the itemType given to each FilterItem in setTabs.
     */
    init {
        addItemType(0, R.layout.item_editor_filters_decoration)
        addItemType(1, R.layout.item_editor_filters)
    }

    /**
     * Releases the selected filter before the reference is dropped; the listener then gets a null
     * preview followed by a null selection.
     */
    fun clearSelection() {
        selectedItem?.filter?.release()
        this.setPreviewItem(null)
        this.setSelectedItem(null)
    }

    /**
     * Rebuilds every row, creating a new ArtPreviewController per resource; header rows share the
     * placeholder resource and filter.
     */
    fun setTabs(tabs: List<FuncTabInfo>) {
        val items = ArrayList<FilterItem>()
        tabPositions.clear()
        resourcePositions.clear()
        var position = 0
        tabs.forEachIndexed { index, tab ->
            val color = EditorResources.colorAt(index)
            // Taken before the header is added, so it is the header's own index.
            tabPositions[tab.id] = items.size
            items += FilterItem(0, tab, color, PLACEHOLDER_RESOURCE, PLACEHOLDER_FILTER)
            // Keeps position equal to items.size, so each resource records the index it is about
            // to occupy.
            position++
            tab.resources.forEach { resource ->
                resourcePositions[resource.id] = position
                val filter = ArtPreviewController(resource)
                items += FilterItem(1, tab, color, resource, filter)
                position++
            }
        }
        setList(items)
    }

    /**
     * Stamps the filter with its tab id before handing it to the listener.
     */
    private fun setPreviewItem(item: FilterItem?) {
        previewItem = item
        val filter = item?.filter
        filter?.timestamp = item?.tab?.id ?: -1L
        listener?.onPreviewChanged(filter)
    }

    /**
     * Rebinds both the old and the new row so their masks update; the listener is told even when
     * the item is unchanged.
     */
    private fun setSelectedItem(item: FilterItem?) {
        if (selectedItem != item) {
            selectedItem?.let { notifyItemChanged(data.indexOf(it)) }
            item?.let { notifyItemChanged(data.indexOf(it)) }
        }
        selectedItem = item
        val filter = item?.filter
        filter?.timestamp = item?.tab?.id ?: -1L
        listener?.onSelectedChanged(filter)
    }

    protected override fun convert(holder: EffectViewHolder, filterItem: FilterItem) {
        holder.bind(filterItem)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The shared decoration instance is added here and removed in onDetachedFromRecyclerView,
        // so each attach pairs with one detach.
        recyclerView.addItemDecoration(EffectDecoration.instance)
    }

    /**
     * Rewraps the base holder's itemView in the subclass for its view type; any other type keeps
     * the base holder, whose bind does nothing.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        var viewHolder = super.onCreateDefViewHolder(parent, viewType)
        when (viewType) {
            0 -> viewHolder = DecorationHolder(viewHolder)
            1 -> viewHolder = EffectHolder(viewHolder)
        }
        return viewHolder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeItemDecoration(EffectDecoration.instance)
        clearSelection()
        downloadingUrls.clear()
    }

    /**
     * Lets an EffectHolder stop observing its download before the view is reused.
     */
    override fun onViewRecycled(holder: EffectViewHolder) {
        holder.recycle()
    }

    open class EffectViewHolder(view: View) : BaseViewHolder(view) {

        open fun bind(item: FilterItem) {
        }

        open fun recycle() {
        }

    }

    /**
     * Header row; the layout's root view is expected to be an ImageView.
     */
    inner class DecorationHolder(holder: EffectViewHolder) : EffectViewHolder(holder.itemView) {

        val imageView = itemView as ImageView

        override fun bind(item: FilterItem) {
            // Index 0 is the first tab's header, which is hidden; the decoration's left inset
            // appears in its place.
            if (getItemPosition(item) == 0) {
                setGone(imageView, true)
            } else {
                setGone(imageView, false)
                imageView.setColorFilter(item.color)
            }
        }

        override fun recycle() {
        }

    }

    /**
     * Row for one effect resource, tracking both thumbnail loading and the zip download of its
     * item.
     */
    inner class EffectHolder(holder: EffectViewHolder) : EffectViewHolder(holder.itemView) {

        val nameView = itemView.findViewById<TextView>(R.id.tv_item_name)
        val iconView = itemView.findViewById<ImageView>(R.id.iv_item_icon)
        val maskView = itemView.findViewById<ImageView>(R.id.iv_selected_mask)
        val loadingView = itemView.findViewById<View>(R.id.fl_loading)
        val vipBadgeView: View = itemView.findViewById(R.id.iv_vip_badge)

        private var item: FilterItem? = null

        private var iconLoading = false
        private var downloading = false

        init {
            // The listener receives this holder and the adapter.
            itemView.setOnClickListener(EffectHolderClickListener(this, this@EffectAdapter))
        }

        override fun bind(item: FilterItem) {
            setItem(item)
            val color = item.color
            // Subscribers never see the badge; otherwise it shows for paid resources only while
            // the Ab1194Config entrance is enabled.
            if (PurchaseManager.isSubscribed()) {
                setGone(vipBadgeView, true)
            } else {
                val showBadge = item.resource.isPay() && Ab1194Config.isEntranceEnabled(-1)
                setVisible(vipBadgeView, showBadge)
            }
            nameView.text = item.resource.name
            itemView.setBackgroundColor(color)
            // Set before Glide starts, so the overlay stays up until the drawable-ready callback
            // clears it.
            iconLoading = true
            updateLoadingView()
            Glide.with(iconView).load(item.resource.thumbnail)
                .listener(DrawableReadyListener(onResourceReady = {
                    iconLoading = false
                    updateLoadingView()
                })).into(iconView)
            maskView.setColorFilter(color)
            val selectedItem = selectedItem
            // Matched by resource id, so the mask shows on whichever row holds the selected
            // resource.
            setGone(maskView, if (selectedItem != null) selectedItem.resource.id != item.resource.id else true)
        }

        override fun recycle() {
            setItem(null)
        }

        /**
         * Binding to null stops observing; binding an item re-attaches the observer if the adapter
         * still has that item's url downloading, so a reused view shows the correct progress.
         */
        fun setItem(item: FilterItem?) {
            this.item = item
            if (item == null) {
                downloading = false
                updateLoadingView()
                observer.url?.let { DownloadCenter.unobserveState(it, observer) }
                observer.url = null
            } else {
                observeDownload(item)
            }
        }

        /**
         * Acts only for urls started from this adapter, and drops the previous url's observation
         * first so one observer never watches two urls.
         */
        fun observeDownload(item: FilterItem) {
            val url = item.resource.zipUrl
            if (downloadingUrls.contains(url)) {
                observer.url?.let { DownloadCenter.unobserveState(it, observer) }
                observer.url = url
                downloading = true
                updateLoadingView()
                DownloadCenter.observeState(url, null, observer)
            }
        }

        fun updateLoadingView() {
            setVisible(loadingView, downloading || iconLoading)
        }

        /**
         * Returns false while this row is already downloading or when the offline dialog is shown,
         * and true otherwise, including when no item is bound. onItemClick fires in both the
         * download and the select branch.
         */
        fun startDownload(): Boolean {
            item?.let { item ->
                val url = item.resource.zipUrl
                val appPath = DownloadCenter.getCompletedPath(url)
                if (appPath.isNullOrEmpty()) {
                    if (downloading) {
                        return false
                    }

                    Logger2.debug("effectTag") { DeviceIdReader.getNetType(context) }

                    // Classifies the active network as WIFI or CELLULAR by transport; no network,
                    // no capabilities, another transport or any exception gives NONE.
                    val networkState = try {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val network: Network? = manager?.activeNetwork
                        if (network == null) {
                            NetworkState.NONE
                        } else {
                            val capabilities: NetworkCapabilities? = manager?.getNetworkCapabilities(network)
                            when {
                                capabilities == null -> NetworkState.NONE
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                                else -> NetworkState.NONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NetworkState.NONE
                    }
                    // Only treat the device as offline when the net type is unknown as well
                    if (networkState == NetworkState.NONE && DeviceIdReader.getNetType(context) == "UNKNOW") {
                        CommonConfirmDialog.show(
                            context,
                            R.layout.dialog_no_network_tips,
                            (context as AppCompatActivity).getString(R.string.DC_MainEditor_no_network_and_check)
                        )
                        return false
                    }

                    // The url must be recorded before observeDownload, which only attaches the
                    // observer and sets the downloading flag for urls in this list.
                    downloadingUrls += url
                    observeDownload(item)
                    DownloadCenter.tryDownload(url, observer = observer)
                    // Marks the item so the COMPLETE branch of the observer can promote it to
                    // selected.
                    setPreviewItem(item)
                    Logger2.verbose("DownloadTag") {
                        "特效开始下载：name[${item.resource.name}] url[$url]"
                    }
                    StatsLogger.logOperation(
                        Keys104.PicEditEffect.t000_effect_download.name,
                        entrance = item.resource.tabId.toString(),
                        position = item.resource.id.toString()
                    )
                } else {
                    // Already on disk, so the item is selected at once and any pending preview is
                    // cleared.
                    setPreviewItem(null)
                    setSelectedItem(item)
                }
                onItemClick?.invoke(adapterPosition, item)
            }
            return true
        }

        /**
         * Reads the holder's current item when each state arrives, so the stats ids are those of
         * the bound item, or "-1" when unbound.
         */
        val observer = TaskObserver {
            val item = item
            val id = item?.resource?.id?.toString() ?: "-1"
            val tabId = item?.resource?.tabId?.toString() ?: "-1"
            when (it?.state) {
                // A cancelled or stopped task is restarted with only its url.
                DownloadState.CANCEL,
                DownloadState.STOP ->
                    DownloadCenter.tryDownload(it!!.url)
                DownloadState.COMPLETE -> {
                    // Only a holder still flagged as downloading reacts, which also stops a
                    // repeated COMPLETE from being handled twice.
                    if (downloading) {
                        downloading = false
                        downloadingUrls.remove(it!!.url)
                        updateLoadingView()
                        // Promotes the preview only if it is still the item for this url; if a
                        // later download replaced the preview, nothing is selected.
                        if (previewItem?.resource?.zipUrl == it!!.url) {
                            setSelectedItem(previewItem)
                            setPreviewItem(null)
                        }

                        StatsLogger.logOperation(
                            Keys104.PicEditEffect.c000_effect_download_result.name,
                            Date().toLocaleString(),
                            entrance = tabId,
                            extraOne = "1",
                            position = id
                        )

                        Logger2.debug("DownloadTag") {
                            "特效下载完成 url[${it.url}]"
                        }
                    }
                }
                // Clears the preview for this url and shows a toast. failCode is "1" with the
                // no-network message when NetworkMonitorManager reports no network, and "5" with
                // the general failure message otherwise.
                DownloadState.FAILED -> {
                    if (downloading) {
                        downloading = false
                        downloadingUrls.remove(it!!.url)
                        updateLoadingView()
                        if (previewItem?.resource?.zipUrl == it!!.url) {
                            setPreviewItem(null)
                        }

                        var failMsg= context.getString(R.string.DC_DownLoad_Effect_Fail_tips)
                        var failCode="5"
                        if(!NetworkMonitorManager.getInstance().networkAvailable){
                            failMsg = context.getString(R.string.DC_MainEditor_no_network_and_check)
                            failCode="1"
                        }

                        ToastUtils.show(
                            failMsg,
                            1,
                            Gravity.CENTER
                        )

                        StatsLogger.logOperation(
                            Keys104.PicEditEffect.c000_effect_download_result.name,
                            Date().toLocaleString(),
                            entrance = tabId,
                            extraOne = "0",
                            position = id,
                            extraTwo = failCode
                        )

                        Logger2.debug("DownloadTag") {
                            "特效下载失败 url[${it.url}] state[${it.state}] msg[${it.exception}]"
                        }
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * Receives the controller of the preview or selected item, or null when that item is cleared.
     */
    interface SelectionListener {

        fun onPreviewChanged(filter: ArtPreviewController?)

        fun onSelectedChanged(filter: ArtPreviewController?)

    }

    /**
     * url records which download this observer watches, so setItem and observeDownload can
     * unobserve it later.
     */
    class TaskObserver(val onStateChanged: (TaskData?) -> Unit) : Observer<TaskData?> {

        var url: String? = null

        override fun onChanged(t: TaskData?) {
            onStateChanged(t)
        }

    }

    /**
     * itemType 0 is a tab header holding the placeholder resource and filter; 1 is an effect row.
     */
    class FilterItem(
        override val itemType: Int,
        val tab: FuncTabInfo, val color: Int, @JvmField val resource: FuncResourceInfo,
        val filter: ArtPreviewController
    ) : MultiItemEntity

    companion object {
        /**
         * Header rows use id -1.
         */
        val PLACEHOLDER_RESOURCE = FuncResourceInfo().also {
            it.id = -1L
        }
        val PLACEHOLDER_FILTER = ArtPreviewController(PLACEHOLDER_RESOURCE)
        /**
         * 18dp converted to pixels; at a density of 3.0 this is 54.
         */
        val DECORATION_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, CommonUtils.getResources2().displayMetrics).toInt()
    }

    /**
     * Adds a left inset before adapter position 0 only; every other row gets no offset.
     */
    class EffectDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(DECORATION_WIDTH, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }

        companion object {
            /**
             * One shared instance, so removeItemDecoration removes the same object that was added.
             */
            val instance = EffectDecoration()
        }

    }

}
