/*
 * Dialog listener for the sticker function; only progress updates act.
 */
package app.editor.sticker.click

import app.ui.dialog.listener.DialogListener
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction

class StickerCallback(private val function: StickerFunction) : DialogListener {

    override fun onShow() {}

    override fun onHide() {}

    override fun onNext() {}

    override fun onSkip() {}

    /**
     * Every progress update saves the sticker, whatever the percent, so repeated updates save
     * repeatedly.
     */
    override fun onProgress(percent: Int) {
        StickerFunction.saveSticker(function)
    }

    override fun onRetry() {}

    override fun onDismiss() {}
}
