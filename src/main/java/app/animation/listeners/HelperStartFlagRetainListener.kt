package app.animation.listeners

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.cs.bd.jaltanor.func.editor.core.util.AnimateHelper

/**
 * 动画开始时调用 AnimateHelper.attachView
 * 
 * @param helper 动画辅助类实例
 * @param view 传给 attachView 的视图
 * @param group 传给 attachView 的父容器
 * @param pair 传给 attachView 的标志
 */
class HelperStartFlagRetainListener(
    private val helper: AnimateHelper,
    private val view: View,
    private val group: ViewGroup,
    private val pair: Boolean ) : Animator.AnimatorListener {
    
    /**
     * Same behaviour as HelperStartFlagListener: attachView each time the animation starts, with
     * the pair fixed at construction.
     */
    override fun onAnimationStart(animator: Animator ) {
        helper.attachView(view, group, pair)
    }
    
    override fun onAnimationEnd(animator: Animator ) {}
    
    override fun onAnimationCancel(animator: Animator ) {}
    
    override fun onAnimationRepeat(animator: Animator ) {}
}
