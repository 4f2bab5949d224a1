/*
 * Clears the function's dialogShown flag whichever button is pressed; only a confirm also goes on
 * to transitionToLaunch.
 */
package app.dorberen.listener

import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction

class DorbeRenConfirmDialogListener(private val function: DorbeRenFunction) : CommonConfirmDialog.ConfirmListener {
    override fun onConfirm() {
        function.dialogShown = false
        function.transitionToLaunch()
    }

    override fun onCancel() {
        function.dialogShown = false
    }
}
