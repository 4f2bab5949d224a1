/*
 * Hosts the home screen, which has a looping banner, fixed entrance cards, a horizontal entrance
 * list and a two-column waterfall of card slots with a header and a footer. onCreate wires the
 * adapters and listeners, shows a skeleton, and asks HomeAdStreamViewModel to load cards and
 * entrances. Observers take the results, and onDataLoaded chains the material load. The span
 * lookup, the item decoration and the visibility statistics all read waterfallItems and shift
 * adapter positions by one for the header. Purchase state decides on each resume whether the VIP
 * button and the subscribe float appear, and pendingRefresh carries an ad request from a card
 * click to the next resume.
 */
package com.cs.bd.jaltanor.func.home.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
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
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityMainCoordinatorBinding
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import com.cs.bd.jaltanor.func.home.adapter.HomeBannerAdapter
import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter
import com.cs.bd.jaltanor.func.home.adapter.HomeWaterfallRVAdapter
import com.cs.bd.jaltanor.func.home.viewmodel.HomeAdStreamViewModel
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.statistics.ScrollStatisticHelper
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import app.main.base.core.ad.AdShowingState
import ads.interstitial.TimedInterstitialAd
import app.shared.core.feature.config.CardIds
import app.home.banner.HomeBannerModel
import app.home.click.CoordinatorDataObserver
import app.home.click.CoordinatorFloatCloseClick
import app.home.click.CoordinatorFloatPurchaseClick
import app.home.click.CoordinatorPurchaseClick
import app.home.click.CoordinatorRefreshListener
import app.home.click.CoordinatorCreateClick
import app.home.click.CoordinatorSettingClick
import app.home.click.CoordinatorFadeListener
import app.home.click.CoordinatorDataObserver2
import app.home.click.CoordinatorEntranceFourClick
import app.home.click.CoordinatorEntranceClick
import app.home.click.CoordinatorEntranceSixClick
import app.home.click.CoordinatorEntranceSevenClick
import app.home.click.CoordinatorCardItemClick
import app.card.model.CardSlot
import app.album.launch.AlbumLauncher
import app.subscribe.listener.CombinedListener
import app.stats.StatsLogger
import app.shared.core.feature.util.view.setVisibleOrGone
import app.shared.core.feature.util.view.setVisibleOrInvisible
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen

class HomeCoordinatorActivity : BaseActivity() {

    /**
     * Created during field initialisation. CardItemInfoClickListener calls loadAd on it before
     * leaving, and onResume calls showAdIfDue once pendingRefresh was set.
     */
    val resumeHandler: TimedInterstitialAd = TimedInterstitialAd(this)
    /**
     * Launch source, which stays 3 unless the intent carries key_from. It is logged as the
     * entrance of home_page_show.
     */
    var fromSource = 3
    val adStreamViewModel by lazy { getViewModel(HomeAdStreamViewModel::class.java) }
    val binding by lazy { ActivityMainCoordinatorBinding.inflate(layoutInflater) }
    val waterfallAdapter by lazy { HomeWaterfallRVAdapter(this, adStreamViewModel) }
    /**
     * Card slots behind the waterfall. The span lookup, decoration and statistics index this list
     * directly, and adapter position p maps to index p - 1 because of the header.
     */
    val waterfallItems: MutableList<CardSlot> = mutableListOf()
    var skeletonScreen: RecyclerViewSkeletonScreen? = null

    // 标记返回首页时是否需要处理广告
    var pendingRefresh = false

    /**
     * The inflated subscribe float, or null when none is shown. A non-null value also stops
     * refreshFloatView from inflating again.
     */
    var subscribeFloatView: View? = null
    @JvmField
    var guideView: View? = null

    /**
     * Passed to the album by CardItemInfoClickListener. openCardItem passes the view model's list
     * instead.
     */
    val functionInfos: ArrayList<FunctionInfo> = arrayListOf()

    // 唤起购买流程，结束后执行 onContinue
    fun launchPurchaseThen(actionId: String, onContinue: () -> Unit) {
        var clicked = false
        // onContinue runs from onOpen, onClose and onStateChanged, so any of these purchase
        // callbacks continues the action. onReset only sets the local flag.
        PurchaseLauncher.launchDefault(this, actionId, object : CombinedListener {
            override fun onOpen() {
                onContinue()
            }

            override fun onReset() {
                clicked = true
            }

            override fun onClose() {
                onContinue()
            }

            override fun onStateChanged(state: Int) {
                onContinue()
            }
        })
    }

