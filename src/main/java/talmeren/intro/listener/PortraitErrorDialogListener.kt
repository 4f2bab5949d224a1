/*
 * Confirm handler for the loading error dialog that logs the click and sends the user back to the
 * camera step.
 */
package talmeren.intro.listener

import d.m.a.h.p.i.intro.IntroNavigator
import app.stats.StatsLogger
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing12Loading2Activity
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep

class PortraitErrorDialogListener(private val activity: PortraitZeroShotMixing12Loading2Activity) :
    CommonConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        StatsLogger.logOperation("ai_age_error_click", source = "1")
        // The source value "1" tags this click in the stats log.
        IntroNavigator.navigateToStep(activity, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
        // Finishing keeps this loading screen from remaining after the jump to the camera step.
        activity.finish()
    }

    override fun onCancel() {}
}
