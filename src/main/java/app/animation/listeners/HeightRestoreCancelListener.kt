/*
 * Snaps a layout height to a fixed value when an animation is cancelled. Start, end and repeat
 * events do nothing.
 */
package app.animation.listeners

import android.animation.Animator
import android.view.ViewGroup

/**
 * 高度恢复动画取消监听器
 * 
 * 功能：
 * 1. 监听动画取消事件
 * 2. 取消时直接设置目标高度
 * 3. 请求容器重新布局
 * 
 * @param layoutParams 需要恢复高度的布局参数
 * @param height 目标高度
 * @param container 父容器（用于请求重新布局）
 */
class HeightRestoreCancelListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val height: Int,
    private val container: ViewGroup ) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animator: Animator ) {}
    
    override fun onAnimationEnd(animator: Animator ) {}
    
    override fun onAnimationCancel(animator: Animator ) {
        layoutParams.height = height
        // Writing the height alone re-measures nothing, so requestLayout makes the container apply
        // it on the next layout pass.
        container.requestLayout()
    }
    
    override fun onAnimationRepeat(animator: Animator ) {}
}
