/*
 * Feeds a home-screen waterfall list of card slots that mixes image cards, video cards and native
 * ad slots. setList counts the ad slots, and loadAd requests one info-flow ad at a time while the
 * list is attached. Load results, the end of a fast scroll and changes in pending ad-slot
 * positions each post to adUpdateLiveData, whose observer is built with this adapter and reads its
 * state through the public members at the bottom. Ad views live in containers keyed by list
 * position, and AdItemProvider moves a container into its cell or leaves a zero-height
 * placeholder. Video cells share their provider's player and holder lists, which the host
 * lifecycle starts, pauses and releases.
 */
package com.cs.bd.jaltanor.func.home.adapter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cs.bd.jaltanor.func.home.viewmodel.HomeAdStreamViewModel
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.jaltanor.widget.AppTextView
import com.cs.bd.jaltanor.widget.VideoContainer
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import app.ad.cache.AdListener
import ads.interstitial.InfoFlowAd
import app.home.card.CardImageLoadListener
import app.home.card.ItemViewClickListener
import app.home.card.WaterfallAdObserver
import app.card.model.CardSlot
import app.video.usage.UseCountTracker
import app.editor.listener.VideoCacheManager
import app.editor.listener.VideoPlayer
import app.stats.StatsLogger
import app.log.FileNameUtils
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.random.Random

/**
 * mContext must also be a LifecycleOwner for the video start, pause and release hooks in init to
 * register; otherwise the safe cast yields null and no observer is added.
 */
