package app.animation.listeners

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.cs.bd.jaltanor.func.editor.core.util.AnimateHelper

/**
 * 动画取消时调用 AnimateHelper.detachView
 * 
 * @param helper 动画辅助类实例
 * @param view 传给 detachView 的视图
 * @param group 传给 detachView 的父容器
 */
class HelperCancelThirdListener(
    private val helper: AnimateHelper,
    private val view: View,
    private val group: ViewGroup ) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animator: Animator ) {}
    
    override fun onAnimationEnd(animator: Animator ) {}
    
    /**
     * Same behaviour as HelperCancelListener: detachView only on cancel; the following
     * onAnimationEnd does nothing here.
     */
    override fun onAnimationCancel(animator: Animator ) {
        helper.detachView(view, group)
    }
    
    override fun onAnimationRepeat(animator: Animator ) {}
}
