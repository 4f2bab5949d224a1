/*
 * When the combined panel opens, this rebinds every cartoon item, hides the unlock panel in the
 * preview and then starts processing, in that order.
 */
package app.cartoon.listeners

import android.annotation.SuppressLint
import app.subscribe.listener.CombinedListener
import app.ui.util.setGone
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction

@SuppressLint("NotifyDataSetChanged")
internal class CartoonPanelListener(private val function: CartoonFunction) : CombinedListener {

    override fun onOpen() {
        function.adapter.notifyDataSetChanged()
        setGone(function.previewBinding.llUnlockPanel, true)
        function.startProcess()
    }
}
