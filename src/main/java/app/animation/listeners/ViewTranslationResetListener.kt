/*
 * Clears a view's vertical offset to 0 once an animation ends, so the view sits back at its
 * laid-out position.
 */
package app.animation.listeners

import android.animation.Animator
import android.view.View

/**
 * 视图平移重置动画监听器
 * 
 * 动画结束时将视图的 translationY 重置为 0。
 * 
 * @param view 需要重置平移的视图
 */
class ViewTranslationResetListener(
    private val view: View ) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animator: Animator ) {}
    
    override fun onAnimationEnd(animator: Animator ) {
        // This also runs after a cancel, because Android ends cancelled animators too.
        view.translationY = 0f
    }
    
    override fun onAnimationCancel(animator: Animator ) {}
    
    override fun onAnimationRepeat(animator: Animator ) {}
}
