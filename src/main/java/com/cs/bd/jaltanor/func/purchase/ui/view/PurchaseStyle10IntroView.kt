/*
 * An intro overlay whose title slides up into view, holds, then slides up and fades out while the
 * background fades. The init block inflates the layout, keeps the binding, and builds the title
 * text with one phrase colored. Each attach builds new animators, but they join animatorSet only
 * on the first attach, and the set then starts after a 500 ms delay. Detaching cancels the set.
 */
package com.cs.bd.jaltanor.func.purchase.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cs.bd.jaltanor.databinding.PurchaseStyle10IntroViewBinding
import com.jaltanor.editor.R

class PurchaseStyle10IntroView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PurchaseStyle10IntroViewBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.purchase_style_10_intro_view, this, false)
        addView(view)
        binding = PurchaseStyle10IntroViewBinding.bind(view)

        // The phrase is passed in as a format argument and then found with indexOf. Only its first
        // occurrence is colored.
        val freeTips = context.getString(R.string.purchase_style10_intro_desc_free)
        val spannableString = SpannableString(context.getString(
            R.string.purchase_style10_intro_desc,
            "3", freeTips
        ))
        val startIndex = spannableString.indexOf(freeTips)
        val endIndex = startIndex + freeTips.length
        // If the formatted text lacks the phrase, indexOf returns -1 and no span is set.
        if (startIndex >= 0) {
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFFC21A"))
            spannableString.setSpan(
                colorSpan,
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTitle.text = spannableString
    }

    /**
     * Held as a field so onDetachedFromWindow can cancel it, and so that later attaches reuse the
     * same graph.
     */
    val animatorSet = AnimatorSet()
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val duration = 200L
        val hideDuration = 600L

        // 42 dp in pixels. At a display density of 3 this is 126 px.
        val distance = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 42f, context.resources.displayMetrics
        ).toInt()

        val translationAni1 = ObjectAnimator.ofFloat(binding.tvTitle, "translationY",
            distance.toFloat(), 0f)
        translationAni1.setDuration(duration)

        val alphaAni1 = ObjectAnimator.ofFloat(binding.tvTitle, "alpha",
            0f, 1f)
        alphaAni1.setDuration(duration)

        val alphaAni = ObjectAnimator.ofFloat(binding.vBg, "alpha",
            1f, 0f)
        alphaAni.setDuration(duration)

        val translationAni2 = ObjectAnimator.ofFloat(binding.tvTitle, "translationY",
            0f, -distance.toFloat())
        translationAni2.setDuration(duration)

        val alphaAni2 = ObjectAnimator.ofFloat(binding.tvTitle, "alpha",
            1f, 0f)
        alphaAni2.setDuration(duration)

        // Animates alpha from 1 to 1, so nothing visibly changes. It only fills a 600 ms gap
        // between the two phases.
        val hideAni = ObjectAnimator.ofFloat(binding.vBg, "alpha",
            1f, 1f)
        hideAni.setDuration(hideDuration)
        // Only the first attach adds children. On later attaches the animators just built are
        // discarded, and the set replays its original ones.
        if (animatorSet.childAnimations.isEmpty()) {
            // Timeline after the 500 ms start delay: the title rises and fades in from 0 to 200
            // ms, holds until 800 ms, then from 800 to 1000 ms it rises and fades out while the
            // background fades.
            animatorSet.play(translationAni1).with(alphaAni1)
            animatorSet.play(hideAni).after(translationAni1)
            animatorSet.play(alphaAni)
                .with(translationAni2)
                .with(alphaAni2)
                .after(hideAni)
        }

        animatorSet.startDelay = 500
        animatorSet.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super, so no animator keeps updating the title or background after
        // detach.
        animatorSet.cancel()
        super.onDetachedFromWindow()
    }
}
