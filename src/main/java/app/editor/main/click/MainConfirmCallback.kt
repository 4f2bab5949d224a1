/*
 * Reacts to the two buttons of the exit confirm dialog; both clear the function's dialog-shown
 * flag and report the click, 2 for confirm and 1 for cancel.
 */
package app.editor.main.click

import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.editor.function.main.MainFunction

class MainConfirmCallback(val function: MainFunction) : CommonConfirmDialog.ConfirmListener {

    override fun onConfirm() {
        function.confirmDialogShown = false

        MainFunction.reportExitPopClick(function, 2)

        // Only the confirm path hides the function.
        function.hideAfterDelay()
    }

    override fun onCancel() {
        function.confirmDialogShown = false

        MainFunction.reportExitPopClick(function, 1)
    }
}
