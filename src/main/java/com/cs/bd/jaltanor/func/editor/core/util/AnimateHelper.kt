/*
 * Builds the animators that slide a child view into and out of a container, resize the container,
 * or bounce the view. Views are measured against the container's width, or against the screen when
 * the container has no width yet. Show animators add the view to the container when they start and
 * reset its offset when they end. Hide animators slide the view away and detach it when they end
 * or are cancelled. Every create method can return null, so callers must handle that case.
 */
package com.cs.bd.jaltanor.func.editor.core.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import app.animation.listeners.HeightRestoreCancelListener
import app.animation.listeners.HeightRestoreEndListener
import app.animation.listeners.LayoutHeightUpdateListener

/**
 * 负责管理动画相关的类
 *
 */
open class AnimateHelper {

    /**
     * Sets the sign of every offset: UP multiplies by -1 and DOWN by +1.
     */
    enum class Direction {
        UP, DOWN
    }

    /**
     * MATCH_PARENT gives an exact spec of the parent width, falling back to the screen width while
     * the parent is still 0 wide. WRAP_CONTENT uses that same width as an upper bound. Any other
     * value is taken as a pixel size. The width-based bound is used for height values too.
     */
    fun measureSpec(layoutValue: Int, parent: ViewGroup): Int {
        val displayMetrics = parent.context.resources.displayMetrics
        return when (layoutValue) {
            ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(
                    parent.width.takeIf { it != 0 } ?: displayMetrics.widthPixels,
                    MeasureSpec.EXACTLY
            )

            ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(
                    parent.width.takeIf { it != 0 } ?: displayMetrics.widthPixels,
                    MeasureSpec.AT_MOST
            )

            else -> MeasureSpec.makeMeasureSpec(layoutValue, MeasureSpec.EXACTLY)
        }
    }

    /**
     * A null view measures as 0. This case is used for an absent borrowing view. Calling measure
     * overwrites the view's measured size.
     */
    fun measureHeight(view: View?, parent: ViewGroup): Int {
        if (view == null) return 0
        view.layoutParams?.let { lp ->
            val widthSpec = measureSpec(lp.width, parent)
            val heightSpec = measureSpec(lp.height, parent)
            view.measure(widthSpec, heightSpec)
        } ?: let {
            val displayMetrics = view.context.resources.displayMetrics
            view.measure(
                    MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, MeasureSpec.AT_MOST)
            )
        }
        return view.measuredHeight
    }

    /**
     * The offset starts at -(h - parentHeight) + factor*h and ends at 0. For example, with h = 200
     * and a 800 px parent, DOWN starts at 800 and UP starts at 400. Null is returned when view is
     * null.
     */
    open fun createShowAnimator(view: View?, parent: ViewGroup, direction: Direction, isMask: Boolean): Animator? {
        if (view == null) return null
        val factor = if (direction == Direction.UP) -1 else 1
        val cvHeight = measureHeight(view, parent).toFloat()
        val objectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                -(cvHeight - parent.height) + factor * cvHeight,
                0f
        )
        // The view is attached only when the animation starts, so it is not shown at rest before
        // sliding in.
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                attachView(view, parent, isMask)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // On end, the offset is forced back to 0.
        objectAnimator.addListener(
                ResetTranslationListener(
                        view
                )
        )
        return objectAnimator
    }

    /**
     * With isMask, index -1 appends the view so it is drawn above its siblings. Otherwise, index 0
     * puts it beneath them. A view already in this parent is left as is.
     */
    fun attachView(view: View, parent: ViewGroup, isMask: Boolean) {
        if (view.parent == null) {
            parent.addView(view, if (isMask) -1 else 0)
            return
        }
        // The view is removed from its old parent first, because addView throws when the child
        // already has a parent.
        if (view.parent != parent && view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
            parent.addView(view, if (isMask) -1 else 0)
        }
    }

    /**
     * The view is removed only if it is still in this parent, so a view moved elsewhere is not
     * touched.
     */
    fun detachView(view: View, parent: ViewGroup) {
        if (view.parent == parent) {
            parent.removeView(view)
        }
    }

    /**
     * Null is returned unless the view is currently in this parent. The slide starts from the
     * current translationY so an interrupted show continues from where it is.
     */
    open fun createHideAnimator(
            view: View?, borrowingView: View?, parent: ViewGroup, direction: Direction
    ): Animator? {
        if (view == null || view.parent != parent) return null
        val factor = if (direction == Direction.UP) -1 else 1
        val cvHeight = measureHeight(view, parent).toFloat()
        val borrowingHeight = measureHeight(borrowingView, parent).toFloat()
        // For example, with h = 200, a 300 px borrowing view and an 800 px parent going DOWN, the
        // end offset is 200 + (300 - 800) = -300. A null borrowing view counts as 0 px.
        val distance = factor * cvHeight + (borrowingHeight - parent.height)
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.translationY, distance)
        objectAnimator.addListener(
                FinishSlideListener(
                        view, distance, this,
                        parent
                )
        )
        // FinishSlideListener does nothing on cancel, so this listener provides the detach in that
        // case.
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                detachView(view, parent)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        return objectAnimator
    }

    /**
     * The container's height animates toward the borrowing view's measured height. A null
     * borrowing view gives a target of 0. Null is returned when the container has no layout params
     * or already has that height.
     */
    open fun createHeightAnimator(parent: ViewGroup, borrowingView: View?): Animator? {
        val targetHeight = measureHeight(borrowingView, parent)
        val lp = parent.layoutParams
        val distance = targetHeight - parent.height
        if (lp == null || distance == 0) return null
        // The layout height is captured before animating and handed to both the end listener and
        // the cancel listener.
        val orgHeight = lp.height
        val heightAnimator = ValueAnimator.ofInt(parent.height, targetHeight)
        heightAnimator.addUpdateListener(LayoutHeightUpdateListener(lp, parent))
        heightAnimator.addListener(
                HeightRestoreEndListener(
                        lp,
                        orgHeight,
                        parent
                )
        )
        heightAnimator.addListener(
                HeightRestoreCancelListener(
                        lp,
                        orgHeight,
                        parent
                )
        )
        return heightAnimator
    }

    /**
     * Three keyframes run from the current offset to factor*h and back to 0. Because the middle
     * keyframe sits at fraction 0.5, the callback fires just after the view reaches its far point.
     */
    open fun createBounceAnimator(view: View?, parent: ViewGroup, direction: Direction, callback: (() -> Unit)?): Animator? {
        if (view == null || view.parent != parent) return null
        val factor = if (direction == Direction.UP) -1 else 1
        val cvHeight = measureHeight(view, parent).toFloat()
        val distance = factor * cvHeight
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.translationY, distance, 0f)
        objectAnimator.addListener(ClearTranslationListener(view))
        if (callback != null)  objectAnimator.addUpdateListener(HalfwayCallbackListener(callback))
        return objectAnimator
    }

}
