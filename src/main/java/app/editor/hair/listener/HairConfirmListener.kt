/*
 * Either button clears the hair function's noFaceDetected flag; only confirming also calls
 * hideAfterDelay.
 */
package app.editor.hair.listener

import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction

class HairConfirmListener(private val function: HairFunction) : CommonConfirmDialog.ConfirmListener {

    override fun onCancel() {
        function.noFaceDetected = false
    }

    override fun onConfirm() {
        function.noFaceDetected = false
        function.hideAfterDelay()
    }
}
