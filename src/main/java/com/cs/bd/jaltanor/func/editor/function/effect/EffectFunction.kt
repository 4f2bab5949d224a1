/*
 * Runs the effect screen: it fills a preview layer and a bottom panel, loads effect tabs and a
 * horizontal list that follow each other, and renders the chosen effect over the current picture.
 * Picking an item hands a controller to bindFilter, which installs callbacks and replays stored
 * preview args. onPause builds the GL and plain surfaces once Glide has delivered the picture,
 * then calls applyFilterArgs, so the bitmap and the selection may arrive in either order. save
 * rebuilds a filter chain with a watermark and encodes an mp4; onTransitionOut clears the shared
 * bitmap, surfaces, args and controller.
 */
package com.cs.bd.jaltanor.func.editor.function.effect

import android.animation.Animator
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Environment
import android.util.TypedValue
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.MainApplication
import ads.interstitial.UnlockDialogState
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.core.bean.MixModeBean
import com.cs.bd.jaltanor.core.bean.WatermarkBean
import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import d.m.a.h.k.render.texture.ArtRenderer
import d.m.a.h.k.render.texture.ArtView
import com.cs.bd.jaltanor.core.gpuimage.filter.BackgroundFilter
import com.cs.bd.jaltanor.core.gpuimage.filter.BlendFilter
import com.cs.bd.jaltanor.core.gpuimage.filter.Effect
import com.cs.bd.jaltanor.core.gpuimage.filter.FilterGroup
import com.cs.bd.jaltanor.core.gpuimage.filter.HardLightFilter
import com.cs.bd.jaltanor.core.gpuimage.filter.Input
import com.cs.bd.jaltanor.core.gpuimage.filter.OverlayFilter
import app.video.export.encoder.FilterVideoEncoder
import app.video.export.encoder.VideoEncoder as VideoMaker
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfos
import com.cs.bd.jaltanor.databinding.LayoutEditEffectFunctionBinding
import com.cs.bd.jaltanor.databinding.LayoutEditEffectPreviewBinding
import app.editor.share.EntranceStats
import app.editor.navigation.EditorResources
import app.editor.navigation.NavigationManager
import app.editor.navigation.FilterHistory
import app.editor.effect.listener.EffectShareVideoRunnable
import app.editor.effect.listener.EffectTabScrollTask
import app.editor.effect.listener.EffectUnlockClickListener
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import com.cs.bd.jaltanor.func.editor.core.util.RecyclerTabConnector
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import app.art.preview.ArtPreviewController as EffectFilter
import app.net.api.ApiResult
import com.cs.bd.jaltanor.statistics.Keys104.PicEditEffect
import app.stats.StatsLogger
import app.log.ToastUtils
import com.cs.bd.jaltanor.util.download.DownloadCenter
import app.image.glide.BitmapViewTarget
import com.cs.bd.jaltanor.util.kit.FileKit
import com.cs.bd.jaltanor.util.kit.WebpDecoderThread
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jaltanor.editor.R
import app.alliance.usage.GlobalRes
import app.alliance.usage.CommonUtils.loadFunctionInfos as requestFunctionInfos
import app.editor.task.showLoading
import app.common.TextFormatUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * 效果页
 */
