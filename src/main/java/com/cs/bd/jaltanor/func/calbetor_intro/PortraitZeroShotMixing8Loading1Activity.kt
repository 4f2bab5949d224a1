package com.cs.bd.jaltanor.func.calbetor_intro

import android.os.Bundle
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing8Loading1Binding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroNavigator.requestAgingFuseFaceResult
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.uiBase.BaseActivity
import d.m.a.h.p.i.intro.IntroStateStore
import talmeren.intro.listener.PortraitLoadingCountdown

/**
 * Step 8: a short loading screen after the photo was chosen, which starts the photo's generation;
 * the countdown then moves the intro on (PortraitLoadingCountdown). The back key is ignored.
 */
class PortraitZeroShotMixing8Loading1Activity : BaseActivity() {

    companion object {
        val nextStep: PortraitZeroShotMixingIntroStep = PortraitZeroShotMixingIntroStep.STEP_8_LOADING_1
        private const val LOADING_MILLIS = 3_000L
    }

    private val binding by lazy {
        ActivityPortraitZeroShotMixing8Loading1Binding.inflate(layoutInflater)
    }
    private var countdown: PortraitLoadingCountdown? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        IntroStateStore.state = IntroStateStore.state?.copy(currentStep = nextStep.stepId)
        IntroStateStore.save()
        // The photo has just been chosen: its generation starts here in the background (as
        // IntroNavigator.restoreStep starts it), and loading step 2 waits for its result.
        requestAgingFuseFaceResult(this, IntroStateStore.state)
        countdown = PortraitLoadingCountdown(this, LOADING_MILLIS).also { it.start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdown?.cancel()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
