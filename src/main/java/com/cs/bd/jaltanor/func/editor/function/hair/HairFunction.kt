/*
 * Runs a photo-editor step where the user picks a hairstyle from tabbed lists and lays it over the
 * current picture. On entry it shows a skeleton placeholder, fetches the hair tabs, loads the
 * picture into the background view and, on an IO coroutine, detects the face. Detection supplies a
 * gender, which picks the starting tab, plus an image size and two landmark points. Item clicks in
 * HairAdapter record the selection, and its filter callback passes those points to processHair,
 * but only once points exist. Saving flattens the paste layer into a PNG, stores its path under
 * "ArgsLastResult" and closes the step. A no-face dialog also closes it, and the tabs list is
 * shared by the adapter, the tab bar and the scroll connector.
 */
package com.cs.bd.jaltanor.func.editor.function.hair

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import app.gesture.GestureController
import com.cs.bd.jaltanor.config.FunctionIds
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncResourceInfoWrapper
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.databinding.LayoutEditHairFunctionBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import app.editor.share.EntranceStats
import app.editor.navigation.EditorResources
import com.cs.bd.jaltanor.func.editor.core.FunctionArgs
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import app.editor.navigation.NavigationManager
import app.editor.hair.listener.HairPlacer
import app.editor.hair.listener.HairUnlockClickListener
import com.cs.bd.jaltanor.func.editor.core.util.RecyclerTabConnector
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction
import app.editor.tabs.TabSelectionListener as OnTabSelectedAdapter
import app.image.glide.BitmapViewTarget as BitmapTarget
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger as StatisticsHelper
import ads.interstitial.UnlockDialogState
import com.cs.bd.jaltanor.util.FaceAppUtil
import app.alliance.usage.GlobalRes as appResources
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import app.alliance.usage.CommonUtils.loadFunctionInfos as requestFunctionInfos
import app.editor.task.setLoading
import com.cs.bd.jaltanor.widget.AutoImageView
import com.cs.bd.jaltanor.widget.pasteview.PasteLayout
import com.facesdk.bean.FaceFeatures
import com.google.android.material.tabs.TabLayout
import com.jaltanor.editor.R

import face.landmark.LandmarkDetector

import id.zelory.compressor.Compressor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