class HomeWaterfallRVAdapter(
    private val mContext: Context,
    private val viewModel: HomeAdStreamViewModel
) : BaseProviderMultiAdapter<CardSlot>() {

    companion object {
        /**
         * Full width and zero height, so an ad cell with no ad takes no space; these same two
         * instances are assigned to every ad cell and container.
         */
        private val emptyLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            gravity = Gravity.CENTER
        }
        private val wrapLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Type 1 cards are bound by one of these two providers, picked by getItemType: 1001 for image
     * cards and 1003 for mp4 video cards.
     */
    private val normalItemProvider = DataItemProvider(1001)
    private val videoItemProvider = DataItemProvider(1003)

    /**
     * Read once at construction, so a later change in the view model is not seen by this adapter.
     */
    private val adEnabled = viewModel.shouldShowAds()
    /**
     * Its impressionCount and isLimitReached gate loadAd; reset sets impressionCount back to zero.
     */
    private val adLoader = InfoFlowAd(1)
    /**
     * Keyed by adapter position; AdItemProvider looks cells up here, and reset empties it.
     */
    private val infoFlowAdContainers = mutableMapOf<Int/*position*/, InfoFlowAdContainer>()

    // 刷新广告信息的liveData
    private val adUpdateLiveData = MutableLiveData(Unit)

    private val adUpdateObserver = WaterfallAdObserver(this)

    /**
     * loadingAd, adLoaded and adFailed together allow at most one request at a time; adFailed
     * blocks further requests until reset.
     */
    private var adLoaded = false
    private var adFailed = false
    private var attached = false
    /**
     * Set once a non-empty list arrives and never cleared here; it gates the card exposure
     * statistic in convert.
     */
    private var hasData = false
    private var loadingAd = false
    private var isFastScrolling = false

    private val adScrollListener =
        object : RecyclerView.OnScrollListener() {
            var scrollState = RecyclerView.SCROLL_STATE_IDLE

            var scrollDy = 0

            private fun updateFastScrolling() {
                // Fast means the list is settling (neither idle nor dragged) and the last step
                // moved more than 100 px. Example: a fling with dy = 150 turns it on; when dy
                // drops to 40 or the list goes idle it turns off and posts an update.
                val fastScrolling =
                    scrollState != RecyclerView.SCROLL_STATE_IDLE
                        && scrollState != RecyclerView.SCROLL_STATE_DRAGGING
                        && scrollDy > 100
                // Only the switch from fast to slow posts; starting a fast scroll posts nothing.
                if (isFastScrolling != fastScrolling) {
                    isFastScrolling = fastScrolling
                    if (!fastScrolling) {
                        adUpdateLiveData.postValue(Unit)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                updateFastScrolling()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDy = abs(dy)
                updateFastScrolling()
            }
        }

    /**
     * Two-entry history of pending ad positions: index 0 is the newest, index 1 the one before.
     */
    private var lastAdPositions: Array<Int?> = arrayOfNulls(2)

    // 列表中广告位的数量
    private var adItemCount = 0

    /**
     * The ad provider is added after the lifecycle observer, with view type 2.
     */
    init {
        addItemProvider(normalItemProvider)
        addItemProvider(videoItemProvider)
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // onStart replays prepareVideo only for holders currently attached to the window.
                if (videoItemProvider.isVideo) {
                    videoItemProvider.videoHolders.forEach { holder ->
                        holder.prepareVideo()
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (videoItemProvider.isVideo) {
                    videoItemProvider.videoHolders.forEach { holder ->
                        if (videoItemProvider.isVideo && holder.isPrepared) {
                            holder.getPlayer().pause()
                        }
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Releases every player ever created, including those whose cells are detached.
                videoItemProvider.players.forEach { it.release() }
            }
        })
        addItemProvider(AdItemProvider())
    }

    /**
     * Shifts the newest entry down, so after recording 4 and then null the array is [null, 4].
     */
    private fun recordAdPosition(position: Int?) {
        lastAdPositions[1] = lastAdPositions[0]
        lastAdPositions[0] = position
    }

    /**
     * adLoaded and loadingAd are left as they are, so a following loadAd only requests when
     * neither is set.
     */
    fun reset() {
        adFailed = false
        infoFlowAdContainers.clear()
        adLoader.impressionCount = 0
    }

    /** After a pull-to-refresh the ad state starts over and a new ad is requested. */
    fun onRefreshSuccess() {
        reset()
        loadAd()
    }

    /**
     * Returns early when ads are off, a request is in flight, an ad is loaded but not yet marked
     * consumed through adPending, or a failure is recorded.
     */
    fun loadAd() {
        if (!adEnabled) {
            return
        }

        if (loadingAd || adLoaded || adFailed) {
            // 已经在加载、加载完成或加载失败
            return
        }

        // Example: with 3 ad slots and 3 impressions nothing loads; an empty list gives
        // adItemCount 0 and blocks every load.
        if (adLoader.impressionCount >= adItemCount) {
            // 展示次数已达到广告位数量
            return
        }
        if (adLoader.isLimitReached) {
            // 已达到加载上限
            return
        }
        loadingAd = true
        adLoaded = false
        val randomSize = viewModel.randomSize()
        // 屏幕宽度减去四倍的间距，换算为 dp
        val adWidthPx = CommonUtils.getResources().displayMetrics.widthPixels - randomSize.width * 4
        adLoader.loadAd(
            mContext, 1,
            Size((adWidthPx / CommonUtils.getResources().displayMetrics.density + 0.5f).toInt(), 0),
            object : AdListener {
                // Taken as success: the flags flip to loaded and the observer is told to place the
                // ad.
                override fun onAdLoadStarted(adId: String) {
                    loadingAd = false
                    adLoaded = true
                    adUpdateLiveData.postValue(Unit)
                }

                // The failure flag stays until reset, so the list makes no further requests after
                // one failure.
                override fun onAdFailed(adId: String, p1: Int, msg: String) {
                    loadingAd = false
                    adLoaded = false
                    adFailed = true
                }

            })
    }

    /**
     * A null slot records null. Otherwise the position is recorded unless a container already
     * exists there. An update is posted while either of the last two entries is non-null, so one
     * more post follows after a slot gets filled.
     */
    fun updateAdPosition(adPosition: CardSlot?, position: Int) {
        if (!adEnabled) {
            return
        }
        if (adPosition == null) {
            recordAdPosition(null)
            return
        }
        // 假如当前容器中已经存在广告，则不要更新位置
        recordAdPosition(position.takeIf { !infoFlowAdContainers.contains(position) })
        // 如果有一个位置有变化，则刷新数据
        if (lastAdPositions[1] != null || lastAdPositions[0] != null) {
            adUpdateLiveData.postValue(Unit)
        }
    }

    /**
     * Types other than 1 pass through unchanged, so type 2 reaches AdItemProvider. Type 1 requires
     * non-null info.
     */
    override fun getItemType(data: List<CardSlot>, position: Int): Int {
        val item = data[position]
        val type = item.type
        if (type != 1) {
            return type
        }
        // 视频地址以 mp4 结尾的卡片使用视频样式
        val url = item.info!!.videoUrl.orEmpty()
        // Example: " clip.mp4 " trims to end in mp4 and gives 1003; "clip.MP4" gives 1001 because
        // the check is case-sensitive.
        return if (url.isNotEmpty() && url.trim().endsWith("mp4")) 1003 else 1001
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attached = true
        // observeForever is not tied to any lifecycle, so onDetachedFromRecyclerView must remove
        // it.
        adUpdateLiveData.observeForever(adUpdateObserver)
        // Scroll state is cleared so a fast scroll left over from an earlier attachment cannot
        // keep ads suppressed.
        adScrollListener.scrollState = RecyclerView.SCROLL_STATE_IDLE
        adScrollListener.scrollDy = 0
        isFastScrolling = false
        recyclerView.addOnScrollListener(adScrollListener)
        loadAd()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attached = false
        adUpdateLiveData.removeObserver(adUpdateObserver)
        adScrollListener.scrollState = RecyclerView.SCROLL_STATE_IDLE
        adScrollListener.scrollDy = 0
        isFastScrolling = false
        recyclerView.removeOnScrollListener(adScrollListener)
    }

    override fun setList(list: Collection<CardSlot>?) {
        super.setList(list)
        // urlCache is keyed by adapter position, and a new list gives positions new meaning.
        videoItemProvider.urlCache.clear()
        if (!list.isNullOrEmpty()) {
            hasData = true
        }
        if (adEnabled) {
            adItemCount = list?.count { it.isAd } ?: 0
        }
        // When not attached, onAttachedToRecyclerView makes the load call instead.
        if (attached) {
            loadAd()
        }
    }

    /**
     * Each instance keeps its own url cache, player list and holder list; only the 1003 instance
     * fills the player and holder lists.
     */
    inner class DataItemProvider(override val itemViewType: Int) : BaseItemProvider<CardSlot>() {

        inner class VideoViewHolder(itemView: View)
            : BaseViewHolder(itemView), OnPlayerEventListener, OnErrorEventListener {

            val coverImage: ImageView = getView(R.id.iv_cover)
            val videoContainer: VideoContainer = getView(R.id.video_container)
            val useCountText: AppTextView = getView(R.id.tv_desc)
            val titleText: AppTextView = getView(R.id.tv_title)

            var currentUrl: String = ""

            /**
             * Becomes true only when the lazy player is first created, so prepareVideo does
             * nothing until convert has called getPlayer.
             */
            var isPrepared = false
                private set

            /**
             * Creating the player also registers it in players for release in onDestroy and makes
             * this holder its event listener.
             */
            private val itemAssistPlayer by lazy {
                VideoPlayer(true).apply {
                    isPrepared = true
                    players.add(this)
                    setPlayerEventListener(this@VideoViewHolder)
                    setPlayerStateListener(this@VideoViewHolder)
                }
            }

            init {
                getView<View>(R.id.v_cover)
                    .setOnClickListener(ItemViewClickListener(itemView))
            }

            fun getPlayer() = itemAssistPlayer

            /**
             * Prefers a downloaded copy in shareVideoDir, matched by file name; otherwise it uses
             * a proxy URL. Unlike convert it calls play without start.
             */
            fun prepareVideo() {
                if (isVideo && isPrepared) {
                    val url = currentUrl
                    val path = shareVideoDir.absolutePath +
                        File.separator + FileNameUtils.getFileName(url)
                    val dataSource = DataSource()

                    val userVideoFile = File(path)

                    if (userVideoFile.exists() && userVideoFile.isFile) {
                        dataSource.uri = Uri.fromFile(File(path))
                    } else {
                        // getOrPut treats a stored null as absent, so after a failed or missing
                        // proxy the lookup is retried on the next call.
                        dataSource.data = urlCache.getOrPut(adapterPosition) {
                            try {
                                VideoCacheManager.getProxyServer()?.getProxyUrl(url)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    getPlayer().play(videoContainer, dataSource)
                }
            }

            /**
             * Error events switch looping on, but only once the player exists.
             */
            override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
                if (isPrepared) {
                    getPlayer().isLooping = true
                }
            }

            override fun onPlayerEvent(stateCode: Int, bundle: Bundle?) {
                // Codes in the first group hide the cover, codes in the second show it, and any
                // other code leaves it unchanged.
                when (stateCode) {
                    -99052, -99015, -99014, -99011, -99007 -> {
                        coverImage.visibility = View.GONE
                    }
                    -99050, -99013, -99010, -99001 -> {
                        coverImage.visibility = View.VISIBLE
                    }
                }
            }

        }

        val urlCache = mutableMapOf<Int, String?>()
        /**
         * Every cell's player once created, attached or not. All are released when the screen is
         * destroyed.
         */
        val players = mutableListOf<VideoPlayer>()
        /**
         * Holders currently attached to the window; the lifecycle hooks iterate this list.
         */
        val videoHolders = mutableListOf<VideoViewHolder>()
        /**
         * Resolved on first use. If getExternalFilesDir returns null, File(null, "video") becomes
         * the relative path "video".
         */
        private val shareVideoDir by lazy {
            File(
                CommonUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video"
            )
        }

        val isVideo = itemViewType == 1003

        override val layoutId: Int = R.layout.item_home_waterfall

        override fun convert(helper: BaseViewHolder, item: CardSlot) {
            // The cast holds because onCreateViewHolder always builds a VideoViewHolder; info must
            // be non-null for every card.
            val holder = helper as VideoViewHolder
            val info = item.info!!

            // 统计图片请求
            val requestStartStamp = System.currentTimeMillis()
            StatsLogger.logOperation(
                operationCode = Keys104.Home.t000_home_pic_request.name,
                extraTwo = info.id.toString()
            )

            // 加载封面
            Glide.with(context).load(info.imageUrl)
                .centerCrop()
                .listener(CardImageLoadListener(requestStartStamp, info))
                .into(holder.coverImage)

            // 加载视频
            if (isVideo) {
                val url = info.videoUrl.orEmpty()

                // A rebind with the same URL only re-prepares the player. A new URL rebuilds the
                // data source, stores the URL and calls play and then start.
                if (holder.isPrepared && holder.currentUrl == url) {
                    holder.prepareVideo()
                } else {
                    val path = shareVideoDir.absolutePath +
                        File.separator + FileNameUtils.getFileName(url)
                    val dataSource = DataSource()

                    val userVideoFile = File(path)

                    if (userVideoFile.exists() && userVideoFile.isFile) {
                        dataSource.uri = Uri.fromFile(File(path))

                    } else {
                        dataSource.data = urlCache.getOrPut(holder.adapterPosition) {
                            try {
                                VideoCacheManager.getProxyServer()?.getProxyUrl(url)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    holder.currentUrl = url

                    holder.getPlayer().play(holder.videoContainer, dataSource)
                    holder.getPlayer().start()
                }
            }

            /*设置使用次数*/
            val id = info.id
            // Index 0 holds the last update time and index 1 the count.
            val useRecord = UseCountTracker.getUseRecord(id)
            val lastPlayTime = useRecord[0]
            var playCount = useRecord[1].toInt()
            val now = System.currentTimeMillis()
            val between = UseCountTracker.getDayStartMillis(now) -
                UseCountTracker.getDayStartMillis(lastPlayTime)

            // Whole days between day starts. Example: last update at 23:00 and now at 01:00 two
            // days later gives 2, adding two random steps of 2 to 5, so 4 to 10. A last time in
            // the future clamps to 0.
            val day: Int = (between.coerceAtLeast(0L) / 86400000L).toInt()
            if (day > 0) {
                var countAdd = 0
                for (dayIndex in 1..day) {
                    countAdd += (2..5).random(Random.Default) //随机递增的
                }
                playCount += countAdd
                // The new time and count go both to storage and to the array returned by
                // getUseRecord.
                StoreKit.putLong("UseCountTime_$id", now)
                StoreKit.putInt("UseCount_$id", playCount)
                val cachedRecord = UseCountTracker.getUseRecord(id)
                cachedRecord[0] = now
                cachedRecord[1] = playCount.toLong()
            }
            // Example: 12345 becomes 12.345, rounds to 12.35 and shows "12.35k"; 10000 shows
            // "10.0k"; 9999 shows "9999".
            val showUseCount = if (playCount >= 10000) {
                "${BigDecimal(playCount / 1000.0)
                    .setScale(2, RoundingMode.HALF_UP).toDouble()}k"
            } else "$playCount"

            holder.useCountText.text =
                mContext.getString(R.string.home_use_count, showUseCount)

            holder.titleText.text = info.description

            // 统计真实的推荐位曝光（处于RecyclerView中）
            if (hasData) {
                StatsLogger.logOperation(
                    operationCode = Keys104.Home.f000_home_card.name,
                    source = info.id.toString(),
                    extraOne = info.topModuleId.toString()
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return VideoViewHolder(parent.getItemView(layoutId))
        }

        /**
         * Only the video provider tracks holders; attaching a cell starts its video preparation.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            if (isVideo) {
                with(holder as VideoViewHolder) {
                    videoHolders.add(this)
                    prepareVideo()
                }
            }
        }

        /**
         * Detached cells leave videoHolders so the lifecycle hooks skip them, and their player is
         * paused.
         */
        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            if (isVideo) {
                with(holder as VideoViewHolder) {
                    videoHolders.remove(this)
                    if (isVideo && isPrepared) {
                        getPlayer().pause()
                    }
                }
            }
        }
    }

    inner class AdItemProvider(
        override val itemViewType: Int = 2,
        override val layoutId: Int = R.layout.item_home_waterfall
    ) : BaseItemProvider<CardSlot>() {

        override fun convert(helper: BaseViewHolder, item: CardSlot) {
            // 用InfoFlowAdItemView承载广告
            val itemView = helper.itemView as InfoFlowAdItemView
            // indexOf returns the first equal item, so equal slots share the first one's position
            // and container.
            val position = data.indexOf(item)
            val containerView = infoFlowAdContainers[position]
            if (containerView == null) {
                // The last cell without its own ad borrows the last container in the map's
                // insertion order and moves that view into itself.
                if (position == data.lastIndex) {
                    val lastContainer = infoFlowAdContainers.values.lastOrNull()
                    if (lastContainer != null) {
                        // 如果当前广告位是最后一个，尝试填充已有的广告
                        itemView.setAdView(lastContainer)
                        updateAdPosition(null, 0)
                        return
                    }
                }
                // With no ad, the cell collapses to zero height and drops any view left over from
                // recycling; its position is then recorded as pending.
                itemView.applyLayoutParams(emptyLayoutParams)
                if (itemView.childCount > 0) {
                    itemView.removeAllViews()
                }
                updateAdPosition(item, position)
            } else {
                itemView.setAdView(containerView)
                updateAdPosition(null, 0)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(InfoFlowAdItemView(parent.context))
        }
    }

    /**
     * Starts collapsed and takes the wrap-content params only after setAdView gives it an ad.
     */
    class InfoFlowAdItemView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attributeSet, defStyleAttr) {

        init {
            applyLayoutParams(emptyLayoutParams)
        }

        /**
         * A View can only have one parent, so the ad is detached from its old parent before it is
         * added here. If it is already the only child, nothing moves.
         */
        fun setAdView(adView: View) {
            val adLayoutParams = wrapLayoutParams
            applyLayoutParams(adLayoutParams)
            if (childCount == 0) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                applyLayoutParams(adLayoutParams)
                addView(adView, adLayoutParams)
            } else if (!(childCount == 1 && this == adView.parent)) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                removeAllViews()
                addView(adView, adLayoutParams)
            }
        }

        /**
         * Assigning layoutParams requests a new layout, so the same params are not set again.
         */
        fun applyLayoutParams(lp: ViewGroup.LayoutParams) {
            if (layoutParams != lp) {
                layoutParams = lp
            }
        }
    }

    /**
     * Holds one ad view on a background drawable and keeps its padding in step with its children.
     */
    class InfoFlowAdContainer @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attributeSet, defStyleAttr) {

        init {
            layoutParams = wrapLayoutParams
            setBackgroundResource(R.drawable.bg_home_waterfall_ad_container)
        }

        override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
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

        /**
         * Bottom padding from dipToPixels(1, 20) while holding a child, none when empty.
         */
        private fun updatePadding() {
            setPadding(
                0,
                0,
                0,
                if (childCount > 0) {
                    TextFormatUtils.dipToPixels(1, 20)
                } else {
                    0
                }
            )
        }
    }

    /** The adapter's ad state as the ad observer (WaterfallAdObserver) reads it. */
    val detached: Boolean
        get() = !attached

    /**
     * True while the list is fast-scrolling.
     */
    val adDisabled: Boolean
        get() = isFastScrolling

    fun isAdEnabled(): Boolean = adEnabled

    /**
     * Returns the live array, so changes made through it affect the adapter's history.
     */
    val adPositions: Array<Int?>
        get() = lastAdPositions

    val adContainers: MutableMap<Int, InfoFlowAdContainer>
        get() = infoFlowAdContainers

    val infoFlowAd: InfoFlowAd
        get() = adLoader

    /**
     * Backs adLoaded; setting it false lets loadAd request again.
     */
    var adPending: Boolean
        get() = adLoaded
        set(value) {
            adLoaded = value
        }

    /**
     * Pushes a position into the two-entry history the same way updateAdPosition does.
     */
    fun setPendingAdPosition(position: Int?) = recordAdPosition(position)

    fun checkNextAd() = loadAd()
}
