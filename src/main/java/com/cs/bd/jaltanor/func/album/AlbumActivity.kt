/*
 * Runs a media picker screen that reads its launch options from intent extras, handles media
 * permissions, and loads folders and files into a folder list and a three-column grid. Loading
 * goes through MediaSourceViewModel on a delayed main-thread post. Results arrive on
 * mediaLiveData, where an AlbumFolderObserver and the other app.album.launch helpers call back
 * into public methods such as updateMediaList, restoreSelection and toggleMediaItem. In
 * single-select mode a tap goes straight to performNavigate; otherwise it toggles the file into a
 * bottom tray of fixed size. performNavigate may run a face check, then navigateWithPhoto picks
 * the next screen from the start type and the card's top module id. loadMediaOnce and
 * loadMediaWithoutPermission are each guarded by their own atomic flag, and lifecycle callbacks
 * log statistics and re-check permission on every resume.
 */
package com.cs.bd.jaltanor.func.album

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.album.launch.AlbumCameraPhotoObserver
import app.album.launch.AlbumConfig
import app.album.launch.AlbumFakePermissionClickListener
import app.album.launch.AlbumFolderItemClickListener
import app.album.launch.AlbumFolderObserver
import app.album.launch.AlbumMediaItemClickListener
import app.album.launch.AlbumPermissionMessageHandler
import app.album.launch.AlbumSkipPermissionClickListener
import app.album.launch.AlbumLauncher
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.util.android.ktx.appResources
import com.base.util.android.ktx.appSettingsIntent
import com.base.util.android.ktx.hasPermissions
import com.base.util.android.ktx.instantiateFragment
import com.base.util.android.ktx.isSectionHeader
import com.common.util.ktx.dp2px
import app.alliance.usage.CommonUtils.toJson
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityAlbumBinding
import d.m.a.h.event.FinishAlbumActivityEvent
import com.cs.bd.jaltanor.func.album.adapter.AlbumListAdapter
import com.cs.bd.jaltanor.func.album.adapter.BottomSelectorAdapter
import com.cs.bd.jaltanor.func.album.adapter.DemoRVAdapter
import com.cs.bd.jaltanor.func.album.adapter.FolderListAdapter
import com.cs.bd.jaltanor.func.album.adapter.RecentRVAdapter
import com.cs.bd.jaltanor.func.album.decoration.AlbumItemDecoration
import app.album.data.AlbumFolder
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile
import album.media.source.MediaLoadResult
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.dorritix.PreDorriTixActivity
import com.cs.bd.jaltanor.func.camera.AppCameraDemoFragment
import com.cs.bd.jaltanor.func.camera.AppCameraFragment
import app.demo.guide.DemoGuideManager
import com.cs.bd.jaltanor.func.demo.ui.DemoDorriTixActivity
import com.cs.bd.jaltanor.func.demo.ui.DemoCartoonActivity
import com.cs.bd.jaltanor.func.demo.ui.DemoTalmeRenActivity
import com.cs.bd.jaltanor.func.demo.ui.DemoDorbeRenActivity
import com.cs.bd.jaltanor.func.demo.ui.DemoHairActivity
import com.cs.bd.jaltanor.func.editor.EditorActivity
import app.editor.share.EntranceStats
import com.cs.bd.jaltanor.func.talmeren.FaceAnalyzeActivity
import d.m.a.h.p.i.intro.IntroStateStore
import d.m.a.h.p.i.intro.IntroNavigator
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity
import com.cs.bd.jaltanor.func.painting.PaintingActivity
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.statistics.ScrollStatisticHelper
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.uiBase.BaseFragment
import app.ui.util.isPointInView
import app.ui.util.setGone
import app.ui.util.setVisible
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * The activity is its own click listener, so the close icon, folder selector, confirm button and
 * both permission buttons all arrive in onClick and are told apart by view id.
 */
class AlbumActivity : BaseActivity(), View.OnClickListener {
    /**
     * A value of 1 means single-select, where a tap navigates at once; any larger value turns on
     * the bottom tray with that many slots and makes the confirm button depend on filling them.
     */
    var maxSelected = 1
    private var cardItemInfo: CardItemInfo? = null
    private var materialInfos = ArrayList<FunctionInfo>()
    /**
     * -1 means no advance step; any other value overrides the card's module id in getTopModuleId
     * and makes some editor routes finish this screen after starting.
     */
    private var advanceStepId: Int = -1
    private var detectFace = false
    private var detectFaceView = true
    private var singleFace = true
    var cameraFirst = false
    private var canBack = true
    private var showVideo = false
    private var needResult = false
    /**
     * Compared against AlbumStartType type ids to choose the demo, intro or normal flow;
     * navigateWithPhoto maps the literal values 1 and 2 to DEMO_PROCESS and INTRO_PROCESS.
     */
    private var startTypeId = AlbumLauncher.TYPE_NORMAL_PROCESS
    val mediaViewModel: MediaSourceViewModel by lazy {
        getViewModel(MediaSourceViewModel::class.java)
    }
    val cameraViewModel: CameraViewModel by lazy {
        getViewModel(CameraViewModel::class.java)
    }
    val binding: ActivityAlbumBinding by lazy { inflateBinding() }
    lateinit var folderListAdapter: FolderListAdapter
    lateinit var albumListAdapter: AlbumListAdapter
    lateinit var bottomSelectorAdapter: BottomSelectorAdapter
    /**
     * The span count of 3 matches the GridLayoutManager below; updateMediaList refills this
     * decoration's header and first-column position sets on every list change.
     */
    private val itemDecoration: AlbumItemDecoration = AlbumItemDecoration(3, dp2px(1))
    private var guideView: View? = null
    private var permissionView: View? = null
    /**
     * Lets only the first caller of loadMediaOnce start a permitted load, even though the
     * permission callback and onResume can both reach it.
     */
    private val mediaLoadStarted = AtomicBoolean(false)
    val permissionGranted = AtomicBoolean(false)
    /**
     * Kept separate from mediaLoadStarted, so a load started without permission does not block the
     * permitted load that follows a later grant.
     */
    private val permissionDeniedLoad = AtomicBoolean(false)
    /**
     * Set only while the selector arrow rotates back during a hide; toggleFolderList ignores calls
     * until the animation's end action clears it.
     */
    @JvmField var folderAnimating = false
    /**
     * navigateWithPhoto sets this flag and the next onStop consumes it, so leaving for a chosen
     * image skips the leave report once.
     */
    private var imageChosen = false // 是否点击过图片，用于区分onStop是重新进入相册页还是进入下一个页面！
    private val mediaLiveData by lazy { MutableLiveData<MediaLoadResult>() }
    @JvmField val mediaFolderList = ArrayList<AlbumFolder>()
    /**
     * Index into mediaFolderList of the folder shown in the grid; it starts at -1, and
     * updateMediaList indexes with it directly, so a valid folder must be selected before that
     * call.
     */
    @JvmField var mediaFolderSelectedIndex = -1
    @JvmField val mediaFileList = ArrayList<MediaSelectorFile>()
    val selectedPositions = SparseIntArray()
    var selectedCount = 0
    /**
     * In multi-select mode this list starts with maxSelected empty MediaSelectorFile placeholders;
     * picks overwrite slots from the front and deselection swaps a placeholder back in, so the
     * tray keeps its length.
     */
    val selectedFiles: MutableList<MediaSelectorFile> = ArrayList()
    private val recentImageSet: Set<String> = emptySet()
    var handler: Handler? = null
    private var returningFromSettings = false
    /**
     * Registered in onCreate only outside the demo flow, so requestPermissionFromUser relies on a
     * non-demo start.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private val scrollStatistic by lazy(ScrollStatisticFactory)
    private var isPhotoClicked = false
    // 1: model image, 2: other image
    private var chosenImageSource = 0
    private var isPhotoLoaded = false
    /**
     * -1 means no load time is known; otherwise reportPhotoStats divides it by 1000 before
     * logging, e.g. 1500 is logged as "1.5".
     */
    @JvmField var startTime = -1L
    @JvmField var sourceTag = "1"
    /**
     * Computed at construction, before the intent is read, when getTopModuleId falls back to "1";
     * onCreate recomputes it once the extras are known.
     */
    @JvmField var statisticTopModuleId = getTopModuleId().toString()

