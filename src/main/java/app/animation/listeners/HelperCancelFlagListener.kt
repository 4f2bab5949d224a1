package app.animation.listeners

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.cs.bd.jaltanor.func.editor.core.util.AnimateHelper

/**
 * 动画取消时调用 AnimateHelper.attachView
 * 
 * @param helper 动画辅助类实例
 * @param view 传给 attachView 的视图
 * @param group 传给 attachView 的父容器
 * @param pair 传给 attachView 的标志
 */
class HelperCancelFlagListener(
    private val helper: AnimateHelper,
    private val view: View,
    private val group: ViewGroup,
    private val pair: Boolean ) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animator: Animator ) {}
    
    override fun onAnimationEnd(animator: Animator ) {}
    
    /**
     * Runs only on cancel; pair is fixed at construction, so every call passes the same flag.
     */
    override fun onAnimationCancel(animator: Animator ) {
        helper.attachView(view, group, pair)
    }
    
    override fun onAnimationRepeat(animator: Animator ) {}
}
