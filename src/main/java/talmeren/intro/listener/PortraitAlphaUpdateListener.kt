package talmeren.intro.listener

import android.animation.ValueAnimator
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing1HighRatingBinding

class PortraitAlphaUpdateListener(
    private val binding: ActivityPortraitZeroShotMixing1HighRatingBinding
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be a Float or the cast throws; 0.5 gives alpha 0.35 (35 percent).
        val alpha = (animation.animatedValue as Float) * 70 / 100f
        binding.textView5.setAlpha(alpha)
        binding.textView6.setAlpha(alpha)
        binding.textView7.setAlpha(alpha)
    }
}
