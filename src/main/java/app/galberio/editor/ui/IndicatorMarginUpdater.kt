/*
 * Updates an animated indicator's left margin on each animation frame, reusing one shared
 * layout-params object.
 */
package app.galberio.editor.ui

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView

class IndicatorMarginUpdater(
    val params: FrameLayout.LayoutParams,
    val indicator: ImageView
) : ValueAnimator.AnimatorUpdateListener {
     override fun onAnimationUpdate(animator: ValueAnimator) {
        params.leftMargin = animator.animatedValue as Int
        // Reassigning layoutParams requests a new layout, so the changed margin appears on screen.
        indicator.layoutParams = params
    }
}
