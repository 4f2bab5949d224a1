/*
 * Adds a one-time retain dialog to the purchase activity, which intercepts the first `close` call.
 * On that first call the subclass creates a dialog for the retain style and then prepares it. The
 * dialog is shown only while its host activity is alive. Any later `close`, or a first close where
 * no dialog was shown, falls through to the base close, which finishes the screen.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import android.app.Activity
import com.lxj.xpopup.core.PopupInfo

abstract class AbsPurchaseRetainActivity : AbsPurchaseActivity() {

    val retainState = RetainState()

    /**
     * Tracks whether the retain step has already been tried and which dialog it produced.
     */
    inner class RetainState {
        var shown = false
        var dialog: AbsPurchaseRetainDialog? = null
    }

    abstract fun createRetainDialog(retainStyleId: String): AbsPurchaseRetainDialog?

    abstract fun prepareRetainDialog()

    /**
     * `shown` is set before the dialog is created, so a null dialog or a finishing host still uses
     * up the single attempt. `prepareRetainDialog` runs after `dialog` is stored, so it can read
     * `retainState.dialog`.
     */
    override fun close() {
        val showRetainDialog = retainState.run {
            if (!shown) {
                shown = true
                createRetainDialog(retainStyleId)?.let { dialog ->
                    this.dialog = dialog
                    prepareRetainDialog()
                    this.dialog?.let { retainDialog ->
                        // Configure the popup and show it only while the host activity is alive
                        val activity: Activity = retainDialog.purchaseActivity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // The popup cannot be dismissed by back press or an outside touch, and
                            // it is destroyed when dismissed.
                            retainDialog.popupInfo = PopupInfo().apply {
                                isDismissOnBackPressed = false
                                isDismissOnTouchOutside = false
                                isDestroyOnDismiss = true
                            }
                            retainDialog.show()
                            true
                        } else {
                            false
                        }
                    } ?: false
                } ?: false
            } else {
                false
            }
        }

        // When the dialog is shown, the screen stays open and the base close is skipped.
        if (showRetainDialog) {
            return
        }

        super.close()
    }
}
