/*
 * Runs the share screen's entry animation once, just before the content layout is first drawn. It
 * moves and scales the content from the position and size stored in fragment.viewAttr back to its
 * own layout, and fades the root background from transparent to black. It shows either the video
 * player or a decoded image depending on shareType, then fades and slides up the share rows and
 * the two bottom buttons. All view animations start by themselves on the next frame; only the
 * background ObjectAnimator is started explicitly.
 */
package app.share.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import app.alliance.usage.CommonUtils
import app.ui.util.setGone
import com.cs.bd.jaltanor.func.share.ShareFragment

class SharePreDrawListener(val fragment: ShareFragment
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val binding = fragment.binding
        // The listener removes itself first, so the animation setup runs on a single pre-draw pass
        // and not on every frame.
        binding.contentLayout.viewTreeObserver.removeOnPreDrawListener(
            this
        )
        // Start the content at the original view's position and size, then animate it into place
        val location =
            IntArray(2)
        binding.contentLayout.getLocationOnScreen(location)
        // This offset makes the layout start where the source view sat: with viewAttr.y at 300 and
        // an on-screen top of 500, translationY is -200 and animates back to 0.
        binding.contentLayout.translationY =
            fragment.viewAttr.y - location[1].toFloat()
        // These are ratios of source size to measured size; for example, a 540-wide source over a
        // 1080-wide layout gives 0.5, which is animated back to 1.
        binding.contentLayout.scaleX =
            fragment.viewAttr.width.toFloat() / binding.contentLayout.measuredWidth
        binding.contentLayout.scaleY =
            fragment.viewAttr.height.toFloat() / binding.contentLayout.measuredHeight
        fragment.setButtonsAlpha(true)
        binding.contentLayout.animate()
            .setInterpolator(AccelerateInterpolator())
            .translationY(
                0.0f
            )
            .setDuration(400.toLong())
        // animate() returns the same animator for a view, so this call adds the scale to the
        // translation above, and both run together for 400 ms.
        binding.contentLayout.animate()
            .setInterpolator(AccelerateInterpolator())
            .scaleX(
                1.0f
            )
            .scaleY(
                1.0f
            )
            .setDuration(400.toLong())
        // ArgbEvaluator is needed because backgroundColor is an int; without it, the packed colour
        // value would be interpolated as a plain number and pass through unrelated colours.
        val objectAnimator = ObjectAnimator.ofInt(
            binding.rootLayout,
            "backgroundColor",
            *intArrayOf(
                Color.parseColor("#00000000"),
                Color.parseColor("#ff000000")
            )
        )
        objectAnimator.setEvaluator(
            ArgbEvaluator()
        )
        objectAnimator.setDuration(400.toLong())
        objectAnimator.start()

        // Only these two exact MIME strings are handled; any other shareType leaves both content
        // views as they were.
        when (fragment.shareType) {
            "video/*" -> {
                val imageSaveContent = binding.imageSaveContent
                imageSaveContent.setGone(true)
                val videoDetailContainer = binding.videoDetailContainer
                videoDetailContainer.setGone(
                    false
                )

                //播放视频
                fragment.player?.play(binding.videoDetailContainer, null)

            }

            "image/*" -> {
                // urlTag is read as a file path; if decoding fails, BitmapFactory returns null and
                // the image view is set to no bitmap.
                val bitmap =
                    BitmapFactory.decodeFile(fragment.urlTag)
                binding.imageSaveContent.setImageBitmap(bitmap)
                binding.imageSaveContent.setGone(
                    false
                )

                binding.videoDetailContainer.setGone(true)
            }
        }
        // Fade in the share rows and slide them up
        binding.facebookShare.animate()
            .alpha(
                1.0f
            )
            .setDuration(800.toLong())
        // Unit 1 is dip, so -65 becomes -130 px at density 2.0; both calls configure this view's
        // one animator, so the interpolator, delay and duration set last apply to the fade and the
        // slide together.
        binding.facebookShare.animate()
            .translationY(
                TypedValue.applyDimension(
                    1,
                    -65.0f,
                    CommonUtils.getResources2().displayMetrics
                )
            )
            .setInterpolator(
                OvershootInterpolator()
            )
            .setDuration(800.toLong())
        binding.instagramShare.animate()
            .alpha(
                1.0f
            )
            .setStartDelay(
                100.toLong()
            )
            .setDuration(800.toLong())
        binding.instagramShare.animate()
            .translationY(
                TypedValue.applyDimension(
                    1,
                    -65.0f,
                    CommonUtils.getResources2().displayMetrics
                )
            )
            .setInterpolator(
                OvershootInterpolator()
            )
            .setStartDelay(
                100.toLong()
            )
            .setDuration(800.toLong())
        binding.tiktokShare.animate()
            .alpha(
                1.0f
            )
            .setStartDelay(
                200.toLong()
            )
            .setDuration(800.toLong())
        binding.tiktokShare.animate()
            .translationY(
                TypedValue.applyDimension(
                    1,
                    -65.0f,
                    CommonUtils.getResources2().displayMetrics
                )
            )
            .setInterpolator(
                OvershootInterpolator()
            )
            .setStartDelay(
                100.toLong()
            )
            .setDuration(800.toLong())
        binding.otherShare.animate()
            .alpha(
                1.0f
            )
            .setStartDelay(
                300.toLong()
            )
            .setDuration(800.toLong())
        binding.otherShare.animate()
            .translationY(
                TypedValue.applyDimension(
                    1,
                    -65.0f,
                    CommonUtils.getResources2().displayMetrics
                )
            )
            .setInterpolator(
                OvershootInterpolator()
            )
            .setStartDelay(
                100.toLong()
            )
            .setDuration(800.toLong())
        // The two bottom buttons rise by 60 dp instead of the 65 dp used for the share rows.
        binding.flChangePic.animate()
            .alpha(
                1.0f
            )
            .setStartDelay(
                100.toLong()
            )
            .setDuration(800.toLong())
        binding.flChangePic.animate()
            .translationY(
                TypedValue.applyDimension(
                    1,
                    -60.0f,
                    CommonUtils.getResources2().displayMetrics
                )
            )
            .setInterpolator(
                OvershootInterpolator()
            )
            .setStartDelay(
                100.toLong()
            )
            .setDuration(800.toLong())
        binding.flShare.animate()
            .alpha(
                1.0f
            )
            .setStartDelay(
                200.toLong()
            )
            .setDuration(800.toLong())
        binding.flShare.animate()
            .translationY(
                TypedValue.applyDimension(
                    1,
                    -60.0f,
                    CommonUtils.getResources2().displayMetrics
                )
            )
            .setInterpolator(
                OvershootInterpolator()
            )
            .setStartDelay(
                200.toLong()
            )
            .setDuration(800.toLong())
        // Returning true lets this first frame draw, now with the start offsets and scales already
        // applied.
        return true
    }


}
