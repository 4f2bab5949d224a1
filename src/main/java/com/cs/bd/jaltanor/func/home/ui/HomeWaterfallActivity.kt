/*
 * Runs the home screen: a two-column RecyclerView of card slots with header and footer views, plus
 * a skeleton placeholder while the view model loads cards and materials, and an optional subscribe
 * float. The shared items list is given to the adapter and read by the span lookup, the item
 * decoration and the exposure statistic, each treating position 0 as the header and position n as
 * items[n - 1]. onCreate wires everything before starting the loads. onResume refreshes the float
 * and, after a card click set pendingRefresh, calls showAdIfDue on cardActionHelper.
 */
package com.cs.bd.jaltanor.func.home.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.ad.funcproxy.ColdStartInterstitialAdProxy
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityMainWaterfallBinding
import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle1RVAdapter
import com.cs.bd.jaltanor.func.home.adapter.HomeWaterfallRVAdapter
import com.cs.bd.jaltanor.func.home.viewmodel.HomeAdStreamViewModel
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.statistics.ScrollStatisticHelper
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import app.main.base.core.ad.AdShowingState
import ads.interstitial.TimedInterstitialAd
import app.home.click.WaterfallCardItemClick
import app.home.click.WaterfallCreateClick
import app.home.click.WaterfallDataObserver
import app.home.click.WaterfallDataObserver2
import app.home.click.WaterfallFadeListener
import app.home.click.WaterfallFloatCloseClick
import app.home.click.WaterfallFloatPurchaseClick
import app.home.click.WaterfallPurchaseClick
import app.home.click.WaterfallRefreshListener
import app.home.click.WaterfallSettingsClick
import app.card.model.CardSlot
import app.stats.StatsLogger
import app.ui.util.setGone
import app.ui.util.setVisible
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen

class HomeWaterfallActivity : BaseActivity() {

