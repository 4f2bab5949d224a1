/*
 * Runs the cartoon-effect editing screen: it inflates a preview layer that shows the source
 * picture and a bottom panel whose tab strip is kept in step with a horizontal list of effect
 * items, then turns a chosen item into a processed image. A selection goes from the adapter's
 * listener into startProcess, which runs the item's CartoonFilter through pendingLoader under a
 * 30-second Timer and shows the result in ivResult while caching its bitmap and path. Paid items
 * are checked in interceptSelection and may open a purchase flow, and the reward-ad callbacks hide
 * the unlock panel, mark the item unlocked and start processing again. onEnter reads the
 * advance-step flag, loads the tabs and scrolls to a starting item, and onTransitionOut cancels
 * the timer, stops watching the download and clears the selection, the cached result and the
 * unlocks.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.ad.funcproxy.CartoonAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.databinding.LayoutCartoonTrailTipsBinding
import com.cs.bd.jaltanor.databinding.LayoutEditCartoonFunctionBinding
import com.cs.bd.jaltanor.databinding.LayoutEditCartoonPreviewBinding
import com.cs.bd.jaltanor.func.editor.EditorActivity
import com.cs.bd.jaltanor.func.editor.core.util.RecyclerTabConnector
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104.Cartoon
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal
import app.alliance.usage.GlobalRes as appResources
import app.editor.task.loading
import app.alliance.usage.CommonUtils.loadFunctionInfos as requestFunctions
import app.jaltanor.core.business.config.AppSettings
import app.editor.share.EntranceStats
import app.editor.navigation.NavigationManager
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager.NavigationBackListener
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import app.cartoon.listeners.CartoonClearClick
import app.cartoon.listeners.CartoonCloseClick
import app.cartoon.listeners.CartoonHideRunnable
import app.cartoon.listeners.CartoonSelectionListener as CartoonPreviewListener
import app.cartoon.listeners.CartoonPurchaseClick
import app.cartoon.listeners.CartoonRewardClick
import app.cartoon.listeners.CartoonSaveClick
import app.cartoon.listeners.CartoonPurchaseClick as CartoonSubscribeClick
import app.cartoon.listeners.CartoonTouchListener
import app.cartoon.listeners.ScrollToPositionTask
import app.cartoon.listeners.TabColorListener
import app.cartoon.listeners.TrailTipsLayoutListener
import app.cartoon.listeners.TrailTipsPositionListener
import app.logging.Logger2
import app.subscribe.listener.CombinedListener as SubscribeCallback
import app.stats.StatsLogger
import app.solrelin.SolreLinCounter
import app.log.PendingLiveData
import app.log.ToastUtils
import app.image.glide.BitmapViewTarget
import app.ui.util.setGone
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import java.util.Timer
import java.util.TimerTask

/**
 * cardItemInfo may be null; statsId falls back to "1" and performAutoLocateSecond then scrolls
 * nowhere.
 */
