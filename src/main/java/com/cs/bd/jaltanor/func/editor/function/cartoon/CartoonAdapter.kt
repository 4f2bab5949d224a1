/*
 * Shows cartoon effect resources from several tabs as one flat RecyclerView list and tracks which
 * one is selected. setTabs flattens the tabs into CartoonItemData rows and records where each tab
 * and resource lands. CartoonHolder.selectItem selects a row at once when its effect zip is
 * already on disk; otherwise it starts a download and parks the row in preItem. Each holder's
 * download observer then finishes the job: on completion it selects the parked row, and on failure
 * it resets the filter and shows a toast. preItem and selectedItem are adapter-wide state that
 * every holder reads and writes.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.alliance.usage.CommonUtils as ResourceUtils
import app.solrelin.SolreLinCounter
import app.cartoon.listeners.CartoonHolderClickListener
import app.editor.navigation.EditorResources
import app.editor.navigation.ResourceFileResolver
import app.logging.Logger2
import app.log.ToastUtils
import app.download.task.TaskData
import app.image.glide.DrawableReadyListener
import app.ui.util.setGone
import app.ui.util.setVisible
import app.device.DeviceIdReader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.data.bean.cartoon.CartoonEFBean
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.networkmonitor.NetworkState
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.download.DownloadState
import com.cs.bd.jaltanor.util.kit.FileKit
import com.google.gson.Gson
import com.jaltanor.editor.R

class CartoonAdapter :
    BaseMultiItemQuickAdapter<CartoonAdapter.CartoonItemData, CartoonAdapter.CartoonViewHolder>() {
    companion object {
        private const val NONE = 0
        /**
         * Converted once from 18dp to pixels when the companion is first loaded; CartoonDecoration
         * uses it as the left inset of the first row.
         */
        private val itemLeftMargin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f,
                ResourceUtils.getResources().displayMetrics
            ).toInt()
        /**
         * Fallback resource with id -1, used as the default of CartoonItemData.resource.
         */
        val defaultResource: FuncResourceInfo = FuncResourceInfo().apply {
            id = -1
        }
        /**
         * Built with the application instance as context, so this shared default filter is not
         * tied to any activity.
         */
        @SuppressLint("StaticFieldLeak")
        val defaultFilter = CartoonFilter(
            MainApplication.getInstance(), defaultResource
        )

        /**
         * Stores the pending item on the adapter. The listener hears about non-null items only, so
         * clearing preItem with null is silent.
         */
        private fun updatePreItem(adapter: CartoonAdapter, item: CartoonItemData?) {
            adapter.preItem = item
            item?.let {
                adapter.selectionListener?.onPreItemChanged(it)
            }
        }
    }
    interface CartoonSelectionListener {
        /** Returns true to keep the current selection unchanged. */
        fun interceptSelection(oldItem: CartoonItemData?, newItem: CartoonItemData?): Boolean
        fun onItemSelected(item: CartoonItemData)
        /**
         * Called only from updatePreItem, when a row starts downloading and becomes the pending
         * item.
         */
        fun onPreItemChanged(item: CartoonItemData)
        /**
         * Receives the pending item's filter after its download fails or ends up not matching; the
         * filter may be null when nothing is pending.
         */
        fun onFilterReset(filter: CartoonFilter?)
    }
    interface CartoonClickListener {
        fun onItemClicked(item: CartoonItemData?)
    }
    init {
        // Registers the only row layout; setTabs creates every item with this same type, NONE + 1.
        addItemType(NONE + 1, R.layout.item_editor_cartoons)
    }

    private val purchaseId: String
    /**
     * Maps each tab id to the list index of that tab's first row. A tab with no resources maps to
     * the index where the next tab starts.
     */
    val tabPositions = mutableMapOf<Long, Int>()
    /**
     * Maps each resource id to its row index. It counts across all tabs, so for tabs of 2 and 3
     * resources the ids map to 0..4 and the tabs map to 0 and 2.
     */
    val resourcePositions = mutableMapOf<Long, Int>()
    var selectionListener: CartoonSelectionListener? = null
    var previewListener: CartoonClickListener? = null
    /**
     * Row whose zip is being downloaded; it is selected once that download completes.
     */
    private var preItem: CartoonItemData? = null
    private var selectedItem: CartoonItemData? = null

    var hasPreview = false
    init {
        purchaseId = if (hasPreview) {
            "5"
        } else {
            "10"
        }
    }

    /**
     * Rebuilds both position maps and the whole list. If an id appears more than once, the later
     * position overwrites the earlier one.
     */
    fun setTabs(tabs: List<FuncTabInfo>) {
        val list = mutableListOf<CartoonItemData>()
        tabPositions.clear()
        resourcePositions.clear()
        var resPosition = NONE
        tabs.withIndex().forEach { tabValue ->
            val tab = tabValue.value
            // The tab's background and mask color comes from its index, so reordering tabs
            // recolors them.
            val color = EditorResources.colorAt(tabValue.index)
            // Recorded before the tab's resources are added, so the value equals the index of its
            // first row.
            tabPositions[tab.id] = list.size
            tab.resources.forEach { r ->
                resourcePositions[r.id] = resPosition++
                list.add(
                    CartoonItemData(
                        NONE + 1, tab, color,
                        r, CartoonFilter(context, r)
                    )
                )
            }
        }
        setList(list)
    }

    /**
     * Runs the intercept check, refreshes rows, stores the selection, then loads the effect
     * settings and reports the item.
     */
    fun setSelectedItem(value: CartoonItemData?) {
        val intercepted = selectionListener?.interceptSelection(selectedItem, value)
        if (intercepted == true) {
            return
        }
        // Refreshes the old row and the new row so their selection masks update. The rows are
        // found with data.indexOf, which relies on CartoonItemData.equals.
        if (selectedItem != value) {
            selectedItem?.let {
                notifyItemChanged(data.indexOf(it))
            }
            value?.let {
                notifyItemChanged(data.indexOf(it))
            }
        }
        // Assigned even when unchanged, so reselecting the same item still reloads its JSON and
        // calls onItemSelected.
        selectedItem = value
        value?.let {
            val url = it.zipUrl
            val zipPath = ResourceFileResolver.resolve(url)
            // When the zip cannot be resolved, cartoonEfBean keeps its earlier value, but the item
            // is still reported as selected.
            if (zipPath != null) {
                Logger2.debug("CartoonTag") { "解析json文件[$zipPath]" }
                val jsonPath = FileKit.findJsonFilePath(zipPath)
                val json = FileKit.readFileText(jsonPath)
                Logger2.verbose("CartoonTag") { "cartoon json ${json ?: "null"}" }
                // A missing or unreadable JSON file gives a null bean, which overwrites any
                // earlier one.
                val cartoonBean = if(null != json) Gson().fromJson(json, CartoonEFBean::class.java) else null
                it.cartoonEfBean = cartoonBean
            }
            selectionListener?.onItemSelected(it)
        }
    }

    /**
     * Rows of type 1 are wrapped in CartoonHolder to get binding and download handling; other
     * types keep the base holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CartoonViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            NONE + 1 -> CartoonHolder(viewHolder.itemView)
            else -> viewHolder
        }
    }

    /**
     * Lets the holder drop its item and download observer before the view is reused.
     */
    override fun onViewRecycled(holder: CartoonViewHolder) {
        holder.recycle()
    }

    override fun convert(holder: CartoonViewHolder, item: CartoonItemData) {
        holder.bindItem(item)
    }

    /**
     * Clears any pending download target without notifying the listener, then selects the item as
     * usual.
     */
    fun resetSelectedItem(item: CartoonItemData?) {
        this.preItem = null
        setSelectedItem(item)
    }

    /**
     * CartoonDecoration is a single shared object, so it is added here and removed on detach to
     * avoid stacking it on the same RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(CartoonDecoration)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeItemDecoration(CartoonDecoration)
    }

    open inner class CartoonViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Base hooks are no-ops; CartoonHolder overrides both.
         */
        open fun bindItem(item: CartoonItemData) {}
        open fun recycle() {}
    }

    object CartoonDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only adapter position 0 gets the left inset; every other row is given zero offsets,
            // which clears values left from earlier layouts.
            val index = parent.getChildAdapterPosition(view)
            if (index == 0) {
                outRect.set(itemLeftMargin, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }
    /**
     * Adapts a lambda to an androidx Observer of download task updates.
     */
    class CartoonChangeObserver(val onChange: (taskData: TaskData?) -> Unit) :
        Observer<TaskData?> {
        override fun onChanged(taskData: TaskData?) {
            onChange(taskData)
        }
        /**
         * The url this observer is currently registered on, kept so it can be unregistered later.
         */
        var downloadUrl: String? = null
    }

    inner class CartoonHolder(itemView: View) :
        CartoonViewHolder(itemView) {
        private val nameView = itemView.findViewById<TextView>(R.id.tv_item_name)
        private val iconView = itemView.findViewById<ImageView>(R.id.iv_item_icon)
        private val selectedMaskView =
            itemView.findViewById<ImageView>(R.id.iv_selected_mask)
        private val loadingView =
            itemView.findViewById<View>(R.id.fl_loading)
        private val vipBadgeView = itemView.findViewById<ImageView>(R.id.iv_vip_badge)
        /**
         * The loading overlay stays visible while either the thumbnail or the download is still in
         * progress.
         */
        private var isLoading = false
        private var isDownloading  = false
        var boundItem: CartoonItemData? = null
        // 下载监听器
        private val downloadObserver = CartoonChangeObserver { task ->
            task ?: return@CartoonChangeObserver
            // STOP and CANCEL restart the same url, and states not listed here are ignored.
            when (task.state) {
                DownloadState.STOP, DownloadState.CANCEL -> {
                    DownloadCenter.startDownload(task.url)
                }
                DownloadState.FAILED -> {
                    isDownloading = false
                    updateLoadingView()
                    // Only the pending item's filter is reset; a failed download for another url
                    // leaves preItem alone.
                    if (preItem?.zipUrl == task.url) {
                        selectionListener?.onFilterReset(preItem?.filter)
                        updatePreItem(this@CartoonAdapter, null)
                    }
                    var message = this@CartoonAdapter.context.getString(R.string.DC_DownLoad_Effect_Fail_tips)
                    // The no-network text replaces the generic failure text when the monitor
                    // reports no connection.
                    if (!NetworkMonitorManager.getInstance().isConnected) {
                        message = this@CartoonAdapter.context.getString(R.string.DC_MainEditor_no_network_and_check)
                    }
                    ToastUtils.show(message, 1, 17)
                    Logger2.verbose("DownloadTag") { "卡通效果下载失败：url[${task.url}]" }
                }
                DownloadState.COMPLETE -> {
                    isDownloading = false
                    updateLoadingView()
                    Logger2.info("DownloadTag") { "卡通下载完成回调 PreItem[${preItem ?: "null"}] taskUrl[${task.url}]" }
                    // Completion selects the parked item only if it is still the row this url was
                    // started for. Otherwise the pending filter is reset and preItem is cleared.
                    if (preItem?.zipUrl == task.url) {
                        Logger2.verbose("DownloadTag") { "卡通效果下载完成：url[${task.url}]" }
                        setSelectedItem(preItem)
                        updatePreItem(this@CartoonAdapter, null)
                    } else {
                        Logger2.verbose("DownloadTag") { "卡通效果下载完成回调，但是下载任务不是当前preItem的[${preItem?.zipUrl ?: "null"}] taskUrl[${task.url}]" }
                        selectionListener?.onFilterReset(preItem?.filter)
                        updatePreItem(this@CartoonAdapter, null)
                    }
                }
                else -> {
                }
            }
        }

        init {
            // Clicks on the row go to a listener built from this adapter and this holder.
            itemView.setOnClickListener(CartoonHolderClickListener(this@CartoonAdapter, this))
        }

        /**
         * Also stores the item as boundItem, which selectItem and the download observer rely on.
         */
        override fun bindItem(item: CartoonItemData) {
            this.setItem(item)
            // The VIP badge is shown only when the resource is paid, the tried check fails, there
            // is no subscription, and a purchase is needed for purchaseId.
            vipBadgeView.setVisible(
                item.resource.isPay() == true && !SolreLinCounter.isTried(3) &&
                        !PurchaseManager.isSubscribed() && PurchaseManager.isPurchaseNeeded(purchaseId)
            )
            nameView.text = item.resource.name
            itemView.setBackgroundColor(item.tabColor)
            // isLoading is set before the Glide request and cleared in its ready callback.
            isLoading = true
            updateLoadingView()
            // Cleared first so a reused view does not show the previous row's thumbnail while the
            // new one loads.
            iconView.setImageDrawable(null)
            // 缩略图
            Glide.with(iconView)
                .load(item.resource.thumbnail)
                .listener(DrawableReadyListener {
                    isLoading = false
                    updateLoadingView()
                })
                .into(iconView)
            selectedMaskView.setColorFilter(item.tabColor)
            // Selection is matched by resource id, not by item equality, so the mask shows even if
            // cartoonEfBean differs.
            selectedMaskView.setGone(selectedItem?.resource?.id != item.resource.id)
        }

        override fun recycle() {
            this.setItem(null)
        }

        fun updateLoadingView() {
            loadingView.setVisible(isDownloading || isLoading)
        }

        /**
         * Returns false when a download is already running or the offline dialog is shown. It
         * returns true otherwise, including when no item is bound.
         */
        fun selectItem(): Boolean {
            boundItem?.let { item ->
                val adapter = this@CartoonAdapter
                val resServer = ResourceFileResolver
                val zipPath = resServer.resolve(item.zipUrl)
                val dm = DownloadCenter
                val dest = dm.getCompletedPath(item.zipUrl)
                // The effect is treated as missing only when neither the resource resolver nor the
                // completed-download lookup finds a path.
                if ((zipPath.isNullOrEmpty()) && (dest.isNullOrEmpty())) {
                    if (isDownloading) {
                        return false
                    }

                    val context = adapter.context
                    // Turns the active network's transport into WIFI, CELLULAR or NONE. A missing
                    // service, network or capability, or any exception, counts as NONE.
                    val result = try {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val network = manager?.activeNetwork
                        if (manager == null || network == null) {
                            NetworkState.NONE
                        } else {
                            val capabilities = manager.getNetworkCapabilities(network)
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
                    // Being offline blocks the download only when the net type also reads
                    // "UNKNOW". In every other case the download is started even without a
                    // network.
                    if(result == NetworkState.NONE && DeviceIdReader.getNetType(adapter.context) == "UNKNOW"){
                        CommonConfirmDialog.show(
                            adapter.context, R.layout.dialog_no_network_tips,
                            adapter.context.getString(R.string.DC_MainEditor_no_network_and_check)
                        )
                        return false
                    }

                    // Unregisters the previous url so this holder's single observer follows only
                    // one download at a time.
                    val observer = downloadObserver
                    observer.downloadUrl?.let { downloadUrl ->
                        dm.unobserveState(downloadUrl, observer)
                    }
                    observer.downloadUrl = item.zipUrl
                    // Parks the item as pending, which fires onPreItemChanged, before the download
                    // starts.
                    updatePreItem(adapter,item)
                    isDownloading = true
                    updateLoadingView()
                    dm.startDownload(item.zipUrl, observer = downloadObserver)
                    Logger2.verbose("DownloadTag") { "卡通效果开始下载：name[${item.resource.name}] url[${item.zipUrl}]" }
                } else {
                    // The file is already present, so any pending item is dropped and this item is
                    // selected directly.
                    adapter.preItem = null
                    adapter.setSelectedItem(item)
                }
            }
            return true
        }

        /**
         * A non-null value only replaces boundItem and leaves the observer registration as it is.
         * A null value unregisters the observer, forgets its url and clears the downloading flag.
         */
        fun setItem(value: CartoonItemData?) {
            boundItem = value
            value ?: let {
                val observer = downloadObserver
                observer.downloadUrl?.let {
                    DownloadCenter.unobserveState(it, observer)
                }
                observer.downloadUrl = null
                isDownloading = false
                updateLoadingView()
                updateLoadingView()
            }
        }
    }
    /**
     * zipUrl defaults to the resource's url. cartoonEfBean is filled in by setSelectedItem.
     */
    class CartoonItemData(
        override val itemType: Int, val tab: FuncTabInfo,
        val tabColor: Int, @JvmField val resource: FuncResourceInfo = defaultResource,
        val filter: CartoonFilter = defaultFilter, val zipUrl: String = resource.zipUrl,
        var cartoonEfBean: CartoonEFBean? = null
    ) : MultiItemEntity {

        /** The cartoon settings of the item (style, background frame). */
        val cartoon: CartoonEFBean? get() = cartoonEfBean

        /**
         * Compares every constructor field, including the mutable cartoonEfBean, so an item's
         * equality can change after it is selected.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CartoonItemData) return false
            if (itemType != other.itemType) return false
            if (tab != other.tab) return false
            if (tabColor != other.tabColor) return false
            if (resource != other.resource) return false
            if (filter != other.filter) return false
            if (zipUrl != other.zipUrl) return false
            if (cartoonEfBean != other.cartoonEfBean) return false
            return true
        }

        /**
         * Combines the same fields as equals with the usual factor of 31, counting a null bean as
         * 0, so equal items hash equally.
         */
        override fun hashCode(): Int {
            var result = itemType
            result = 31 * result + tab.hashCode()
            result = 31 * result + tabColor
            result = 31 * result + resource.hashCode()
            result = 31 * result + filter.hashCode()
            result = 31 * result + zipUrl.hashCode()
            result = 31 * result + (cartoonEfBean?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field for logging, including the debug line written when a download
         * completes.
         */
        override fun toString(): String {
            return "ItemData(itemType=$itemType, " +
                    "tab=$tab, tabColor=$tabColor, " +
                    "resource=$resource, filter=$filter, " +
                    "zipUrl=$zipUrl" +
                    ", cartoonEfBean=$cartoonEfBean)"
        }
    }
}