    val binding by lazy {
        ActivityMainWaterfallBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only by show() in onCreate; reading it earlier throws.
     */
    lateinit var skeletonScreen: RecyclerViewSkeletonScreen

    /**
     * Card slots behind the grid; adapter position n maps to items[n - 1] because position 0 is
     * the header.
     */
    val items: MutableList<CardSlot> = mutableListOf()
    val functionInfos = ArrayList<FunctionInfo>()

    @JvmField var guideView: View? = null
    private var floatView: View? = null
    /**
     * Set by CardItemClickCallback when an album launch starts; onResume clears it and asks for
     * the ad once.
     */
    var pendingRefresh = false
    private var fromSource = 3

    /**
     * loadAd is called on a card click, and showAdIfDue on the next resume.
     */
    val cardActionHelper = TimedInterstitialAd(this)

    /**
     * navVip shows only for non-subscribers who pass purchase check "4"; the float is inflated for
     * non-subscribers passing check "11" while key_home_waterfall_float is true (the default), and
     * is removed when that check fails.
     */
    fun updateSubscribeFloat() {
        val hasVip = PurchaseManager.isSubscribed()
        val purchaseNeeded = !hasVip && PurchaseManager.isPurchaseNeeded("4")
        setVisible(binding.navVip, purchaseNeeded)

        val showFloat = !hasVip && PurchaseManager.isPurchaseNeeded("11")

        if (showFloat) {
            // The floatView null check stops the repeated calls from onResume from inflating or
            // logging sub_float_view again.
            if (StoreKit.getMmkv().getBoolean("key_home_waterfall_float", true) && floatView == null) {
                binding.vbSubscribeFloat.apply {
                    // An inflated ViewStub has left its parent, so this skips a second inflate.
                    if (parent !is ViewGroup) return@apply
                    val subscribeFloat = inflate()
                    StatsLogger.logOperation(Keys104.Home.sub_float_view.name)
                    subscribeFloat.findViewById<View>(R.id.iv_close).setOnClickListener(
                        WaterfallFloatCloseClick(this@HomeWaterfallActivity)
                    )
                    subscribeFloat.findViewById<View>(R.id.cl_home_subscribe_float).setOnClickListener(
                        WaterfallFloatPurchaseClick(this@HomeWaterfallActivity)
                    )
                    val scrollListener = FloatArrowScrollListener(subscribeFloat)
                    // Kept in the tag so removeSubscribeFloat can find and unregister this
                    // listener.
                    subscribeFloat.tag = scrollListener
                    binding.videoRecycler.addOnScrollListener(scrollListener)
                    floatView = subscribeFloat
                }
            }
        } else {
            removeSubscribeFloat()
        }
    }

    /**
     * Detaches the float, unregisters its arrow scroll listener and clears floatView; with no
     * float it only clears the field.
     */
    fun removeSubscribeFloat() {
        floatView?.also {
            (it.parent as? ViewGroup)?.removeView(it)
            val scrollListener = it.tag as? RecyclerView.OnScrollListener
            if (scrollListener != null) {
                binding.videoRecycler.removeOnScrollListener(scrollListener)
            }
        }
        floatView = null
    }

    override fun onBackPressed() {
        // Back presses are ignored while an ad is on screen.
        if (AdShowingState.isShowing) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written before super.onCreate: records that the home page was reached and overwrites the
        // stored crash message.
        StoreKit.getMmkv().putBoolean("key_is_arrive_home_page", true)
        StoreKit.getMmkv().putString("key_app_crash_message", "")
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        setContentView(binding.root)

        intent?.let { fromSource = it.getIntExtra("key_from", 3) }

        viewModel.cardItemsLoaded.observe(this, WaterfallDataObserver2(this))
        viewModel.functionInfosLoaded.observe(this, WaterfallDataObserver(this))

        updateSubscribeFloat()

        binding.smrlVideo.setOnRefreshListener(WaterfallRefreshListener(this))

        val adapter = homeAdapter
        val headerList = LayoutInflater.from(this)
            .inflate(R.layout.item_home_waterfall_header_list, binding.root, false).apply {
                findViewById<RecyclerView>(R.id.rv_home_entrance)?.let { entranceList ->
                    entranceList.layoutManager =
                        LinearLayoutManager(this@HomeWaterfallActivity, LinearLayoutManager.HORIZONTAL, false)
                    entranceList.adapter = HomeTopEntranceStyle1RVAdapter(this@HomeWaterfallActivity, viewModel)
                }
            }
        adapter.addHeaderView(headerList)
        val headerTitle = LayoutInflater.from(this)
            .inflate(R.layout.item_home_waterfall_header_title, binding.root, false)
        adapter.addHeaderView(headerTitle)
        val footer = LayoutInflater.from(this)
            .inflate(R.layout.item_home_waterfall_footview, binding.root, false)
        // The footer sits past the last item, where items.getOrNull returns null, so it gets span
        // 1 and no decoration offsets.
        adapter.addFooterView(footer)
        // items may still be empty here; the skeleton covers the list until data arrives.
        adapter.setList(items)
        adapter.setOnItemClickListener(WaterfallCardItemClick(this))

        val list = binding.videoRecycler
        list.adapter = homeAdapter
        // Two spans with header handling on: position 0 and video slots span both columns.
        list.layoutManager = WaterfallGridLayoutManager(this, 2, true)
        // Both statistic listeners add themselves as lifecycle observers when constructed.
        list.addOnScrollListener(WaterfallScrollStatistic())
        list.addOnScrollListener(WaterfallVisibleStatistic())
        // Real-data decoration keyed by slot; the skeleton below uses the item-less variant that
        // alternates by position.
        list.addItemDecoration(WaterfallItemDecoration(items, true))
        list.setItemViewCacheSize(4)
        list.scrollToPosition(DEFAULT_INDEX)

        binding.navSetting.setOnClickListener(WaterfallSettingsClick(this))
        binding.navVip.setOnClickListener(WaterfallPurchaseClick(this))
        binding.ivAdd.setOnClickListener(WaterfallCreateClick(this))

        // Placeholder skeleton over the list until the real items arrive
        val skeletonBuilder = RecyclerViewSkeletonScreen.Builder(binding.videoRecycler)
        // homeAdapter is the adapter the skeleton restores when hidden; frozen stops scrolling
        // over the placeholder rows.
        skeletonBuilder.adapter(homeAdapter)
        skeletonBuilder.itemDecoration(WaterfallItemDecoration())
        skeletonBuilder.frozen(true)
        skeletonBuilder.shimmer(false)
        skeletonBuilder.load(R.layout.item_home_waterfall_skeleton)
        skeletonScreen = skeletonBuilder.show()
        setGone(binding.tvDataLoading, hide = false)

        val needPreload = !MainApplication.appLifecycleManager.isFirstEnterProcess
        viewModel.loadCardItems(this, needPreload)
        viewModel.loadMaterials(this, needPreload)

        ColdStartInterstitialAdProxy.showAd(this)

        StatsLogger.logOperation(Keys104.Home.home_page_show.name, entrance = fromSource.toString())
    }

    override fun onPause() {
        super.onPause()
        binding.smlAdd.stopShimmerAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.smlAdd.startShimmerAnimation()
        updateSubscribeFloat()
        // Cleared before showAdIfDue so one card click asks for the ad at most once.
        if (pendingRefresh) {
            pendingRefresh = false
            cardActionHelper.showAdIfDue()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered before the mapping so an unknown source, which returns early, still pairs
        // with the unregister in onStop.
        NetworkMonitorManager.getInstance().register(this)
        // Maps launchSource 1, 2, 3 to "0", "1", "2"; for example 2 logs home_view with entrance
        // "1", and any other value logs nothing.
        val statsEvent = when (MainApplication.appLifecycleManager.launchSource) {
            1 -> "0"
            2 -> "1"
            3 -> "2"
            else -> {
                return
            }
        }
        StatsLogger.logOperation("home_view", entrance = statsEvent)
    }

    override fun onStop() {
        super.onStop()
        NetworkMonitorManager.getInstance().unregister(this)
    }

    /**
     * With modified true, position 0 spans all columns and position n reads items[n - 1]; video
     * slots span all columns, while other slots and positions without a slot take one. With 2
     * spans and items [photo, video]: position 0 gives 2, 1 gives 1, 2 gives 2, 3 gives 1.
     */
    inner class WaterfallGridLayoutManager(
        context: Context,
        spanCount:
        Int,
        modified: Boolean
    ) :
        GridLayoutManager(context, spanCount) {

        init {
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (modified && position == 0) {
                        return spanCount
                    }
                    val p = if (modified) {
                        position - 1
                    } else {
                        position
                    }
                    val cardSlot = items.getOrNull(p) ?: return 1
                    return if (cardSlot.isVideo) spanCount else 1
                }
            }
        }
    }