    /**
     * Intercepts touches at the window level so the open folder list behaves like a popup.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        val isVisible = binding.folderRecycler.isVisible
        // While the folder list is visible, a touch outside both the close icon and the folder
        // container closes the list and is swallowed, so the grid underneath never sees that tap.
        if (isVisible && !binding.navCloseImg.isPointInView(x, y) && !binding.folderRecyclerContainer.isPointInView(x, y)) {
            toggleFolderList()
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    private fun inflateBinding(): ActivityAlbumBinding =
        ActivityAlbumBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Missing extras fall back to the defaults shown; a launch with no extras gives
        // single-select, no face check, back allowed, images only and the normal process.
        intent.apply {
            maxSelected = getIntExtra("a_max_selected", 1)
            cardItemInfo = getParcelableExtra("a_card_item")
            materialInfos = getParcelableArrayListExtra("a_material_info") ?: ArrayList()
            advanceStepId = this.getIntExtra("a_advance_step_id", -1)
            detectFace = getBooleanExtra("a_detect_face", false)
            detectFaceView = getBooleanExtra("a_detect_face_view", true)
            singleFace = getBooleanExtra("a_single_face", true)
            cameraFirst = getBooleanExtra("a_camera_first", false)
            canBack = getBooleanExtra("a_can_back", true)
            getBooleanExtra("a_show_demo", false)
            showVideo = getBooleanExtra("a_show_video", false)
            needResult = this.getBooleanExtra("a_need_result", false)
            startTypeId = this.getIntExtra("a_start_type_id", AlbumLauncher.TYPE_NORMAL_PROCESS)
        }
        sourceTag = if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) "" else ""
        // Intro starts report module "3"; every other start uses getTopModuleId now that
        // advanceStepId and cardItemInfo have been read.
        statisticTopModuleId = if (startTypeId == AlbumStartType.INTRO_PROCESS.typeId) "3" else getTopModuleId().toString()

        // The album_show view event is skipped when the camera opens first, because the grid is
        // not the first thing the user sees in that case.
        if (!cameraFirst) {
            StatsLogger.logStart(
                Keys104.Picture.album_show.name,
                tab = statisticTopModuleId,
                position = sourceTag
            )
        }
        if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) {
            StatsLogger.logStart(
                Keys104.DemoGuide.jy_album_view.name,
                tab = DemoGuideManager.getGuideTypeCode(getTopModuleId())
            )
        }
        if (startTypeId == AlbumStartType.INTRO_PROCESS.typeId) {
            StatsLogger.logStart(Keys104.IntroProcessAlbum.ai_age_album_view.name)
        }

        // Seeds the stored recent-image set only when nothing is stored yet, so an existing set is
        // never overwritten here.
        val recentUseImageSet: Set<String> =
            StoreKit.instance.decodeStringSet("key_recent_use_image_set", HashSet())
        if (recentUseImageSet.isEmpty()) {
            StoreKit.putStringSet("key_recent_use_image_set", this.recentImageSet)
        }

        EventBus.getDefault().register(this)
        // Photos from the camera return through photoLiveData; the save mask is shown only while
        // saveState is true, and both false and null hide it.
        cameraViewModel.photoLiveData.observe(this, AlbumCameraPhotoObserver(this))
        cameraViewModel.saveState.observe(this) { saving ->
            binding.flCameraSaveMask.setGone(saving != true)
        }

        // The adapters start from the activity's own lists, which are still empty here; click
        // handling is delegated to listener classes that hold this activity and call back into it.
        folderListAdapter = FolderListAdapter().apply {
            this.setList(mediaFolderList)
            this.setOnFolderClickListener(AlbumFolderItemClickListener(this@AlbumActivity))
        }
        albumListAdapter = AlbumListAdapter(this, 3, showVideo).apply {
            this.setList(mediaFileList)
            this.setOnItemClickListener(AlbumMediaItemClickListener(this@AlbumActivity))
        }
        DemoRVAdapter { path -> performNavigate(path) }
        RecentRVAdapter { path -> performNavigate(path) }

        // The close icon is hidden when back is not allowed, and the tray appears only in
        // multi-select mode.
        binding.navCloseImg.setVisible(canBack)
        binding.bottomSelector.setVisible(maxSelected > 1)
        binding.folderRecycler.run {
            adapter = folderListAdapter
            layoutManager = LinearLayoutManager(this@AlbumActivity)
            itemAnimator = DefaultItemAnimator()
        }
        binding.albumImageRecycler.run {
            this.adapter = albumListAdapter
            this.layoutManager = GridLayoutManager(this@AlbumActivity, 3).apply {
                // Section headers take all 3 columns and other items take 1; for [header, a, b, c,
                // d] the spans are 3,1,1,1,1, so a, b and c fill the first row under the header.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (mediaFileList.getOrNull(position)?.isSectionHeader() == true) 3 else 1
                }
            }
            this.addItemDecoration(itemDecoration)
            this.addOnScrollListener(scrollStatistic)
        }
        // Outside the demo flow, the tip dialog appears for hair modules or painting-category
        // cards until the stored flag is set. The flag is written before showing, and the tag
        // lookup keeps a restored copy from being added twice.
        if (startTypeId != AlbumStartType.DEMO_PROCESS.typeId) {
            if (!StoreKit.getBoolean("already_show_tip", false)) {
                cardItemInfo?.apply {
                    val isHair = topModuleId == AppSettings.HAIR
                    val isPainting = defaultCategoryId == AppSettings.PAINTING_CATEGORY
                    if (isHair || isPainting) {
                        val fragmentManager = supportFragmentManager
                        val dialog = fragmentManager.findFragmentByTag("dialog_tag") as? AlbumTipDialogFragment
                        if (dialog == null) {
                            StoreKit.putBoolean("already_show_tip", true)
                            AlbumTipDialogFragment().show(fragmentManager, "dialog_tag")
                        } else if (!dialog.isAdded) {
                            StoreKit.putBoolean("already_show_tip", true)
                            dialog.show(fragmentManager, "dialog_tag")
                        }
                    }
                }
            }
        }
        if (startTypeId != AlbumStartType.DEMO_PROCESS.typeId) {
            if (cardItemInfo?.topModuleId == AppSettings.CARTOON) {
                binding.albumTipsSelectPic.visibility = View.VISIBLE
            }
        }
        // Messages posted to this main-thread handler are processed by
        // AlbumPermissionMessageHandler, which receives this activity.
        this.handler = Handler(Looper.getMainLooper(), AlbumPermissionMessageHandler(this))
        binding.run {
            selectorLayout.setOnClickListener(this@AlbumActivity)
            navCloseImg.setOnClickListener(this@AlbumActivity)
            tvOk.setOnClickListener(this@AlbumActivity)
            // The tray swallows every touch so taps on it do not fall through to the grid; the
            // empty click listener on flPermission does the same for the permission overlay.
            bottomSelector.setOnTouchListener { _, _ -> true }
            tvPermissionRequest.setOnClickListener(this@AlbumActivity)
            tvPermissionNavigate.setOnClickListener(this@AlbumActivity)
            flPermission.setOnClickListener { }
        }
        // 预置bottom_selector
        val max = maxSelected
        // Pre-fills the tray with one placeholder per slot and pads the grid by 135dp at the
        // bottom so the last row can scroll clear of the tray; with maxSelected 3, three empty
        // slots show and the label reads 0.
        if (max > 1) {
            for (i in 0 until max) {
                selectedFiles.add(MediaSelectorFile())
            }
            binding.albumImageRecycler.setPadding(
                0, 0, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135f, appResources().displayMetrics).roundToInt()
            )
            bottomSelectorAdapter = BottomSelectorAdapter(MaxCheckEmptyMediaAction(this@AlbumActivity)).apply {
                this.setList(selectedFiles)
            }
            binding.bottomSelectorRecycler.adapter = bottomSelectorAdapter
            updateSelectionUi()
        }

        // The demo flow never asks for permission and loads at once in unpermitted mode.
        if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) {
            this.loadMediaWithoutPermission()
        } else {
            // The result callback first hides the request overlay. An empty result or any denied
            // entry counts as a denial, which is stored and shows either the plain denied view or,
            // when no rationale is offered any more, the view with the settings button.
            this.permissionLauncher = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                showPermissionDenied(false)
                if (result.isNotEmpty() && result.values.all { it }) {
                    hidePermissionDenied()
                    loadMediaOnce()
                } else {
                    StoreKit.putBoolean("key_album_permission_denied", true)
                    showPermissionDeniedView(
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, mediaViewModel.permissions[0])
                    )
                }
            }
            val mediaPermissions = mediaViewModel.permissions
            val permissionsGranted = hasPermissions(this, *mediaPermissions)
            // The authorization state is logged only on the first ever album open, as "1" for
            // granted and "2" for not granted.
            if (StoreKit.getBoolean("key_first_permission_state_album", true)) {
                StoreKit.putBoolean("key_first_permission_state_album", false)
                StatsLogger.logStart(
                    Keys104.Picture.album_authorized.name,
                    if (permissionsGranted) "1" else "2",
                    tab = getTopModuleId().toString()
                )
            }
            // With permission, the real load runs. A camera-first start loads without asking.
            // Otherwise the in-app pre-permission panel shows until the user has decided once, the
            // denied view shows if a denial is stored, and an unpermitted load runs either way.
            if (permissionsGranted) {
                permissionGranted.set(true)
                // 直接加载图库图片
                loadMediaOnce()
            } else if (cameraFirst) {
                loadMediaWithoutPermission()
            } else {
                permissionGranted.set(true)

                // Fake permission dialog until the user has decided once
                val isAlreadyDecidedFakePermission = StoreKit.getBoolean("key_album_is_already_decided_fake_permission", false)
                if (!isAlreadyDecidedFakePermission) {
                    showPermissionGuide()
                } else {
                    val isPermissionDenied = StoreKit.getBoolean("key_album_permission_denied", false)
                    if (isPermissionDenied) {
                        showPermissionDeniedView(false)
                    }
                }

                loadMediaWithoutPermission()
            }
        }

        // The camera fragment is placed over the grid in fl_content; its gallery callback hides
        // that container to reveal the album again.
        if (cameraFirst) {
            showCameraFragment()
        }
    }

    /**
     * An advance step id takes priority, then the card's module id, then 1; for example,
     * advanceStepId 7 gives 7, and no step with no card gives 1.
     */
    fun getTopModuleId(): Long {
        return if (this.advanceStepId != -1) {
            this.advanceStepId.toLong()
        } else {
            cardItemInfo?.topModuleId ?: 1L
        }
    }

