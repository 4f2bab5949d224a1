/*
 * Shows filter resources grouped by tab in a RecyclerView, with a tinted header item before each
 * tab's filters. setTabs flattens the tabs into one list of ItemData, and each row's holder binds
 * one entry. Tapping a filter either selects it at once, when its zip is already on disk, or
 * starts a download through DownloadCenter. The adapter keeps the selected item, the item waiting
 * on a download and the in-flight zip urls, and holders read these on bind so a rebound row picks
 * up a download that is still running. Changes are reported through FilterSelectionListener, and
 * detaching from the RecyclerView resets all of this state.
 */
package com.cs.bd.jaltanor.func.editor.function.filters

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
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.abtest.config.Ab1194Config
import app.editor.filter.listener.FilterHolderClickListener
import app.editor.navigation.EditorResources
import app.logging.Logger2 as Logger
import app.stats.StatsLogger
import app.log.ToastUtils
import app.image.glide.DrawableReadyListener
import app.download.task.TaskData
import app.ui.util.setGone
import app.ui.util.setVisible
import app.device.DeviceIdReader
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.networkmonitor.NetworkState
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104.PicEditFilter
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.download.DownloadState
import app.alliance.usage.CommonUtils as ResourceUtils
import com.jaltanor.editor.R
import java.util.Date

/**
 * Two view types are used: 0 for a tab header and 1 for a filter. The constructor's clickListener
 * runs after a filter row is tapped and the filter is either already downloaded or its download
 * has just started.
 */