    /**
     * Without items it alternates sides by position parity; with items, video slots get outer
     * margins on both sides and no bottom gap, and other slots pick a side by slot.variant parity.
     * Spacing width 8 gives outer 16 and inner 8: an even cell gets left 16, right 8, so columns
     * are 16 apart and 16 from the edges.
     */
    inner class WaterfallItemDecoration(
        private val items: List<CardSlot>? = null,
        private val hasHeader: Boolean = false
    ) :
        RecyclerView.ItemDecoration() {

        private val innerSpace: Int
        private val outerSpace: Int
        private val bottomSpace: Int

        init {
            val size: Size = viewModel.spacingSize()
            innerSpace = size.width
            outerSpace = size.width * 2
            bottomSpace = size.height
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view) - if (hasHeader) 1 else 0
            // With a header, layout position 0 gets no offsets; positions past items also return
            // with none.
            if (hasHeader && parent.getChildLayoutPosition(view) == 0) return
            if (items == null) {
                if (position % 2 == 0) {
                    outRect.left = outerSpace
                    outRect.right = innerSpace
                } else {
                    outRect.left = innerSpace
                    outRect.right = outerSpace
                }
                outRect.bottom = bottomSpace
                return
            }
            val slot = items.getOrNull(position) ?: return
            if (slot.isVideo) {
                outRect.right = outerSpace
                outRect.left = outerSpace
                outRect.bottom = 0
            } else {
                if (slot.variant % 2 == 0) {
                    outRect.left = outerSpace
                    outRect.right = innerSpace
                    outRect.bottom = bottomSpace
                } else {
                    outRect.left = innerSpace
                    outRect.right = outerSpace
                    outRect.bottom = bottomSpace
                }
            }
        }
    }

    /**
     * Logs plate_view for each photo slot coming into view: the first scroll after data exists
     * reports the whole visible range, and later scrolls report only positions that widen the
     * range seen so far. visibleCount is logged as home_plate_number at each stop.
     */
    inner class WaterfallVisibleStatistic : RecyclerView.OnScrollListener(), DefaultLifecycleObserver {

        private var visibleCount = 0
        private var isFirstScroll = true
        private val visibleRange = intArrayOf(0, 0)
        private var reportOnStart = false

        init {
            lifecycle.addObserver(this)
        }

        private fun reportCardExposure(slot: CardSlot?) {
            if (slot?.isPhoto == true) {
                // Photo slots are expected to carry info; a null there throws.
                val key = slot.info!!
                StatsLogger.logOperation(
                    operationCode = Keys104.Home.plate_view.name,
                    source = key.id.toString(),
                    extraOne = key.topModuleId.toString(),
                )
                visibleCount++
            }
        }

        private fun reportVisibleRange(manager: GridLayoutManager) {
            // Resets the range and count, then maps each visible position i to items[i - 1]; with
            // the header visible, position 0 reads index -1 and is skipped.
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            visibleRange[0] = first
            visibleRange[1] = last
            visibleCount = 0
            for (i in first..last) {
                val item = items.getOrNull(i - 1)
                reportCardExposure(item)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // No data yet: isFirstScroll stays true, so the first scroll after items arrive does
            // the full report.
            if (items.isEmpty()) return

            val manager = recyclerView.layoutManager as GridLayoutManager

            if (isFirstScroll) {
                isFirstScroll = false
                reportVisibleRange(manager)
                return
            }

            // Upward, currentLast holds the first visible position; range [5, 9] scrolled to first
            // 3 logs positions 3 and 4 and becomes [3, 9]. Downward mirrors this past the old
            // last.
            if (dy < 0) {
                val currentLast = manager.findFirstVisibleItemPosition()
                if (visibleRange[0] > currentLast) {
                    for (i in currentLast until visibleRange[0]) {
                        reportCardExposure(items.getOrNull(i - 1))
                    }
                    visibleRange[0] = currentLast
                }
            } else if (dy > 0) {
                val currentLast = manager.findLastVisibleItemPosition()
                if (visibleRange[1] < currentLast) {
                    for (i in visibleRange[1] + 1..currentLast) {
                        reportCardExposure(items.getOrNull(i - 1))
                    }
                    visibleRange[1] = currentLast
                }
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // reportOnStart becomes true only after onStop, so the first start skips this; the
            // first report comes from scrolling.
            if (reportOnStart) {
                reportVisibleRange(binding.videoRecycler.layoutManager as GridLayoutManager)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // The count is not reset here; the next onStart's full report resets it.
            StatsLogger.logOperation(Keys104.Home.home_plate_number.name, source = visibleCount.toString())
            reportOnStart = true
        }
    }

    /**
     * Fades the float out once the list leaves the top and back in on return, estimating scroll as
     * first item height × first position − its top. arrowVisible holds the last state so an
     * animation starts only on a change.
     */
    class FloatArrowScrollListener(val floatView: View) : RecyclerView.OnScrollListener() {

        val arrowView = floatView.findViewById<LottieAnimationView>(R.id.lav_arrow)
        private var animator: ObjectAnimator? = null
        private val animatedProperty = "alpha"
        private val durationMs = 300L
        private var arrowVisible = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // GridLayoutManager extends LinearLayoutManager, so the cast succeeds for this list;
            // position 0 with top -30 gives 30.
            val scrolledY = layoutManager?.let {
                val firstPosition = it.findFirstVisibleItemPosition()
                val firstItemView = it.findViewByPosition(firstPosition)
                if (firstItemView != null) {
                    (firstItemView.height * firstPosition - firstItemView.top).toFloat()
                } else {
                    0f
                }
            } ?: 0f
            val visible = scrolledY > 0f
            if (visible != arrowVisible) {
                if (visible) {
                    arrowVisible = true
                    animator?.cancel()
                    val startAlpha = floatView.alpha
                    animator = ObjectAnimator.ofFloat(floatView, animatedProperty, startAlpha, 0f).apply {
                        addListener(WaterfallFadeListener(this@FloatArrowScrollListener))
                        // Duration scales with the remaining distance: from alpha 0.5 the fade-out
                        // takes 150 ms.
                        duration = (durationMs * startAlpha).toLong()
                        start()
                    }
                } else {
                    arrowVisible = false
                    animator?.cancel()
                    val startAlpha = floatView.alpha
                    animator = ObjectAnimator.ofFloat(floatView, animatedProperty, startAlpha, 1f).apply {
                        // Made visible and the arrow replayed before fading in; from alpha 0.2
                        // this takes 240 ms.
                        floatView.visibility = View.VISIBLE
                        arrowView.playAnimation()
                        duration = ((1f - startAlpha) * durationMs).toLong()
                        start()
                    }
                }
            }
        }
    }

    /**
     * Forwards scroll events to ScrollStatisticHelper under home_slide; each stop reports then
     * resets, so every started period is logged separately.
     */
    inner class WaterfallScrollStatistic : RecyclerView.OnScrollListener(), DefaultLifecycleObserver {
        private val scrollStatistic = ScrollStatisticHelper(Keys104.RecyclerView.home_slide.name)

        init {
            lifecycle.addObserver(this)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollStatistic.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollStatistic.onScrolled(recyclerView, dx, dy)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            scrollStatistic.report()
            scrollStatistic.reset()
        }
    }

    /**
     * Created on first use; WaterfallItemDecoration reads spacing from it during construction.
     */
    val viewModel: HomeAdStreamViewModel by lazy {
        getViewModel(HomeAdStreamViewModel::class.java)
    }

    private val DEFAULT_INDEX = 0

    val homeAdapter: HomeWaterfallRVAdapter by lazy {
        HomeWaterfallRVAdapter(this, viewModel)
    }
}
