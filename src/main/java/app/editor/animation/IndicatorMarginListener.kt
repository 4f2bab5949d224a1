/*
 * Slides an indicator image sideways by copying each frame of an integer animation into its left
 * margin.
 */
package app.editor.animation

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView

internal class IndicatorMarginListener(
    private val params: FrameLayout.LayoutParams,
    private val indicator: ImageView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes the animator was built from integer values; a float animator would
        // throw here.
        val value = animation.animatedValue as Int
        params.leftMargin = value
        // Reassigning layoutParams makes the view request a new layout, which is what moves it on
        // screen.
        indicator.layoutParams = params
    }
}
