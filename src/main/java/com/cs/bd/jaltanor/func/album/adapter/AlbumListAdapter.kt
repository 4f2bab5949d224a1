/*
 * Feeds an album grid of MediaSelectorFile items through three item providers and mixes in-feed
 * ads into it. Each list replacement recounts special items and may start one ad load through
 * adLoader, and a successful load posts updateSignal. Binding an ad row either mounts a cached
 * InfoFlowAdContainer or collapses the row to zero height, and the positions it records decide
 * whether updateSignal is posted again. updateObserver watches updateSignal only while the adapter
 * is attached, and a scroll listener added at the same time drives showTopButton.
 */
package com.cs.bd.jaltanor.func.album.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.jaltanor.editor.R
import app.abtest.config.Ab1194Config
import app.ad.cache.AdListener
import ads.interstitial.InfoFlowAd
import app.album.adapter.AlbumContentProvider
import app.album.adapter.CameraItemProvider
import app.album.adapter.listener.AdLoadObserver
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import kotlin.math.abs

class AlbumListAdapter(
    val mContext: Context,
    val columnCount: Int,
    val multiSelect: Boolean
) : BaseProviderMultiAdapter<MediaSelectorFile>() {
    @JvmField var showTopButton: Boolean = false

    var attached = false

    /**
     * Evaluated once, when the adapter is constructed.
     */
    @JvmField val adsEnabled = !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(3)

    /**
     * Count of items that pass CommonUtils.isSpecialType; loadAd stops once adLoader's impression
     * count reaches it, so with zero such items no request is made.
     */
    var selectedCount = 0
    /**
     * adLoading, adLoaded and adFailed each block loadAd while true, and nothing in this class
     * clears adFailed.
     */
    @JvmField var adLoading = false
    @JvmField var adLoaded = false
    var adFailed = false
    @JvmField val adLoader = InfoFlowAd(2)
    /**
     * Ad views keyed by their index in data.
     */
    @JvmField val adContainers = mutableMapOf<Int, InfoFlowAdContainer>()

    /**
     * It starts with a value, so an observer registered with observeForever is notified as soon as
     * it is added.
     */
    val updateSignal = MutableLiveData(Unit)
    val updateObserver = AdLoadObserver(this)
    /**
     * The last two ad-slot positions bound, newest first; null marks a bind that showed an ad.
     */
    @JvmField var recentPositions: Array<Int?> = arrayOfNulls(2)

    /**
     * Example: [5, 3] followed by recordPosition(8) gives [8, 5].
     */
    fun recordPosition(position: Int?) {
        recentPositions[1] = recentPositions[0]
        recentPositions[0] = position
    }

    inner class AdItemProvider : BaseItemProvider<MediaSelectorFile>() {

        /**
         * Makes adView the only child of adContainer at wrap-content height. An empty container
         * just takes it, a container holding other or extra views is cleared first, and one whose
         * sole child is already adView is left alone. adView is detached first because a view can
         * have only one parent and the same ad moves between recycled rows.
         */
        private fun attachView(adContainer: FrameLayout, adView: View) {
            if (adContainer.childCount == 0) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                adContainer.layoutParams = fullLayoutParams
                adContainer.addView(adView, fullLayoutParams)
            } else if (adContainer.childCount != 1 || adContainer != adView.parent) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                adContainer.removeAllViews()
                if (adContainer.layoutParams != fullLayoutParams) {
                    adContainer.layoutParams = fullLayoutParams
                }
                adContainer.addView(adView, fullLayoutParams)
            }
        }

        /**
         * Matches the 1 that getItemType returns for special items.
         */
        override val itemViewType: Int get() = 1

        override val layoutId: Int get() = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemView = FrameLayout(parent.context).apply {
                layoutParams = emptyLayoutParams
            }
            return BaseViewHolder(itemView)
        }

        override fun convert(helper: BaseViewHolder, item: MediaSelectorFile) {
            helper.run {
                val itemLayout = itemView as FrameLayout
                // indexOf returns the first equal item, so the key is the index in data, not the
                // holder's adapter position.
                val adPosition = this@AlbumListAdapter.data.indexOf(item)
                val adContainer = adContainers[adPosition]
                if (adContainer != null) {
                    // 广告
                    attachView(itemLayout, adContainer)
                    updateAdSlot(null, 0)
                } else {
                    // A last row that has no ad of its own borrows the first cached container.
                    if (adPosition == this@AlbumListAdapter.data.size - 1) {
                        val randomCachedContainer =
                            adContainers.values.firstOrNull()
                        if (randomCachedContainer != null) {
                            attachView(itemLayout, randomCachedContainer)
                            updateAdSlot(null, 0)
                            return
                        }
                    }
                    // 占位
                    if (itemLayout.childCount > 0) {
                        itemLayout.removeAllViews()
                        itemLayout.layoutParams = emptyLayoutParams
                    } else if (itemLayout.layoutParams != emptyLayoutParams) {
                        itemLayout.layoutParams = emptyLayoutParams
                    }
                    updateAdSlot(item, adPosition)
                }
            }
        }

    }

    /**
     * With ads enabled, a null list gives a count of 0; an empty or null list never starts a load.
     */
    fun updateSelectedCount(files: Collection<MediaSelectorFile>?) {
        if (adsEnabled) {
            selectedCount = files?.count { CommonUtils.isSpecialType(it) } ?: 0
        }
        if (!files.isNullOrEmpty()) {
            loadAd()
        }
    }

    /**
     * Allows one request at a time. It returns early when ads are off, when a request is pending,
     * has loaded or has failed, when impressions already reach selectedCount, or when the loader
     * reports its limit.
     */
    fun loadAd() {
        if (!adsEnabled || adLoading || adLoaded || adFailed) return
        if (adLoader.impressionCount >= selectedCount) return
        if (adLoader.isLimitReached()) return

        adLoading = true
        adLoaded = false

        // Falls back to the screen width when the adapter is detached, or when no layout has run
        // yet and the width is still 0.
        var refWidth = 0
        if (attached) {
            refWidth = recyclerView.width
        }
        if (refWidth == 0) {
            refWidth = CommonUtils.getResources().displayMetrics.widthPixels
        }
        // Example: 1080 px over 4 columns gives 270 px cells and 540 px for two rows. At density
        // 2.75 the dp width is (392.7 + 0.5).toInt() = 393, and only that width reaches the slot.
        val groupHeight = (refWidth.toFloat() / columnCount).toInt() * 2
        val size = Size(refWidth, groupHeight)
        // px -> dp
        val dpSize = Size(
            (size.width / CommonUtils.getResources().displayMetrics.density + 0.5f).toInt(),
            (size.height / CommonUtils.getResources().displayMetrics.density + 0.5f).toInt()
        )
        val slot = Size(dpSize.width, 0)
        adLoader.loadAd(
            mContext,
            1,
            slot,
            object : AdListener {
                override fun onAdLoaded() {}
                // Success is recorded on the load-started callback; postValue can be called from
                // any thread.
                override fun onAdLoadStarted(adId: String) {
                    adLoading = false
                    adLoaded = true
                    updateSignal.postValue(Unit)
                }

                override fun onAdError(adId: Int, errMsg: String) {
                    super.onAdError(adId, errMsg)
                }

                override fun onAdRewarded(cacheKey: String?) {
                    super.onAdRewarded(cacheKey)
                }

                override fun onAdFailed(adId: String, errCode: Int, msg: String) {
                    adLoading = false
                    adLoaded = false
                    adFailed = true
                }
            }
        )
    }

    /**
     * A null item records null, meaning an ad was shown; otherwise the position is recorded unless
     * it already has a container. The signal is posted while either of the last two entries is
     * non-null. For example, placeholder 7 gives [7, x] and posts, a following ad bind gives
     * [null, 7] and still posts, and a second ad bind gives [null, null] and does not post.
     */
    fun updateAdSlot(item: MediaSelectorFile?, position: Int) {
        if (!adsEnabled) return

        if (item == null) {
            recordPosition(null)
            return
        }
        recordPosition(if (adContainers.containsKey(position)) null else position)
        val pos = recentPositions
        if (pos[1] != null || pos[0] != null) {
            updateSignal.postValue(Unit)
        }
    }

    init {
        addItemProvider(CameraItemProvider())
        addItemProvider(AdItemProvider())
        addItemProvider(AlbumContentProvider(multiSelect))
        // Both checks use equality, so an item whose fields change is removed and reinserted
        // rather than updated in place.
        setDiffCallback(object : DiffUtil.ItemCallback<MediaSelectorFile>() {
            override fun areItemsTheSame(
                oldItem: MediaSelectorFile,
                newItem: MediaSelectorFile,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MediaSelectorFile,
                newItem: MediaSelectorFile,
            ) = oldItem == newItem
        })
    }

    /**
     * The type check runs first, so an item of type 2 gets view type 0 even if it is special;
     * every other special item goes to the ad provider.
     */
    override fun getItemType(
        data: List<MediaSelectorFile>,
        position: Int,
    ): Int {
        return data[position].run {
            when {
                type == 2 -> 0
                CommonUtils.isSpecialType(this) -> 1
                else -> 2
            }
        }
    }

    private val adScrollListener = object : RecyclerView.OnScrollListener() {
        var lastState = RecyclerView.SCROLL_STATE_IDLE
        var lastDy = 0

        // True only while the list settles after a fling and the latest vertical step is over 100
        // px, e.g. SETTLING with dy -150. IDLE or DRAGGING always gives false, and updateSignal is
        // posted only when the value turns off.
        fun updateTopButtonVisibility() {
            val showTopButton =
                lastState !in intArrayOf(
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING
                ) && lastDy > 100
            if (this@AlbumListAdapter.showTopButton != showTopButton) {
                this@AlbumListAdapter.showTopButton = showTopButton
                if (!showTopButton) {
                    updateSignal.postValue(Unit)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            lastState = newState
            updateTopButtonVisibility()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            lastDy = abs(dy)
            updateTopButtonVisibility()
        }
    }

    /**
     * observeForever has no lifecycle owner, so detaching must remove the observer; the scroll
     * state is reset on both attach and detach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.attached = true
        updateSignal.observeForever(updateObserver)
        adScrollListener.lastState = RecyclerView.SCROLL_STATE_IDLE
        adScrollListener.lastDy = 0
        showTopButton = false
        recyclerView.addOnScrollListener(adScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.attached = false
        updateSignal.removeObserver(updateObserver)
        adScrollListener.lastState = RecyclerView.SCROLL_STATE_IDLE
        adScrollListener.lastDy = 0
        showTopButton = false
        recyclerView.removeOnScrollListener(adScrollListener)
    }

    /**
     * Both list setters recount special items after the base class has stored the new data.
     */
    override fun setDiffNewData(list: MutableList<MediaSelectorFile>?, commitCallback: Runnable?) {
        super.setDiffNewData(list, commitCallback)
        updateSelectedCount(list)
    }

    override fun setList(list: Collection<MediaSelectorFile>?) {
        super.setList(list)
        updateSelectedCount(list)
    }

    /**
     * A frame for ad views that gets bottom padding while it holds a child and loses the padding
     * when emptied.
     */
    class InfoFlowAdContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        init {
            layoutParams = fullLayoutParams
            setBackgroundResource(R.drawable.bg_album_waterfall_ad_container)
        }

        private fun updatePadding() {
            setPadding(
                0,
                0,
                0,
                if (childCount > 0) TextFormatUtils.dipToPixels(1, 3)
                else 0
            )
        }

        /**
         * ViewGroup's other addView overloads end up here, so every add updates the padding.
         */
        override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
            super.addView(child, index, params)
            updatePadding()
        }

        override fun removeAllViews() {
            super.removeAllViews()
            updatePadding()
        }

        override fun removeView(view: View?) {
            super.removeView(view)
            updatePadding()
        }
    }

    companion object {
        /**
         * One instance is shared by every empty row. LayoutParams does not override equals, so the
         * != checks here test for this exact instance.
         */
        @JvmField val emptyLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, 0
        ).apply {
            gravity = Gravity.CENTER
        }

        val fullLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }
}