    /**
     * 授权后只加载一次Media数据
     */
    fun loadMediaOnce() {
        // compareAndSet is never reset, so after the first permitted load, later grants or resumes
        // cannot start another one through this method.
        if (mediaLoadStarted.compareAndSet(false, true)) {
            this.loadMedia(false)
        }
    }

    /**
     * 未授权情况下只加载一次Media数据
     */
    private fun loadMediaWithoutPermission() {
        // Guarded separately from loadMediaOnce; a camera-first or pre-permission start can load
        // here and still get a full permitted load after a grant.
        if (permissionDeniedLoad.compareAndSet(false, true)) {
            this.loadMedia(true)
        }
    }

    fun hidePermissionDenied() {
        binding.flPermissionDenied.isVisible = false
        binding.flPermissionDeniedForever.isVisible = false
    }

    /**
     * Shows the loading view, drops any earlier observer so two loads never feed two
     * AlbumFolderObservers, attaches a fresh one, then posts the load.
     */
    private fun loadMedia(withoutPermission: Boolean) {
        showFakePermissionDialog(true)
        mediaLiveData.removeObservers(this@AlbumActivity)
        mediaLiveData.observe(this, AlbumFolderObserver(this, false))
        postLoadMedia(withoutPermission)
    }

    private fun postLoadMedia(withoutPermission: Boolean) {
        val liveData = mediaLiveData
        val showVideo = this.showVideo
        val isDemo = startTypeId == AlbumStartType.DEMO_PROCESS.typeId
        // The load runs 50 ms later on the main handler with refresh always true; the flags are
        // copied now, so the load uses the values from when it was posted.
        mainHandler.postDelayed(MediaLoadRunnable(withoutPermission, liveData, true, showVideo, isDemo), 50L)
    }