class CartoonFunction(attachView: AttachView, val cardItemInfo: CardItemInfo?) :
    SkeletonTransition(attachView), NavigationBackListener, CartoonAdProxy.AdStateListener {

    /**
     * Filter of the current selection; the timeout task cancels its job, and onTransitionOut stops
     * watching its download and nulls it.
     */
    var filter: CartoonFilter? = null
    /**
     * Set from navigation params in onEnter; it chooses purchaseType and statsId, turns on the
     * adapter preview, makes onBack close the activity and unlocks the first resource.
     */
    var isAdvanceStep: Boolean = false
    var adProxy: CartoonAdProxy? = null
    /**
     * Null means the selected item has no finished result, so selecting the same item again runs
     * processing once more.
     */
    var cachedBitmap: Bitmap? = null
    var selectedItem: CartoonAdapter.CartoonItemData? = null
    /**
     * The tip overlay added after the enter animation; removeTrailTips detaches it and nulls this
     * before any new tip is stored, so at most one stays attached.
     */
    var trailTipsBinding: LayoutCartoonTrailTipsBinding? = null
    /**
     * Path of the last processed image, stored in the same Glide callback as cachedBitmap.
     */
    var cachedPath: String? = null
    val tabs = mutableListOf<FuncTabInfo>()
    /**
     * The adapter receives this same list instance, so the clear and addAll in onEnter change what
     * it holds before setTabs is called again.
     */
    val adapter = CartoonAdapter().apply { setTabs(tabs) }
    /**
     * Non-null while a run is pending; it is cancelled on a result, on timeout or when the screen
     * leaves.
     */
    var timeoutTimer: Timer? = null
    /**
     * Read by onItemSelected to log the elapsed time in seconds.
     */
    var loadStartTime: Long = 0

    /**
     * Path of the newest history picture; it stays empty until the preview binding has been
     * inflated, and it is passed to CartoonFilter.Args.
     */
    var sourceUrl: String = ""
    /**
     * The cast throws ClassCastException if attachView is not an EditorActivity; startProcess and
     * the auto-locate steps all run through dispatch on this object.
     */
    var pendingLoader = PendingLiveData<Boolean>(attachView as EditorActivity)

    /**
     * Resource ids usable without paying during this visit; interceptSelection lets them through,
     * and the map is emptied on transition out.
     */
    var unlockedIds = mutableMapOf<Long, Boolean>()

    /**
     * Inflated with attachToParent false, so fadeContainer does not adopt it here; the view is
     * handed out through fadeView.
     */
    private val previewBindingLazy = lazy {
        LayoutEditCartoonPreviewBinding.inflate(
            inflater, fadeContainer, false
        ).also { binding ->
            NavigationManager.getResourceNotNull<FilterHistory>("ArgsPicture") {
                // Uses the last entry of the FilterHistory stored under "ArgsPicture" as the
                // source.
                sourceUrl = tail.path
                // dontAnimate shows the source at once, without Glide's crossfade.
                val request = Glide.with(context).asBitmap().load(sourceUrl).dontAnimate() as RequestBuilder<Bitmap>
                request.into(BitmapViewTarget(binding.ivOriginal) { })
                // Switched on only after the source request has been issued.
                pendingLoader.switchOn(true)
            }
            binding.atvUnlock.setOnClickListener(CartoonRewardClick(this))
            binding.llSubscribe.setOnClickListener(CartoonSubscribeClick(this))
            binding.vContrast.setOnTouchListener(CartoonTouchListener(this))
        }
    }

    /**
     * Inflated the same way into lowerContainer and handed out through lowerView.
     */
    private val functionBindingLazy = lazy {
        LayoutEditCartoonFunctionBinding.inflate(
            inflater, lowerContainer, false
        ).also { binding ->
            binding.ivClose.setOnClickListener(CartoonCloseClick(this))
            binding.ivConfig.setOnClickListener(CartoonSaveClick(this))
            binding.ivOriginal.setOnClickListener(CartoonClearClick(this))
            binding.tlCartoonTabs.addOnTabSelectedListener(TabColorListener())
            binding.rvCartoonContainer.apply {
                this.adapter = this@CartoonFunction.adapter
                layoutManager = SmartLayoutManager(attachView.context, RecyclerView.HORIZONTAL, false)
                (itemAnimator as? SimpleItemAnimator)?.apply { supportsChangeAnimations = false }
            }
            // Tab index -> first item position, and item position -> tab index
            val connector = RecyclerTabConnector(
                binding.tlCartoonTabs,
                binding.rvCartoonContainer,
                { pos: Int ->
                    val size = tabs.size
                    // Maps a tab index to the list position of that tab's first item. An index at
                    // or past the end gives size - 1 (0 when there are no tabs), so with 3 tabs
                    // index 5 gives 2; a negative index gives -1; otherwise the adapter's recorded
                    // position for the tab id is used, or 0 if none is recorded.
                    if (pos >= size) {
                        (size - 1).takeIf { it >= 0 } ?: 0
                    } else if (pos < 0) {
                        -1
                    } else {
                        adapter.tabPositions[tabs[pos].id] ?: 0
                    }
                },
                { pos: Int ->
                    val size = adapter.data.size
                    // Maps a list position back to a tab index, clamped the same way: with 40
                    // items position 40 gives 39. Otherwise indexOf gives -1 when the item's tab
                    // is not in tabs, and the cast throws if the entry is not a CartoonItemData.
                    if (pos >= size) {
                        (size - 1).takeIf { it >= 0 } ?: 0
                    } else if (pos < 0) {
                        -1
                    } else {
                        tabs.indexOf((adapter.data[pos] as CartoonAdapter.CartoonItemData).tab)
                    }
                }
            )
            // The connector does nothing until it is registered both ways: picking a tab scrolls
            // the list, and scrolling the list moves the tab.
            connector.tabLayout.addOnTabSelectedListener(connector)
            connector.recyclerView.addOnScrollListener(connector)

            adapter.previewListener = CartoonPreviewListener(this)
            adapter.selectionListener = object : CartoonAdapter.CartoonSelectionListener {
                // Re-selecting the current item processes only when no result is cached; a
                // different item first drops the old result and is always processed. For example,
                // tapping item A twice after A has finished does nothing the second time.
                override fun onItemSelected(item: CartoonAdapter.CartoonItemData) {
                    Logger2.verbose("CartoonTag") {
                        "素材加载耗时[${(System.currentTimeMillis() - loadStartTime) / 1000F}]"
                    }
                    attachView.loading(false)
                    val shouldProcess = if (selectedItem == item) {
                        cachedBitmap == null
                    } else {
                        clearResult(); true
                    }
                    selectedItem = item
                    filter = item.filter
                    if (shouldProcess) {
                        startProcess()
                    }
                }

                // Shows loading for up to 10000 ms; the callback passed in shows the
                // effect-download failure toast.
                override fun onPreItemChanged(item: CartoonAdapter.CartoonItemData) {
                    attachView.requestWithCallback(true, 10000L) {
                        ToastUtils.show(
                            context.getString(R.string.DC_Cartoon_effect_download_fail), 1, 17
                        )
                    }
                }

                // Intercepts only when all of these hold for the target: it is a paid resource, it
                // is not unlocked in this visit, SolreLinCounter.canTry(3) is false, the user is
                // not subscribed and needPurchase agrees for purchaseType. A null target is never
                // intercepted. The result is returned to the adapter.
                override fun interceptSelection(item: CartoonAdapter.CartoonItemData?, other: CartoonAdapter.CartoonItemData?): Boolean {
                    val intercept = other?.run {
                        resource.isPay() && unlockedIds[resource.id] != true &&
                                !SolreLinCounter.canTry(3) &&
                                !PurchaseManager.isSubscribed() && PurchaseManager.needPurchase(purchaseType)
                    } ?: false
                    if (intercept) {
                        attachView.loading(false)
                        // When the purchase flow reports state 2 or a reset, the list is refreshed
                        // and the intercepted item is selected again.
                        PurchaseLauncher.launchDefault(attachView.context, purchaseType, object : SubscribeCallback {
                            override fun onStateChanged(state: Int) {
                                if (state == 2) {
                                    adapter.notifyDataSetChanged()
                                    adapter.setSelectedItem(other!!)
                                }
                            }

                            override fun onReset() {
                                adapter.notifyDataSetChanged()
                                adapter.setSelectedItem(other!!)
                            }
                        })
                    }
                    return intercept
                }

                // Ends the loading state and shows the same download-failure toast as
                // onPreItemChanged.
                override fun onFilterReset(filter: CartoonFilter?) {
                    attachView.loading(false)
                    ToastUtils.show(
                        context.getString(R.string.DC_Cartoon_effect_download_fail), 1, 17
                    )
                }
            }
        }
    }

    /**
     * Both delegates inflate on first access, and previewRoot and functionRoot read them during
     * construction, so both layouts and the source-picture request exist once the object is built.
     */
    val functionBinding by functionBindingLazy
    val previewBinding by previewBindingLazy

    /**
     * Zero-dp-tall spacer that is returned as upperView.
     */
    val spacerView = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, appResources().displayMetrics).toInt()
        )
    }

    val previewRoot: ConstraintLayout = previewBinding.root
    val functionRoot: ConstraintLayout = functionBinding.root

    /**
     * Both values depend on isAdvanceStep, so they are only meaningful after onEnter has set it;
     * statsId is "0" in the advance step, else the card id as text, or "1" when there is no card
     * or id.
     */
    val purchaseType: String get() = if (isAdvanceStep) "5" else "10"
    val statsId: String get() = if (isAdvanceStep) "0" else cardItemInfo?.id?.toString() ?: "1"

    fun startProcess() {
        Logger2.verbose("CartoonTag") { "开始处理" }

        // Runs on the Timer's own thread, so all of its work is posted to the main thread. It
        // cancels the filter's job, stops watching its download, removes any download record for
        // that url and ends the loading state.
        val timeoutTask = object : TimerTask() {
            override fun run() {
                MainThreadKit.runOnMainThread {
                    Logger2.verbose("CartoonTag") { "处理超时" }
                    StatsLogger.logOperation(Cartoon.cartoon_timeout_toast_view.name)
                    ToastUtils.show(context.getString(R.string.DC_Cartoon_op_time_out_fail), 1, 17)
                    filter?.let {
                        it.job?.cancel()
                        DownloadCenter.unobserveState(it.url, it.listener)
                        val taskUrl = it.url
                        val receiver = DownloadCenter.receiver
                        if (receiver.taskExists(taskUrl)) {
                            receiver.load(receiver.getFirstDownloadEntity(taskUrl).id).removeRecord()
                        }
                    }
                    attachView.loading(false)
                    timeoutTimer = null
                }
            }
        }

        // Any earlier timer is cancelled first, so only the latest run can time out.
        timeoutTimer?.cancel()
        // The timeout is 30_000 ms, that is 30 seconds.
        timeoutTimer = Timer().apply { schedule(timeoutTask, 30_000) }

        attachView.loading(true)
        pendingLoader.dispatch {

            val item = selectedItem
            val face = item?.cartoon?.face
            val hair = item?.cartoon?.hair
            // Both face and hair data are required; if either is missing the code after the block
            // logs, shows the generate-failure toast and ends the loading state.
            if (face != null && hair != null) {
                Logger2.verbose("CartoonTag") { "有人脸数据" }
                val startTime = System.currentTimeMillis()
                val args = CartoonFilter.Args(sourceUrl, hair, face)
                // With no filter this block does nothing, and only the timeout task ends the
                // loading state.
                filter?.let { pendingOp ->
                    args.onProcess = {
                        timeoutTimer?.cancel()
                        timeoutTimer = null
                        if (it != null) {
                            previewBinding.ivResult.setVisible(true)
                            val request = Glide.with(context).asBitmap().load(it)
                            // The cache fields are set only when Glide delivers the bitmap, so
                            // cachedBitmap stays null until the result image has actually loaded.
                            request.into(BitmapViewTarget(previewBinding.ivResult) { bitmap ->
                                cachedBitmap = bitmap
                                cachedPath = it
                            })
                            // Ends loading through dismissLoading, which keeps the spinner up for
                            // at least 500 ms.
                            dismissLoading(this, startTime)

                            selectedItem?.also { data ->
                                StatsLogger.logOperation(
                                    operationCode = Cartoon.cartoon_effect_show.name,
                                    extraOne = data.resource.type.toString(),
                                    position = statsId,
                                    entrance = data.resource.id.toString()
                                )
                                // When the trial for counter 3 has been used, an extra
                                // "first_time_free" event is logged with the same position and
                                // resource id.
                                if (SolreLinCounter.isTried(3)) {
                                    val typeId = if (isAdvanceStep) "" else data.resource.type.toString()
                                    val freeId = statsId
                                    val resultId = data.resource.id.toString()
                                    StatsLogger.logOperation(
                                        operationCode = "first_time_free",
                                        source = "1",
                                        extraOne = typeId,
                                        position = freeId,
                                        entrance = resultId
                                    )
                                }
                            }
                            // Releases trial 3, refreshes the list and marks this resource
                            // unlocked, so selecting it again is not intercepted.
                            if (SolreLinCounter.triedIds.contains(3)) {
                                SolreLinCounter.release(3)
                                adapter.notifyDataSetChanged()
                                selectedItem?.resource?.also { res ->
                                    unlockedIds[res.id] = true
                                }
                            }
                        } else {
                            ToastUtils.show(context.getString(R.string.DC_Cartoon_generate_fail), 1)
                            dismissLoading(this, startTime)
                        }
                    }

                    pendingOp.process(args)
                }
                return@dispatch
            }
            Logger2.warn("CartoonTag") { "解析参数失败" }
            ToastUtils.show(context.getString(R.string.DC_Cartoon_generate_fail), 1, 17)
            attachView.loading(false)
        }
    }

    /**
     * Only the cached values are dropped; ivResult keeps showing whatever it last displayed.
     */
    fun clearResult() {
        cachedBitmap = null
        cachedPath = null
    }

    /**
     * Passing true shows ivResult and hides ivOriginal; false does the reverse.
     */
    fun showResult(isOriginal: Boolean) {
        previewBinding.ivOriginal.setVisible(isOriginal.not())
        previewBinding.ivResult.setVisible(isOriginal)
    }

    /**
     * A verified reward hides the unlock panel, unlocks the selected resource for this visit and
     * processes it.
     */
    override fun onRewardVerified() {
        previewBinding.llUnlockPanel.setGone(true)
        selectedItem?.resource?.also {
            unlockedIds[it.id] = true
        }
        startProcess()
    }

    /**
     * Error code -120000 is ignored. Any other error, while the app is in the foreground, hides
     * the panel and processes the item anyway.
     */
    override fun onAdError(i: Int, msg: String) {
        if (i != -120000) {
            if (MainApplication.appLifecycleManager.inBackground) {
                return
            }
            previewBinding.llUnlockPanel.setGone(true)
            startProcess()
        }
    }

    /**
     * Same as the error path: while in the foreground, a failed ad load still lets processing go
     * ahead.
     */
    override fun onLoadFailed() {
        if (MainApplication.appLifecycleManager.inBackground) {
            return
        }
        previewBinding.llUnlockPanel.setGone(true)
        startProcess()
    }

    /**
     * The transition places the function panel below, the preview in the fade layer and the spacer
     * above.
     */
    override val lowerView: View
        get() = functionRoot

    override val fadeView: View
        get() = previewRoot

    override val upperView: View
        get() = spacerView

    override fun onEnter() {
        var advanceStep: Any = false
        // The try swallows any exception from the lookup, and a missing key leaves false; the cast
        // below still requires a Boolean value.
        try {
            NavigationManager.params["ArgsIsAdvanceStep"]?.let { advanceStep = it }
        } catch (e: Exception) {
        }
        isAdvanceStep = advanceStep as Boolean
        if (isAdvanceStep) {
            adapter.hasPreview = true
        }
        StatsLogger.logOperation(Cartoon.cartoon_page_show.name, position = statsId)
        // Skeleton placeholders fill the list until the tabs arrive.
        showSkeleton(
            functionBinding.rvCartoonContainer, adapter, CartoonAdapter.CartoonDecoration,
            R.color.skeleton_181022
        )
        adProxy = CartoonAdProxy(attachView, isAdvanceStep, this)
        // Keeps only the function whose id matches AppSettings.cartoonFunctionId and takes the
        // tabs of the first match; no match leaves tabs empty.
        requestFunctions(context) { tabInfos ->
            val info = tabInfos.data?.funcs?.filter {
                it.id == AppSettings.cartoonFunctionId
            }
            tabs.clear()
            info?.takeIf { it.isNotEmpty() }?.let {
                tabs.addAll(it[0].tabs)
            }
            functionBinding.tlCartoonTabs.apply {
                removeAllTabs()
                val normalColor = Color.parseColor("#5F5B64")
                // One dp of top padding and 15 dp on each side, converted to pixels.
                val span = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                    appResources().displayMetrics).toInt()
                val padSpan = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                    appResources().displayMetrics).toInt()
                tabs.forEach { tab ->
                    val tabItem = newTab()
                    val view = TextView(context).apply {
                        text = tab.name
                        gravity = Gravity.CENTER
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        setTextColor(normalColor)
                        setPadding(padSpan, span, padSpan, 0)
                    }
                    tabItem.customView = view
                    (view.parent as? ViewGroup)?.also { parent ->
                        parent.setPadding(0, 0, 0, 0)
                        parent.background = null
                    }
                    addTab(tabItem)
                }
            }
            hideSkeleton()
            adapter.setTabs(tabs)
            // Continues only while the attach view is still running, since the callback may return
            // after the screen has gone.
            attachView.takeIf { it.isRunning }?.apply {
                setSkeletonEnabled(false)
                if (isAdvanceStep) {
                    // Unlocks the first key of resourcePositions, or -1 when it is empty, before
                    // scrolling to the first item.
                    unlockedIds[adapter.resourcePositions.keys.firstOrNull() ?: -1L] = true
                    pendingLoader.dispatch {
                        performAutoLocateFirst()
                    }
                } else {
                    pendingLoader.dispatch {
                        performAutoLocateSecond()
                    }
                }
            }
        }
    }

    /**
     * The first recorded position, or -1 when there is none; a negative value means nothing is
     * scrolled. The scroll task is posted 500 ms later.
     */
    private fun performAutoLocateFirst() {
        val pos = adapter.resourcePositions.values.firstOrNull() ?: -1
        if (pos >= 0) {
            functionBinding.rvCartoonContainer.postDelayed(
                ScrollToPositionTask(functionBinding.rvCartoonContainer, pos, this), 500)
        }
    }

    /**
     * Scrolls to the card's default resource; with no card, no id or an unknown id, nothing
     * happens.
     */
    private fun performAutoLocateSecond() {
        cardItemInfo?.defaultResourceId?.also { id ->
            val pos = adapter.resourcePositions[id] ?: -1
            if (pos >= 0) {
                functionBinding.rvCartoonContainer.postDelayed(
                    ScrollToPositionTask(functionBinding.rvCartoonContainer, pos, this), 500)
            }
        }
    }

    override fun onPause() {
        // Registers this object as the back listener each time it pauses.
        NavigationManager.setBackListener(this)
        EntranceStats.logEditView(5)
    }

    /**
     * Returns true, meaning the back press is consumed, only in the advance step, where the
     * activity is closed; otherwise it does nothing and returns false.
     */
    override fun onBack(): Boolean {
        if (isAdvanceStep) {
            if (isAdvanceStep) attachView.close() else hideAfterDelay(0)
        }
        return isAdvanceStep
    }

    override fun hideAfterDelay(offsetLeft: Int?) {
        EntranceStats.currentEntrance = 7
        "[标记] " + "Entrance[" + "卡通页返回" + ']'
        // The tip is removed before the base hide runs, so it does not stay over the panel.
        removeTrailTips()
        super.hideAfterDelay(offsetLeft)
    }

    /**
     * When the enter animation ends, the trial tip is shown only if the user is not subscribed and
     * trial 3 has been used, and only if lowerContainer's parent is a ConstraintLayout.
     */
    override fun createTransition(belowView: SkeletonTransition?): Animator {
        val animator = super.createTransition(belowView)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                StatsLogger.logOperation("popup_view")
                if (PurchaseManager.isSubscribed()) return
                if (SolreLinCounter.isTried(3).not()) return
                val resList = lowerContainer.parent.let { it as? ConstraintLayout } ?: return
                // If that parent has not been laid out yet, the work is handed to
                // TrailTipsLayoutListener.
                if (ViewCompat.isLaidOut(resList).not() || resList.isLayoutRequested) {
                    resList.addOnLayoutChangeListener(
                        TrailTipsLayoutListener(this@CartoonFunction, resList))
                } else {
                    // The tip is inflated straight into the board and pinned to its start, end and
                    // top edges.
                    LayoutCartoonTrailTipsBinding.inflate(inflater, resList, true).also { binding ->
                        val tipsView: ConstraintLayout = binding.root
                        removeTrailTips()
                        this@CartoonFunction.trailTipsBinding = binding
                        val boardId: Int = resList.id
                        val tipsId: Int = tipsView.id
                        val set = ConstraintSet()
                        set.clone(resList)
                        set.connect(tipsId, ConstraintSet.START, boardId, ConstraintSet.START)
                        set.connect(tipsId, ConstraintSet.END, boardId, ConstraintSet.END)
                        set.connect(tipsId, ConstraintSet.TOP, boardId, ConstraintSet.TOP)
                        set.applyTo(resList)
                        // Its height is needed for the offset, so an unmeasured tip defers to
                        // TrailTipsPositionListener.
                        if (ViewCompat.isLaidOut(tipsView).not() || tipsView.isLayoutRequested) {
                            tipsView.addOnLayoutChangeListener(
                                TrailTipsPositionListener(tipsView, this@CartoonFunction, resList))
                        } else {
                            val lp = tipsView.layoutParams
                            val layoutParams = lp as? ConstraintLayout.LayoutParams ?: return@also
                            // Offset the tips above the list by summing the tops up to the board
                            var topMargin = -tipsView.height
                            var target: View = functionBinding.rvCartoonContainer
                            var parent: ViewParent = target.parent
                            while (parent is ViewGroup && target !== resList) {
                                if (parent !is SmartRefreshHorizontal) {
                                    topMargin += target.top
                                }
                                target = parent
                                parent = parent.parent
                            }
                            layoutParams.topMargin = topMargin
                            tipsView.layoutParams = layoutParams
                        }
                    }
                }
            }
        })
        return animator
    }

    override fun onTransitionOut(belowView: SkeletonTransition?) {
        // Leaving the screen cancels the pending timeout and stops watching the filter's download
        // before clearing selection, tips, cache and unlocks.
        timeoutTimer?.cancel()
        timeoutTimer = null
        filter?.also {
            DownloadCenter.unobserveState(it.url, it.listener)
        }
        filter = null
        selectedItem = null
        removeTrailTips()
        clearResult()
        unlockedIds.clear()
    }

    /**
     * Exceptions from removeView are ignored, and the binding is nulled in every case.
     */
    fun removeTrailTips() {
        trailTipsBinding?.root?.let {
            (it.parent as? ViewGroup)?.also { parent ->
                try {
                    parent.removeView(it)
                } catch (ignore: Exception) {
                }
            }
        }
        trailTipsBinding = null
    }

    /**
     * Keeps the loading state up for at least 500 ms: a result after 200 ms posts
     * CartoonHideRunnable 300 ms later, while one after 700 ms ends loading at once.
     */
    private fun dismissLoading(function: CartoonFunction, startTime: Long) {
        val interval = System.currentTimeMillis() - startTime
        Logger2.verbose("CartoonTag") { "处理结果interval[${interval / 1_000F}]" }
        if (interval < 500) {
            function.previewBinding.root.postDelayed(CartoonHideRunnable(function), 500 - interval)
        } else {
            function.attachView.loading(false)
        }
    }
}
