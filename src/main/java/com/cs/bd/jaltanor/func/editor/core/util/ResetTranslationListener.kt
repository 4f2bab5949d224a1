/*
 * Animator listener that sets a view's translationY to 0 when its animation ends. AnimateHelper
 * adds it to show animators.
 */
package com.cs.bd.jaltanor.func.editor.core.util

import android.animation.Animator
import android.view.View

/**
 * 动画结束后重置移动位移
 *
 */
internal class ResetTranslationListener(view: View) : Animator.AnimatorListener {
    private val view = view
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.translationY = 0f
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
