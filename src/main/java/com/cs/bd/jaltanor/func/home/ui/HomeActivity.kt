/*
 * Shows the home list of cards in a RecyclerView. Card items and function materials load through
 * CommonUtils, with a skeleton placeholder until cards arrive. Holders that are
 * HomeAdapter.VideoViewHolder have their player driven from two places: the scroll listener, which
 * pauses visible videos while scrolling and plays one picked card when scrolling stops, and the
 * lifecycle callbacks, which resume, pause or release the picked holder through
 * dispatchVideoState. Both use the same rule to pick a card when two are visible. The request
 * callbacks fill cardItems and functionInfos in place, and both lists are shared with the adapter
 * and the click callback.
 */
package com.cs.bd.jaltanor.func.home.ui

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.base.core.ad.AdShowingState
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import app.home.click.HomeCardClickListener
import app.home.click.HomeCreateClick
import app.home.click.HomeGalbeRioClick
import app.home.click.HomePurchaseClick
import app.home.click.HomeRefreshListener
import app.home.click.HomeSettingClick
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import app.stats.StatsLogger
import app.ui.util.setGone
import app.ui.util.setVisible
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.ad.funcproxy.ColdStartInterstitialAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityMainBinding
import com.cs.bd.jaltanor.func.home.adapter.HomeAdapter
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import kotlin.math.roundToInt

@kotlin.Suppress("MagicNumber")
class HomeActivity : BaseActivity() {
    /**
     * Commands for dispatchVideoState. PLAY calls play; RESUME, PAUSE and DESTROY call the
     * player's resume, pause and release.
     */
    enum class VideoState {
        PLAY, RESUME, PAUSE, DESTROY
    }

    companion object {
        /**
         * List position scrolled to when the list is first set up.
         */
        const val defaultIndex = 0
    }

    /**
     * Public so callbacks outside the class, such as the refresh callback, can reach the views;
     * created lazily on first access, which setContentView in onCreate forces.
     */
    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val homeAdapter by lazy { HomeAdapter() }
    private lateinit var skeleton: RecyclerViewSkeletonScreen
    /**
     * Source code for the home_page_show stat; stays 3 when there is no intent or it lacks the
     * key_from extra.
     */
    private var fromType: Int = 3

