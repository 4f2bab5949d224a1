/*
 * Removes itself from EffectFunction's list the first time scrolling goes idle, then starts the
 * download in the holder at position and hides loading.
 */
package com.cs.bd.jaltanor.func.editor.function.effect

import androidx.recyclerview.widget.RecyclerView
import app.editor.task.showLoading

/**
 * 定位到卡片对应的效果后，列表停止滚动时开始该效果的下载并取消loading
 */
class TabScrollListener(private val function: EffectFunction, private val position: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            function.apply {
                attachView.requestWithCallback(false, null) {}
                mFunctionBinding.rvEffectContainer.apply {
                    removeOnScrollListener(this@TabScrollListener)

                    // findViewHolderForLayoutPosition returns null for an item that is not laid
                    // out, so no download starts then.
                    val viewHolder = findViewHolderForLayoutPosition(position)

                    if (viewHolder is EffectAdapter.EffectHolder) {
                        viewHolder.startDownload()
                    }
                }

                showLoading(attachView, false)
            }
        }
    }
}
