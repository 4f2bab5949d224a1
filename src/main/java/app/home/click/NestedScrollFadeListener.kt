/*
 * Once a fade animation ends, hides the nested-scroll screen's floating view and stops its arrow
 * animation.
 */
package app.home.click

import android.animation.Animator
import android.view.View
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity

internal class NestedScrollFadeListener(
    private val holder: HomeNestedScrollActivity.FloatArrowScrollListener
) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        holder.floatView.visibility = View.GONE
        holder.arrowView.cancelAnimation()
    }

    /**
     * Android still calls onAnimationEnd after a cancel, so a cancelled fade also hides the view.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