    override fun onBackPressed() {
        // Back presses are ignored while an ad is flagged as showing, so the activity cannot be
        // closed beneath it.
        if (AdShowingState.isShowing) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written before super.onCreate. It marks that the home page was reached and clears any
        // stored crash message.
        StoreKit.mmkv.putBoolean("key_is_arrive_home_page", true)
        StoreKit.mmkv.putString("key_app_crash_message", "")
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        setContentView(binding.root)
        // fromSource keeps 3 when the intent is null or has no key_from extra.
        intent?.run {
            fromSource = getIntExtra("key_from", 3)
        }

        // Both observers are registered before the loadCardItems and loadEntrances calls further
        // down. They receive the card results and the function-info results.
        adStreamViewModel.cardItemsLoaded.observe(this, CoordinatorDataObserver(this))
        adStreamViewModel.functionInfosLoaded.observe(this, CoordinatorDataObserver2(this))
        // Sets the VIP button and float from the current purchase state, and onResume repeats this
        // check.
        refreshFloatView()
        binding.run {
            smrlVideo.setOnRefreshListener(CoordinatorRefreshListener(this@HomeCoordinatorActivity))
            bindEntranceClicks()
            // 配置 Banner
            val bannerData = listOf(
                HomeBannerModel(
                    imageResId = R.mipmap.banner_sing,
                    titleResId = R.string.home_banner_title_sing,
                    subTitleResId = R.string.home_banner_subtitle_sing,
                    functionId = CardIds.singCardId,
                    sceneId = "14"
                ),
                HomeBannerModel(
                    imageResId = R.mipmap.banner_cartoon,
                    titleResId = R.string.home_banner_title_cartoon,
                    subTitleResId = R.string.home_banner_subtitle_cartoon,
                    functionId = CardIds.cartoonCardId,
                    sceneId = "15"
                ),
                HomeBannerModel(
                    imageResId = R.mipmap.banner_aging,
                    titleResId = R.string.home_banner_title_aging,
                    subTitleResId = R.string.home_banner_subtitle_aging,
                    functionId = CardIds.agingCardId,
                    sceneId = "16"
                )
            )

            // Each banner tap first runs the purchase flow with its sceneId as the action id. It
            // then continues: sceneId "14" starts PreDorbeRenActivity, and the others open their
            // card by functionId. For example, the aging banner calls launchPurchaseThen("16") and
            // then openCardItem with CardIds.agingCardId.
            val bannerAdapter = HomeBannerAdapter(bannerData).apply {
                onItemClick = { item ->
                    val actionId = item.sceneId
                    val onContinue: () -> Unit = {
                        if (actionId == "14") {
                            PreDorbeRenActivity.start(this@HomeCoordinatorActivity)
                        } else {
                            openCardItem(this@HomeCoordinatorActivity, item.functionId)
                        }
                    }
                    launchPurchaseThen(actionId, onContinue)
                }
            }

            // 0 为水平方向
            banner.addBannerLifecycleObserver(this@HomeCoordinatorActivity)
                .setAdapter(bannerAdapter)
                .setOrientation(0)
                .isAutoLoop(true)

            // 顶部入口列表
            recyclerViewEntrance.run {
                layoutManager = LinearLayoutManager(
                    this@HomeCoordinatorActivity, RecyclerView.HORIZONTAL, false
                )
                adapter = HomeTopEntranceStyle2RVAdapter(
                    this@HomeCoordinatorActivity,
                    adStreamViewModel
                )
            }
            // 初始化 adapter
            waterfallAdapter.apply {
                // The header takes adapter position 0 and the footer follows the last slot. This
                // is why the layout manager gets z = true and the decoration gets alternate = true
                // below.
                val header = LayoutInflater.from(this@HomeCoordinatorActivity).inflate(
                    R.layout.item_home_waterfall_header_title,
                    binding.root,
                    false
                )
                addHeaderView(header)
                val footer = LayoutInflater.from(this@HomeCoordinatorActivity).inflate(
                    R.layout.item_home_no_data_footview,
                    binding.root,
                    false
                )
                addFooterView(footer)
                // 设置适配器数据
                setList(waterfallItems)
                setOnItemClickListener(CoordinatorCardItemClick(this@HomeCoordinatorActivity))
            }

            // 瀑布流
            videoRecycler.run {
                adapter = waterfallAdapter
                // Two spans, with the header at position 0 spanning both.
                layoutManager = WaterfallGridLayoutManager(this@HomeCoordinatorActivity, 2, true)
                // Both statistics listeners also add themselves to the activity lifecycle in their
                // init blocks.
                addOnScrollListener(WaterfallScrollStatistic())
                addOnScrollListener(WaterfallVisibleStatistic())
                addItemDecoration(WaterfallItemDecoration(waterfallItems, true))
                setItemViewCacheSize(4)
                scrollToPosition(0)
            }
            // 右上角功能按钮
            navSetting.setOnClickListener(CoordinatorSettingClick(this@HomeCoordinatorActivity))
            navVip.setOnClickListener(CoordinatorPurchaseClick(this@HomeCoordinatorActivity))
            // 卡片列表骨架图
            skeletonScreen = RecyclerViewSkeletonScreen.Builder(videoRecycler).apply {
                adapter(waterfallAdapter)
                // Skeleton rows have no slots, so this decoration picks columns by position parity
                // and has no header to skip.
                itemDecoration(WaterfallItemDecoration(null, false))
                frozen(true)
                shimmer(false)
                load(R.layout.item_home_waterfall_skeleton)
            }.show()
            // Set invisible rather than gone, so the loading text keeps its layout space.
            tvDataLoading.setVisibleOrInvisible(false)
            // 加载卡片列表
            val isFirstEnter =
                !(MainApplication.appLifecycleManager.enteredHome)
            // isFirstEnter stays true until the application records that home was entered, and
            // both loads get the same flag.
            adStreamViewModel.loadCardItems(this@HomeCoordinatorActivity, isFirstEnter)
            adStreamViewModel.loadEntrances(this@HomeCoordinatorActivity, isFirstEnter)
            // 冷启动插屏广告
            ColdStartInterstitialAdProxy.showAd(this@HomeCoordinatorActivity)
            StatsLogger.log(Keys104.Home.home_page_show.name, entrance = fromSource.toString())
        }
    }

