/*
 * Hides the camera fragment's preview image view once the animator it listens to ends; the start,
 * repeat and cancel callbacks do nothing.
 */
package camera.callbacks

import android.animation.Animator
import app.ui.util.setGone
import com.cs.bd.jaltanor.func.camera.AppCameraFragment

/**
 * func 104 动画结束后隐藏预览图
 */
class DisplayAnimatorListener(val fragment: AppCameraFragment): Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.ivDisplay.setGone(true)
    }
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
