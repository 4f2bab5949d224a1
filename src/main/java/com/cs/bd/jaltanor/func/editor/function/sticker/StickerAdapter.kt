/*
 * Shows sticker tabs as a vertical list of nested six-column grids, one grid per FuncTabInfo,
 * where each cell is a sticker resource with a thumbnail, a paid badge and a loading mask. The
 * outer adapter turns each tab's resources into ItemData and hands them to its holder's
 * InnerAdapter, and every inner grid shares one RecycledViewPool and one spacing decoration.
 * Download state reaches a cell through its ChangeObserver, which is registered only for URLs
 * listed in pendingUrls at bind time. When a download ends, the observer clears the mask, drops
 * the URL, and then either fires onSelected or clears the selection if the URL matches
 * selectedItem.
 */
package com.cs.bd.jaltanor.func.editor.function.sticker

import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.jaltanor.editor.R
import com.bumptech.glide.Glide
import app.abtest.config.Ab1194Config
import app.alliance.usage.CommonUtils
import app.download.task.TaskData
import app.editor.sticker.click.FuncResourceHolder
import app.editor.sticker.click.StickerDownloadClickListener
import app.image.glide.DrawableReadyListener
import app.log.ToastUtils
import app.logging.Logger2 as Logger
import app.stats.StatsLogger
import app.ui.util.setGone
import app.ui.util.setVisible
import java.util.Date

