package app.animation.listeners

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.cs.bd.jaltanor.func.editor.core.util.AnimateHelper

/**
 * 动画开始时调用 AnimateHelper.detachView
 * 
 * @param helper 动画辅助类实例
 * @param view 传给 detachView 的视图
 * @param group 传给 detachView 的父容器
 */
class HelperStartListener(private val helper: AnimateHelper, private val view: View, private val group: ViewGroup ) : Animator.AnimatorListener {

    /**
     * Runs each time the animation starts; nothing in this listener undoes the detach on end or
     * cancel.
     */
    override fun onAnimationStart(animator: Animator ) {
        helper.detachView(view, group)
    }

    override fun onAnimationEnd(animator: Animator ) {}

    override fun onAnimationCancel(animator: Animator ) {}

    override fun onAnimationRepeat(animator: Animator ) {}
}