    /**
     * Filled in place by getCardItemInfo and handed to the adapter by setList; dispatchVideoState
     * treats an empty list as nothing to control.
     */
    private val cardItems: MutableList<CardItemInfo> = ArrayList()
    /**
     * Replaced in place by the materials request and read by CardItemInfoClickCallback when
     * opening the album, so it is empty until that request answers.
     */
    val functionInfos: ArrayList<FunctionInfo> = ArrayList()
    private val viewModel: HomeViewModel by lazy { getViewModel(HomeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Records arrival on the home page and blanks the stored crash message before any other
        // setup runs.
        StoreKit.getMmkv().putBoolean("key_is_arrive_home_page", true)
        StoreKit.getMmkv().putString("key_app_crash_message", "")

        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        setContentView(binding.root)
        intent?.let {
            fromType = it.getIntExtra("key_from", fromType)
        }

        // The VIP button starts hidden unless a purchase is needed for 4; refreshNavVip also hides
        // it for subscribers on each resume.
        binding.navVip.setVisible(PurchaseManager.isPurchaseNeeded("4"))
        binding.smrlVideo.setOnRefreshListener(HomeRefreshListener(this))

        // 初始化 rv
        homeAdapter.addFooterView(View(this).apply {
            // A blank 80 dp footer leaves empty room below the last card.
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    TextFormatUtils.dipToPixels(1, 80)
            )
        })

        homeAdapter.setList(cardItems)

        homeAdapter.coverClickListener = HomeCardClickListener(this)

        binding.videoRecycler.run {
            this.adapter = homeAdapter
            // Keeps up to four off-screen holders before recycling, so scrolling back to them
            // reuses their views without rebinding.
            this.setItemViewCacheSize(4)
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every card gets 25 dp below it and 18 dp on each side.
                    outRect.bottom = TextFormatUtils.dipToPixels(1, 25)
                    outRect.left = TextFormatUtils.dipToPixels(1, 18)
                    outRect.right = TextFormatUtils.dipToPixels(1, 18)
                }
            })
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any scroll state change turns off the adapter's first-card report.
                    homeAdapter.reportFirstCardShow = false
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val linearLayoutManager = this@run.layoutManager as LinearLayoutManager
                        val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
                        val firstViewHolder: RecyclerView.ViewHolder? =
                            recyclerView.findViewHolderForAdapterPosition(firstPosition)
                        val lastViewHolder: RecyclerView.ViewHolder? =
                            recyclerView.findViewHolderForAdapterPosition(lastPosition)
                        // With exactly two cards visible, the check below decides which one plays;
                        // each apply block returns the item, so cardItemInfo is the card picked to
                        // play.
                        val cardItemInfo = if (lastPosition - firstPosition == 1) {
                            val firstLocation = intArrayOf(0, 0)
                            val lastLocation = intArrayOf(0, 0)
                            firstViewHolder?.itemView?.getLocationInWindow(firstLocation)
                            lastViewHolder?.itemView?.getLocationInWindow(lastLocation)
                            val screenHeight = this@HomeActivity.resources.displayMetrics.heightPixels
                            val markHeight = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    70f,
                                    CommonUtils.getAppResources().displayMetrics
                            ).roundToInt()
                            // The lower card plays when the room from its top to the screen bottom
                            // exceeds the upper card's bottom minus 70 dp. Example: screen 2000
                            // px, upper top -300 and height 900 (bottom 600), mark 210 px at
                            // density 3, so the right side is 390; a lower top of 675 gives 1325 >
                            // 390, so the lower card plays.
                            if (screenHeight - lastLocation[1] > firstLocation[1] + (firstViewHolder?.itemView?.height
                                    ?: 0) - markHeight) {
                                homeAdapter.getItem(lastPosition).apply {
                                    pauseHolderVideo(firstViewHolder)
                                    playHolderVideo(lastViewHolder)
                                }
                            } else {
                                homeAdapter.getItem(firstPosition).apply {
                                    playHolderVideo(firstViewHolder)
                                    pauseHolderVideo(lastViewHolder)
                                }
                            }
                        } else {
                            // With one card, or three or more, visible, the first fully visible
                            // one plays; NO_POSITION (-1), returned when none is fully visible,
                            // falls back to 0.
                            var first = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                            if (first < 0) {
                                first = 0
                            }
                            homeAdapter.getItem(first).apply {
                                // Both edge holders are paused first, so if one of them is the
                                // chosen card, the play call that follows restarts it.
                                pauseHolderVideo(firstViewHolder)
                                pauseHolderVideo(lastViewHolder)
                                playHolderVideo(recyclerView.findViewHolderForLayoutPosition(first))
                            }
                        }
                        // Logs the module id of the card picked above each time scrolling settles.
                        StatsLogger.logOperation(
                                Keys104.Home.home_card_show.name,
                                null,
                                null,
                                cardItemInfo.topModuleId.toString()
                        )
                    } else {
                        // While dragging or flinging, every candidate holder is paused so no video
                        // plays during the scroll.
                        val linearLayoutManager = this@run.layoutManager as LinearLayoutManager
                        val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
                        val firstComplete: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        this@HomeActivity.pauseHolderVideo(recyclerView.findViewHolderForAdapterPosition(firstPosition))
                        this@HomeActivity.pauseHolderVideo(recyclerView.findViewHolderForAdapterPosition(lastPosition))
                        this@HomeActivity.pauseHolderVideo(recyclerView.findViewHolderForLayoutPosition(firstComplete))
                    }
                }
            })
            this.scrollToPosition(defaultIndex)
        }


        binding.navSetting.setOnClickListener(HomeSettingClick(this))
        binding.navVip.setOnClickListener(HomePurchaseClick(this))
        binding.ivAdd.setOnClickListener(HomeCreateClick(this))
        binding.rlGalbeRio.setOnClickListener(HomeGalbeRioClick(this))

        // Shows a shimmering placeholder over the list plus the loading text; both are removed
        // only when getCardItemInfo receives non-null data.
        skeleton = RecyclerViewSkeletonScreen.Builder(binding.videoRecycler)
            .adapter(homeAdapter)
            .shimmer(true)
            .frozen(false)
            .load(R.layout.item_home_skeleton)
            .show()
        binding.tvDataLoading.setGone(false)

        // When the lifecycle manager says to skip refresh, both requests run with refreshCache
        // false.
        val refreshCache = !MainApplication.appLifecycleManager.skipRefresh
        getCardItemInfo(refreshCache)

        // Replaces functionInfos with the response's functions, leaving it empty when there are
        // none, then gives the same list instance to the adapter.
        CommonUtils.requestMaterials(this, refreshCache) {
            val list = it.data?.getFuncs()
            this.functionInfos.clear()
            if (list != null) {
                this.functionInfos.addAll(list)
            }
            homeAdapter.functionList = this.functionInfos
        }

        ColdStartInterstitialAdProxy.showAd(this)

        // Logged once per creation, with fromType as the source.
        StatsLogger.logOperation(Keys104.Home.home_page_show.name, null, fromType.toString())
    }

    /**
     * Reloads cards. The list is cleared before the null check, so a response with null data
     * leaves the adapter with no cards and keeps the skeleton up; onFinish, if given, gets true
     * only when data was non-null.
     */
    fun getCardItemInfo(refreshCache: Boolean, onFinish: ((Boolean) -> Unit)? = null) {
        CommonUtils.requestCardItems(this, refreshCache) {
            this.cardItems.clear()
            val list = it.data
            if (list != null) {
                skeleton.hide()
                binding.tvDataLoading.setGone(true)
                this.cardItems.addAll(list)
            }
            homeAdapter.setList(cardItems)
            onFinish?.invoke(list != null)
        }
    }

    /**
     * Applies a lifecycle command to the one video holder picked by the same rule as the scroll
     * listener. Returns early when no cards are loaded, and does nothing when the picked holder is
     * missing or is not a video holder.
     */
    private fun RecyclerView.dispatchVideoState(state: HomeActivity.VideoState) {
        if (cardItems.isEmpty()) {
            return
        }
        val linearLayoutManager = this.layoutManager as LinearLayoutManager
        val firstPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        val vh = if (lastPosition - firstPosition == 1) {
            val firstViewHolder: RecyclerView.ViewHolder? =
                    this.findViewHolderForAdapterPosition(firstPosition)
            val lastViewHolder: RecyclerView.ViewHolder? =
                    this.findViewHolderForAdapterPosition(lastPosition)
            val firstLocation = intArrayOf(0, 0)
            val lastLocation = intArrayOf(0, 0)
            firstViewHolder?.itemView?.getLocationInWindow(firstLocation)
            lastViewHolder?.itemView?.getLocationInWindow(lastLocation)
            val screenHeight = this@HomeActivity.resources.displayMetrics.heightPixels
            val markHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    70f,
                    CommonUtils.getAppResources().displayMetrics
            ).roundToInt()
            if (screenHeight - lastLocation[1] > firstLocation[1] + (firstViewHolder?.itemView?.height
                    ?: 0) - markHeight) {
                lastViewHolder
            } else {
                firstViewHolder
            }
        } else {
            val firstComplete: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            // Picks the first fully visible card by adapter position.
            this.findViewHolderForAdapterPosition(firstComplete)
        }
        (vh as? HomeAdapter.VideoViewHolder)?.apply {
            when (state) {
                HomeActivity.VideoState.PLAY -> {
                    play()
                }
                HomeActivity.VideoState.RESUME -> {
                    player.resume()
                }
                HomeActivity.VideoState.PAUSE -> {
                    player.pause()
                }
                HomeActivity.VideoState.DESTROY -> {
                    player.release()
                }
            }
        }
    }

    /**
     * Null and non-video holders are ignored by this helper and by playHolderVideo.
     */
    private fun pauseHolderVideo(viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as? HomeAdapter.VideoViewHolder)?.apply {
            player.pause()
        }
    }

    private fun playHolderVideo(viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as? HomeAdapter.VideoViewHolder)?.play()
    }

    /** Starts the video of the first card once the list is laid out. */
    fun handleFirstViewHolder(viewHolder: RecyclerView.ViewHolder?) = playHolderVideo(viewHolder)

    /** A tapped card opens the album for it (see CardItemInfoClickCallback); a missing card does nothing. */
    fun onCardItemInfoClick(cardItemInfo: CardItemInfo?) {
        cardItemInfo ?: return
        CardItemInfoClickCallback(this, cardItemInfo)(true)
    }

    /**
     * Shows the VIP button only when the user is not subscribed and a purchase is needed for 4;
     * called on each resume so a change in subscription shows when the page returns.
     */
    fun refreshNavVip() {
        binding.navVip.setVisible(!PurchaseManager.isSubscribed() && PurchaseManager.isPurchaseNeeded("4"))
    }

    /**
     * Back is ignored while an ad is on screen.
     */
    override fun onBackPressed() {
        if (!AdShowingState.isShowing) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases only the player of the picked visible holder, after the activity's own
        // teardown.
        binding.videoRecycler.dispatchVideoState(HomeActivity.VideoState.DESTROY)
    }

    override fun onPause() {
        super.onPause()
        // Shimmer on the add button stops while paused and restarts in onResume.
        binding.smlAdd.stopShimmerAnimation()
        binding.videoRecycler.dispatchVideoState(HomeActivity.VideoState.PAUSE)
    }

    override fun onResume() {
        super.onResume()
        binding.smlAdd.startShimmerAnimation()
        binding.videoRecycler.dispatchVideoState(HomeActivity.VideoState.RESUME)
        refreshNavVip()
    }

    override fun onStart() {
        super.onStart()
        // Registered here and dropped in onStop, so network monitoring is active only while the
        // page is started.
        NetworkMonitorManager.getInstance().register(this)
        // Maps start types 3, 1 and 2 to report codes 2, 0 and 1; any other type logs nothing.
        val reportCode: String? = when (MainApplication.appLifecycleManager.getStartType()) {
            3 -> "2"
            1 -> "0"
            2 -> "1"
            else -> null
        }
        if (reportCode != null) {
            StatsLogger.logOperation("home_view", null, reportCode)
        }
    }

    override fun onStop() {
        super.onStop()
        NetworkMonitorManager.getInstance().unregister(this)
    }
}