    /**
     * Holds one load request; run hands everything to MediaSourceViewModel.loadMedia, which
     * publishes into the given live data.
     */
    inner class MediaLoadRunnable(
        private val withoutPermission: Boolean,
        private val liveData: MutableLiveData<MediaLoadResult>,
        private val refresh: Boolean,
        private val showVideo: Boolean,
        private val isDemo: Boolean
    ) : Runnable {
        override fun run() {
            mediaViewModel.loadMedia(this@AlbumActivity, liveData, withoutPermission, refresh, showVideo, isDemo)
        }
    }

    private fun onMediaItemClick(position: Int) {
        // Records that a photo was tapped and whether it came from the model images, so
        // reportPhotoStats and the intro stats can report the source.
        val file = mediaFileList[position]
        isPhotoClicked = true
        // file type 4 is a model image
        chosenImageSource = if (file.type == 4) 1 else 2
        // In single-select mode, a file with a non-empty uri navigates at once and is not marked
        // selected; a file with no uri falls through to the toggle logic below.
        if (maxSelected == 1) {
            val path = file.uri
            if (path != null && path.isNotEmpty()) {
                performNavigate(path, true)
                return
            }
        }
        // Deselecting removes the file from the tray and appends a fresh placeholder, so the tray
        // keeps maxSelected slots and the remaining picks shift forward.
        if (file.selected) {
            file.selected = false
            selectedCount--
            selectedPositions.delete(position)
            if (maxSelected > 1) {
                selectedFiles.remove(file)
                selectedFiles.add(MediaSelectorFile())
                bottomSelectorAdapter.remove(file)
                bottomSelectorAdapter.addData(MediaSelectorFile())
            }
        } else {
            // Once every slot is filled, further picks are ignored; for example, with maxSelected
            // 3 and three picks, a fourth tap does nothing.
            if (selectedCount >= maxSelected) {
                return
            }
            file.selected = true
            selectedCount++
            selectedPositions.put(selectedCount - 1, position)
            if (maxSelected > 1) {
                // The new pick fills the first empty slot; for example, with one pick already
                // made, the second goes to index 1 in both selectedFiles and the tray adapter.
                selectedFiles[selectedCount - 1] = file
                bottomSelectorAdapter.setData(selectedCount - 1, file)
            }
        }
        // Only the tapped cell is redrawn, and the counter and confirm button are refreshed to
        // match the new selectedCount.
        albumListAdapter.notifyItemChanged(position)
        updateSelectionUi()
    }

    /** The helpers' name for [performNavigate]. */
    fun navigateWithImage(imagePath: String, checkFace: Boolean = true) = performNavigate(imagePath, checkFace)

