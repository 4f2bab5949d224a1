/*
 * Runs a callback once, on the first frame whose animated fraction passes 0.5. Because pending is
 * never reset, the callback does not repeat on restarts.
 */
package com.cs.bd.jaltanor.func.editor.core.util

import android.animation.ValueAnimator

/**
 * 监听动画进度，到 50% 时执行一次回调
 *
 */
internal class HalfwayCallbackListener(
        callback: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    private var pending = true
    private val callback = callback

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (pending && animation.animatedFraction > 0.5f) {
            pending = false
            callback()
        }
    }
}