    /**
     * Makes the top entrance block visible and gives the big card and the four long cards their
     * click handlers. It is called from onCreate.
     */
    fun bindEntranceClicks() = binding.run {
        constraintLayoutHomeTopEntrance.visibility = View.VISIBLE
        cardViewHomeBigEntrance.setOnClickListener(CoordinatorCreateClick(this@HomeCoordinatorActivity))
        cardViewHomeLongEntrance1.setOnClickListener(CoordinatorEntranceFourClick(this@HomeCoordinatorActivity))
        cardViewHomeLongEntrance2.setOnClickListener(CoordinatorEntranceClick(this@HomeCoordinatorActivity))
        cardViewHomeLongEntrance3.setOnClickListener(CoordinatorEntranceSixClick(this@HomeCoordinatorActivity))
        cardViewHomeLongEntrance4.setOnClickListener(CoordinatorEntranceSevenClick(this@HomeCoordinatorActivity))
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so monitoring runs only between start and
        // stop.
        NetworkMonitorManager.getInstance()
            .register(this)
        // 按启动来源上报首页展示
        val initFrom =
            MainApplication.appLifecycleManager.launchFrom()
        // Launch codes 1, 2 and 3 log home_view with entrance "0", "1" and "2". Any other code
        // logs nothing.
        if (initFrom == 1) {
            StatsLogger.log("home_view", entrance = "0")
        } else if (initFrom == 2) {
            StatsLogger.log("home_view", entrance = "1")
        } else if (initFrom == 3) {
            StatsLogger.log("home_view", entrance = "2")
        }
        // Banner looping starts here and stops in onStop, and onDestroy releases the banner.
        binding.banner.start()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a purchase made on another screen hides the VIP button and
        // the float on return.
        refreshFloatView()
        if (pendingRefresh) {
            // Cleared first, so one card click leads to at most one showAdIfDue call.
            pendingRefresh = false
            resumeHandler.showAdIfDue()
        }
    }

