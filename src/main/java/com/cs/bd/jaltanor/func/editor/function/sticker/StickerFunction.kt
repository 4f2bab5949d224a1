/*
 * A sticker editing screen: it shows the current picture from the "ArgsPicture" history as the
 * background of a PasteLayout, and lets the user paste downloaded sticker images on top of it.
 * onEnter loads the sticker tabs from the function infos whose id is STICKER_FUNCTION_ID, builds a
 * TabLayout from them, and hands the same list to a horizontal, paged RecyclerView, with
 * RecyclerTabConnector linking the two. Tapping an item stores selectedItem and registers its
 * resource in GestureController.wrappers; onSelected then adds the image as a paste view.
 * saveSticker captures the composite, writes a PNG off the main thread, pushes the file path into
 * the history and resets the screen. onTransitionOut clears the wrappers and onDestroy drops the
 * selection.
 */
package com.cs.bd.jaltanor.func.editor.function.sticker

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncResourceInfoWrapper
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.databinding.LayoutEditStickerFunctionBinding
import com.cs.bd.jaltanor.func.editor.core.util.RecyclerTabConnector
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.FileKit
import com.cs.bd.jaltanor.widget.AutoImageView
import com.cs.bd.jaltanor.widget.pasteview.PasteLayout
import com.google.android.material.tabs.TabLayout
import com.jaltanor.editor.R

import app.alliance.usage.CommonUtils
import app.gesture.GestureController
import ads.interstitial.UnlockDialogState
import app.jaltanor.core.business.config.AppSettings
import app.editor.navigation.EditorResources
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import app.editor.share.EntranceStats
import app.editor.sticker.click.StickerAdClickListener
import app.editor.sticker.click.StickerNotSaveClickListener
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import app.image.glide.BitmapViewTarget
import app.stats.StatsLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 贴纸功能界面
 */