    /**
     * Without face detection, or when checkFace is false, the image goes straight to
     * navigateWithPhoto with fromAlbum equal to checkFace.
     */
    fun performNavigate(imagePath: String, checkFace: Boolean = true) {
        if (detectFace && checkFace) {
            val file = File(imagePath)
            // The face check runs only for an existing regular file; if the path is not one,
            // nothing happens and the user stays on the grid.
            if (file.exists() && file.isFile) {
                val singleFace = this.singleFace
                val topModuleId = getTopModuleId().toString()
                val startType = startTypeId
                // faceCheckWithModel gets three callbacks: proceed with the original image,
                // proceed with a model image path it supplies, or do nothing. Both proceed paths
                // navigate as an album pick.
                lifecycleScope.launch { faceCheckWithModel(
                    imagePath,
                    singleFace,
                    topModuleId,
                    startType,
                    {
                        if (startTypeId == AlbumStartType.INTRO_PROCESS.typeId) {
                            StatsLogger.logStart(
                                "ai_age_photo_upload", "1",
                                position = "1",
                                remark = if (isPhotoClicked) chosenImageSource.toString() else null
                            )
                            StatsLogger.logStart(
                                "ai_age_all_photo_upload", "1",
                                position = "1",
                                remark = if (isPhotoClicked) chosenImageSource.toString() else null
                            )
                        }
                        navigateWithPhoto(imagePath, true)
                    },
                    { modelImagePath: String ->
                        if (startTypeId == AlbumStartType.INTRO_PROCESS.typeId) {
                            // A model-image substitution is always reported with remark "1",
                            // matching the value chosenImageSource uses for model images.
                            StatsLogger.logStart("ai_age_photo_upload", "1", position = "1", remark = "1")
                            StatsLogger.logStart("ai_age_all_photo_upload", "1", position = "1", remark = "1")
                        }
                        navigateWithPhoto(modelImagePath, true)
                    },
                    { }
                ) }
            }
        } else {
            if (startTypeId == AlbumStartType.INTRO_PROCESS.typeId) {
                StatsLogger.logStart(
                    "ai_age_photo_upload", "1",
                    position = "1",
                    remark = if (isPhotoClicked) chosenImageSource.toString() else null
                )
                StatsLogger.logStart(
                    "ai_age_all_photo_upload", "1",
                    position = "1",
                    remark = if (isPhotoClicked) chosenImageSource.toString() else null
                )
            }
            navigateWithPhoto(imagePath, checkFace)
        }
    }