open class HairFunction(
    attachView: AttachView,
    private val cardItemInfo: CardItemInfo?
) : SkeletonTransition(attachView), FunctionArgs.OnArgsChangedListener, NavigationManager.NavigationBackListener {

    private val rootView: ConstraintLayout
    private lateinit var pasteLayout: PasteLayout
    private val adapter: HairAdapter
    private val functionBinding: Lazy<LayoutEditHairFunctionBinding>
    private val tabs = ArrayList<FuncTabInfo>()
    /**
     * Falls back to "1" when there is no card or the card has no id, so statistics always get a
     * card id.
     */
    val cardIdText: String
        get() = cardItemInfo?.id?.toString() ?: "1"

    private lateinit var bgImageView: AutoImageView
    /**
     * Becomes upperView; its fixed height is the shared sticker padding, and its width matches the
     * parent.
     */
    private val spacerView: View = View(context).apply {
        val spacerViewHeight = StickerFunction.defaultPadding
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            spacerViewHeight
        )
    }

    /**
     * Stays null until Glide hands over the loaded bitmap; it is then passed to
     * captureScaledBitmap when saving.
     */
    private var density: Int? = null
    private var srcPath = ""
    /**
     * Holds the size of the compressed image used for face detection, so it shares a coordinate
     * space with facePoints.
     */
    private var imageSize: Size = Size(0, 0)
    /**
     * While this is null, onFilterChanged does nothing: no processHair call and no add-success
     * statistic.
     */
    private var facePoints: Array<PointF>? = null
    private var gender: FaceFeatures.Gender = FaceFeatures.Gender.Female
    /**
     * Set by adapter clicks, cleared in onDestroy; only read to fill statistics fields.
     */
    @JvmField var selectedItem: HairAdapter.ItemData? = null
    /**
     * Set by showNoFaceDialog; onBack returns it when no unlock dialog is active.
     */
    var noFaceDetected = false

    init {
        adapter = HairAdapter(
            cardItemInfo,
            { _, data ->
                selectedItem = data
                EntranceStats.logEditClick(3)
                val wrapper = FuncResourceInfoWrapper(data.resource, false)
                // Registers the clicked resource with GestureController under its id converted to
                // Int; onTransitionOut clears every such entry.
                GestureController.wrappers[data.resource.id.toInt()] = wrapper
                StatisticsHelper.upload(
                    Keys104.PicEditHairstyle.c000_hairstyle_choose.name,
                    tabId = data.tab.id.toString(),
                    cardId = cardIdText,
                    resourceId = data.resource.id.toString(),
                )
            }
        ).apply {
            bindTabs(tabs)
            onFilterChanged = { filter ->
                facePoints?.let { points ->
                    attachView.lifecycleOwner.lifecycleScope.launch { processHair(filter, HairPlacer.HairArgs(bgImageView, pasteLayout, imageSize, points)) }
                    this@HairFunction.selectedItem?.let { data ->
                        StatisticsHelper.upload(
                            Keys104.PicEditHairstyle.t000_hairstyle_add_success.name,
                            tabId = data.resource.categoryId.toString(),
                            cardId = cardIdText,
                            resourceId = data.resource.id.toString(),
                        )
                    }
                }
            }
        }
        bgImageView = AutoImageView(context)
        bgImageView.adjustViewBounds = true
        bgImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Inflation is deferred through lazy, but init forces it at its end through rootView, so
        // the binding always exists after construction.
        functionBinding = lazy {
            LayoutEditHairFunctionBinding.inflate(inflater, lowerContainer, false).apply {
                ivClose.setOnClickListener { hideAfterDelay() }
                ivConfig.setOnClickListener(HairUnlockClickListener(this@HairFunction, attachView))
                tlFilterTabs.addOnTabSelectedListener(
                    OnTabSelectedAdapter({ tab: TabLayout.Tab ->
                        StatisticsHelper.upload(
                            Keys104.PicEditHairstyle.c000_hairstyle_kind.name,
                            tabId = tabs[tab.position].id.toString()
                        )
                    }, null, null)
                )
                rvFilterContainer.apply {
                    layoutManager = SmartLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = this@HairFunction.adapter
                    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                }
                // Two mappings keep tab bar and list in step. Tab to position: with 3 tabs, index
                // 4 clamps to 2, index 1 gives tabPositions for tabs[1].id or 0 if unmapped, and
                // with no tabs it gives -1. Position to tab: with 10 items, 12 clamps to 9, and 3
                // gives the index of data[3].tab in tabs, which is -1 if absent.
                val connector = RecyclerTabConnector(
                    tlFilterTabs,
                    rvFilterContainer,
                    // tab index -> adapter position
                    { position: Int ->
                        if (position >= tabs.size) {
                            tabs.lastIndex.coerceAtLeast(0)
                        } else if (position >= 0 && tabs.size != 0) {
                            this@HairFunction.adapter.tabPositions[tabs[position].id] ?: 0
                        } else {
                            -1
                        }
                    },
                    // adapter position -> tab index
                    { position: Int ->
                        val data = this@HairFunction.adapter.data
                        if (position >= data.size) {
                            data.lastIndex.coerceAtLeast(0)
                        } else if (position >= 0 && data.size != 0) {
                            tabs.indexOf(data[position].tab)
                        } else {
                            -1
                        }
                    }
                )
                // The connector listens to both widgets, so either side can drive the other.
                connector.tabLayout.addOnTabSelectedListener(connector)
                connector.recyclerView.addOnScrollListener(connector)
            }
        }

        pasteLayout = PasteLayout(context).apply {
            backgroundView = bgImageView
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        rootView = functionBinding.value.root
    }

    override fun onBack(): Boolean {
        // While a rewarded unlock is showing, back is consumed and the dialog is left open. While
        // only an unlock is in progress, the dialog is dismissed and back is still consumed.
        val forceShowing = UnlockDialogState.rewarded
        if (forceShowing || UnlockDialogState.unlocking) {
            if (!forceShowing) {
                UnlockDialogState.dialog?.dismiss()
            }
            return true
        }
        // Set by showNoFaceDialog and cleared once that dialog shows, when the function closes.
        return noFaceDetected
    }

    override fun hideAfterDelay(commitSrc: Int?) {
        // The entrance marker is updated before the base class runs its closing sequence.
        EntranceStats.currentEntrance = 5
        super.hideAfterDelay(commitSrc)
    }

    override val lowerView: View? get() = rootView
    override val fadeView: View? get() = pasteLayout
    override val upperView: View? get() = spacerView

    override fun onEnter() {
        // The skeleton covers the list until updateFiltersData's response calls hideSkeleton.
        showSkeleton(
            functionBinding.value.rvFilterContainer,
            adapter,
            HairAdapter.HairDecoration,
            R.color.skeleton_181022
        )
        updateFiltersData()
        updatePreview()
    }

    override fun onPause() {
        // Unregisters this from FunctionArgs so argument changes stop reaching it while paused.
        FunctionArgs.removeListener(this)
        EntranceStats.logEditView(3)
    }

    override fun createTransition(transitionOwner: SkeletonTransition?): Animator {
        return buildTransition(transitionOwner, isFastLowerOut = false)
    }

    override fun onDestroy() {
        // Clears adapter and local selection so a reused adapter starts with nothing chosen.
        adapter.downloadingItem = null
        adapter.setSelectedItem(null)
        selectedItem = null
    }

    override fun onShow() {
        functionBinding.value.rvFilterContainer.scrollToPosition(0)
    }

    override fun onTransitionOut(transitionOwner: SkeletonTransition?) {
        GestureController.wrappers.clear()
    }

    private fun updateFiltersData() {
        // Only the first info whose id matches the hair function supplies tabs; with no match,
        // tabs stays empty and the tab bar is cleared.
        requestFunctionInfos(context) { bean ->
            val tempTabs = bean.data?.infos?.filter {
                it.id == FunctionIds.hairFunctionId
            }
            tabs.clear()
            if (!tempTabs.isNullOrEmpty()) {
                tabs += tempTabs[0].tabInfos
            }
            refreshTab()

            // This uses the gender at response time, which may still be the default if detection
            // hasn't finished; getFaceFeatures posts its own selection later.
            val tabIndex = findGenderTabIndex()
            // Selection is posted 500 ms later rather than done at once; getTabAt returns null for
            // an out-of-range index and then nothing is selected.
            MainThreadKit.postDelayed({
                functionBinding.value.tlFilterTabs.getTabAt(tabIndex)?.select()
            }, 500L)
            hideSkeleton()

            // The adapter is re-bound after the tab bar is rebuilt, so both see the same tabs
            // list.
            adapter.bindTabs(tabs)
        }
    }

    private fun refreshTab() {
        functionBinding.value.tlFilterTabs.apply {
            removeAllTabs()
            if (tabs.isNotEmpty()) {
                tabs.forEach {
                    val label = it.name
                    val color = Color.parseColor("#5F5B64")
                    // Converts 1 dp and 15 dp to pixels; at a display density of 3, lineWidth is 3
                    // px and padding is 45 px.
                    val lineWidth =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            appResources().displayMetrics,
                        ).toInt()
                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15f,
                        appResources().displayMetrics
                    ).toInt()
                    val tab = newTab()
                    val textView = TextView(context).apply {
                        text = label
                        gravity = Gravity.CENTER
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        setTextColor(color)
                        setPadding(padding, lineWidth, padding, 0)
                        setLines(1)
                    }
                    tab.customView = textView
                    (textView.parent as? ViewGroup)?.let { parent ->
                        parent.setPadding(0, 0, 0, 0)
                        parent.background = null
                    }
                    addTab(tab)
                }
            }
        }
    }

    private fun updatePreview() {
        // The block runs with the "ArgsPicture" resource as receiver, which supplies image.path
        // here and updatePath in saveBitmap.
        FunctionArgs.getResourceNotNull("ArgsPicture") {
            val path = image.path
            this@HairFunction.srcPath = path
            Glide.with(bgImageView).asBitmap().load(path).into(BitmapTarget(bgImageView) { image: Bitmap ->
                this@HairFunction.density = image.density
            })
            getFaceFeatures(path)
        }
    }

    private fun getFaceFeatures(srcPath: String) {
        // Compression, decoding and detection run off the main thread; every dialog and tab change
        // is moved back to the main thread.
        attachView.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val compressedImage = try {
                // Detection works on a compressed copy, so imageSize and facePoints are in that
                // copy's pixels, not the original's.
                val compressedFile = Compressor.compress(attachView.context, File(srcPath))
                BitmapFactory.decodeFile(compressedFile.toString())
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showNoFaceDialog(attachView.context.getString(R.string.DC_SpecialEffects_scanFaceError))
                }
                return@launch
            }
            // check throws IllegalStateException when FaceAppUtil is not initialised; the
            // exception is not caught here.
            synchronized(FaceAppUtil::class.java) {
                check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
            }
            val faceUtil = FaceAppUtil.instance!!
            val features = faceUtil.getFaceFeatures(compressedImage)
            // With no face, gender, size and points keep their previous values, and the dialog
            // closes the function as it shows.
            if (features == null || features.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoFaceDialog(attachView.context.getString(R.string.DC_SpecialEffects_scanFaceError))
                }
                return@launch
            }
            // Only the first detected face sets gender.
            val gender = features[0].gender
            val size = Size(compressedImage.width, compressedImage.height)
            synchronized(FaceAppUtil::class.java) {
                check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
            }
            val landmarkUtil = FaceAppUtil.instance!!
            var points: Array<PointF>? = null
            // A landmark failure is only logged; points stays null, so later hairstyle picks are
            // not placed.
            try {
                if (landmarkUtil.isInitSuccess()) {
                    val faces = LandmarkDetector.detect(compressedImage)
                    if (faces.isNotEmpty()) {
                        val landmarks = faces[0].points
                        // Two points are built from the coordinate pairs at indices 0/1 and 64/65
                        // of the first face's flat landmark array.
                        points = arrayOf(
                            PointF(landmarks[0], landmarks[1]),
                            PointF(landmarks[64], landmarks[65])
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // These fields are written from the IO coroutine and read later by the adapter
            // callback on the main thread.
            this@HairFunction.gender = gender
            imageSize = size
            facePoints = points
            // With exactly one face the gender tab is chosen; with several faces the first tab is.
            val tabIndex = if (features.size <= 1) findGenderTabIndex() else 0
            MainThreadKit.postDelayed({
                functionBinding.value.tlFilterTabs.getTabAt(tabIndex)?.select()
            }, 500L)
        }
    }

    private fun findGenderTabIndex(): Int {
        // Maps the gender's ordinal to a configured tab id; any other ordinal gives -1, which
        // matches no tab.
        val tabId = when (gender.ordinal) {
            0 -> FunctionIds.hairTabIdOfFirstGender
            1 -> FunctionIds.hairTabIdOfSecondGender
            else -> -1L
        }
        var tabIndex = tabs.indexOfFirst { it.id == tabId }
        // An unmatched id or an empty tab list falls back to index 0.
        if (tabIndex < 0) {
            tabIndex = 0
        }
        return tabIndex
    }

    fun onSaveClicked() {
        // With nothing pasted, the untouched source path becomes the result and no file is
        // written.
        if (pasteLayout.getPasteViewCount() <= 0) {
            FunctionArgs.putArg("ArgsLastResult", srcPath)
            hideAfterDelay()
        } else {
            setLoading(attachView, true)
            // Capture uses the drawable's bounds, so the output matches the loaded picture's size
            // rather than the on-screen view size.
            val bounds = bgImageView.drawable.bounds
            val bitmap = pasteLayout.captureScaledBitmap(bounds.width(), bounds.height(), density)
            saveBitmap(bitmap)
        }
        // The save statistic is sent on both paths, but only when an item was selected.
        selectedItem?.let { data ->
            StatisticsHelper.upload(
                Keys104.PicEditHairstyle.t000_hairstyle_save.name,
                resultType = "1",
                tabId = data.resource.categoryId.toString(),
                cardId = cardIdText,
                resourceId = data.resource.id.toString()
            )
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // A fresh scope is used rather than the lifecycle scope, so the write is not cancelled
        // with the lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // The millisecond timestamp gives each save its own temp file name.
            val fileName = "Hair_" + System.currentTimeMillis() + ".png"
            val filePath = EditorResources.getTempFilePath(fileName)
            val file = File(filePath)
            try {
                // A failed create is only logged; if the file can't be opened, the stream step
                // below fails and ends the save.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(file)
                // A false return from compress is turned into an exception so it takes the same
                // cleanup path as other write errors.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw IOException("Bitmap compress failed")
                }
                stream.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    setLoading(attachView, false)
                }
                return@launch
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Both the last result and the picture resource now point at the new file, so later
            // steps see the hairstyle baked in.
            FunctionArgs.putArg("ArgsLastResult", filePath)
            FunctionArgs.getResourceNotNull("ArgsPicture") {
                updatePath(filePath)
            }
            withContext(Dispatchers.Main) {
                // Paste views are removed and the flattened bitmap becomes the background, so the
                // merged image stays on screen while the step closes with commit code 2.
                pasteLayout.removeAllPasteViews()
                bgImageView.setImageBitmap(bitmap)
                setLoading(attachView, false)
                hideAfterDelay(2)
            }
        }
    }

    private fun showNoFaceDialog(message: String) {
        // Set before showing, so back is swallowed until the dialog's show action clears it and
        // closes the step.
        noFaceDetected = true
        CommonConfirmDialog.show(
            context = context,
            contentLayoutId = R.layout.dialog_no_face_confirm,
            content = message,
            showAction = {
                noFaceDetected = false
                hideAfterDelay()
            }
        )
    }

    /**
     * Reading value keeps the binding from the single lazy instance that init already created.
     */
    fun getFunctionBinding(): LayoutEditHairFunctionBinding = functionBinding.value

    companion object {
        /** Confirm: the chosen hairstyle (or the untouched picture) is saved. */
        @JvmStatic
        fun confirmSelection(function: HairFunction) {
            // Delegates to onSaveClicked, so both entry points share the same save and statistics
            // path.
            function.onSaveClicked()
        }
    }
}
