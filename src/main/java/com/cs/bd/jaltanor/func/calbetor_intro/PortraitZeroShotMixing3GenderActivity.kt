/*
 * Shows the gender choice page of the intro: it logs a view event, stores step three as the
 * reached step in memory and in preferences, and wires three tappable views to listeners that each
 * receive this activity. Those listeners advance through goNext, which calls goToNextStep to ask
 * IntroNavigator for the screen after this step and then finishes this one. Unlike the two earlier
 * pages it plays no video and has no player lifecycle to manage, and back presses are ignored.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import android.os.Bundle
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing3GenderBinding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.uiBase.BaseActivity
import talmeren.intro.listener.GenderFemaleClickListener
import talmeren.intro.listener.GenderUnknownClickListener
import talmeren.intro.listener.GenderMaleClickListener
import d.m.a.h.p.i.intro.IntroNavigator
import d.m.a.h.p.i.intro.IntroStateStore
import app.alliance.usage.CommonUtils
import app.stats.StatsLogger

class PortraitZeroShotMixing3GenderActivity : BaseActivity() {

    companion object {
        val introStep: PortraitZeroShotMixingIntroStep = PortraitZeroShotMixingIntroStep.STEP_3_GENDER
    }

    private val binding by lazy {
        ActivityPortraitZeroShotMixing3GenderBinding.inflate(layoutInflater)
    }

    // Moves on to the step after this one and closes this screen
    fun goToNextStep() {
        IntroNavigator.navigateNext(this, introStep, true)
        // Finishing after navigating removes this page from the back stack, so the next screen
        // does not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("ai_age_lead_page3_view")
        // Remember the reached step of the intro flow
        val stepId = PortraitZeroShotMixingIntroStep.STEP_3_GENDER.stepId
        IntroStateStore.progress?.let { progress ->
            IntroStateStore.progress = progress.copy(stepId)
            val preferences = IntroStateStore.preferences ?: return@let
            val updated = IntroStateStore.progress ?: return@let
            val serialized = CommonUtils.toJson(updated) ?: return@let
            preferences.edit()?.putString("key_portrait_zero_shot_mixing_intro", serialized)?.apply()
        }
        // Inside apply, this refers to the binding, so the listeners receive the activity through
        // the labelled this.
        binding.apply {
            textViewNeither.setOnClickListener(GenderUnknownClickListener(this@PortraitZeroShotMixing3GenderActivity))
            imageViewFemale.setOnClickListener(GenderFemaleClickListener(this@PortraitZeroShotMixing3GenderActivity))
            imageViewMale.setOnClickListener(GenderMaleClickListener(this@PortraitZeroShotMixing3GenderActivity))
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Do nothing to disable system back key
    }

    /** The gender listeners' name for [goToNextStep]. */
    fun goNext() = goToNextStep()
}
