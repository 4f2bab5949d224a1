/*
 * Animator listener that reacts only to an animation ending, by calling onPause on the wrapped
 * SkeletonTransition; start, cancel and repeat do nothing.
 */
package app.editor.navigation

import android.animation.Animator
import app.editor.task.SkeletonTransition

class EndCallbackListener(private val node: SkeletonTransition) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        node.onPause()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
