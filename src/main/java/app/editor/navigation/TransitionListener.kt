/*
 * Completes an animated goBack once its animation ends: the screen returned to gets onPause, then
 * the screen left gets onShow and onTransitionOut with the one returned to.
 */
package app.editor.navigation

import android.animation.Animator
import app.editor.task.SkeletonTransition

class TransitionListener(
    private val current: SkeletonTransition,
    private val previous: SkeletonTransition
) : Animator.AnimatorListener {


    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        current.onPause()
        previous.onShow()
        previous.onTransitionOut(current)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
