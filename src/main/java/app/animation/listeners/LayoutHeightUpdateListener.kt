package app.animation.listeners

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * 布局高度更新监听器
 * 
 * 功能：
 * 1. 监听属性动画更新
 * 2. 将动画当前的 Int 值写入布局参数的高度
 * 3. 请求容器重新布局
 * 
 * @param layoutParams 需要更新的布局参数
 * @param container 父容器（用于请求重新布局）
 */
class LayoutHeightUpdateListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val container: ViewGroup ) : ValueAnimator.AnimatorUpdateListener {
    
    override fun onAnimationUpdate(animator: ValueAnimator ) {
        // Needs an Int-valued animator, e.g. ValueAnimator.ofInt; a Float value throws
        // ClassCastException.
        val value = animator.animatedValue as Int
        layoutParams.height = value
        // The new height takes effect only after a layout pass.
        container.requestLayout()
    }
}
