/*
 * Confirm handler that returns the user to the camera step of the intro flow.
 */
package talmeren.intro.listener

import d.m.a.h.p.i.intro.IntroNavigator
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing8Loading1Activity
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep

class PortraitIntroDialogListener(private val activity: PortraitZeroShotMixing8Loading1Activity) :
    CommonConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        // Unlike the error dialog's listener, this does not finish the activity.
        IntroNavigator.navigateToStep(activity, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
    }

    /**
     * Cancel does nothing.
     */
    override fun onCancel() {}
}
