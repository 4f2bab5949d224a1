package com.cs.bd.jaltanor.func.editor.function.filters

import android.graphics.Color
import android.opengl.GLSurfaceView
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alliance.usage.CommonUtils
import app.editor.filter.listener.FilterNotSaveClickListener
import app.editor.filter.listener.FilterTouchListener
import app.editor.filter.listener.FilterUnlockClickListener
import app.editor.navigation.EditorResources
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import app.image.glide.BitmapViewTarget
import app.jaltanor.core.business.config.AppSettings
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.databinding.LayoutEditFiltersFunctionBinding
import com.cs.bd.jaltanor.databinding.LayoutEditFiltersPreviewBinding
import com.cs.bd.jaltanor.func.editor.core.util.RecyclerTabConnector
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.google.android.material.tabs.TabLayout
import d.m.a.h.k.render.GPUImageFilter

/**
 * 滤镜页: the picture through the chosen lookup (LUT) filter on a GLSurfaceView; hold the preview
 * to compare with the original; confirm renders the result and pushes it to the "ArgsPicture"
 * history.
 */
class FiltersFunction(attachView: AttachView, private val cardItem: CardItemInfo?) :
    SkeletonTransition(attachView) {

    private val tabs = mutableListOf<FuncTabInfo>()

    @JvmField
    var selectedItem: FiltersAdapter.ItemData? = null

    /** The filter shown on the preview; null while the plain picture shows. */
    @JvmField
    var currentFilter: LookupFilter? = null

    private var filterArgs: LookupFilter.BitmapFilterArgs? = null

    private val adapter = FiltersAdapter(cardItem) { _, data ->
        selectedItem = data
    }.apply {
        listener = object : FiltersAdapter.FilterSelectionListener {
            override fun onSelectionChanged(selected: LookupFilter?) {
                if (selected != null) filterPreview.show(selected)
            }

            override fun onDownloadingChanged(downloading: LookupFilter?) {
            }
        }
    }

    private val glSurfaceView = GLSurfaceView(context)

    private val previewBinding = LayoutEditFiltersPreviewBinding.inflate(inflater, fadeContainer, false).apply {
        filterFrameLayout.addView(glSurfaceView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        root.setOnTouchListener(FilterTouchListener(this@FiltersFunction))
    }

    private val functionBinding = LayoutEditFiltersFunctionBinding.inflate(inflater, lowerContainer, false).apply {
        cancelImageView.setOnClickListener(FilterNotSaveClickListener(this@FiltersFunction))
        confirmImageView.setOnClickListener(FilterUnlockClickListener(this@FiltersFunction, attachView))
        mFilterRecycler.adapter = adapter
        mFilterRecycler.layoutManager = SmartLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.setTextColor(EditorResources.white)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TextView)?.setTextColor(EditorResources.gray)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // A tab maps to its decoration row, a row back to the index of its tab.
        RecyclerTabConnector(mTabLayout, mFilterRecycler,
            { tabPos -> adapter.data.indexOfFirst { it.itemType == 0 && it.tab == tabs.getOrNull(tabPos) } },
            { itemPos -> tabs.indexOf(adapter.data.getOrNull(itemPos)?.tab) }).run {
            tabLayout.addOnTabSelectedListener(this)
            recyclerView.addOnScrollListener(this)
        }
    }

    /** Shows a filter on the preview, or (clear) the plain picture and no selection. */
    inner class FilterPreview {
        fun show(filter: LookupFilter) {
            currentFilter = filter
            filterArgs?.image?.run {
                setFilter(filter.mFilter)
                requestRender()
            }
            updateOriginalAlpha(true)
        }

        fun clear() {
            currentFilter = null
            adapter.setSelectedItem(null)
            filterArgs?.image?.run {
                setFilter(GPUImageFilter())
                requestRender()
            }
            updateOriginalAlpha(false)
        }
    }

    @JvmField
    val filterPreview = FilterPreview()

    override val upperView: View? get() = null
    override val lowerView: View? get() = functionBinding.root
    override val fadeView: View? get() = previewBinding.root

    fun getCardId(): String = cardItem?.topModuleId?.toString() ?: "1"

    /** true hides the original picture so the filtered preview shows; false shows the original. */
    fun updateOriginalAlpha(filtered: Boolean) {
        previewBinding.originalImageView.alpha = if (filtered && currentFilter != null) 0f else 1f
    }

    override fun onEnter() {
        NavigationManager.withParam<FilterHistory>("ArgsPicture") { history ->
            Glide.with(previewBinding.originalImageView).asBitmap().load(history.tail.path)
                .into(BitmapViewTarget(previewBinding.originalImageView) { bitmap ->
                    filterArgs = LookupFilter.BitmapFilterArgs(bitmap, glSurfaceView)
                })
        }
        CommonUtils.loadFunctionInfos(context) { result ->
            tabs.clear()
            result.data?.getFuncs()?.firstOrNull { it.id == AppSettings.FILTER }?.let { tabs.addAll(it.tabs) }
            functionBinding.mTabLayout.run {
                removeAllTabs()
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                    context.resources.displayMetrics).toInt()
                tabs.forEach { item ->
                    addTab(newTab().apply {
                        customView = TextView(context).apply {
                            text = item.name
                            gravity = Gravity.CENTER
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                            setTextColor(Color.parseColor("#5F5B64"))
                            setPadding(padding, 0, padding, 0)
                        }
                    })
                }
            }
            adapter.setTabs(tabs)
        }
    }

    override fun onDestroy() {
        adapter.clearSelection()
        filterArgs?.image?.deleteImage()
        filterArgs = null
    }

    companion object {
        /** Confirm: with no filter shown the page just closes, else the result is saved. */
        @JvmStatic
        fun confirmSelection(function: FiltersFunction) {
            if (function.currentFilter == null || function.selectedItem == null) {
                function.hideAfterDelay(2)
            } else {
                saveFilter(function)
            }
        }

        /**
         * Renders the picture through the current filter offscreen; the result file becomes the
         * newest "ArgsPicture" history entry and the page closes.
         */
        @JvmStatic
        fun saveFilter(function: FiltersFunction) {
            val filter = function.currentFilter
            val args = function.filterArgs
            if (filter == null || args == null) {
                function.hideAfterDelay(2)
                return
            }
            CommonUtils.setViewVisible(function.attachView, true)
            args.callback = { result ->
                CommonUtils.setViewVisible(function.attachView, false)
                result?.let {
                    NavigationManager.withParam<FilterHistory>("ArgsPicture") { history -> history.push(it.path) }
                }
                function.hideAfterDelay(2)
            }
            filter.createResult(args)
        }
    }
}
