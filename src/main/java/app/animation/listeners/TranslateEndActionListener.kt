package app.animation.listeners

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.cs.bd.jaltanor.func.editor.core.util.AnimateHelper

/**
 * 平移动画结束操作监听器
 * 
 * 功能：
 * 1. 监听平移动画结束事件
 * 2. 结束时设置最终平移值
 * 3. 调用 AnimateHelper.detachView
 * 
 * @param view 需要操作的视图
 * @param translationY 最终平移值
 * @param helper 动画辅助类实例
 * @param group 传给 detachView 的父容器
 */
class TranslateEndActionListener(
    private val view: View,
    private val translationY: Float,
    private val helper: AnimateHelper,
    private val group: ViewGroup ) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animator: Animator ) {}
    
    override fun onAnimationEnd(animator: Animator ) {
        // Pins the final offset; end also follows a cancel, where the last animated value would
        // otherwise remain.
        view.translationY = translationY
        // The view already holds its final offset when it is passed here.
        helper.detachView(view, group)
    }
    
    override fun onAnimationCancel(animator: Animator ) {}
    
    override fun onAnimationRepeat(animator: Animator ) {}
}
