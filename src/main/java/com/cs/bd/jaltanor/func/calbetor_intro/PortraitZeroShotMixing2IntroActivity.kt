/*
 * Shows the second intro page: it logs a view event, saves step two as the reached intro step both
 * in IntroStateStore and as JSON in preferences, and plays a bundled asset video in the video
 * container. The player made in onCreate is paused, resumed and released by the later lifecycle
 * callbacks, whose null-safe calls do nothing if it was never set. The flow moves forward only
 * through the next button's listener, since back presses are ignored.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import android.os.Bundle
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing2IntroBinding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.kk.taurus.playerbase.entity.DataSource
import app.alliance.usage.CommonUtils
import talmeren.intro.listener.Intro2ClickListener
import d.m.a.h.p.i.intro.IntroStateStore
import app.editor.listener.VideoPlayer
import app.stats.StatsLogger

class PortraitZeroShotMixing2IntroActivity : BaseActivity() {

    companion object {
        val introStep: PortraitZeroShotMixingIntroStep = PortraitZeroShotMixingIntroStep.STEP_2_INTRO_1
    }

    private var videoPlayer: VideoPlayer? = null

    private val binding by lazy {
        ActivityPortraitZeroShotMixing2IntroBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("ai_age_lead_page2_view")
        // Remember the reached step of the intro flow
        val stepId = PortraitZeroShotMixingIntroStep.STEP_2_INTRO_1.stepId
        // The step is recorded only when a progress object already exists. If preferences are
        // absent or serialising yields null, the in-memory copy keeps the new step but nothing
        // reaches storage.
        IntroStateStore.progress?.let { progress ->
            IntroStateStore.progress = progress.copy(stepId)
            val preferences = IntroStateStore.preferences ?: return@let
            val updated = IntroStateStore.progress ?: return@let
            val serialized = CommonUtils.toJson(updated) ?: return@let
            preferences.edit()?.putString("key_portrait_zero_shot_mixing_intro", serialized)?.apply()
        }
        val source = DataSource().apply {
            uri = DataSource.buildAssetsUri("video/portrait_zero_shot_mixing/video_female_ai_aging_rating.mp4")
        }
        videoPlayer = VideoPlayer(true).apply { setup(binding.videoContainer, source) }.also {
            it.start()
        }

        binding.llNext.setOnClickListener(Intro2ClickListener(this))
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
