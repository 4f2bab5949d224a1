/*
 * Runs an editor panel that takes a picture from the ArgsPicture navigation parameter, checks it
 * for faces, lists effects in a horizontal strip, applies a chosen effect through
 * DorbeRenViewModel and plays the resulting video in the preview area. onPause starts a session:
 * it moves this panel's own lifecycle to RESUMED, follows the host lifecycle, makes a fresh player
 * and calls initUI. onShow ends the session by moving to DESTROYED, which cancels the coroutines
 * initUI launched on lifecycleScope, and by releasing the player. Between those two calls,
 * view-model results arrive as states and are turned into list updates, dialogs, toasts, playback
 * or sharing.
 */
package com.cs.bd.jaltanor.func.dorberen

import android.annotation.SuppressLint
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.alliance.usage.CommonUtils
import com.bumptech.glide.Glide
import app.editor.navigation.FilterHistory
import ads.interstitial.UnlockDialogState
import app.editor.share.EntranceStats
import app.editor.navigation.NavigationManager
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import app.dorberen.listener.DorbeRenCloseClickListener
import app.dorberen.listener.DorbeRenConfirmDialogListener
import app.dorberen.listener.DorbeRenItemClickListener
import app.dorberen.listener.DorbeRenResultListener
import app.dorberen.listener.DorbeRenSaveClickListener
import app.dorberen.listener.DorbeRenSeekBarListener
import app.dorberen.listener.DorbeRenStateListener
import app.dorberen.listener.LocateToPositionRunnable
import app.galberio.state.DorbeRenState
import app.editor.listener.VideoPlayer
import app.subscribe.listener.CombinedListener
import app.stats.StatsLogger
import app.log.ToastUtils
import app.ui.util.setVisible
import com.lxj.xpopup.core.PopupInfo
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.LayoutEditDorbeRenFunctionBinding
import com.cs.bd.jaltanor.databinding.LayoutEditDorbeRenPreviewBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonAdapter
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter
import com.cs.bd.jaltanor.func.dorberen.dialog.DorbeRenLoadingDialog
import com.cs.bd.jaltanor.func.dorberen.viewmodel.DorbeRenViewModel
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DorbeRenFunction(
    attachView: AttachView,
    private val cardItemInfo: CardItemInfo?
) : SkeletonTransition(attachView), NavigationManager.NavigationBackListener, LifecycleOwner {

    /**
     * Keeps the popup from the last showLoading(true) so a later hide can dismiss it; hiding with
     * nothing stored does nothing.
     */
    private var popupView: BasePopupView? = null
    /**
     * Assigned only in initUI; reading it or mViewModel earlier throws, which is why the observer
     * and pausePlayback check isInitialized.
     */
    lateinit var viewModel: DorbeRenViewModel
    val mViewModel: DorbeRenViewModel get() = viewModel
    /**
     * Mirrors the last LoadingStatus.isShow; onBack consumes back presses while it is true.
     */
    private var loading = false
    /**
     * Set by showNoFaceDialog; this class never clears it, and while true onBack consumes back
     * presses.
     */
    var dialogShown = false
    /**
     * While true, progress updates refresh the time labels but leave the seek bar position alone.
     */
    var seeking = false
    /**
     * Filled from the navigation parameter when the preview binding inflates; face detection and
     * useEffect both read it.
     */
    private var imagePath = ""
    private val adapter = DorbeRenAdapter()

    /**
     * Replaced on every onPause; released in onShow and when the host lifecycle is destroyed.
     */
    var player = VideoPlayer(true)
    /**
     * Reused for every result; each ShowResult only swaps its uri.
     */
    private val dataSource = DataSource()
    /**
     * This panel's own lifecycle, driven by hand in onPause and onShow; initUI's lifecycleScope
     * coroutines are tied to it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Inflating this also loads the source picture into originalImageView with Glide.
     */
    private val previewBinding by lazy {
        LayoutEditDorbeRenPreviewBinding.inflate(inflater, fadeContainer, false).apply {
            NavigationManager.withParam<FilterHistory>("ArgsPicture") {
                imagePath = it.tail.srcPath
                Glide.with(context).load(imagePath).into(originalImageView)
            }
        }
    }

    val functionBinding by lazy {
        LayoutEditDorbeRenFunctionBinding.inflate(inflater, lowerContainer, false).apply {
            ivClose.setOnClickListener(DorbeRenCloseClickListener(this@DorbeRenFunction))
            ivConfig.setOnClickListener(DorbeRenSaveClickListener(this@DorbeRenFunction, attachView))
            ivPlayBtn.setOnClickListener(DorbeRenStateListener(this@DorbeRenFunction))
            sbVideo.setOnSeekBarChangeListener(DorbeRenSeekBarListener(this@DorbeRenFunction))
        }
    }

    /**
     * Full-width filler for the upper slot; 0 dp converts to 0 px on any density.
     */
    private val spacerView = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f,
                CommonUtils.getResources2().displayMetrics
            ).toInt()
        )
    }

    /**
     * Reading both roots here forces the lazy bindings at construction, so inflation, listener
     * setup and the picture load happen then.
     */
    private val previewRoot: ConstraintLayout = previewBinding.root
    private val functionRoot: ConstraintLayout = functionBinding.root

    /**
     * Statistics tag: the card's topModuleId as text, or "" when there is no card or no id.
     */
    val cardId: String
        get() = cardItemInfo?.topModuleId?.toString() ?: ""

    /**
     * Registered on the host's lifecycle, not on lifecycleRegistry, so playback follows the
     * hosting screen.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            pausePlayback()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (!attachView.isResumed) {
                player.resume()
                // addObserver replays events up to the host's current state at once, so this can
                // run during onPause before initUI creates the view model.
                if (::viewModel.isInitialized) viewModel.loading.postValue(true)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            player.release()
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override val lowerView: View get() {
        return functionRoot
    }

    override val fadeView: View get() {
        return previewRoot
    }

    override val upperView: View get() {
        return spacerView
    }

    override fun onPause() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        attachView.lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        StatsLogger.logOperation(
            operationCode = Keys104.PicEditDorbeRen.pic_sing_show.name,
            extraOne = cardId
        )
        EntranceStats.logEditView(6)
        // A fresh player per session, because onShow released the previous one.
        player = VideoPlayer(true)
        NavigationManager.setBackListener(this)
        initUI()
    }

    /**
     * Posting false makes the loading observer show the play icon; callable before initUI.
     */
    fun pausePlayback() {
        player.pause()
        if (::viewModel.isInitialized) viewModel.loading.postValue(false)
    }

    /**
     * Sets entrance code 8 before the base class schedules hiding.
     */
    override fun hideAfterDelay(delay: Int?) {
        EntranceStats.currentEntrance = 8
        super.hideAfterDelay(delay)
    }

    /** Closes the panel after [frames] frames, back to the editor's main panel. */
    fun closeWithCode(frames: Int) = hideAfterDelay(frames)

    /** Leaves the panel at once (the photo has no usable face). */
    fun transitionToLaunch() = hideAfterDelay()

    override fun onShow() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        attachView.lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        player.release()
    }

    private fun showNoFaceDialog(text: String) {
        // Set before the dialog opens so back presses are consumed from the start.
        dialogShown = true
        CommonConfirmDialog.show(
            context,
            R.layout.dialog_no_face_confirm,
            text,
            listener = DorbeRenConfirmDialogListener(this)
        )
    }

    /**
     * A true call builds a new modal popup with the given text; a false call dismisses the stored
     * one. Closing the popup resets selectedIndex to -1.
     */
    private fun showLoading(show: Boolean, text: String) {
        if (show) {
            val dialog = DorbeRenLoadingDialog(attachView.context, text)
            dialog.onCloseListener = {
                viewModel.selectedIndex = -1
            }
            attachView.context
            // Modal popup: not dismissable by back press or outside touch
            val params = PopupInfo()
            params.isDismissOnBackPressed = false
            params.hasShadowBg = true
            params.popupAnimation = PopupAnimation.ScaleAlphaFromCenter
            params.animationDuration = 100
            params.autoOpenSoftInput = false
            params.isDismissOnTouchOutside = false
            params.isRequestFocus = true
            dialog.popupInfo = params
            dialog.show()
            popupView = dialog
        } else {
            popupView?.dismiss()
        }
    }

    /**
     * An index outside viewModel.items throws. Paid effects needing purchase for scene "12" are
     * applied only from the purchase flow's onOpen; others are applied at once.
     */
    fun selectEffect(index: Int) {
        fun useEffect() {
            viewModel.useEffect(attachView.context, index, imagePath)
        }
        val effect = viewModel.items[index]
        pausePlayback()
        if (effect.res.isPay() && PurchaseManager.isPurchaseNeeded("12")) {
            PurchaseLauncher.launchDefault(
                attachView.context,
                "12",
                object : CombinedListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onOpen() {
                        useEffect()
                    }
                })
        } else {
            useEffect()
        }
    }

    // Back is consumed while an unlock dialog, the no-face dialog or the loading dialog is active
    override fun onBack(): Boolean {
        // Example: unlocking true and rewarded false dismisses the unlock dialog and returns true;
        // rewarded true returns true without dismissing.
        var confirm = UnlockDialogState.rewarded
        confirm = confirm || UnlockDialogState.unlocking
        if (confirm) {
            if (!UnlockDialogState.rewarded) UnlockDialogState.dialog?.dismiss()
        }
        return confirm || dialogShown || loading
    }

    private fun initUI() {
        // A new view model each session, bound to the host's lifecycleScope rather than this
        // panel's.
        viewModel = DorbeRenViewModel(attachView.lifecycleOwner.lifecycleScope)
        functionBinding.llPlayBar.setVisible(false)

        functionBinding.rvDorbeRen.also {
            it.adapter = adapter
            it.layoutManager = SmartLayoutManager(
                attachView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        adapter.setList(viewModel.items)
        adapter.setOnItemClickListener(DorbeRenItemClickListener(this))
        // The icon follows loading, but the player is resumed or paused only once a file exists at
        // resultPath.
        viewModel.loading.observe(attachView.lifecycleOwner) {
            functionBinding.ivPlayBtn.setImageResource(if (it) R.mipmap.ic_video_pause else R.mipmap.ic_video_play)
            if(File(viewModel.resultPath).exists()) {
                if (it) player.resume() else player.pause()
            }
        }
        viewModel.progress.observe(attachView.lifecycleOwner) {
            functionBinding.apply {
                // Millisecond values split into minutes and seconds, e.g. 75000 gives "01:15";
                // current 30000 of duration 120000 puts the seek bar at 25.
                tvCurrent.text = "%02d:%02d".format(it.current / 1000 / 60, it.current / 1000 % 60)
                tvDuration.text = "%02d:%02d".format(it.duration / 1000 / 60, it.duration / 1000 % 60)
                if (!seeking) {
                    sbVideo.progress = (it.current.toFloat() / it.duration * 100).toInt()
                }
            }
        }

        // Collection stops when onShow moves this panel's lifecycle to DESTROYED.
        lifecycleScope.launch {
            viewModel.results.collect { state ->
                when (state) {
                    is DorbeRenState.UpdateSelected -> {
                        adapter.setList(state.effects)
                    }

                    is DorbeRenState.LoadingStatus -> {
                        // Every status updates loading, but a popup appears only for custom
                        // loading; any hide status dismisses the stored popup.
                        loading = state.isShow
                        if (state.isShow) {
                            if (state.useCustom) {
                                showLoading(true, state.modelName)
                            }
                        } else {
                            showLoading(false, "")
                        }
                    }

                    is DorbeRenState.ShowToast -> {
                        var text = state.strId
                        // Without network the given message is replaced by the no-network text.
                        if (!NetworkMonitorManager.getInstance().networkAvailable) {
                            text = R.string.DC_MainEditor_no_network_and_check
                        }
                        ToastUtils.showResource(text)
                    }

                    is DorbeRenState.ShowResult -> {
                        StatsLogger.logOperation(
                            operationCode = Keys104.PicEditDorbeRen.pic_sing_effect_show.name,
                            extraOne = cardId,
                            position = state.resourceId.toString(),
                            entrance = state.moduleId.toString()
                        )
                        // Reveals the play bar, points the shared data source at the new video,
                        // posts loading true, then plays from position 0 with the result listener
                        // attached.
                        functionBinding.llPlayBar.setVisible(true)
                        dataSource.uri = Uri.fromFile(File(state.videoPath))
                        viewModel.loading.postValue(true)
                        player.play(previewBinding.videoPreviewContainer, dataSource)
                        player.instance.seekTo(0)
                        player.setListener(DorbeRenResultListener(this@DorbeRenFunction))
                    }

                    is DorbeRenState.ShowSharePage -> {
                        attachView.writeToFile(File(state.path), "video/*")
                    }

                    is DorbeRenState.DetectedFaceCount -> {
                        // Zero or fewer faces and more than one face each open the no-face dialog
                        // with a different message; exactly one face needs no action.
                        when (state.faceCount) {
                            in Int.MIN_VALUE..0 -> showNoFaceDialog(attachView.context.getString(R.string.DC_SpecialEffects_scanFaceError))
                            1 -> {

                            }

                            else -> showNoFaceDialog(attachView.context.getString(R.string.DC_SpecialEffects_scanFaceTooMuch))
                        }
                    }

                    else -> {}
                }
            }
        }

        // Face detection and effect list loading run in parallel; the list is shown only if a face was found
        lifecycleScope.launch {
            val detect = async {
                viewModel.detectedFace(attachView.context, imagePath)
            }
            val getData = async {
                // The skeleton placeholder covers the strip while getFunctionData runs.
                showSkeleton(
                    functionBinding.rvDorbeRen,
                    adapter,
                    CartoonAdapter.CartoonDecoration,
                    R.color.skeleton_181022
                )
                viewModel.getFunctionData(attachView.context)
            }
            if (!detect.await()) {
                return@launch
            }
            val data = getData.await()
            hideSkeleton()

            adapter.setList(data)
            // If attachView stopped running meanwhile, the list is still set but the skeleton flag
            // and default selection are skipped.
            if (!attachView.isRunning) {
                return@launch
            }
            attachView.setSkeletonEnabled(false)
            cardItemInfo?.defaultResourceId?.let { resId ->
                val index = adapter.data.indexOfFirst { it.res.id == resId }
                // indexOfFirst gives -1 when no item matches defaultResourceId, so this test only
                // means a match was found.
                if (index in 0..Int.MAX_VALUE) {
                    functionBinding.rvDorbeRen.also {
                        // After 500 ms the runnable gets the strip, the index and this panel.
                        it.postDelayed(
                            LocateToPositionRunnable(it, index, this@DorbeRenFunction),
                            500L
                        )
                    }
                }
            }
        }
    }
}
