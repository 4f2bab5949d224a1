/*
 * Shows intro step 10, records that step as current in IntroStateStore, then saves, and hands
 * clicks on the back layout to Intro10ClickListener.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import android.os.Bundle
import app.stats.StatsLogger
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing10IntroBinding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.uiBase.BaseActivity
import d.m.a.h.p.i.intro.IntroStateStore
import talmeren.intro.listener.Intro10ClickListener

/**
 * Step 10: the second intro screen; its button moves on (Intro10ClickListener). The back key is
 * ignored.
 */
class PortraitZeroShotMixing10IntroActivity : BaseActivity() {

    /**
     * lazy defers inflation until onCreate first reads binding, by which point the activity's
     * layoutInflater is usable.
     */
    private val binding by lazy {
        ActivityPortraitZeroShotMixing10IntroBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("ai_age_lead_page12_view")
        // copy keeps the other fields of the stored state. When state is null it stays null, and
        // save() still runs.
        IntroStateStore.state = IntroStateStore.state?.copy(
            currentStep = PortraitZeroShotMixingIntroStep.STEP_10_INTRO_2.stepId
        )
        IntroStateStore.save()
        binding.backLayout.setOnClickListener(Intro10ClickListener(this))
    }

    /**
     * Not calling super means the default finish on back never runs.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