class StickerAdapter(
    info: CardItemInfo?,
    val onItemClick: (position: Int, data: StickerAdapter.ItemData) -> Unit,
) :
    BaseQuickAdapter<FuncTabInfo, StickerAdapter.StickerViewHolder>(R.layout.item_editor_sticker) {

    /**
     * URLs of downloads in progress: a cell shows the mask and observes DownloadCenter only if its
     * zipUrl is listed here when bound. An entry is removed in the branch-10 or branch-6 path of
     * the observer, and all entries are cleared on detach.
     */
    val pendingUrls = arrayListOf<String>()
    /**
     * Shared by every inner grid, so sticker cells can be reused across tabs.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()
    var onSelected: ((FuncResourceHolder) -> Unit)? = null
    /**
     * Compared by zipUrl with each finished task, so only the selected sticker's completion
     * reaches onSelected.
     */
    var selectedItem: ItemData? = null

    /**
     * Dropping the selection and pending URLs here means a later reattach starts with no masks and
     * no pending selection.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        selectedItem = null
        pendingUrls.clear()
    }

    /**
     * Empties the inner grid so a reused outer holder shows no stale stickers until convert fills
     * it again.
     */
    override fun onViewRecycled(holder: StickerViewHolder) {
        holder.innerAdapter.setList(null)
    }

    /**
     * A new FuncResourceHolder is built for each resource on every bind, so holders are not kept
     * between binds.
     */
    override fun convert(holder: StickerViewHolder, item: FuncTabInfo) {
        holder.innerAdapter.run {
            setList(item.resources.map {
                ItemData(it, FuncResourceHolder(it))
            })
        }
    }

    inner class StickerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The root of the item layout must be a RecyclerView, or this cast throws.
         */
        val recyclerView = itemView as RecyclerView
        val innerAdapter = InnerAdapter()

        init {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 6)
            recyclerView.setRecycledViewPool(recycledViewPool)
            recyclerView.adapter = innerAdapter
        }
    }

    inner class InnerAdapter() :
        BaseQuickAdapter<ItemData, InnerAdapter.InnerViewHolder>(R.layout.item_editor_sticker_inner) {

        /**
         * Paired with the removal on detach, so the shared StickerDecoration stays on a grid only
         * while this adapter is attached to it.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(StickerDecoration)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            recyclerView.removeItemDecoration(StickerDecoration)
        }

        override fun convert(holder: InnerViewHolder, item: ItemData) {
            // Binding first sets the observer and isDownloading, so the refreshMask call below
            // reflects both the download and the image load.
            holder.bindItem(item)

            // Subscribers never see the badge; other users see it only when the resource is paid
            // and the Ab1194Config check passes.
            if (PurchaseManager.isSubscribed()) {
                holder.vipBadge.setGone(true)
            } else {
                val isPay = item.resource.isPay() && Ab1194Config.isEntranceEnabled(-1L)
                holder.vipBadge.setVisible(isPay)
            }

            // The mask stays up until Glide reports the drawable ready, and refreshMask keeps it
            // if a download is still running.
            holder.isImageLoading = true
            holder.refreshMask()
            Glide.with(holder.iconView).load(
                item.resource.thumbnail
            ).placeholder(R.drawable.place_holder_sticker).listener(DrawableReadyListener {
                holder.isImageLoading = false
                holder.refreshMask()
            }).into(holder.iconView)
        }

        /**
         * Unbinding stops observation of the old URL, so a recycled cell does not react to another
         * sticker's download.
         */
        override fun onViewRecycled(holder: InnerViewHolder) {
            holder.bindItem(null)
        }

        inner class InnerViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val iconView = itemView.findViewById<ImageView>(R.id.iv_item_icon)
            val loadingView = itemView.findViewById<View>(R.id.lhv_loading_view)
            val vipBadge = itemView.findViewById<View>(R.id.iv_vip_badge) // vip 标识

            var item: ItemData? = null
            var isDownloading: Boolean = false
            var isImageLoading: Boolean = false

            /**
             * The id and tabId used in stats fall back to "-1" when no item is bound. The
             * branch-10 and branch-6 paths act only while isDownloading is true, so a repeated
             * notification after the first one is ignored.
             */
            val observer = ChangeObserver onTaskChanged@{ task ->
                val id = item?.resource?.id?.toString() ?: "-1"
                val tabId = item?.resource?.tabId?.toString() ?: "-1"

                if (task == null) return@onTaskChanged

                // branches go by the ordinal of the task's DownloadState
                when (task.state?.ordinal) {
                    // Treated as success: the URL is removed from pendingUrls, the mask is
                    // cleared, and the result is logged with "1".
                    10 -> {
                        if (isDownloading) {
                            isDownloading = false
                            pendingUrls.remove(task.url)
                            refreshMask()

                            this@StickerAdapter.run {
                                // onSelected runs only if the finished URL is the selected item's
                                // zipUrl, so completing another sticker does not change the
                                // applied one.
                                if (selectedItem != null && selectedItem!!.zipUrl == task.url) {
                                    onSelected?.invoke(selectedItem!!.filter)
                                }
                            }

                            Logger.d("DownloadTag") { "贴纸下载成功：url[${task.url}]" }

                            StatsLogger.logOperation(
                                Keys104.PicEditSticker.t000_stickers_download_result.name,
                                Date().toLocaleString(),
                                tabId,
                                "1",
                                id
                            )
                        }
                    }
                    // Treated as failure: the cell is unmasked, the URL is dropped, and the
                    // selection is cleared if it was waiting on this URL.
                    6 -> {

                        if (isDownloading) {
                            isDownloading = false
                            pendingUrls.remove(task.url)
                            refreshMask()

                            this@StickerAdapter.run {
                                if (selectedItem?.zipUrl == task.url) {
                                    // selectItem(null) only resets selectedItem and does not
                                    // invoke onSelected.
                                    selectItem(null)
                                }
                            }

                            // The toast text is chosen by network availability at the moment of
                            // failure.
                            ToastUtils.show(
                                if (NetworkMonitorManager.getInstance().networkAvailable) {
                                    context.getString(
                                        R.string.DC_DownLoad_Effect_Fail_tips
                                    )
                                } else {
                                    context.getString(
                                        R.string.DC_MainEditor_no_network_and_check
                                    )
                                },
                                1,
                                17
                            )

                            // Logs result "0" with reason "5" when the network is available and
                            // "1" when it is not.
                            StatsLogger.logOperation(
                                Keys104.PicEditSticker.t000_stickers_download_result.name,
                                Date().toLocaleString(),
                                tabId,
                                "0",
                                id,
                                if (NetworkMonitorManager.getInstance().networkAvailable) {
                                    "5"
                                } else {
                                    "1"
                                }
                            )
                            Logger.d("DownloadTag") { "贴纸下载失败：url[${task.url}]" }
                        }
                    }
                    // These states trigger another download attempt for the same URL.
                    5, 8 -> {
                        DownloadCenter.tryDownload(task.url)
                    }
                }

            }

            init {
                // Click handling is delegated to StickerDownloadClickListener, which receives this
                // holder and both adapters.
                itemView.setOnClickListener(
                    StickerDownloadClickListener(
                        this,
                        this@InnerAdapter,
                        this@StickerAdapter
                    )
                )
            }

            /**
             * The mask shows while either flag is set. For example, if the image has loaded but
             * the download is still pending, the mask stays until the observer clears
             * isDownloading.
             */
            fun refreshMask() {
                if (isDownloading || isImageLoading) {
                    loadingView.setVisible(true)
                    iconView.setColorFilter(Color.parseColor("#88000000"))
                } else {
                    loadingView.setVisible(false)
                    iconView.setColorFilter(0)
                }
            }

            /**
             * Passing null unregisters the observer, and a non-null item re-evaluates whether to
             * observe its URL.
             */
            fun bindItem(item: ItemData?) {
                this.item = item

                if (item == null) {
                    observer.currentUrl?.let {
                        DownloadCenter.unobserveState(it, observer)
                    }
                    observer.currentUrl = null
                } else {
                    observeDownload(item)
                }
            }

            /**
             * Any earlier registration is removed first, so one observer watches at most one URL.
             * For example, rebinding from pending sticker A to sticker B, which is not pending,
             * unobserves A and leaves currentUrl null.
             */
            private fun observeDownload(item: ItemData) {
                if (pendingUrls.contains(item.zipUrl)) {
                    observer.currentUrl?.let {
                        DownloadCenter.unobserveState(it, observer)
                    }
                    observer.currentUrl = item.zipUrl
                    isDownloading = true
                    refreshMask()
                    DownloadCenter.observeState(item.zipUrl, null, observer)
                } else {
                    observer.currentUrl?.let {
                        DownloadCenter.unobserveState(it, observer)
                    }
                    observer.currentUrl = null
                }
            }
        }
    }

    /**
     * Gives every cell the same offsets: horizontalSpace on both sides, topSpace above and
     * bottomSpace below.
     */
    object StickerDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.set(horizontalSpace, topSpace, horizontalSpace, bottomSpace)
        }
    }

    /**
     * currentUrl records the URL this observer is registered for, so bindItem and observeDownload
     * can unregister it later.
     */
    class ChangeObserver(val onChange: (TaskData?) -> Unit) : Observer<TaskData?> {

        var currentUrl: String? = null

        override fun onChanged(t: TaskData?) {
            onChange(t)
        }
    }

    /**
     * zipUrl defaults to resource.zipUrl and is the key matched against pendingUrls, selectedItem
     * and task.url.
     */
    data class ItemData(
        val resource: FuncResourceInfo,
        val filter: FuncResourceHolder,
        val zipUrl: String = resource.zipUrl
    )

    /**
     * Null only clears the selection, while a non-null item fires onSelected at once with its
     * holder.
     */
    fun selectItem(item: ItemData?) {
        selectedItem = item
        if (item != null) {
            onSelected?.invoke(item.filter)
        }
    }

    companion object {

        /**
         * Each spacing is converted from dp to pixels once, on first use of the class, and toInt
         * truncates. For example, 7.25dp at density 2.0 gives 14.5, which becomes 14 px.
         */
        @JvmField
        val horizontalSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            7.25f,
            CommonUtils.getResources2().displayMetrics
        ).toInt()

        @JvmField
        val topSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4.5f,
            CommonUtils.getResources2().displayMetrics
        ).toInt()

        @JvmField
        val bottomSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8.5f,
            CommonUtils.getResources2().displayMetrics
        ).toInt()
    }
}
