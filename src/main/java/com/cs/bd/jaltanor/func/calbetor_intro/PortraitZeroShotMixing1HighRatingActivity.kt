/*
 * Shows the first intro page: it logs a view event, records step one as the reached intro step,
 * paints three text views with a gradient, links the scanning animation to an alpha listener and
 * plays a bundled asset video. The player created in onCreate is paused, resumed and released by
 * the matching lifecycle callbacks. Back presses are ignored, so the page is left only through the
 * next button's listener, which receives this activity.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing1HighRatingBinding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.kk.taurus.playerbase.entity.DataSource
import app.alliance.usage.CommonUtils
import talmeren.intro.listener.PortraitAlphaUpdateListener
import talmeren.intro.listener.Intro1ClickListener
import d.m.a.h.p.i.intro.IntroStateStore
import app.editor.listener.VideoPlayer
import app.stats.StatsLogger

class PortraitZeroShotMixing1HighRatingActivity : BaseActivity() {

    companion object {
        val introStep: PortraitZeroShotMixingIntroStep = PortraitZeroShotMixingIntroStep.STEP_1_HIGH_RATING
    }

    private var videoPlayer: VideoPlayer? = null

    /**
     * Gives the text paint a left-to-right shader whose width is estimated as text size times
     * character count; for example, a 40px size and 5 characters give a 200px span. CLAMP keeps
     * the end colour beyond that span, and invalidate redraws the view so the new shader shows.
     */
    private fun applyGradientText(view: android.widget.TextView) {
        val start = android.graphics.Color.parseColor("#FFE660")
        val end = android.graphics.Color.parseColor("#FFF9D7")
        val shader = LinearGradient(
            0f, 0f, view.paint.textSize * view.text.length, 0f, start, end, Shader.TileMode.CLAMP
        )
        view.paint.shader = shader
        view.invalidate()
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, because
     * layoutInflater cannot be used while the activity is still being constructed.
     */
    private val binding by lazy {
        ActivityPortraitZeroShotMixing1HighRatingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("ai_age_lead_page1_view")
        // Remember the reached step of the intro flow
        val stepId = PortraitZeroShotMixingIntroStep.STEP_1_HIGH_RATING.stepId
        // Nothing is written when no progress object exists. If preferences are missing or the
        // JSON result is null, the in-memory progress still carries the new step but is not
        // persisted.
        IntroStateStore.progress?.let { progress ->
            IntroStateStore.progress = progress.copy(stepId)
            val preferences = IntroStateStore.preferences ?: return@let
            val updated = IntroStateStore.progress ?: return@let
            val serialized = CommonUtils.toJson(updated) ?: return@let
            preferences.edit()?.putString("key_portrait_zero_shot_mixing_intro", serialized)?.apply()
        }
        applyGradientText(binding.textView5)
        applyGradientText(binding.textView6)
        applyGradientText(binding.textView7)
        binding.lavScanning.addAnimatorUpdateListener(PortraitAlphaUpdateListener(binding))

        val source = DataSource().apply {
            uri = DataSource.buildAssetsUri("video/portrait_zero_shot_mixing/video_high_rating.mp4")
        }
        videoPlayer = VideoPlayer(true).apply { setup(binding.videoContainer, source) }.also {
            it.start()
        }

        binding.llNext.setOnClickListener(Intro1ClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.resume()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Do nothing to disable system back key
    }
}
