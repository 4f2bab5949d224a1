package com.cs.bd.jaltanor.func.calbetor_intro

import android.os.Bundle
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing12Loading2Binding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroRequester
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import d.m.a.h.p.i.intro.IntroNavigator
import d.m.a.h.p.i.intro.IntroStateStore
import talmeren.intro.listener.PortraitErrorDialogListener

/**
 * Step 12: waits for the aging result generated in the background. A result (already saved in the
 * intro state, or posted by PortraitZeroShotMixingIntroRequester) moves on to the result step; a
 * failure shows the error dialog (PortraitErrorDialogListener: back to the camera step). The back key
 * is ignored.
 */
class PortraitZeroShotMixing12Loading2Activity : BaseActivity() {

    companion object {
        val nextStep: PortraitZeroShotMixingIntroStep = PortraitZeroShotMixingIntroStep.STEP_12_LOADING2
    }

    private val binding by lazy {
        ActivityPortraitZeroShotMixing12Loading2Binding.inflate(layoutInflater)
    }
    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        IntroStateStore.state = IntroStateStore.state?.copy(currentStep = nextStep.stepId)
        IntroStateStore.save()
        val state = IntroStateStore.state
        when {
            state?.fuseFaceResultPath != null -> onResult(state.fuseFaceResultPath)
            state?.hasFailed == true -> onResult(null)
            else -> PortraitZeroShotMixingIntroRequester.resultLiveData.observe(this) { onResult(it) }
        }
    }

    private fun onResult(path: String?) {
        if (done) return
        done = true
        if (path != null) {
            IntroNavigator.navigateNext(this, nextStep, true)
            finish()
        } else {
            CommonConfirmDialog.show(this, R.layout.dialog_no_network_tips, getString(R.string.DC_face_fake_fail),
                getString(R.string.DC_request_fail), PortraitErrorDialogListener(this))
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