class FiltersAdapter(

  info: CardItemInfo?,

  clickListener: ((pos: Int, data: FiltersAdapter.ItemData) -> Unit)?

) : BaseMultiItemQuickAdapter<FiltersAdapter.ItemData, FiltersAdapter.FilterViewHolder>(null) {

  companion object {

    /**
     * 18dp converted to pixels once from the app's display metrics and truncated; at density 2.75
     * this is 49.5, stored as 49.
     */
    private val decorationWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 18F, ResourceUtils.getResources().displayMetrics).toInt()

    /**
     * Sentinel resource with id -1, used as the default for header items that carry no filter.
     */
    private val emptyResource = FuncResourceInfo().apply { id = -1L }

    /**
     * One filter shared by every header item, built from the sentinel resource.
     */
    private val emptyFilter = LookupFilter(emptyResource)
  }

  /**
   * Tab id to the index of that tab's header item in the flattened list; cleared and refilled by
   * setTabs.
   */
  private val tabPositions = LinkedHashMap<Long, Int>()

  /**
   * Resource id to the index of its filter item; tab A with two filters and tab B with one puts
   * A's at 1 and 2 and B's at 4.
   */
  private val resourcePositions = LinkedHashMap<Long, Int>()

  /**
   * Zip urls whose download was started by selectItem and has not yet reported FAILED or COMPLETE
   * to a requesting holder; shared by all holders so a row bound later can reattach its observer.
   */
  private val downloadingUrls = ArrayList<String>()

  private val clickListener: ((pos: Int, data: ItemData) -> Unit)?

  init {
    // These ints must match ItemData.itemType and the cases in onCreateDefViewHolder.
    addItemType(0, R.layout.item_editor_filters_decoration)
    addItemType(1, R.layout.item_editor_filters)
    this.clickListener = clickListener
  }

  var listener: FilterSelectionListener? = null

  /**
   * Item whose zip is being fetched after a tap; when its url completes, it becomes the selected
   * item.
   */
  private var downloadingItem: ItemData? = null

  /**
   * Every change, including to null, is pushed to the listener as the item's filter.
   */
  private fun setDownloadingItem(item: ItemData?) {
    downloadingItem = item
    listener?.onDownloadingChanged(item?.filter)

  }

  /**
   * Drops both the pending download target and the selection, and notifies the listener of each.
   */
  fun clearSelection() {
    downloadingItem = null
    listener?.onDownloadingChanged(null)

    setSelectedItem(null)
  }

  /**
   * Current selection; filter rows compare its resource id with their own to decide whether to
   * show the mask.
   */
  private var selectedItem: ItemData? = null

  /**
   * Rebinds the old and new rows only when the item differs, finding them with indexOf and so with
   * ItemData.equals; the listener is notified on every call, even when nothing changed.
   */
  fun setSelectedItem(item: ItemData?) {
    if (selectedItem != item) {
      selectedItem?.let {
        val oldPosition = data.indexOf(it)
        notifyItemChanged(oldPosition)
      }
      item?.let {
        val newPosition = data.indexOf(it)
        notifyItemChanged(newPosition)
      }
    }
    selectedItem = item
    listener?.onSelectionChanged(selectedItem?.filter)
  }

  override fun convert(holder: FilterViewHolder, item: ItemData) {
    holder.bind(item)
  }

  /**
   * The base holder is used only for its inflated view, and a typed holder is built around that
   * same view; any other view type keeps the base holder with its empty bind.
   */
  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
    val viewHolder = super.onCreateDefViewHolder(parent, viewType)
    val result = when (viewType) {
      0 -> DecorationHolder(viewHolder)
      1 -> FilterHolder(viewHolder)
      else -> viewHolder
    }
    return result
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // FilterDecoration is a single object, so the same instance is added here and removed on
    // detach.
    val itemDecoration = FilterDecoration
    recyclerView.addItemDecoration(itemDecoration)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    val itemDecoration = FilterDecoration
    recyclerView.removeItemDecoration(itemDecoration)
    // Detaching resets the selection and forgets in-flight urls, so a holder bound after
    // reattaching does not resume watching them.
    clearSelection()
    downloadingUrls.clear()
  }

  /**
   * For a filter row this detaches the download observer, so a recycled row stops reacting to the
   * previous item's download.
   */
  override fun onViewRecycled(holder: FilterViewHolder) {
    holder.unbind()
  }

  /**
   * Each tab adds its header followed by one item per resource, all tinted with the tab's color
   * from EditorResources; position stays equal to newList.size, so both maps hold indices into the
   * final list.
   */
  fun setTabs(tabs: List<FuncTabInfo>) {
    val newList = ArrayList<ItemData>()
    tabPositions.clear()
    var position = 0
    for ((tabIndex, tab) in tabs.withIndex()) {
      val tabColor = EditorResources.colorAt(tabIndex)
      tabPositions[tab.id] = newList.size
      newList += ItemData(0, tab, tabColor)
      position++
      for (resource in tab.resources) {
        resourcePositions[resource.id] = position
        val filter = LookupFilter(resource)
        newList += ItemData(1, tab, tabColor, resource, filter)
        position++
      }
    }
    setList(newList)
  }

  /**
   * Base holder whose bind and unbind do nothing; the typed holders override them, and the adapter
   * calls them from convert and onViewRecycled.
   */
  open inner class FilterViewHolder(itemView: View) : BaseViewHolder(itemView) {

    open fun bind(item: ItemData) {
    }

    open fun unbind() {
    }
  }

  inner class DecorationHolder(holder: FilterViewHolder) : FilterViewHolder(holder.itemView) {

    private val decorationView = itemView as ImageView

    override fun bind(item: ItemData) {
      // The header at position 0 is hidden; every later header is shown in its tab's color.
      if (getItemPosition(item) == 0) {
        decorationView.setGone(true)
      } else {
        decorationView.setGone(false)
        decorationView.setColorFilter(item.tabColor)
      }
    }

    override fun unbind() {
    }
  }

  inner class FilterHolder(holder: FilterViewHolder) : FilterViewHolder(holder.itemView) {

    init {
      // Click handling is delegated to FilterHolderClickListener, which receives this holder and
      // the adapter.
      itemView.setOnClickListener(FilterHolderClickListener(this@FilterHolder, this@FiltersAdapter))
    }

    private val nameView: TextView = itemView.findViewById(R.id.tv_item_name)

    private val iconView: ImageView = itemView.findViewById(R.id.iv_item_icon)

    private val selectedMaskView: ImageView = itemView.findViewById(R.id.iv_selected_mask)

    private val loadingView: View = itemView.findViewById(R.id.fl_loading)

    private val vipBadgeView: View = itemView.findViewById(R.id.iv_vip_badge)

    /**
     * Item currently shown; it is null after unbind, and the observer then logs -1 for both ids.
     */
    private var boundItem: ItemData? = null

    /**
     * True while this row shows a download it is waiting on; cleared on FAILED, on COMPLETE or by
     * stopObserving.
     */
    private var downloadRequested = false

    private val downloadObserver = DownloadObserver { task ->
      val resourceId = boundItem?.resource?.id?.toString() ?: "-1"
      val tabId = boundItem?.resource?.tabId?.toString() ?: "-1"
      if (task == null) {
        return@DownloadObserver
      }
      when (task.state) {
        // A stopped or cancelled task is restarted immediately.
        DownloadState.STOP, DownloadState.CANCEL -> {
          DownloadCenter.tryDownload(task.url)
        }
        DownloadState.FAILED -> {
          // Only the holder showing this download reacts; recycling clears downloadRequested, so
          // later events are ignored.
          if (downloadRequested) {
            downloadRequested = false
            downloadingUrls.remove(task.url)
            updateLoadingVisibility()
            val reason: String
            // Clears the adapter's pending item only when it is waiting on this exact url, so a
            // newer tap on another filter is left alone.
            if (this@FiltersAdapter.downloadingItem?.zipUrl == task.url) {
              setDownloadingItem(null)
            }
            // The toast and the logged reason depend on NetworkMonitorManager: reason 1 is logged
            // when it reports no network, 5 otherwise.
            if (!NetworkMonitorManager.getInstance().isNetworkAvailable) {
              ToastUtils.show(
                  context.getString(R.string.DC_MainEditor_no_network_and_check),
                  Toast.LENGTH_LONG, Gravity.CENTER)
              reason = "1"
            } else {
              ToastUtils.show(
                  context.getString(R.string.DC_DownLoad_Effect_Fail_tips),
                  Toast.LENGTH_LONG, Gravity.CENTER)
              reason = "5"
            }
            StatsLogger.logOperation(
                operationCode = PicEditFilter.c000_filter_zip_download_result.name,
                source = Date().toLocaleString(),
                entrance = tabId,
                extraOne = "0",
                position = resourceId,
                extraTwo = reason
            )
            Logger.debug("DownloadTag") { "滤镜下载失败：url[${task.url}]" }
          }
        }
        DownloadState.COMPLETE -> {
          if (downloadRequested) {
            downloadRequested = false
            downloadingUrls.remove(task.url)
            updateLoadingVisibility()
            // The pending item is promoted to selection before it is cleared, so the listener sees
            // the new selection first and then the cleared download.
            if (this@FiltersAdapter.downloadingItem?.zipUrl == task.url) {
              setSelectedItem(this@FiltersAdapter.downloadingItem)
              setDownloadingItem(null)
            }
            StatsLogger.logOperation(
                operationCode = PicEditFilter.c000_filter_zip_download_result.name,
                source = Date().toLocaleString(),
                entrance = tabId,
                extraOne = "1",
                position = resourceId
            )
            Logger.debug("DownloadTag") { "滤镜下载完成：url[${task.url}]" }
          }
        }
        else -> {
        }
      }
    }

    override fun bind(item: ItemData) {
      boundItem = item
      // Reattaches to a download still listed in downloadingUrls, or detaches otherwise.
      observeDownload(item)

      // Subscribers never see the badge; others see it only for paid resources when the
      // Ab1194Config entrance check passes.
      if (PurchaseManager.isSubscribed()) {
        vipBadgeView.setGone(true)
      } else {
        vipBadgeView.setVisible(item.resource.isPay() && Ab1194Config.isEntranceEnabled(-1L))
      }
      nameView.text = item.resource.name
      itemView.setBackgroundColor(item.tabColor)
      // The icon is blanked and the loading view shown until Glide's ready callback clears
      // loading.
      iconView.setImageDrawable(null)
      loading = true
      updateLoadingVisibility()
      Glide.with(iconView).load(item.resource.thumbnail).addListener(
          DrawableReadyListener {
            loading = false
            updateLoadingVisibility()
          }
      ).into(iconView)
      selectedMaskView.setColorFilter(item.tabColor)
      // Compared by resource id, not by ItemData equality.
      selectedMaskView.setGone(selectedItem?.resource?.id != item.resource.id)
    }

    override fun unbind() {
      boundItem = null
      stopObserving()
    }

    /**
     * downloadUrl must be set before observeState, because its setter only unobserves the previous
     * url and does not observe the new one.
     */
    private fun observeDownload(item: ItemData) {
      if (downloadingUrls.contains(item.zipUrl)) {
        downloadObserver.downloadUrl = item.zipUrl
        downloadRequested = true
        updateLoadingVisibility()
        DownloadCenter.observeState(item.zipUrl, null, downloadObserver)
      } else {
        stopObserving()
      }
    }

    private var loading = false
      set(value) {
        field = value
      }

    /**
     * The loading view covers both cases: a thumbnail still loading or a download this row
     * requested.
     */
    private fun updateLoadingVisibility() {
      loadingView.setVisible(downloadRequested || loading)
    }

    /**
     * Returns false when the tap is refused, either by the no-network dialog or because this row's
     * download is already running. Otherwise it returns true, also when nothing is bound, though
     * clickListener runs only for a bound item.
     */
    fun selectItem(): Boolean {
      boundItem?.let {
        // An empty completed path counts as not downloaded.
        val localFilePath = DownloadCenter.getCompletedPath(it.zipUrl)?.takeUnless { it.isEmpty() }
        if (localFilePath == null) {
          if (!downloadRequested) {
            // Current transport of the active network
            val networkState = try {
              // Any failure while reading connectivity is treated as no network.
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
            // The dialog blocks the download only when there is no network and the net type reads
            // "UNKNOW"; otherwise the download is attempted anyway.
            if (networkState == NetworkState.NONE && DeviceIdReader.getNetType(context) == "UNKNOW") {
              CommonConfirmDialog.show(context, R.layout.dialog_no_network_tips,
                  context.getString(R.string.DC_MainEditor_no_network_and_check))
              return false
            }
            // The url is added first so that observeDownload finds it and attaches instead of
            // detaching.
            downloadingUrls += it.zipUrl
            observeDownload(it)
            DownloadCenter.tryDownload(it.zipUrl, observer = downloadObserver)
            setDownloadingItem(it)
            Logger.debug("DownloadTag") { "滤镜开始下载：name[${it.resource.name}] url[${it.zipUrl}]" }
            StatsLogger.logOperation(
                operationCode = PicEditFilter.c000_filter_zip_download.name,
                entrance = it.resource.tabId.toString(),
                position = it.resource.id.toString()
            )
          } else {
            return false
          }
        } else {
          // A downloaded filter is selected at once and any pending download target is dropped, so
          // a later completion of another url does not override this choice.
          setDownloadingItem(null)
          setSelectedItem(it)
        }
        // Reached both when a download has just started and when the filter was selected directly.
        clickListener?.invoke(adapterPosition, it)
      }
      return true
    }

    /**
     * Unobserves the current url through the setter and hides the loading view unless the
     * thumbnail is still loading.
     */
    private fun stopObserving() {
      downloadObserver.downloadUrl = null

      downloadRequested = false
      updateLoadingVisibility()

      updateLoadingVisibility()
    }
  }

  /**
   * Receives the filter of the selected item and the filter of the item awaiting download, or null
   * when either is cleared.
   */
  interface FilterSelectionListener {

    fun onSelectionChanged(selected: LookupFilter?)

    fun onDownloadingChanged(downloading: LookupFilter?)
  }

  /**
   * zipUrl defaults to the resource's url at construction; header items take the shared sentinel
   * resource and filter.
   */
  class ItemData(
      override val itemType: Int, val tab: FuncTabInfo, val tabColor: Int,
      @JvmField val resource: FuncResourceInfo = emptyResource, val filter: LookupFilter = emptyFilter,
      val zipUrl: String = resource.zipUrl
  ) : MultiItemEntity {

    /**
     * Structural equality over all six fields; setSelectedItem's indexOf relies on it and finds
     * the first equal entry.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ItemData) return false

      if (itemType != other.itemType) return false
      if (tab != other.tab) return false
      if (tabColor != other.tabColor) return false
      if (resource != other.resource) return false
      if (filter != other.filter) return false
      if (zipUrl != other.zipUrl) return false

      return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal items hash alike.
     */
    override fun hashCode(): Int {
      var result = itemType
      result = 31 * result + tab.hashCode()
      result = 31 * result + tabColor.hashCode()
      result = 31 * result + resource.hashCode()
      result = 31 * result + filter.hashCode()
      result = 31 * result + zipUrl.hashCode()
      return result
    }

    override fun toString(): String {
      return "ItemData(itemType=$itemType, tab=$tab, tabColor=$tabColor, resource=$resource, " +
          "filter=$filter, zipUrl=$zipUrl)"
    }
  }

  private object FilterDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect,
        view: View, parent: RecyclerView, state: RecyclerView.State) {
      // Only the first child gets a left inset of decorationWidth; all others get none.
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.set(decorationWidth, 0, 0, 0)
      } else {
        outRect.set(0, 0, 0, 0)
      }
    }
  }

  /**
   * Adapts a lambda to the lifecycle Observer that DownloadCenter.observeState takes.
   */
  private class DownloadObserver(private val onChange: (TaskData?) -> Unit) : Observer<TaskData?> {

    override fun onChanged(data: TaskData?) {
      onChange(data)
    }

    // Replacing the url detaches this observer from the previous download
    var downloadUrl: String? = null
      set(value) {
        // Setting the same url again keeps the current observation; observing a new url is left to
        // the caller, as observeDownload does.
        if (value == field) return
        field?.let {
          DownloadCenter.unobserveState(it, this)
        }
        field = value
      }
  }
}
