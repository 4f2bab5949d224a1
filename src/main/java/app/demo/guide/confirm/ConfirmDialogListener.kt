/*
 * Confirm-dialog callbacks that finish the given DemoTalmeRenActivity on confirm and do nothing on
 * cancel.
 */
package app.demo.guide.confirm

import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.demo.ui.DemoTalmeRenActivity

class ConfirmDialogListener(
    val activity: DemoTalmeRenActivity,
) : CommonConfirmDialog.ConfirmListener {

    override fun onConfirm() {
        activity.finish()
    }

    override fun onCancel() {
    }
}