    override fun onStop() {
        super.onStop()
        NetworkMonitorManager.getInstance()
            .unregister(this)
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.banner.destroy()
    }

    fun refreshFloatView() {
        val subscribed = PurchaseManager.isSubscribed()
        // Purchase scene "4" controls the VIP button and scene "11" controls the float, and a
        // subscriber sees neither. For example, not subscribed with "4" needed and "11" not needed
        // shows the VIP button and removes any float.
        val navVip = !subscribed && PurchaseManager.isPurchaseNeeded("4")
        val showFloat = !subscribed && PurchaseManager.isPurchaseNeeded("11")
        binding.navVip.setVisibleOrGone(navVip)
        if (showFloat) {
            // A stored false for key_home_waterfall_float suppresses the float. The null check
            // keeps it to a single instance.
            if (StoreKit.mmkv.getBoolean("key_home_waterfall_float", true) && subscribeFloatView == null) {
                val stub = binding.vbSubscribeFloat
                // A ViewStub leaves its parent once inflated, so this check prevents a second
                // inflate, which ViewStub would reject. After removeFloatView, the float therefore
                // cannot return in this activity instance.
                if (stub.parent is ViewGroup) {
                    val view = stub.inflate()
                    StatsLogger.log(Keys104.Home.sub_float_view.name)
                    view.findViewById<View>(R.id.iv_close).setOnClickListener(
                        CoordinatorFloatCloseClick(
                            this@HomeCoordinatorActivity
                        )
                    )
                    view.findViewById<View>(R.id.cl_home_subscribe_float)
                        .setOnClickListener(
                            CoordinatorFloatPurchaseClick(
                                this@HomeCoordinatorActivity
                            )
                        )
                    val listener = FloatViewScrollListener(view)
                    // Kept in the tag so that removeFloatView can detach the same listener from
                    // videoRecycler.
                    view.tag = listener
                    binding.videoRecycler.addOnScrollListener(listener)
                    subscribeFloatView = view
                }
            }
        } else {
            removeFloatView()
        }
    }

