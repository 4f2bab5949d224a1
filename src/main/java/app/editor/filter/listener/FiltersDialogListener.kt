/*
 * Only a progress event does anything: each one saves the given function's filter, whatever the
 * progress value is; every other dialog callback is empty.
 */
package app.editor.filter.listener

import app.ui.dialog.listener.DialogListener
import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction

class FiltersDialogListener(private val function: FiltersFunction) : DialogListener {

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onNext() {
    }

    override fun onSkip() {
    }

    override fun onProgress(progress: Int) {
        FiltersFunction.saveFilter(function)
    }

    override fun onRetry() {
    }

    override fun onDismiss() {
    }
}