class EffectFunction(attachView: AttachView, private val cardItem: CardItemInfo?) :
    SkeletonTransition(attachView), NavigationManager.NavigationBackListener {

    /**
     * Forced at construction through previewRoot, so the picture load begins at once; inside the
     * FilterHistory block the picture at tail.path goes into ivOriginal, and the loaded bitmap is
     * both cached and passed to any setup onPause queued before it arrived.
     */
    private val mPreviewBinding by lazy {
        val binding = LayoutEditEffectPreviewBinding.inflate(inflater, fadeContainer, false)

        NavigationManager.getResourceNotNull<FilterHistory>("ArgsPicture") {
            Glide.with(context)
                .asBitmap()
                .load(tail.path)
                .dontAnimate()
                .into(BitmapViewTarget(binding.ivOriginal) { bitmap ->
                    cachedBitmap = bitmap
                    // The queued callback is cleared after it runs, so each callback onPause
                    // queues runs once.
                    pendingBitmapCallback?.invoke(bitmap)
                    pendingBitmapCallback = null
                })
        }

        return@lazy binding
    }
    /**
     * Public because TabScrollListener reaches rvEffectContainer through it; forced at
     * construction through functionRoot, after adapter and tabs are already set.
     */
    val mFunctionBinding by lazy {
        val binding = LayoutEditEffectFunctionBinding.inflate(inflater, lowerContainer, false)

        binding.ivOriginal.setOnClickListener {
            // Alpha 0 means the original is hidden, since setOriginalVisible(false) only zeroes
            // alpha, so each click flips between the original and the effect preview.
            setOriginalVisible(mPreviewBinding.ivOriginal.alpha == 0.0F)
        }
        binding.tlEffectTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView as TextView
                textView.setTextColor(EditorResources.white)

                // Tab positions match indexes in tabs because onEnter adds one tab per entry in
                // list order.
                val tabId = tabs[tab.position].id

                StatsLogger.logOperation(
                    operationCode = PicEditEffect.c000_effect_kind.name,
                    entrance = tabId.toString()
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView as TextView
                textView.setTextColor(EditorResources.gray)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        binding.rvEffectContainer.adapter = adapter
        binding.rvEffectContainer.layoutManager = SmartLayoutManager(attachView.context, RecyclerView.HORIZONTAL, false)
        (binding.rvEffectContainer.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.ivClose.setOnClickListener {
            hideAfterDelay(null)
        }
        // The save button goes through EffectUnlockClickListener instead of calling save directly.
        binding.ivSave.setOnClickListener(EffectUnlockClickListener(this, attachView))

        // 连接TabLayout和RecyclerView
        val recyclerTabConnector = RecyclerTabConnector(binding.tlEffectTabs, binding.rvEffectContainer,
            { tabPos: Int ->
                when {
                    // Tab index to list position: an index past the end gives tabs.size - 1 (0
                    // when empty), e.g. with 3 tabs tabPos 5 gives 2.
                    tabPos >= tabs.size -> {
                        if (tabs.size - 1 >= 0) tabs.size - 1 else 0
                    }

                    // A negative index, or no tabs at all, gives -1.
                    tabPos < 0 || tabs.size == 0 -> {
                        -1
                    }

                    else -> {
                        // Otherwise the first list position of that tab id, or 0 when
                        // adapter.tabPositions has no entry for it.
                        adapter.tabPositions[tabs[tabPos].id] ?: 0
                    }
                }
            }, { itemPos: Int ->
                when {
                    // List position to tab index: a position past the end gives data.size - 1, or
                    // 0 when the list is empty.
                    itemPos >= adapter.data.size -> {
                        if (adapter.data.size - 1 < 0) 0 else adapter.data.size - 1
                    }

                    itemPos < 0 || adapter.data.size == 0 -> {
                        -1
                    }

                    else -> {
                        // The cast throws if the item is not a FilterItem; a tab missing from tabs
                        // makes indexOf return -1.
                        tabs.indexOf((adapter.data[itemPos] as EffectAdapter.FilterItem).tab)
                    }
                }
            })
        // The connector listens on both sides, so tapping a tab scrolls the list and scrolling the
        // list moves the selected tab.
        recyclerTabConnector.tabLayout.addOnTabSelectedListener(recyclerTabConnector)
        recyclerTabConnector.recyclerView.addOnScrollListener(recyclerTabConnector)

        binding
    }

    /**
     * The adapter is given this same list instance; onEnter clears and refills it.
     */
    private val tabs = mutableListOf<FuncTabInfo>()

    /**
     * Item clicks store selectedItem, which save and the load-success logging read, then log the
     * tab id and resource id.
     */
    private val adapter = EffectAdapter(cardItem) { _, data ->
        selectedItem = data

        EntranceStats.logEditClick(1)

        val tabId = data.tab.id
        val resourceId = data.resource.id

        StatsLogger.logOperation(
            operationCode = PicEditEffect.c000_effect_choose.name,
            entrance = tabId.toString(),
            extraOne = cardId,
            position = resourceId.toString(),
        )
    }.apply {
        setTabs(tabs)
        // Only selection changes reach bindFilter; preview changes are ignored.
        listener = object : EffectAdapter.SelectionListener {
            /**
             * 效果预览的监听
             */
            override fun onPreviewChanged(controller: EffectFilter?) {
            }

            /**
             * 效果选中的监听
             */
            override fun onSelectedChanged(controller: EffectFilter?) {
                bindFilter(controller)
            }
        }
    }

    /**
     * A blank view 20dp high, used as upperView; at density 3 that is 60px.
     */
    private val spacerView: View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                GlobalRes().displayMetrics
            )
                .toInt()
        )
    }

    /**
     * Last picture from Glide; when set, onPause builds the preview at once instead of queueing.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * The surface setup onPause queues while the picture is still loading.
     */
    private var pendingBitmapCallback: ((Bitmap) -> Unit)? = null
    /**
     * Both surfaces are created in the onPause callback, detached in onDestroy and re-attached by
     * the next onPause if they have no parent.
     */
    private var glSurfaceView: GLSurfaceView? = null
    private var surfaceView: SurfaceView? = null
    /**
     * Controller most recently bound by bindFilter.
     */
    private var currentFilter: EffectFilter? = null
    /**
     * Last preview args; while non-null onPause skips rebuilding surfaces, and bindFilter replays
     * them for a controller chosen later.
     */
    private var pendingFilterArgs: EffectFilter.PreviewArgs? = null
    @JvmField var selectedItem: EffectAdapter.FilterItem? = null

    /**
     * Reading both roots here forces both lazy bindings while the object is being built.
     */
    private val previewRoot = mPreviewBinding.root
    private val functionRoot = mFunctionBinding.root

    /**
     * Falls back to "1" when there is no card or it has no topModuleId.
     */
    private val cardId: String
        get() = cardItem?.topModuleId?.toString() ?: "1"

    override fun onBack(): Boolean {
        // Back is left to normal navigation unless an unlock is in progress or a reward was
        // granted.
        if (!UnlockDialogState.rewarded && !UnlockDialogState.unlocking) {
            return false
        }

        // While the unlock is still running and not rewarded, its dialog is dismissed; in both
        // cases back is consumed.
        if (!UnlockDialogState.rewarded) {
            UnlockDialogState.dialog?.dismiss()
        }

        return true
    }

    override fun hideAfterDelay(entrance: Int?) {
        // The entrance is set before the parent hides the screen.
        EntranceStats.currentEntrance = 3
        "[\u6807\u8bb0] " + "Entrance[" + "\u6548\u679c\u9875\u8fd4\u56de" + ']'
        super.hideAfterDelay(entrance)
    }

    override val lowerView: View? get() {
        return functionRoot
    }

    override val fadeView: View? get() {
        return previewRoot
    }

    override val upperView: View? get() {
        return spacerView
    }

    override fun onEnter() {
        // The list shows a skeleton until the function info request returns.
        showSkeleton(
            mFunctionBinding.rvEffectContainer,
            adapter,
            EffectAdapter.EffectDecoration.instance,
            R.color.skeleton_181022
        )
        requestFunctionInfos(context) { result: ApiResult<FunctionInfos> ->
            val funcInfos = result.data?.funcs?.filter {
                it.id == AppSettings.FUNCTION_EFFECT_ID
            }
            tabs.clear()
            if (!funcInfos.isNullOrEmpty()) {
                tabs.addAll(
                    funcInfos[0].tabs.filter {
                        // From the first match, the none and recent tabs are left out.
                        it.id != AppSettings.TABS_NONE_ID && it.id != AppSettings.TABS_RECENT_ID
                    }
                )
            }

            val tabLayout = mFunctionBinding.tlEffectTabs
            // Tabs are removed before rebuilding so repeated onEnter calls add no duplicates.
            tabLayout.removeAllTabs()

            val tabTextColor = Color.parseColor("#5F5B64")
            // 1dp used as the tabs' top padding and 15dp as their side padding; at density 2 these
            // are 2px and 30px.
            val customHeight =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    GlobalRes().displayMetrics
                ).toInt()
            val padding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    GlobalRes().displayMetrics
                ).toInt()

            for (tabInfo in tabs) {
                val newTab = tabLayout.newTab()
                val tabView = TextView(tabLayout.context).apply {
                    text = tabInfo.name
                    gravity = Gravity.CENTER
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    setTextColor(tabTextColor)
                    setPadding(padding, customHeight, padding, 0)
                }
                newTab.customView = tabView

                // If the custom view already has a ViewGroup parent here, that parent's padding
                // and background are cleared.
                var parentView = tabView.parent
                if (parentView is ViewGroup) {
                    parentView.setPadding(0, 0, 0, 0)
                    parentView.background = null
                }

                tabLayout.addTab(newTab)
            }

            hideSkeleton()
            // The adapter gets the filled tabs before the lookups below, which read
            // adapter.resourcePositions.
            adapter.setTabs(tabs)
            // The scroll to the card's default category only happens while the attached view is
            // resumed.
            if (attachView.isResumed) {
                // Without a card the id is 0; an id with no entry gives -1 and no scroll.
                val cardDefaultCategoryId = cardItem?.defaultCategoryId ?: 0L

                val resourcePos = adapter.resourcePositions[cardDefaultCategoryId] ?: -1

                if (resourcePos != -1) {
                    // Loading is shown before the list is scrolled to the card's effect 500ms
                    // later.
                    showLoading(attachView, true)

                    val recyclerView = mFunctionBinding.rvEffectContainer
                    recyclerView.postDelayed(
                        EffectTabScrollTask(
                            recyclerView,
                            resourcePos,
                            this@EffectFunction
                        ), 500L
                    )
                }
            }
        }
    }

    override fun onPause() {
        // Each onPause registers this screen as the back listener and logs a view.
        NavigationManager.setBackListener(this)
        EntranceStats.logEditView(1)

        // Surfaces that onDestroy detached are put back into their containers.
        glSurfaceView?.run {
            if (parent == null) {
                mPreviewBinding.flGlsurfaceContainer.addView(this)
            }
        }
        surfaceView?.run {
            if (parent == null) {
                mPreviewBinding.flSurfaceContainer.addView(this)
            }
        }

        // Surfaces and args are built only when no args exist yet.
        if (pendingFilterArgs == null) {
            val callback = { bitmap: Bitmap ->
                val glView = glSurfaceView ?: GLSurfaceView(context).also {
                    glSurfaceView = it
                    mPreviewBinding.flGlsurfaceContainer.addView(
                        it, FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).run {
                            gravity = Gravity.CENTER
                            this
                        }
                    )
                }
                val surface = surfaceView ?: SurfaceView(context).also {
                    surfaceView = it
                    mPreviewBinding.flSurfaceContainer.addView(
                        it, FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).run {
                            gravity = Gravity.CENTER
                            this
                        }
                    )
                }
                glSurfaceView?.run {
                    // Both surfaces are fitted to the picture's aspect inside the preview. A
                    // 1080x1920 preview with a 1000x1000 picture gives 1080x1080; with a 600x1200
                    // picture (ratio 0.5, below 0.5625) it gives 960x1920.
                    val bWidth = bitmap.width
                    val bHeight = bitmap.height
                    val displayWidth = mPreviewBinding.root.width
                    val displayHeight = mPreviewBinding.root.height
                    val bRatio = bWidth / bHeight.toFloat()
                    val lp = layoutParams

                    if ((displayWidth / displayHeight.toFloat()) > bRatio) {
                        lp.width = (displayHeight * bRatio).toInt()
                        lp.height = displayHeight
                    } else {
                        lp.width = displayWidth
                        lp.height = (displayWidth / bRatio).toInt()
                    }
                    // Odd sizes are rounded down to even, e.g. 961x1709 becomes 960x1708.
                    if (lp.width % 2 == 1) {
                        lp.width--
                    }
                    if (lp.height % 2 == 1) {
                        lp.height--
                    }

                    // Both surfaces get the same params object, so they overlap exactly.
                    glSurfaceView?.layoutParams = lp
                    surfaceView?.layoutParams = lp
                }
                val args = EffectFilter.PreviewArgs(bitmap, ArtGPUImage(context), glView, surface)
                applyFilterArgs(args)
            }
            // Runs now when the picture is cached, otherwise waits for the Glide load in
            // mPreviewBinding.
            cachedBitmap?.run(callback) ?: run {
                pendingBitmapCallback = callback
            }

        }
    }

    override fun createTransition(target: SkeletonTransition?): Animator {
        return buildTransition(target, isFastLowerOut = false)
    }

    override fun onDestroy() {
        adapter.clearSelection()
        // Surfaces are detached but their references kept, so the next onPause can re-attach them.
        glSurfaceView?.let { mPreviewBinding.flGlsurfaceContainer.removeView(it) }
        surfaceView?.let { mPreviewBinding.flSurfaceContainer.removeView(it) }

        mFunctionBinding.rvEffectContainer.scrollToPosition(0)
    }

    override fun onTransitionOut(target: SkeletonTransition?) {
        // Everything is dropped so the next onPause rebuilds from scratch; applyFilterArgs(null)
        // only clears pendingFilterArgs and bindFilter(null) only clears currentFilter.
        cachedBitmap = null
        pendingBitmapCallback = null
        surfaceView = null
        glSurfaceView = null
        applyFilterArgs(null)
        bindFilter(null)
    }

    /**
     * 应用滤镜参数
     */
    private fun applyFilterArgs(args: EffectFilter.PreviewArgs?) {
        // Args are stored before the checks so bindFilter can replay them when no controller is
        // bound yet.
        pendingFilterArgs = args
        if (args == null) return

        (currentFilter ?: return).run {
            // Only these three kinds are set up here; other kinds skip straight to the success
            // log.
            if (kind == AppSettings.EFFECT_LIGHT_SHADOW_KIND ||
                kind == AppSettings.EFFECT_LINE_SKETCH_KIND ||
                kind == AppSettings.EFFECT_OIL_PAINTING_KIND
            ) {
                // The GL surface is shown and the plain surface hidden through alpha.
                args.glSurfaceView.alpha = 1.0f
                args.surfaceView.alpha = 0.0f
                val bitmap: Bitmap = args.bitmap
                gpuImage = args.gpuImage
                // The GL view's current size becomes the preview size, which save later uses as
                // the video size.
                previewWidth = args.glSurfaceView.width.toFloat()
                previewHeight = args.glSurfaceView.height.toFloat()

                // Setup is skipped while isSaving is set.
                if (!isSaving) {
                    prepare()
                    // The effect's download folder, taken from its downloadUrl, is scanned for the
                    // first name ending in .jpg in listFiles order; a folder that cannot be listed
                    // leaves ImgFile null.
                    val path = DownloadCenter.getFolderPath(resource.downloadUrl)
                    var ImgFile: File? = null
                    File(path).listFiles()?.let { files ->
                        val existFileName = ArrayList<String>()
                        files.forEach {
                            existFileName.add(it.name)
                        }
                        for (name in existFileName) {
                            if (name.endsWith(".jpg")) {
                                ImgFile = File("$path${File.separator}$name")
                                break
                            }
                        }
                    }

                    // The plain picture is the default source, replaced below when a background
                    // jpg exists.
                    sourceBitmap = bitmap
                    ImgFile?.let { imgFile ->
                        if (imgFile.exists()) {
                            val effect: BlendFilter = BackgroundFilter()
                            val photoPath = imgFile.absolutePath
                            val bmpFactoryOptions = BitmapFactory.Options()
                            bmpFactoryOptions.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(photoPath, bmpFactoryOptions)
                            // 按最多128*128像素计算采样率
                            val initialSize = ceil(
                                sqrt(bmpFactoryOptions.outWidth.toDouble() * bmpFactoryOptions.outHeight / 16384)
                            ).toInt()
                            val sampleSize = if (initialSize <= 8) {
                                var size = 1
                                while (size < initialSize) {
                                    size = size shl 1
                                }
                                size
                            } else {
                                (initialSize + 7) / 8 * 8
                            }
                            bmpFactoryOptions.inSampleSize = sampleSize
                            bmpFactoryOptions.inJustDecodeBounds = false
                            // The scaled-down jpg becomes the BackgroundFilter's bitmap, and its
                            // blend with the picture becomes sourceBitmap, which is null when
                            // gpuImage is null.
                            effect.bitmap = BitmapFactory.decodeFile(photoPath, bmpFactoryOptions)
                            gpuImage?.let {
                                it.setFilter(effect)
                                it.setImage(bitmap)
                            }
                            sourceBitmap = gpuImage?.getBitmapWithFilterApplied()
                        }
                    }
                    // The source is wrapped at its own size and added to filterGroup; a null
                    // source adds null.
                    val mI = sourceBitmap?.let {
                        Input(it, it.width.toFloat(), it.height.toFloat(), ArtGPUImage.ScaleType.CENTER_INSIDE)
                    }
                    inputFilter = mI
                    filterGroup.addFilter(mI)
                    // The webp and json are looked up by suffix in the same folder.
                    val FileWebp: File? =
                        FileKit.findFileBySuffix(path, ".webp")
                    val FileJson: File? =
                        FileKit.findFileBySuffix(path, ".json")
                    var effect: BlendFilter? = null
                    if (FileJson?.exists() == true) {
                        val data: FileInputStream = FileInputStream(FileJson)
                        val builder: StringBuilder = StringBuilder()
                        try {
                            val reader: BufferedReader? =
                                BufferedReader(InputStreamReader(data))
                            var line: String?
                            while ((reader!!.readLine().also { line = it }) != null) {
                                builder.append(line)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            data.close()
                        }
                        val fileString = builder.toString()
                        val items = Gson().fromJson<MixModeBean?>(
                            fileString,
                            MixModeBean::class.java
                        )
                        // Null from Gson, as for an empty file, throws at the !!.
                        mixMode = items!!.mixmode
                        // The mode names a blend filter: HardLightBlend, OverlayBlend, or the
                        // literal string "null" for a plain Effect; any other value leaves effect
                        // null.
                        when (items.mixmode) {
                            "HardLightBlend" -> {
                                effect = HardLightFilter()
                            }

                            "OverlayBlend" -> {
                                effect = OverlayFilter()
                            }

                            "null" -> {
                                effect = Effect()
                            }
                        }
                    }
                    if (FileWebp?.exists() == true) {
                        val data: FileInputStream = FileInputStream(FileWebp)
                        // The webp is decoded on its own thread; DecodeCallback gets the
                        // controller and the blend filter, which may be null.
                        val webpDecoderThread = WebpDecoderThread(
                            data,
                            EffectFilter.DecodeCallback(this, effect)
                        )
                        decoderThread = webpDecoderThread
                        webpDecoderThread.start()
                    }
                }
            }
        }
        // Logged whenever a controller and args exist, for any kind; onReady logs the same
        // operation again.
        selectedItem?.let {
            StatsLogger.logOperation(
                operationCode = PicEditEffect.f000_effect_load_success.name,
                entrance = it.resource.imageUrl.toString(),
                extraOne = cardId,
                position = it.resource.id.toString()
            )
        }
    }

    /**
     * 绑定滤镜
     */
    private fun bindFilter(controller: EffectFilter?) {
        // Binding the same controller again does nothing, so callbacks are not reinstalled and
        // args are not replayed.
        if (currentFilter == controller) return
        currentFilter = controller
        controller?.run {
            previewListener = object : EffectFilter.PreviewListener {
                override fun onReady() {
                    selectedItem?.let { item ->
                        StatsLogger.logOperation(
                            operationCode = PicEditEffect.f000_effect_load_success.name,
                            entrance = item.resource.imageUrl.toString(),
                            extraOne = cardId,
                            position = item.resource.id.toString()
                        )
                    }
                    // When the effect is ready the original overlay is hidden.
                    setOriginalVisible(false)
                }

                override fun onError() {
                    ToastUtils.show("Something went wrong, please try again")
                    // On error the screen closes with entrance 3, navigation is released and a GC
                    // is requested.
                    hideAfterDelay(3)
                    NavigationManager.release()
                    System.gc()
                }
            }
            saveCallback = object : VideoMaker.Callback {
                override fun onSuccess(file: File) {
                    val runnable = EffectShareVideoRunnable(this@EffectFunction, file)
                    // The share runnable runs 1s after a successful encode.
                    attachView.lowerContainer.postDelayed(runnable, 1000L)
                }

                override fun onProgress(f1: Float, l1: Long) {
                }

                override fun onError() {
                    // 失败时取消界面loading
                    showLoading(attachView, false)
                }
            }
            // A controller chosen after onPause built the args still gets rendered.
            pendingFilterArgs?.let {
                applyFilterArgs(it)
            }
        }
    }

    /**
     * 设置原图展示
     */
    private fun setOriginalVisible(show: Boolean) {
        val imageView = mPreviewBinding.ivOriginal
        if (show) {
            imageView.visibility = View.VISIBLE
            imageView.alpha = 1.0F
        } else {
            // Hiding only zeroes alpha and keeps visibility, which the click toggle in
            // mFunctionBinding depends on.
            imageView.alpha = 0.0F
        }
    }

    /**
     * 保存
     */
    fun save() {
        // Nothing happens without a selected item; loading is then shown for the whole save.
        val item = selectedItem ?: return
        StatsLogger.logOperation(operationCode = PicEditEffect.t000_effect_save.name,
            source = "1",
            entrance = item.resource.imageUrl.toString(),
            extraOne = cardId,
            position = item.resource.id.toString())
        showLoading(attachView, true) // 保存时要loading
        currentFilter?.run {
            // A second save while one is running is ignored.
            if (isSaving) return@run
            // The preview's gpuImage is released before encoding.
            gpuImage?.release()
            // Same mode mapping as in applyFilterArgs; no json or an unknown mode gives null.
            val effect: BlendFilter? = when (mixMode) {
                "HardLightBlend" -> {
                    HardLightFilter()
                }

                "OverlayBlend" -> {
                    OverlayFilter()
                }

                "null" -> {
                    Effect()
                }

                else -> {
                    null
                }
            }
            val application: Application = MainApplication.instance
            val dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                application.getString(R.string.images_dir),
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Output goes to DCIM/<images_dir>/<resource name>_<millis>.mp4.
            val destPath = dir.absoluteFile.toString() + "/" + resource.name + "_" + System.currentTimeMillis() + ".mp4"
            val inputBaseImage = sourceBitmap?.run {
                Input(this, previewWidth, previewHeight, ArtGPUImage.ScaleType.CENTER_INSIDE)
            }
            // Filters are added in this order: base Input at preview size, ArtRenderer over
            // frameSource, the blend effect over sourceBitmap, then the watermark ArtView; missing
            // ones are added as null.
            val gpuImageFilterGroup = FilterGroup()
            val input = ArtRenderer(frameSource)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inPurgeable = true
            options.inInputShareable = true
            val `is`: InputStream = GlobalRes().openRawResource(R.drawable.logo_watermark)
            // The watermark is decoded as RGB_565 and the stream is closed by use; if decoding
            // returns null the save stops here.
            val bitmap = `is`.use { BitmapFactory.decodeStream(it, null, options) } ?: return@run
            val watermarkBean =
                WatermarkBean(bitmap, previewWidth.toInt(), previewHeight.toInt(), TextFormatUtils.dipToPixels(1, 12), true)
            val artView = ArtView(watermarkBean, 1.0F)
            gpuImageFilterGroup.addFilter(inputBaseImage)
            gpuImageFilterGroup.addFilter(input)
            effect?.bitmap = sourceBitmap
            gpuImageFilterGroup.addFilter(effect)
            gpuImageFilterGroup.addFilter(artView)
            // isSaving is set before the thread starts, which blocks repeat saves and the preview
            // setup in applyFilterArgs.
            isSaving = true
            val width = previewWidth.toInt()
            val height = previewHeight.toInt()
            val callback = EffectFilter.StickerSaveCallback(this)
            val encoder = FilterVideoEncoder(5000L, gpuImageFilterGroup, destPath, width, height, 1f, callback)
            // Encoding runs on a named worker thread that holds the encoder through a
            // WeakReference.
            val thread = encoder.Worker(WeakReference(encoder))
            thread.name = "PicVideoMakerThread"
            thread.start()
        }
    }

    fun getCardIdText(): String = cardId

    companion object {
        /** Confirm: the selected effect is saved as a video. */
        @JvmStatic
        fun confirmSelection(function: EffectFunction) {
            // With no selected item save returns at once.
            function.save()
        }
    }
}
