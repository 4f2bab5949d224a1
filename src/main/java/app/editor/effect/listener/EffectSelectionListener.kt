/*
 * Dialog callbacks for effects where only progress acts: every onProgress call, whatever its
 * value, triggers function.save(), and all other callbacks do nothing.
 */
package app.editor.effect.listener

import app.ui.dialog.listener.DialogListener
import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction

class EffectSelectionListener(private val function: EffectFunction) : DialogListener {
    override fun onSkip() {}

    override fun onNext() {}

    override fun onRetry() {}

    override fun onProgress(progress: Int) {
        function.save()
    }

    override fun onDismiss() {}

    override fun onShow() {}

    override fun onHide() {}
}
