/*
 * Only a progress event acts: each report calls the hair function's onSaveClicked, whatever the
 * progress value is; every other dialog callback is empty.
 */
package app.editor.hair.listener

import app.ui.dialog.listener.DialogListener
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction

class HairFunctionListener(private val function: HairFunction) : DialogListener {

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onNext() {
    }

    override fun onSkip() {
    }

    override fun onProgress(progress: Int) {
        function.onSaveClicked()
    }

    override fun onRetry() {
    }

    override fun onDismiss() {
    }
}
