/*
 * Completes a hide slide. When the animation ends, it sets the view to the final offset and then
 * removes the view from the container through AnimateHelper.detachView, which only acts while the
 * view is still in that container. A cancelled animation is ignored here.
 */
package com.cs.bd.jaltanor.func.editor.core.util

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * 隐藏动画结束后固定位移并移除视图
 *
 */
internal class FinishSlideListener(
        view: View,
        distance: Float,
        helper: AnimateHelper,
        parent: ViewGroup
) : Animator.AnimatorListener {
    private val view = view
    private val distance = distance
    private val helper = helper
    private val parent = parent

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.translationY = distance
        helper.detachView(view, parent)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
