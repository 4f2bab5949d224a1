/*
 * Reveals the video container and the first frame (by making the container opaque and hiding the
 * first frame) when a painting animation ends. It also fades in the save button over 200 ms.
 */
package app.painting

import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import com.cs.bd.jaltanor.func.painting.PaintingActivity

class PaintingAnimationListener(val activity: PaintingActivity) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.videoContainer.alpha = 1f
        activity.binding.tvSave.animate().setInterpolator(AccelerateInterpolator()).alpha(1f).duration = 200
        activity.binding.frameFirst.alpha = 0f
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