    /**
     * Marks the image as chosen for onStop, and logs the leave statistics for album picks, before
     * any routing happens.
     */
    private fun navigateWithPhoto(filePath: String, fromAlbum: Boolean) {
        imageChosen = true
        if (fromAlbum) {
            reportPhotoStats(true)
        }
        // Callers that asked for a result get the path under "test_params" with result code 1001,
        // and the screen closes before any routing or further stats.
        if (needResult) {
            val intent = Intent()
            intent.putExtra("test_params", filePath)
            setResult(1001, intent)
            finish()
            return
        }
        if (fromAlbum) {
            StatsLogger.logStart(Keys104.Picture.album_choose_cli.name, tab = getTopModuleId().toString())
        }
        if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) {
            reportDemoClick(true)
        }
        // The model-photo event logs "1" when the path contains "/demo/demo" and "2" otherwise.
        StatsLogger.logStart(
            Keys104.Picture.album_photo_model.name,
            if (filePath.contains("/demo/demo")) "1" else "2",
            tab = getTopModuleId().toString()
        )
        val cardItemInfo = this.cardItemInfo
        val materialInfos = this.materialInfos
        val isAdvanceStep = advanceStepId != -1
        val showVideo = this.showVideo
        val useModelImage = chosenImageSource == 1
        // Any start type id other than 1 or 2 is treated as the normal flow.
        val startType = when (startTypeId) {
            1 -> AlbumStartType.DEMO_PROCESS
            2 -> AlbumStartType.INTRO_PROCESS
            else -> AlbumStartType.NORMAL
        }
        when (startType) {
            AlbumStartType.NORMAL -> {
                // In the normal flow, video mode goes to the video editor and a missing card goes
                // to the plain editor; otherwise the card's top module id picks the target.
                if (showVideo) {
                    val intent = Intent(this, VideoEditorActivity::class.java)
                    intent.putExtra("videoPath", filePath)
                    startActivity(intent)
                } else if (cardItemInfo == null) {
                    EntranceStats.currentEntrance = 1
                    EditorActivity.start(this, filePath, null, null, isAdvanceStep)
                } else {
                    val topModuleId = cardItemInfo.topModuleId
                    // These six modules open the editor with a navigation name taken from the
                    // module; the else branch of the inner when cannot be reached from this
                    // condition.
                    if (topModuleId == AppSettings.HAIR || topModuleId == AppSettings.STICKER ||
                        topModuleId == AppSettings.FILTER || topModuleId == AppSettings.EFFECT ||
                        topModuleId == AppSettings.CARTOON || topModuleId == AppSettings.FACE_FAKE
                    ) {
                        val navigation = when (topModuleId) {
                            AppSettings.HAIR -> "FuncHair"
                            AppSettings.STICKER -> "FuncSticker"
                            AppSettings.FILTER -> "FuncFilter"
                            AppSettings.EFFECT -> "FuncEffect"
                            AppSettings.CARTOON -> "FuncCartoon"
                            AppSettings.FACE_FAKE -> "FuncDorbeRen"
                            else -> "FuncMain"
                        }
                        EntranceStats.currentEntrance = 1
                        val bundle = Bundle()
                        bundle.putString("FROM_IMAGE", filePath)
                        bundle.putString("FROM_NAVIGATION", navigation)
                        bundle.putParcelable("FROM_DATA", cardItemInfo)
                        bundle.putBoolean("key_is_advance_step", isAdvanceStep)
                        val intent = Intent(this, EditorActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        // The screen closes after starting the editor only inside an advance step;
                        // otherwise it stays on the back stack under the editor.
                        if (isAdvanceStep) {
                            finish()
                        }
                    } else if (topModuleId == AppSettings.BE_ANIMAL) {
                        val intent = Intent(this, PreDorriTixActivity::class.java)
                        intent.putExtra("params_image_path", filePath)
                        intent.putExtra("card_item_info", cardItemInfo)
                        startActivity(intent)
                    } else if (topModuleId == AppSettings.FACE_AGING || topModuleId == AppSettings.AI_AGING) {
                        val intent = Intent(this, FaceAnalyzeActivity::class.java)
                        intent.putExtra("args_img_path", filePath)
                        intent.putExtra("args_is_in_advance_step", isAdvanceStep)
                        intent.putExtra("args_card_item_info", cardItemInfo)
                        intent.putExtra("args_is_use_album_images", fromAlbum)
                        intent.putExtra("args_is_use_model_images", useModelImage)
                        startActivity(intent)
                    } else if (topModuleId == AppSettings.PAINTING) {
                        // Painting is routed only for the painting category, and only for material
                        // entries whose function is painting and that have a tab for this
                        // category; if none match, nothing starts.
                        val categoryId = cardItemInfo.defaultCategoryId
                        if (categoryId == AppSettings.PAINTING_CATEGORY) {
                            for (info in materialInfos) {
                                if (info.funcId == AppSettings.PAINTING) {
                                    val tabInfo = info.tabs.firstOrNull { it.categoryId == categoryId }
                                    if (tabInfo != null) {
                                        val intent = Intent(this, PaintingActivity::class.java)
                                        intent.putExtra("FROM_IMAGE", filePath)
                                        intent.putExtra("CARD_INFO", tabInfo)
                                        intent.putExtra("card_item_info", cardItemInfo)
                                        intent.putExtra("material_infos", materialInfos)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    } else {
                        // Other modules reach the editor with subModuleId set to 100 on the shared
                        // card object before it is passed on.
                        cardItemInfo.subModuleId = 100L
                        EntranceStats.currentEntrance = 1
                        EditorActivity.start(this, filePath, null, cardItemInfo, isAdvanceStep)
                    }
                }
            }
            // The demo flow logs the loading view and finishes after starting the demo screen for
            // its module; a module not listed here leaves the user on the album.
            AlbumStartType.DEMO_PROCESS -> {
                val topModuleId = cardItemInfo?.topModuleId
                StatsLogger.logStart(
                    Keys104.DemoGuide.jy_loading_view.name,
                    tab = topModuleId?.let { DemoGuideManager.getGuideTypeCode(it) }
                )
                when (topModuleId) {
                    AppSettings.HAIR -> {
                        val intent = Intent(this, DemoHairActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("FROM_IMAGE", filePath)
                        bundle.putParcelable("FROM_DATA", cardItemInfo)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    }
                    AppSettings.CARTOON -> {
                        val intent = Intent(this, DemoCartoonActivity::class.java)
                        intent.putExtra("args_picture", filePath)
                        intent.putExtra("args_card_item", cardItemInfo)
                        startActivity(intent)
                        finish()
                    }
                    AppSettings.BE_ANIMAL -> {
                        val intent = Intent(this, DemoDorriTixActivity::class.java)
                        intent.putExtra("params_img_path", filePath)
                        intent.putExtra("card_item_info", cardItemInfo)
                        startActivity(intent)
                        finish()
                    }
                    AppSettings.FACE_AGING, AppSettings.AI_AGING -> {
                        val intent = Intent(this, DemoTalmeRenActivity::class.java)
                        intent.putExtra("args_origin_img_path", filePath)
                        intent.putExtra("args_card_item_info", cardItemInfo)
                        startActivity(intent)
                        finish()
                    }
                    AppSettings.FACE_FAKE -> {
                        DemoDorbeRenActivity.startActivity(this, filePath, cardItemInfo, materialInfos)
                        finish()
                    }
                }
            }
            // The intro flow stores the chosen path in a copy of the intro state, saves that state
            // as JSON when preferences are available, then moves past the camera step and
            // finishes.
            AlbumStartType.INTRO_PROCESS -> {
                val step = PortraitZeroShotMixingIntroStep.STEP_7_CAMERA
                val state = IntroStateStore.state
                if (state != null) {
                    IntroStateStore.state = state.copy(localImageCachePath = filePath)
                    val prefs = IntroStateStore.prefs
                    if (prefs != null) {
                        val json = IntroStateStore.state?.let { toJson(it) }
                        if (json != null) {
                            prefs.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
                        }
                    }
                }
                IntroNavigator.navigateNext(this, step, true)
                finish()
            }
            else -> Unit
        }
    }

    /**
     * Shows the in-app pre-permission panel; its two buttons are handled by listener objects that
     * get both the binding and this activity.
     */
    fun showPermissionGuide() {
        binding.run {
            llFakePermissionDialog.visibility = View.VISIBLE
            tvFakeDialogRequestPermission.setOnClickListener(AlbumSkipPermissionClickListener(this, this@AlbumActivity))
            tvFakeDialogDenied.setOnClickListener(AlbumFakePermissionClickListener(this, this@AlbumActivity))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The request button logs its click, then shows the overlay and starts the system
            // permission request.
            R.id.tv_permission_request -> {
                StatsLogger.logStart(
                    Keys104.Picture.no_permissions_popup_click.name,
                    tab = getTopModuleId().toString()
                )
                requestPermissionFromUser()
            }
            // Opening system settings sets returningFromSettings, so the next onResume logs
            // whether permission was granted there.
            R.id.tv_permission_navigate -> {
                StatsLogger.logStart(Keys104.Picture.go_system_click.name, tab = getTopModuleId().toString())
                returningFromSettings = true
                val intent = appSettingsIntent(this)
                startActivity(intent)
            }
            R.id.nav_close_img -> {
                if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) {
                    reportDemoClick(false)
                }
                this.finish()
            }
            R.id.selector_layout -> toggleFolderList()
        }
    }

    /**
     * When back is not allowed, the back press is ignored completely, so the only way out is
     * through another screen or an event.
     */
    override fun onBackPressed() {
        if (canBack) {
            super.onBackPressed()
        }
    }

    fun toggleFolderList() {
        // Ignored while a hide animation runs, so rapid taps cannot start overlapping slide
        // animations.
        if (this.folderAnimating) {
            return
        }

        val folder = this.mediaFolderList.getOrNull(this.mediaFolderSelectedIndex)
        // The list does not toggle while the selected folder's id is 5.
        if (folder != null && folder.id == 5) {
            return
        }

        val show = !binding.folderRecycler.isVisible

        // The selector arrow turns to 180 degrees when the list opens and back to 0 when it
        // closes, over 400 ms.
        val targetRotate = if (show) 180f else 0f
        binding.navCloseImg.setVisible(this.canBack)
        binding.ivSelector.animate().run {
            rotation(targetRotate)
            setDuration(400L)
            withEndAction { folderAnimating = false }
        }
        // The busy flag is set only for the hide; opening never blocks the next toggle, and the
        // end action clears the flag either way.
        if (!show) {
            this.folderAnimating = true
        }

        val showAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_enter)
        val hideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_exit)
        val anim = if (!show) hideAnim else showAnim
        binding.folderRecycler.startAnimation(anim)
        binding.folderRecycler.setVisible(show)
    }

    fun updateMediaList(result: MediaLoadResult?) {
        // A null result forces a full refresh. Otherwise the grid changes only when the result
        // marks the selected folder, so loads that touch other folders leave it alone.
        val folder = this.mediaFolderList[this.mediaFolderSelectedIndex]
        val newFileList = folder.files
        val fullRefresh = result == null
        if (!fullRefresh && result?.folderFlags?.get(folder) != true) {
            return
        }
        mediaFileList.clear()
        mediaFileList.addAll(newFileList)
        itemDecoration.firstColumnPositions.clear()
        itemDecoration.fullSpanPositions.clear()
        // Headers are marked as full-span and first-column; other items are first-column when
        // their index minus the headers seen so far divides by the span count, so [header, a, b,
        // c, d] gives first columns 0, 1 and 4.
        if (newFileList.isNotEmpty()) {
            var headerCount = 0
            newFileList.forEachIndexed { index, file ->
                if (file.isSectionHeader()) {
                    headerCount++
                    itemDecoration.fullSpanPositions.add(index)
                    itemDecoration.firstColumnPositions.add(index)
                } else if ((index - headerCount) % itemDecoration.spanCount == 0) {
                    itemDecoration.firstColumnPositions.add(index)
                }
            }
        }
        // A full refresh replaces the data and jumps to the top; a partial one uses a diff, so the
        // scroll position and unchanged cells are kept.
        if (fullRefresh) {
            albumListAdapter.setList(newFileList)
            binding.albumImageRecycler.scrollToPosition(0)
        } else {
            albumListAdapter.setDiffNewData(newFileList)
        }
    }

    /**
     * Marks grid items whose uri matches a tray entry as selected, so picks survive a reload of
     * the file list; it does nothing if either list is empty.
     */
    fun restoreSelection() {
        if (this.selectedFiles.isEmpty() || this.mediaFileList.isEmpty()) {
            return
        }

        for (file in this.selectedFiles) {
            val existItem = mediaFileList.firstOrNull { item -> item.uri == file.uri }
            existItem?.selected = true
        }
    }

    fun requestPermissionFromUser() {
        // The overlay is shown before the system request starts, and the result callback hides it
        // again.
        StatsLogger.logStart(
            Keys104.Picture.popup_album_view.name,
            tab = statisticTopModuleId,
            position = sourceTag
        )
        showPermissionDenied(true)
        permissionLauncher.launch(mediaViewModel.permissions)
    }

    fun showPermissionDenied(tag: Boolean) {
        // Skips the overlay when a denial is stored and the platform no longer offers a rationale,
        // because the request is not expected to show a dialog in that state.
        if (tag) {
            // 第一次 拒绝之后  不再询问
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, mediaViewModel.permissions[0]) &&
                StoreKit.getBoolean("key_album_permission_denied", false)
            ) {
                return
            }
            binding.flPermission.visibility = View.VISIBLE
            binding.albumTipsPermission.visibility = View.VISIBLE
        } else {
            binding.flPermission.visibility = View.GONE
            binding.albumTipsPermission.visibility = View.GONE
        }
    }

