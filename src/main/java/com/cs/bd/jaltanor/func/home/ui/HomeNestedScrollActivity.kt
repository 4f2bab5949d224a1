/*
 * Runs the home screen: a two-column grid RecyclerView shows the waterfallItems card feed under a
 * header (banner and top entrances, a horizontal entrance list, a title) and above a footer.
 * onCreate registers LiveData observers, shows a skeleton placeholder, starts requestCardItems and
 * requestFunctionInfos, and then runs the cold-start interstitial, which leads to the
 * push-permission request. The same waterfallItems list is read by the span lookup, the item
 * decoration, the exposure statistics and the back-to-top listener, and each of them maps grid
 * position p to waterfallItems[p - 1]. A subscribe float is inflated from a ViewStub on demand and
 * fades as the feed scrolls. onStart and onStop pair the network monitor, the banner and the
 * statistics reports.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.alliance.usage.CommonUtils
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.ad.funcproxy.ColdStartInterstitialAdProxy
import d.m.a.h.campaign.CampaignFlags
import app.main.base.core.ad.AdShowingState
import ads.interstitial.TimedInterstitialAd
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityMainNestedScrollBinding
import com.cs.bd.jaltanor.databinding.ItemHomeNestedScrollHeaderListBinding
import com.cs.bd.jaltanor.databinding.ItemHomeNestedScrollHeaderTopEntranceBinding
import app.album.launch.AlbumLauncher
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import app.demo.guide.DemoGuideManager
import com.cs.bd.jaltanor.func.home.adapter.HomeBannerAdapter
import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter
import com.cs.bd.jaltanor.func.home.adapter.HomeWaterfallRVAdapter
import app.card.model.CardSlot
import app.home.click.NestedCardItemClick
import app.home.click.NestedDataObserver
import app.home.click.NestedEntranceClick
import app.home.click.NestedFloatCloseClick
import app.home.click.NestedFloatPurchaseClick
import app.home.click.NestedOpenUrlClick
import app.home.click.NestedPurchaseClick
import app.home.click.NestedRefreshListener
import app.home.click.NestedScrollDataObserver
import app.home.click.NestedScrollEntrance13Click
import app.home.click.NestedScrollEntrance14Click
import app.home.click.NestedScrollEntrance16Click
import app.home.click.NestedScrollFadeListener
import app.home.click.NestedScrollTopClick
import app.home.click.NestedSettingClick
import app.home.click.NestedTemplateClick
import app.home.banner.HomeBannerModel
import com.cs.bd.jaltanor.func.home.viewmodel.HomeAdStreamViewModel
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.statistics.ScrollStatisticHelper
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import app.ui.util.setGone
import app.ui.util.setVisible
import com.cs.bd.push.PushNotificationPermissionCallback
import com.cs.bd.xpush.PushManager
import com.jaltanor.editor.R
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen

class HomeNestedScrollActivity : BaseActivity() {
    val mainBinding by lazy {
        ActivityMainNestedScrollBinding.inflate(layoutInflater)
    }
    /**
     * Non-null only while the subscribe float is inflated; updateSubscribeFloat checks it so the
     * float is not added twice, and removeSubscribeFloat clears it.
     */
    var floatView: View? = null
    val headerTopEntranceBinding by lazy {
        ItemHomeNestedScrollHeaderTopEntranceBinding.inflate(layoutInflater)
    }
    val homeViewModel by lazy {
        getViewModel(HomeAdStreamViewModel::class.java)
    }
    /**
     * The span lookup, the decoration, the exposure counter and the back-to-top listener all read
     * this one instance, so they only see changes made to this list object.
     */
    val waterfallItems = ArrayList<CardSlot>()
    val functionInfos = ArrayList<FunctionInfo>()
    val headerListBinding by lazy {
        ItemHomeNestedScrollHeaderListBinding.inflate(layoutInflater)
    }
    val homeAdapter by lazy {
        HomeWaterfallRVAdapter(this, homeViewModel)
    }
    /**
     * Holds the placeholder screen returned by the builder at the end of onCreate so it stays
     * reachable after creation.
     */
    var skeletonScreen: RecyclerViewSkeletonScreen? = null

    /** The one-time guide inflated over the feed, once shown. */
    @JvmField
    var guideView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both MMKV writes happen before super.onCreate: one marks that the home page was reached,
        // the other clears the stored crash message.
        StoreKit.mmkv.putBoolean("key_is_arrive_home_page", true)
        StoreKit.mmkv.putString("key_app_crash_message", "")
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
        setContentView(mainBinding.root)

        // An activity-result launcher must be registered before the activity reaches STARTED, so
        // it is created here; storing it on PushManager lets the later requestPermission calls use
        // it.
        val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PushNotificationPermissionCallback)
        PushManager.permissionLauncher = launcher

        // Missing extras fall back to source 3 and false; both values feed the view statistics in
        // onStart and at the end of onCreate.
        intent?.apply {
            fromSource = getIntExtra("key_from", 3)
            fromStartProcess = getBooleanExtra("key_from_start_process", false)
        }

        //监听数据变化
        homeViewModel.cardItemsLoaded.observe(this, NestedDataObserver(this))
        // Both observers use this activity as owner, so they only get updates while it is active
        // and are dropped when it is destroyed.
        homeViewModel.functionInfosLoaded.observe(this, NestedScrollDataObserver(this))
        // Called again in every onResume, so the VIP button and the float follow subscription
        // changes made on other screens.
        updateSubscribeFloat()
        mainBinding.smrlVideo.setOnRefreshListener(NestedRefreshListener(this))

        //轮播图
        val banners = listOf(
            HomeBannerModel(R.mipmap.banner_sing, R.string.home_banner_title_sing, R.string.home_banner_subtitle_sing, AppSettings.singFunctionId, "14"),
            HomeBannerModel(R.mipmap.banner_cartoon, R.string.home_banner_title_cartoon, R.string.home_banner_subtitle_cartoon, AppSettings.cartoonFunctionId, "15"),
            HomeBannerModel(R.mipmap.banner_aging, R.string.home_banner_title_aging, R.string.home_banner_subtitle_aging, AppSettings.agingFunctionId, "16"),
        )
        // The click handler logs the banner, then runs the purchase flow and opens the target. The
        // statistic entrance comes from the first matching function id; for example, a banner
        // holding cartoonFunctionId logs "4", and an id that matches no branch logs a null
        // entrance.
        HomeBannerAdapter(banners).apply {
            onItemClick = { model ->
                val sceneId = when (model.functionId) {
                    0L -> "3"
                    AppSettings.cartoonFunctionId -> "4"
                    AppSettings.agingFunctionId -> "6"
                    AppSettings.longEntrance2FunctionId -> "13"
                    AppSettings.singFunctionId -> "12"
                    else -> null
                }
                StatsLogger.logOperation(Keys104.Home.home_click.name, entrance = sceneId, extraOne = model.functionId.toString(), position = "1")
                checkPurchaseThen(model.sceneId) {
                    // The banner built with scene "14" opens PreDorbeRenActivity; every other
                    // banner opens the album for its function id.
                    if (model.sceneId == "14") {
                        // Only reached for the banner whose scene string is "14".
                        PreDorbeRenActivity.start(this@HomeNestedScrollActivity)
                    } else {
                        openCardItem(this@HomeNestedScrollActivity, model.functionId)
                    }
                }
            }
        }.let {
            // The lifecycle observer is added on top of the explicit start in onStart, stop in
            // onStop and destroy in onDestroy.
            headerTopEntranceBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(it)
                .setOrientation(RecyclerView.HORIZONTAL)
                .isAutoLoop(true)
        }
        //首页广告流
        homeAdapter.apply {
            // Headers go in this order: top entrance, horizontal list, waterfall title. All
            // position math in this class treats the headers as one leading position.
            addHeaderView(headerTopEntranceBinding.root)
            addHeaderView(headerListBinding.root)
            // 瀑布流标题
            val titleView = LayoutInflater.from(this@HomeNestedScrollActivity).inflate(R.layout.item_home_waterfall_header_title, mainBinding.root, false)
            addHeaderView(titleView)
            val footerView = LayoutInflater.from(this@HomeNestedScrollActivity).inflate(R.layout.item_home_no_data_footview, mainBinding.root, false)
            addFooterView(footerView)

            setList(waterfallItems)
            setOnItemClickListener(NestedCardItemClick(this@HomeNestedScrollActivity))
        }

        mainBinding.videoRecycler.apply {
            // Two spans per row; a video card takes both spans and a photo card takes one.
            val itemManager = WaterfallGridLayoutManager(this@HomeNestedScrollActivity, 2, homeViewModel.isSuggestVideoFirst)
            layoutManager = itemManager
            adapter = homeAdapter

            // Nested scrolling is turned off on the feed RecyclerView.
            isNestedScrollingEnabled = false
            addOnScrollListener(WaterfallScrollStatistic())
            addOnScrollListener(WaterfallVisibleStatistic())
            addOnScrollListener(FabVisibilityScrollListener())
            // Passing the list with includeHeader true makes the decoration skip position 0 and
            // look up every other position as waterfallItems[position - 1].
            addItemDecoration(WaterfallItemDecoration(waterfallItems, true))
            // Keeps up to four off-screen item views before they go back to the shared pool.
            setItemViewCacheSize(4)
            scrollToPosition(0)
        }
        headerListBinding.recyclerViewEntrance.apply {
            layoutManager = LinearLayoutManager(this@HomeNestedScrollActivity, RecyclerView.HORIZONTAL, false)
            adapter = HomeTopEntranceStyle2RVAdapter(this@HomeNestedScrollActivity, homeViewModel)
        }
        mainBinding.floatingActionButtonToTop.setOnClickListener(NestedScrollTopClick(mainBinding))

        //顶部资源位跳转
        headerTopEntranceBinding.apply {
            navSetting.setOnClickListener(NestedSettingClick(this@HomeNestedScrollActivity))
            navVip.setOnClickListener(NestedPurchaseClick(this@HomeNestedScrollActivity))

            cardViewHomeBigEntrance.setOnClickListener(NestedScrollEntrance14Click(this@HomeNestedScrollActivity))
            cardViewHomeLongEntrance1.setOnClickListener(NestedTemplateClick(this@HomeNestedScrollActivity))
            cardViewHomeLongEntrance2.setOnClickListener(NestedScrollEntrance13Click(this@HomeNestedScrollActivity))
            cardViewHomeLongEntrance3.setOnClickListener(NestedScrollEntrance16Click(this@HomeNestedScrollActivity))
            cardViewHomeLongEntrance4.setOnClickListener(NestedEntranceClick(this@HomeNestedScrollActivity))
        }

        mainBinding.linearLayoutKwai.apply {
            // The link row is shown only when CampaignFlags reports debug mode; otherwise it is
            // gone.
            visibility = if (CampaignFlags.isDebugMode) View.VISIBLE else View.GONE
            setOnClickListener(NestedOpenUrlClick(this@HomeNestedScrollActivity))
        }

        //Skeleton
        val skeletonBuilder = RecyclerViewSkeletonScreen.Builder(mainBinding.videoRecycler)
        skeletonBuilder.adapter(homeAdapter)
        skeletonBuilder.itemDecoration(WaterfallItemDecoration())
        skeletonBuilder.frozen(true)
        skeletonBuilder.shimmer(false)
        skeletonBuilder.load(R.layout.item_home_waterfall_skeleton)
        skeletonScreen = skeletonBuilder.show()
        with(mainBinding.tvDataLoading) {
            setGone(false)
        }
        //加载模块数据
        val coldStartPage = !MainApplication.appLifecycleManager.isWarmStart
        homeViewModel.requestCardItems(this@HomeNestedScrollActivity, coldStartPage)
        homeViewModel.requestFunctionInfos(this@HomeNestedScrollActivity, coldStartPage)
        // 冷启动插屏后的逻辑
        ColdStartInterstitialAdProxy.showAd(this, {
            // 加载物料数据
            CommonUtils.requestMaterials(this@HomeNestedScrollActivity, false) {
                // When the response or its function list is null, no guide is shown.
                val functions = it.data?.getFuncs()
                val newData = ArrayList<FunctionInfo>()
                if (functions != null) {
                    newData.addAll(functions)
                    DemoGuideManager.showMatchedGuide(this@HomeNestedScrollActivity, newData)
                }
            }
            PushManager.requestPermission(this@HomeNestedScrollActivity)
        }) {
            PushManager.requestPermission(this@HomeNestedScrollActivity)
        }
        // Logs the page-show event with the source read from the intent, 3 when the extra is
        // absent.
        StatsLogger.logOperation(
            operationCode = Keys104.Home.home_page_show.name,
            entrance = fromSource.toString()
        )
    }

    /**
     * Bridges the purchase launcher's events to one continuation. onDone runs on open, on every
     * state change and on close, so a single launch can run it several times; the action passed in
     * must tolerate repeated calls. onReset only sets the flag.
     */
    private class PurchaseCallback(
        private val productId: String,
        private val onDone: (() -> Unit)
    ) : CombinedListener {
        private var purchased = false
        override fun onOpen() {
            onDone()
        }

        override fun onReset() {
            purchased = true
        }
        override fun onStateChanged(state: Int) {
            onDone()
        }
        override fun onClose() {
            onDone()
        }
    }

    /**
     * The id here is the banner's scene string (for example "14"), not its function id; the
     * continuation runs through PurchaseCallback.
     */
    fun checkPurchaseThen(productId: String, onDone: (() -> Unit)) {
        PurchaseLauncher.launchDefault(this, productId, PurchaseCallback(productId, onDone))
    }

    /**
     * The VIP button is shown when the user is not subscribed and purchase point "4" needs a
     * purchase. The float needs point "11", the MMKV switch (true by default) and no current
     * float. A ViewStub leaves its parent once inflated, so the parent check is false afterwards
     * and no second float is created in this activity instance. If the conditions fail, any
     * existing float is removed.
     */
    fun updateSubscribeFloat() {
        val isSubscribed = PurchaseManager.isSubscribed()
        val homeGuideVisible = !isSubscribed && PurchaseManager.isPurchaseNeeded("4")
        val needShow = (!isSubscribed && PurchaseManager.isPurchaseNeeded("11"))
        headerTopEntranceBinding.navVip.setVisible(homeGuideVisible)
        if (needShow) {
            if (StoreKit.mmkv.getBoolean("key_home_waterfall_float", true) && floatView == null) {
                val parent = mainBinding.vbSubscribeFloat.parent
                if (parent is ViewGroup) {
                    val view = mainBinding.vbSubscribeFloat.inflate()
                    StatsLogger.logOperation(operationCode = Keys104.Home.sub_float_view.name)
                    view.findViewById<View>(R.id.iv_close).setOnClickListener(NestedFloatCloseClick(this))
                    view.findViewById<View>(R.id.cl_home_subscribe_float).setOnClickListener(NestedFloatPurchaseClick(this))
                    val listener = FloatArrowScrollListener(view)
                    // The scroll listener is stored in the view tag so removeSubscribeFloat can
                    // find and detach it.
                    view.tag = listener
                    mainBinding.videoRecycler.addOnScrollListener(listener)
                    floatView = view
                }
            }
        } else {
            removeSubscribeFloat()
        }
    }
    /**
     * Removes the float view, detaches the listener kept in its tag and clears the field; does
     * nothing when no float exists.
     */
    fun removeSubscribeFloat() {
        floatView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            (it.tag as? RecyclerView.OnScrollListener)?.run(mainBinding.videoRecycler::removeOnScrollListener)
            floatView = null
        }
    }
    /**
     * With isSuggestVideoFirst, position 0 takes both spans and position p maps to
     * waterfallItems[p - 1]; otherwise position p maps to item p. For example, with the flag set,
     * position 3 reads item 2 and spans 2 only if that item is a video. Positions with no item,
     * such as the footer, get one span.
     */
    inner class WaterfallGridLayoutManager(
        context: Context,spanCount: Int,
        private val isSuggestVideoFirst: Boolean
    ) : GridLayoutManager(context, spanCount) {

        init {
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (isSuggestVideoFirst && position == 0) {
                        return spanCount
                    }
                    val indexInList = if (isSuggestVideoFirst) position - 1 else position
                    val item = waterfallItems.getOrNull(indexInList)
                        ?: return 1
                    return if (item.isVideo) spanCount else 1
                }
            }
        }
    }

    /**
     * The offset sizes come from a single randomSize call made when the decoration is built, and
     * they stay fixed afterwards. Without an item list, cards alternate by index parity. With a
     * list, video cards get doubleWidth on both sides and no bottom gap, and photo cards alternate
     * by variant parity. For example, width 4 and height 8 give an even-variant card left 8, right
     * 4 and bottom 8. RecyclerView zeroes the rect before this call, so the early returns leave
     * the header and the footer without offsets.
     */
    inner class WaterfallItemDecoration(
        private val items: List<CardSlot>? = null,
        private val includeHeader: Boolean = false
    ) : RecyclerView.ItemDecoration() {
        private val singleWidth: Int
        private val doubleWidth: Int
        private val itemHeight: Int

        init {
            val size = homeViewModel.randomSize()
            singleWidth = size.width
            doubleWidth = size.width * 2
            itemHeight = size.height
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            val indexInList = if (includeHeader) position - 1 else position
            if (includeHeader && position == 0) {
                return
            } else if (items == null) {
                if (indexInList % 2 == 0) {
                    outRect.left = doubleWidth
                    outRect.right = singleWidth
                } else {
                    outRect.left = singleWidth
                    outRect.right = doubleWidth
                }
                outRect.bottom = itemHeight
            } else {
                val item = items.getOrNull(indexInList) ?: return
                if (item.isVideo) {
                    outRect.left = doubleWidth
                    outRect.right = doubleWidth
                    outRect.bottom = 0
                    return
                }
                if (item.variant % 2 == 0) {
                    outRect.left = doubleWidth
                    outRect.right = singleWidth
                    outRect.bottom = itemHeight
                } else {
                    outRect.left = singleWidth
                    outRect.right = doubleWidth
                    outRect.bottom = itemHeight
                }
            }
        }
    }

    /**
     * Forwards every scroll event to ScrollStatisticHelper. The observer is added when the
     * listener is built in onCreate, and each onStop reports and resets, so every visible period
     * of the screen is reported on its own.
     */
    inner class WaterfallScrollStatistic : RecyclerView.OnScrollListener(),
        DefaultLifecycleObserver {
        private val statistic = ScrollStatisticHelper(Keys104.RecyclerView.home_slide.name)

        init {
            lifecycle.addObserver(this)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            statistic.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            statistic.onScrolled(recyclerView, dx, dy)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            statistic.report()
            statistic.reset()
        }
    }

    /**
     * Counts how many photo cards have appeared on screen. visibleRange holds the first and last
     * grid positions already reported, and it only widens while scrolling. For example, with range
     * [1,4], scrolling down until the last visible position is 6 reports positions 5 and 6 (items
     * 4 and 5) and sets the range to [1,6]. Cards scrolled back into view inside the range are not
     * counted again.
     */
    inner class WaterfallVisibleStatistic : RecyclerView.OnScrollListener(),
        DefaultLifecycleObserver {
        private var visibleCount = 0
        private var needsVisibleReport = false
        private var firstScroll = true
        private val visibleRange = IntArray(2)

        init {
            lifecycle.addObserver(this)
        }

        private fun reportItem(item: CardSlot?) {
            if (item != null && item.isPhoto) {
                // A photo slot must carry info here, or the !! throws.
                val cardInfo = item.info!!
                StatsLogger.logOperation(
                    operationCode = Keys104.Home.plate_view.name,
                    source = cardInfo.id.toString(),
                    extraOne = cardInfo.topModuleId.toString()
                )
                visibleCount += 1
            }
        }

        /**
         * Resets the count and re-reports every visible position, mapping position i to
         * waterfallItems[i - 1]; the header position maps to index -1 and is skipped by getOrNull.
         */
        private fun reportVisibleRange(manager: GridLayoutManager) {
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            visibleRange[0] = first
            visibleRange[1] = last

            visibleCount = 0
            for (i in first..last) {
                val item = waterfallItems.getOrNull(i - 1)
                reportItem(item)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // No report is made while the feed is empty, so firstScroll stays true until the first
            // scroll that happens with data.
            if (waterfallItems.isEmpty()) {
                return
            }
            with(recyclerView.layoutManager as GridLayoutManager) {
                //先统计第一屏露出
                if (firstScroll) {
                    firstScroll = false
                    reportVisibleRange(this)
                    return
                }

                //滚动时统计新露出的元素
                if (dy < 0) {
                    val oldFirst = visibleRange[0]
                    val newFirst = findFirstVisibleItemPosition()
                    if (oldFirst > newFirst) {
                        visibleRange[0] = newFirst
                        for (i in newFirst until oldFirst) {
                            val item = waterfallItems.getOrNull(i - 1)
                            reportItem(item)
                        }
                    }
                } else if (dy > 0) {
                    val oldLast = visibleRange[1]
                    val newLast = findLastVisibleItemPosition()
                    if (oldLast < newLast) {
                        visibleRange[1] = newLast
                        for (i in oldLast + 1..newLast) {
                            val item = waterfallItems.getOrNull(i - 1)
                            reportItem(item)
                        }
                    }
                }
            }

        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (needsVisibleReport) {
                // Throws if the feed's layout manager is not a GridLayoutManager. Once
                // needsVisibleReport is set by onStop it stays set, so every later onStart
                // recounts the visible range from zero.
                mainBinding.videoRecycler.layoutManager.let { it as GridLayoutManager }
                    .apply(this::reportVisibleRange)
            }
        }

        /**
         * Logs the number of photo cards counted since the last reset, then flags the next onStart
         * to recount.
         */
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            StatsLogger.logOperation(
                operationCode = Keys104.Home.home_plate_number.name,
                source = visibleCount.toString()
            )
            needsVisibleReport = true
        }
    }

    /**
     * The back-to-top button is hidden while the feed is empty or while the top-entrance header is
     * still laid out in the RecyclerView, and shown otherwise.
     */
    inner class FabVisibilityScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //顶部入口滑出屏幕后显示回顶部按钮
            if (waterfallItems.isEmpty() || recyclerView.findContainingItemView(headerTopEntranceBinding.root) != null) {
                mainBinding.floatingActionButtonToTop.visibility = View.GONE
            } else {
                mainBinding.floatingActionButtonToTop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the cast works for the feed. The offset is
     * pos times the first view's height minus its top; at rest it is 0, and any scroll gives a
     * positive value, for example pos 0 with top -10 gives 10. The fade only starts when the state
     * changes. Its duration scales with the alpha left to cover: hiding from alpha 0.4 takes 120
     * ms, and showing from 0.4 takes 180 ms. Cancelling the previous animator first stops two
     * fades from fighting.
     */
    class FloatArrowScrollListener(
        val floatView: View
    ) : RecyclerView.OnScrollListener() {
        var isArrowShown = false
        var animator: ObjectAnimator? = null
        val arrowView = floatView.findViewById<LottieAnimationView>(R.id.lav_arrow)
        val alphaProperty: String = "alpha"
        val animDuration: Long = 300L
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = rv.layoutManager as? LinearLayoutManager
            val offsetY = layoutManager?.let {
                val pos = it.findFirstVisibleItemPosition()
                val view = it.findViewByPosition(pos)
                view?.let { (pos * it.height - it.top).toFloat() } ?: 0f
            } ?: 0f
            val needArrow = offsetY > 0f
            if (needArrow == isArrowShown) {
                return
            }
            isArrowShown = needArrow
            if (needArrow) {
                // Hide float view
                animator?.cancel()
                val startAlpha = floatView.alpha
                val duration = (startAlpha * animDuration).toLong()
                val endAlpha = 0f
                animator = ObjectAnimator.ofFloat(floatView, alphaProperty, startAlpha, endAlpha).apply {
                    addListener(NestedScrollFadeListener(this@FloatArrowScrollListener))
                    setDuration(duration)
                    start()
                }
            } else {
                // Show float view
                animator?.cancel()
                val startAlpha = floatView.alpha
                val duration = ((1 - startAlpha) * animDuration).toLong()
                val endAlpha = 1f
                animator = ObjectAnimator.ofFloat(floatView, alphaProperty, startAlpha, endAlpha).apply {
                    floatView.visibility = View.VISIBLE
                    arrowView.playAnimation()
                    setDuration(duration)
                    start()
                }
            }
        }
    }

    /**
     * Back presses are ignored while an ad is on screen.
     */
    override fun onBackPressed() {
        if (AdShowingState.isShowing){
            return
        }
        super.onBackPressed()
    }
    /**
     * The banner is destroyed after the base class teardown; its observer was added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        headerTopEntranceBinding.banner.destroy()
    }

    /**
     * Built when the activity is constructed; it is only asked to show an ad from onResume.
     */
    val resumeHelper = TimedInterstitialAd(this)
    /**
     * When true, the next onResume clears it and asks resumeHelper to show its ad if one is due.
     */
    var pendingRefresh = false
    var fromStartProcess = false
    var fromSource: Int = 3
    override fun onResume() {
        super.onResume()
        updateSubscribeFloat()
        if (pendingRefresh) {
            pendingRefresh = false
            resumeHelper.showAdIfDue()
        }
    }
    /**
     * The network monitor is registered here and unregistered in onStop, so the two calls stay
     * paired. Launch types 1, 2 and 3 log "0", "1" and "2"; any other type logs nothing. The
     * second argument is "1" when the page was opened from the start process and "2" otherwise.
     */
    override fun onStart() {
        super.onStart()
        NetworkMonitorManager.getInstance().register(this)
        when (MainApplication.appLifecycleManager.launchType()) {
            1 -> StatsLogger.logOperation(
                "home_view",
                if (fromStartProcess) "1" else "2",
                "0"
            )
            2 -> StatsLogger.logOperation(
                "home_view",
                if (fromStartProcess) "1" else "2",
                "1"
            )
            3 -> StatsLogger.logOperation(
                "home_view",
                if (fromStartProcess) "1" else "2",
                "2"
            )
        }
        headerTopEntranceBinding.banner.start()
    }
    override fun onStop() {
        super.onStop()
        NetworkMonitorManager.getInstance().unregister(this)
        headerTopEntranceBinding.banner.stop()
    }

    companion object {
        /**
         * Builds a card with only topModuleId set and opens the album with the view model's
         * function list.
         */
        fun openCardItem(activity: HomeNestedScrollActivity, id: Long) {
            AlbumLauncher.startAlbumForCard(
                activity,
                CardItemInfo(topModuleId = id),
                activity.homeViewModel.functionInfos
            )
        }
    }
}
