/*
 * A one-shot pre-draw listener on the detail container. It places the container at the screen
 * position and size recorded in fragment.viewAttr, then animates it to its laid-out place. While
 * it does, it fades in the controls and blacks out the background. If the player already has a
 * data source, the listener hands it the video container. Otherwise it resets the player, loads
 * the card image as a cover and posts HideLoadFailRunnable.
 */
package app.video.detail.animation

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import app.logging.Logger2 as Logger
import app.ui.util.setGone
import com.cs.bd.jaltanor.func.home.ui.fragment.VideoDetailFragment
import com.bumptech.glide.Glide

class VideoDetailPreDrawListener(
    val fragment: VideoDetailFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {

        val binding = fragment.binding

        // Remove listener so it is only called once
        binding.containerLayout.viewTreeObserver.removeOnPreDrawListener(this)

        // Fetch target view location
        val location = IntArray(2)
        // This runs after layout, so the on-screen location and the measured sizes used below are
        // already final.
        binding.containerLayout.getLocationOnScreen(location)

        // Set translate
        binding.containerLayout.translationY = fragment.viewAttr.y.toFloat() - location[1]

        // The starting scale is the recorded size over the measured size. For example, a width of
        // 360 against a measuredWidth of 1080 gives scaleX 0.333, which animates back to 1.
        binding.containerLayout.scaleX = fragment.viewAttr.width.toFloat() / binding.containerLayout.measuredWidth.toFloat()
        binding.containerLayout.scaleY = fragment.viewAttr.height.toFloat() / binding.containerLayout.measuredHeight.toFloat()

        binding.back.animate().alpha(1f).setDuration(550)
        binding.tvTitle.animate().alpha(1f).setDuration(550)
        binding.shareButton.animate().alpha(1f).setDuration(250)
        binding.tvApply.animate().alpha(1f).setDuration(250)
        binding.containerLayout.animate().setInterpolator(AccelerateInterpolator()).translationY(0f).setDuration(550)
        // Both calls return the container's single ViewPropertyAnimator, so the translation and
        // the scale run together over 550 ms.
        binding.containerLayout.animate().setInterpolator(AccelerateInterpolator()).scaleX(1f).scaleY(1f).setDuration(550)
        // ArgbEvaluator blends each colour channel, so the fade goes from transparent to opaque
        // black instead of stepping through raw int values.
        ObjectAnimator.ofInt(binding.contentLayout, "backgroundColor", Color.parseColor("#00000000"), Color.parseColor("#ff000000")).apply {
            setEvaluator(ArgbEvaluator())
            duration = 550
            start()
        }

        // Play video if possible
        Logger.e("AAAAAA") { "hasVideoUri:${fragment.player?.dataSource?.uri}" }
        val uri = fragment.player?.dataSource?.uri
        if (uri != null) {
            binding.imageVideoCover.setGone(true)
            binding.rlLoadFail.setGone(true)
            fragment.player?.attachContainer(binding.videoDetailContainer, null)
        } else {
            fragment.player?.reset()
            Glide.with(fragment.requireContext())
                .load(fragment.cardInfo?.imageUrl)
                .into(binding.imageVideoCover)
            // 650 ms leaves room for the 550 ms animations to finish first.
            fragment.handler.postDelayed(HideLoadFailRunnable(fragment), 650)
        }

        // Returning true lets the current frame draw with the starting transforms applied.
        return true
    }
}