    fun showFakePermissionDialog(tag: Boolean) {
        // The first call inflates the loading stub, which shows it whatever the tag is; later
        // calls only change its visibility.
        val view = permissionView
        if (view == null) {
            permissionView = binding.loadingViewStub.inflate()
        } else {
            view.setVisible(tag)
        }
    }

    /**
     * true shows the view that offers system settings and logs its view event; false shows the
     * plain denied view that can ask again. Exactly one of the two views is visible afterwards.
     */
    fun showPermissionDeniedView(tag: Boolean) {
        StatsLogger.logStart(
            if (tag) Keys104.Picture.go_system_view.name else Keys104.Picture.no_permissions_popup_view.name,
            tab = getTopModuleId().toString()
        )
        binding.flPermissionDenied.isVisible = !tag
        binding.flPermissionDeniedForever.isVisible = tag
    }

    /**
     * With autoRemove, the guide is considered only in the demo flow; it is shown once, based on a
     * stored first-time flag that is cleared before inflating, and a tap hides it.
     */
    fun showGuideView(autoRemove: Boolean) {
        if (autoRemove && startTypeId != AlbumStartType.DEMO_PROCESS.typeId) {
            return
        }
        val tag = if (autoRemove) "" else ""
        val isFirst = StoreKit.getBoolean(tag, true)
        if (!isFirst) {
            return
        }
        StoreKit.putBoolean(tag, false)
        if (guideView == null) {
            val view = binding.vbGuide.inflate()
            StatsLogger.logStart(Keys104.Home.guide_view.name)
            view.setOnClickListener { view.visibility = View.GONE }
            guideView = view
        }
    }

    /**
     * 进入相册打点
     */
    private fun reportPhotoStats(fromPhoto: Boolean) {
        // Logs whether a photo was tapped, as "2" for tapped and "1" for not, with the source
        // remark, and the load time in seconds; e.g. startTime 2500 is logged as "2.5", and -1
        // sends no time.
        val startTime = this.startTime
        val loadTime = if (startTime != -1L) (startTime / 1000f).toString() else null
        val clicked = this.isPhotoClicked
        StatsLogger.logStart(
            Keys104.Picture.album_photo_click.name,
            if (clicked) "2" else "1",
            tab = statisticTopModuleId,
            position = sourceTag,
            remark = if (clicked) chosenImageSource.toString() else null
        )
        StatsLogger.logStart(
            Keys104.Picture.album_photo_load.name,
            if (isPhotoLoaded) "1" else "2",
            loadTime,
            statisticTopModuleId,
            sourceTag
        )
        if (startTypeId == AlbumStartType.INTRO_PROCESS.typeId) {
            StatsLogger.logStart(
                Keys104.IntroProcessAlbum.ai_age_album_click.name,
                if (this.isPhotoClicked) "2" else "1"
            )
        }

        // Scroll statistics are sent with every leave report; click state is reset only when
        // fromPhoto is true, so a later report starts clean.
        this.scrollStatistic.report()
        if (fromPhoto) {
            this.isPhotoClicked = false
            this.chosenImageSource = 0
        }
    }