class StickerFunction(attachView: AttachView, val cardItem: CardItemInfo?) : SkeletonTransition(attachView),
    NavigationManager.NavigationBackListener {
    /**
     * This is the shared tab list, filled in onEnter. Tab positions index into it and the adapter
     * receives it. It is declared before adapter, so it is already initialised when setList(tabs)
     * runs below, when it is still empty.
     */
    val tabs: MutableList<FuncTabInfo> = mutableListOf()

    /**
     * The click callback records the item used by the add and save events. It registers the
     * resource under its id as an Int, with the flag set to true.
     */
    val adapter = StickerAdapter(cardItem) { _, data ->
        selectedItem = data
        EntranceStats.logEditClick(4)

        // 绑定资源
        GestureController.wrappers[data.resource.id.toInt()] = FuncResourceInfoWrapper(data.resource, true)

        // 埋点-选中一个贴纸
        StatsLogger.statisticsEvent95(Keys104.PicEditSticker.c000_sticker_choose.name,
            entrance = data.resource.tabId.toString(), secondModule = cardId, moduleId = data.resource.id.toString())
    }.apply {
        setList(tabs)
        // The sticker file is the first .jpg or .png in the completed download directory for
        // zipUrl. If nothing has been downloaded, or no such file exists, path is null and nothing
        // is pasted, but the success event below is still logged whenever selectedItem is set.
        onSelected = { data ->
            val container = pasteLayout
            val path = DownloadCenter.getCompletedPath(data.source.zipUrl)?.let { dir ->
                FileKit.findFileBySuffixes(dir, ".jpg", ".png")
            }?.absolutePath
            if (path != null) {
                val view = ImageView(container.context)
                // SIZE_ORIGINAL loads the full pixel size instead of waiting for the new,
                // unmeasured view to get a size.
                Glide.with(view).load(path).override(Target.SIZE_ORIGINAL).into(view)
                // 未设置布局参数时默认居中包裹内容
                val params = view.layoutParams ?: FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
                container.addPasteView(view, params, true, id = data.source.id.toInt())
            }

            // 埋点-贴纸添加成功
            this@StickerFunction.selectedItem?.run {
                StatsLogger.statisticsEvent95(Keys104.PicEditSticker.t000_sticker_add_success.name,
                    entrance = resource.tabId.toString(), secondModule = cardId, moduleId = resource.id.toString())
            }
        }
    }

    /**
     * The drawable bounds of this view set the capture size in saveSticker.
     */
    val bgImageView = AutoImageView(context).apply {
        adjustViewBounds = true
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The first access is rootLayout's initialiser during construction. adapter is declared above,
     * so it is already assigned when the RecyclerView takes it here.
     */
    val binding by lazy {
        LayoutEditStickerFunctionBinding.inflate(inflater, lowerContainer, false).apply {
            ivClose.setOnClickListener(StickerNotSaveClickListener(this@StickerFunction))

            ivConfig.setOnClickListener(StickerAdClickListener(this@StickerFunction, attachView))
            // Each tab's custom view is the TextView built in onEnter, so these casts hold for
            // tabs created there.
            tlFilterTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.customView as TextView).setTextColor(EditorResources.white)

                    // 埋点-贴纸分类栏被点击
                    val groupId = tabs[tab.position].id
                    StatsLogger.statisticsEvent95(Keys104.PicEditSticker.c000_sticker_kind.name,
                        entrance = groupId.toString())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as TextView).setTextColor(EditorResources.gray)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // PagerSnapHelper makes the list settle on one page at a time. The connector is
            // registered both as a tab listener and as a scroll listener, so it sees changes from
            // either side.
            rvFilterContainer.run rv@{
                adapter = this@StickerFunction.adapter
                layoutManager = LinearLayoutManager(this@rv.context, LinearLayoutManager.HORIZONTAL, false)
                PagerSnapHelper().attachToRecyclerView(this@rv)
                RecyclerTabConnector(tlFilterTabs, rvFilterContainer, null, null).run {
                    tabLayout.addOnTabSelectedListener(this@run)
                    recyclerView.addOnScrollListener(this@run)
                }
            }
        }
    }

    /**
     * This is the upper view, a full-width strip defaultPadding high.
     */
    val spacerView = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultPadding)
    }

    /**
     * This is the fade view and the paste target. It fills its parent and draws bgImageView behind
     * the stickers.
     */
    val pasteLayout = PasteLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        backgroundView = bgImageView
    }

    val rootLayout: ConstraintLayout = binding.root

    var selectedItem: StickerAdapter.ItemData? = null

    /**
     * This is set once the background bitmap loads; until then it is null when passed to
     * captureScaledBitmap.
     */
    var bitmapDensity: Int? = null

    override val lowerView: View? get() = rootLayout
    override val fadeView: View? get() = pasteLayout
    override val upperView: View? get() = spacerView

    /**
     * The background loads from the tail of the history while the skeleton covers the list until
     * the function infos arrive.
     */
    override fun onEnter() {
        NavigationManager.getResourceNotNull<FilterHistory>("ArgsPicture") {
            Glide.with(bgImageView).asBitmap().load(tail.path).into(BitmapViewTarget(bgImageView) {
                bitmapDensity = it.density
            })
        }
        showSkeleton(binding.rvFilterContainer, adapter, StickerAdapter.StickerDecoration,
            R.color.skeleton_181022)
        CommonUtils.loadFunctionInfos(context) { bean ->
            with(bean.data?.getFuncs()?.filter { value -> value.id == AppSettings.STICKER_FUNCTION_ID }) {
                tabs.clear()
                if (this != null && isNotEmpty()) {
                    tabs.addAll(this[0].tabs)
                }
                binding.tlFilterTabs.run {
                    removeAllTabs()

                    val tabTextColor = Color.parseColor("#5F5B64")
                    // These are pixel sizes for the current density; at density 3.0, 1dp is 3px
                    // and 15dp is 45px.
                    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                        CommonUtils.resources2.getDisplayMetrics()).toInt()
                    val dp15 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                        CommonUtils.resources2.getDisplayMetrics()).toInt()

                    tabs.forEach { item ->
                        newTab().apply {
                            customView = TextView(context).apply {
                                text = item.name
                                gravity = Gravity.CENTER
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                                setTextColor(tabTextColor)
                                setPadding(dp15, padding, dp15, 0)
                                setLines(1)
                            }
                            (customView?.parent as? ViewGroup)?.run {
                                setPadding(0, 0, 0, 0)
                                background = null
                            }
                        }.run {
                            addTab(this)
                        }
                    }
                }
                // The skeleton is removed before the real list is set, so the adapter stops
                // showing placeholders only once the tabs are ready.
                hideSkeleton()
                adapter.setList(tabs)
            }
        }
    }

    override fun createTransition(transition: SkeletonTransition?): Animator {
        return buildTransition(transition, isFastLowerOut = false)
    }

    override fun onTransitionOut(transition: SkeletonTransition?) {
        // 解绑所有资源
        GestureController.wrappers.clear()
    }

    /**
     * While the unlock dialog state is rewarded or unlocking, back is consumed. The dialog is
     * dismissed only when unlocking has not yet been rewarded; in every other case the back press
     * passes on.
     */
    override fun onBack(): Boolean {
        if (UnlockDialogState.rewarded || UnlockDialogState.unlocking) {
            if (!UnlockDialogState.rewarded) UnlockDialogState.dialog?.dismiss()
            return true
        } else {
            return false
        }
    }

    override fun hideAfterDelay(delay: Int?) {
        // The entrance marker is set before the base class hides the screen.
        EntranceStats.currentEntrance = 6
        // 入口标记文本，结果未使用
        "[标记] " + StringBuilder().append("Entrance[").append("贴纸页返回").append(']').toString()
        super.hideAfterDelay(delay)
    }

    override fun onShow() {
        binding.rvFilterContainer.scrollToPosition(0)
    }

    /**
     * Each pause re-registers this screen as the back listener and logs a view event.
     */
    override fun onPause() {
        NavigationManager.setBackListener(this)
        EntranceStats.logEditView(4)
    }

    /**
     * Falls back to "1" when cardItem or its topModuleId is null.
     */
    val cardId: String get() = cardItem?.topModuleId?.toString() ?: "1"

    /**
     * Both the adapter's selection and this screen's selection are cleared, so a later save logs
     * no stale item.
     */
    override fun onDestroy() {
        adapter.selectedItem = null
        selectedItem = null
    }

    companion object {
        /**
         * This is computed once, when the class loads; at density 2.0, 20dp becomes 40px.
         */
        val defaultPadding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
            CommonUtils.resources2.displayMetrics).toInt()

        @JvmStatic
        fun saveSticker(function: StickerFunction) {
            // With nothing pasted, the screen just hides and no file is written.
            if (function.pasteLayout.getPasteViewCount() <= 0) {
                function.hideAfterDelay()
            } else {
                CommonUtils.setViewVisible(function.attachView, true)
                // The capture runs on the calling thread, using the background drawable's bounds
                // and the density recorded in onEnter.
                val bitmap = function.pasteLayout.captureScaledBitmap(
                    function.bgImageView.drawable.bounds.width(),
                    function.bgImageView.drawable.bounds.height(), function.bitmapDensity)
                GlobalScope.launch {
                    // A millisecond timestamp keeps each temporary file name distinct between
                    // saves.
                    val name = "Sticker_" + System.currentTimeMillis() + ".png"
                    val path = EditorResources.getTempFilePath(name)
                    val file = File(path)
                    try {
                        // A failure here is only printed; opening the stream below then fails as
                        // well, leaving saved false.
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    var stream: FileOutputStream? = null
                    var saved = false
                    try {
                        stream = FileOutputStream(file)
                        val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                        // saved becomes true only if compress reports success; a failure on close
                        // resets it in the finally block.
                        saved = written
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            stream?.close()
                        } catch (e: IOException) {
                            saved = false
                            e.printStackTrace()
                        }
                    }
                    // Without a complete file nothing is pushed and the screen stays open.
                    if (!saved) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.setViewVisible(function.attachView, false)
                        }
                        return@launch
                    }
                    // The new file becomes the next history entry. Then, on the main thread, the
                    // paste views are removed and the composite bitmap becomes the background, so
                    // the result stays visible while the screen hides.
                    NavigationManager.getResourceNotNull<FilterHistory>("ArgsPicture") {
                        push(path)
                    }
                    withContext(Dispatchers.Main) {
                        CommonUtils.setViewVisible(function.attachView, false)
                        function.pasteLayout.removeAllPasteViews()
                        function.bgImageView.setImageBitmap(bitmap)
                        function.hideAfterDelay(2)
                    }
                }
            }

            // 埋点-保存贴纸
            function.selectedItem?.run {
                StatsLogger.statisticsEvent95(Keys104.PicEditSticker.t000_sticker_save.name, "1",
                    entrance = resource.tabId.toString(), secondModule = function.cardId, moduleId = resource.id.toString())
            }
        }
    }
}