    fun removeFloatView() {
        // Removes the float from its parent, detaches its scroll listener and clears the
        // reference. It does nothing when there is no float.
        subscribeFloatView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            (it.tag as? RecyclerView.OnScrollListener)?.let { listener ->
                binding.videoRecycler.removeOnScrollListener(listener)
            }
            subscribeFloatView = null
        }
    }

    /**
     * Fades the subscribe float out when the list leaves its top and back in when it returns
     * there, replaying the arrow animation on the way in.
     */
    class FloatViewScrollListener(val floatView: View) : RecyclerView.OnScrollListener() {
        val arrowView: LottieAnimationView = floatView.findViewById(R.id.lav_arrow)
        private val animDuration: Long = 300
        private val animatedProperty: String = "alpha"
        private var animator: ObjectAnimator? = null
        // 列表滚动后为 true，此时悬浮窗淡出
        private var shown = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // Only the sign of this value matters: the first visible position times that view's
            // height, minus its top. For example, position 0 with top -20 gives 20, so the float
            // fades out, while position 0 with top 0 gives 0, so the float returns. A layout
            // manager that is not linear counts as 0.
            val scrollY = if (layoutManager != null) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItemView = layoutManager.findViewByPosition(firstVisible)
                if (firstVisibleItemView != null) {
                    firstVisible * firstVisibleItemView.height - firstVisibleItemView.top
                } else {
                    0
                }.toFloat()
            } else {
                0f
            }
            val newShow = scrollY > 0f
            // Animates only when the state flips, so continued scrolling in one direction does not
            // restart the fade.
            if (newShow != shown) {
                if (newShow) {
                    shown = true
                    // Cancelling first lets the new fade start from whatever alpha the previous
                    // one reached.
                    animator?.cancel()
                    val currentAlpha = floatView.alpha
                    // The duration is scaled by the remaining distance so the fade speed stays
                    // constant. For example, alpha 0.5 fades out in 150 ms.
                    val duration = (animDuration * currentAlpha).toLong()
                    val showAnimator = ObjectAnimator.ofFloat(floatView, animatedProperty, currentAlpha, 0f).apply {
                        addListener(CoordinatorFadeListener(this@FloatViewScrollListener))
                        this.duration = duration
                        start()
                    }
                    animator = showAnimator
                } else {
                    shown = false
                    animator?.cancel()
                    val currentAlpha = floatView.alpha
                    // For example, starting from alpha 0.4 the fade-in takes 300 * 0.6 = 180 ms.
                    val duration = (animDuration * (1f - currentAlpha)).toLong()
                    val hideAnimator = ObjectAnimator.ofFloat(floatView, animatedProperty, currentAlpha, 1f).apply {
                        // Visibility is set before alpha rises, so the float can be seen during
                        // the fade-in.
                        floatView.visibility = View.VISIBLE
                        arrowView.playAnimation()
                        this.duration = duration
                        start()
                    }
                    animator = hideAnimator
                }
            }
        }
    }

    /**
     * i is the span count and z says that position 0 is a header. The header and slots whose
     * isFullSpan() is true take all i spans, and everything else takes one. For example, with i =
     * 2 and z = true, position 3 reads waterfallItems[2], and the footer position finds no slot
     * and gets 1.
     */
    inner class WaterfallGridLayoutManager(context: Context, i: Int, z: Boolean) : GridLayoutManager(context, i) {
        init {
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (z && position == 0) {
                        return i
                    } else {
                        val itemPosition = if (z) {
                            position - 1
                        } else {
                            position
                        }
                        val item = waterfallItems.getOrNull(itemPosition) ?: return 1
                        return if (item.isFullSpan()) i else 1
                    }
                }
            }
        }
    }

    /**
     * Feeds scroll events to ScrollStatisticHelper. On each activity stop it reports the
     * accumulated home_slide data and resets it.
     */
    inner class WaterfallScrollStatistic : RecyclerView.OnScrollListener(), DefaultLifecycleObserver {
        private val statisticHelper = ScrollStatisticHelper(Keys104.RecyclerView.home_slide.name)
        init {
            lifecycle.addObserver(this)
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            statisticHelper.onScrolled(recyclerView, dx, dy)
        }
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            statisticHelper.onScrollStateChanged(recyclerView, newState)
        }
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            statisticHelper.report()
            statisticHelper.reset()
        }
    }

    /**
     * Logs plate_view for each card slot that comes into view, and logs the count as
     * home_plate_number on stop. visiblePositions holds the widest first and last adapter
     * positions seen, and later scrolls report only positions beyond them.
     */
    inner class WaterfallVisibleStatistic : RecyclerView.OnScrollListener(), DefaultLifecycleObserver {
        private var needsReport = false
        private var visibleCount = 0
        private var firstScroll = true
        private val visiblePositions = intArrayOf(0, 0)
        init {
            lifecycle.addObserver(this)
        }
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // After the first stop, every start reports the current screen again, which also
            // resets visibleCount.
            if (needsReport) {
                val layoutManager = binding.videoRecycler.layoutManager as GridLayoutManager
                reportVisibleRange(layoutManager)
            }
        }
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            needsReport = true
            StatsLogger.log(Keys104.Home.home_plate_number.name, sender = visibleCount.toString())
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With no slots there is nothing to report, and firstScroll stays true until data
            // exists.
            if (waterfallItems.isEmpty()) {
                return
            }
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            // The first scroll that has data reports the whole visible range as the baseline.
            if (this.firstScroll) {
                this.firstScroll = false
                reportVisibleRange(layoutManager)
            } else if (dy < 0) {
                val earliestFirstVisible = visiblePositions[0]
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // For example, with an earliest first position of 5 and a current one of 3,
                // positions 3 and 4 are reported as waterfallItems[2] and [3].
                if (earliestFirstVisible > firstVisibleItemPosition) {
                    this.visiblePositions[0] = firstVisibleItemPosition
                    IntRange(firstVisibleItemPosition, earliestFirstVisible - 1).forEach {
                        reportItemVisible(waterfallItems.getOrNull(it - 1))
                    }
                }
            } else if (dy > 0) {
                val earliestLastVisible = visiblePositions[1]
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // For example, with an earliest last position of 8 and a current one of 10,
                // positions 9 and 10 are reported as waterfallItems[8] and [9].
                if (earliestLastVisible < lastVisibleItemPosition) {
                    this.visiblePositions[1] = lastVisibleItemPosition
                    IntRange(earliestLastVisible + 1, lastVisibleItemPosition).forEach {
                        reportItemVisible(waterfallItems.getOrNull(it - 1))
                    }
                }
            }
        }

        // 上报当前屏幕内可见的卡片
        private fun reportVisibleRange(layoutManager: GridLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            this.visiblePositions[0] = firstVisible
            this.visiblePositions[1] = lastVisible
            // Restarting the count here means home_plate_number covers only cards seen since the
            // latest baseline.
            this.visibleCount = 0
            // If nothing is laid out, both ends are -1; getOrNull(-2) gives null, so nothing is
            // logged.
            IntRange(firstVisible, lastVisible).forEach {
                reportItemVisible(waterfallItems.getOrNull(it - 1))
            }
        }

        private fun reportItemVisible(card: CardSlot?) {
            if (card == null || !card.hasCard()) {
                return
            }
            // The non-null assertion relies on hasCard() being true only when cardItemInfo is set.
            val info = card.cardItemInfo!!
            StatsLogger.log(
                Keys104.Home.plate_view.name,
                sender = info.categoryId.toString(),
                tab = info.resourceId.toString()
            )
            visibleCount++
        }
    }

    /**
     * With items null and alternate false, this is the skeleton form, where columns follow
     * position parity. With items, position 0 is the header and gets no offset, full-span slots
     * get side margins only, and other slots follow their columnIndex.
     */
    inner class WaterfallItemDecoration(
        private val items: List<CardSlot>? = null,
        private val alternate: Boolean = false
    ) : RecyclerView.ItemDecoration() {
        private val itemWidth: Int
        private val doubleWidth: Int
        private val itemHeight: Int

        init {
            // randomSize() supplies the spacing unit, with its width used for horizontal gaps and
            // its height as the bottom gap.
            val size = adStreamViewModel.randomSize()
            itemWidth = size.width
            doubleWidth = size.width * 2
            itemHeight = size.height
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            val listIndex = if (alternate) {
                position - 1
            } else {
                position
            }
            if (alternate && position == 0) {
                return
            } else if (items == null) {
                // Outer edges get two widths and inner edges one, so adjacent columns also leave
                // two widths between them. For example, width 4 gives (8, 0, 4, h) on the left
                // column and (4, 0, 8, h) on the right, which leaves a gap of 8 in the middle.
                if (listIndex % 2 == 0) {
                    outRect.set(doubleWidth, 0, itemWidth, itemHeight)
                } else {
                    outRect.set(itemWidth, 0, doubleWidth, itemHeight)
                }
                return
            }
            // Positions without a slot, such as the footer, get no offset.
            val item = items.getOrNull(listIndex) ?: return
            if (item.isFullSpan()) {
                outRect.set(doubleWidth, 0, doubleWidth, 0)
                return
            }
            // 按列计算左右间距
            if (item.columnIndex % 2 == 0) {
                // Same split as the skeleton case, but chosen by the slot's columnIndex instead of
                // its position.
                outRect.set(doubleWidth, 0, itemWidth, itemHeight)
            } else {
                outRect.set(itemWidth, 0, doubleWidth, itemHeight)
            }
        }
    }

    companion object {
        /**
         * Builds a CardItemInfo carrying only topModuleId and passes the view model's
         * functionInfos rather than the activity field used by CardItemInfoClickListener.
         */
        fun openCardItem(activity: HomeCoordinatorActivity, cardItemId: Long) {
            AlbumLauncher.startAlbumForCard(
                activity,
                CardItemInfo(topModuleId = cardItemId),
                activity.adStreamViewModel.functionInfos
            )
        }
    }

    /** Once the cards are in, the function list (materials) follows. */
    fun onDataLoaded() {
        // Passes false as the first-enter flag, whereas the loads in onCreate use the
        // application's entered-home state.
        adStreamViewModel.loadMaterials(this, false)
    }
}