    /**
     * true logs "2" for a chosen photo and false logs "1" for leaving with the close icon.
     */
    private fun reportDemoClick(value: Boolean) {
        StatsLogger.logStart(
            Keys104.DemoGuide.jy_album_click.name,
            if (value) "2" else "1",
            tab = DemoGuideManager.getGuideTypeCode(getTopModuleId())
        )
    }

    /**
     * Logs the leave statistics first, since the camera covers the grid and onStop skips reporting
     * while fl_content is visible.
     */
    fun showCameraFragment() {
        reportPhotoStats(true)
        val isDemoProcess = startTypeId == AlbumStartType.DEMO_PROCESS.typeId
        val fragment: BaseFragment
        if (isDemoProcess) {
            // The demo camera uses the uri of the grid's second item, or an empty string, and a
            // capture sends that path through performNavigate rather than a camera shot.
            val photoData = mediaFileList.getOrNull(1)?.uri ?: ""
            val bundle = Bundle()
            bundle.putLong("func_top_module_id", getTopModuleId())
            bundle.putString("key_photo_data", photoData)
            val cameraFragment = instantiateFragment(this, AppCameraDemoFragment::class.java)
                ?: throw NullPointerException()
            cameraFragment.arguments = bundle
            cameraFragment.captureCallback = { performNavigate(photoData) }
            cameraFragment.backCallback = { finish() }
            cameraFragment.albumCallback = { binding.flContent.setGone(true) }
            fragment = cameraFragment
        } else {
            // The regular camera opens with the front lens and gets the album's face-check, back
            // and start-type options, so it can run the same flow on its own.
            val len = CameraData.Len.FRONT
            val bundle = Bundle().apply {
                putLong("func_top_module_id", getTopModuleId())
                putLong("func_default_category_id", 0L)
                putBoolean("key_need_detect_face", detectFace)
                putBoolean("key_show_detect_face_view", detectFaceView)
                putBoolean("key_single_face", singleFace)
                putSerializable("key_len", len)
                putBoolean("key_switch", true)
                putBoolean("key_from_album", true)
                putBoolean("key_is_can_back", canBack)
                putInt("key_is_advance_step", advanceStepId)
                putInt("key_start_type", startTypeId)
            }
            val cameraFragment = instantiateFragment(this, AppCameraFragment::class.java)
                ?: throw NullPointerException()
            cameraFragment.arguments = bundle
            cameraFragment.captureObserver = { }
            cameraFragment.returnObserver = { finish() }
            cameraFragment.galleryObserver = { binding.flContent.setGone(true) }
            cameraFragment.permissionObserver = { }
            fragment = cameraFragment
        }
        val tag = if (isDemoProcess) "AppCameraDemoFragment" else "AppCameraFragment"
        binding.flContent.setGone(false)
        // replace keeps a single camera fragment in fl_content, and the commit runs at once and is
        // allowed after state has been saved, so a call during a lifecycle change does not throw.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_content, fragment, tag)
            commitNowAllowingStateLoss()
        }
    }

    /**
     * While registered, from onCreate to onDestroy, any posted FinishAlbumActivityEvent closes
     * this screen.
     */
    @Subscribe
    fun onFinishAlbumActivityEvent(eventBus: FinishAlbumActivityEvent) {
        finish()
    }

    override fun onStop() {
        super.onStop()

        // A chosen image consumes the flag and skips reporting; otherwise the leave report runs
        // only when the camera container is hidden, because showCameraFragment has already
        // reported in that case.
        if (this.imageChosen) {
            imageChosen = false
        } else if (binding.flContent.visibility == View.GONE) {
            reportPhotoStats(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) {
            return
        }
        // Checked on every resume, so permission granted in system settings starts the permitted
        // load on return; the atomic guard keeps this from loading twice.
        val permissionsGranted = hasPermissions(this, *mediaViewModel.permissions)
        if (permissionsGranted) {
            hidePermissionDenied()
            loadMediaOnce()
        }
        if (returningFromSettings) {
            returningFromSettings = false
            StatsLogger.logStart(
                Keys104.Picture.popup_album_result.name,
                if (permissionsGranted) "1" else "0",
                tab = statisticTopModuleId,
                position = sourceTag
            )
        }
        // Always clears the camera save mask on resume so it cannot stay stuck over the screen.
        binding.flCameraSaveMask.setGone(true)
    }

    override fun onDestroy() {
        // Close events are logged before super.onDestroy; the EventBus subscription is removed and
        // the shared album-open flag is cleared afterwards.
        StatsLogger.logStart(Keys104.Picture.album_close.name, tab = getTopModuleId().toString())
        if (startTypeId == AlbumStartType.DEMO_PROCESS.typeId) {
            StatsLogger.logStart(
                Keys104.DemoGuide.jy_album_close.name,
                tab = DemoGuideManager.getGuideTypeCode(getTopModuleId())
            )
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AlbumConfig.isAlbumOpen = false
    }

    /**
     * The confirm button is bright and clickable only when the picks exactly fill maxSelected;
     * e.g. with 3 slots and 2 picks it stays dimmed and does not respond.
     */
    fun updateSelectionUi() {
        val format = resources.getString(R.string.DC_PhotoSelect_Title)
        binding.tvSelectedNum.text = String.format(format, selectedCount)
        val isFull = selectedCount == this.maxSelected
        val textColor: Int
        val background: Int
        if (isFull) {
            textColor = R.color.whiteColor
            background = R.drawable.bg_round_6b23ff_13
        } else {
            textColor = R.color.colorB2FFFFFF
            background = R.drawable.bg_round_b26b23ff_13
        }
        binding.tvOk.run {
            setTextColor(resources.getColor(textColor))
            setBackgroundResource(background)
            isClickable = isFull
        }
    }

    /** Set after a permission request: the next first load selects the newest item. */
    @JvmField var permissionRequested = false
    /** Set once the first load's timing has been taken. */
    @JvmField var isFromRecent = false

    /** The helpers' name for [onMediaItemClick]. */
    fun toggleMediaItem(position: Int) = onMediaItemClick(position)

    /** The helpers' name for [postLoadMedia]. */
    fun postLoadMediaDelayed(withoutPermission: Boolean) = postLoadMedia(withoutPermission)

    companion object {
        const val ZERO_VALUE = 0
    }
}
