/*
 * Adapts a ShareFragment to the AdSlot2 interface. Every callback clears the fragment's
 * isAdLoading flag, release and hide also call ShareFragment.exitShare, and setVisible shows or
 * dismisses a loading popup kept in CurrentPopupHolder.
 */
package app.share.ui

import android.content.Context
import ads.interstitial.AdSlot2
import app.log.CurrentPopupHolder
import com.lxj.xpopup.core.PopupInfo
import com.cs.bd.jaltanor.func.share.ShareFragment
import com.jaltanor.editor.R
import com.lxj.xpopup.impl.LoadingPopupView

class ShareLoadingCallback(private val fragment: ShareFragment) : AdSlot2 {
    override fun release() {
        fragment.isAdLoading = false
        ShareFragment.exitShare(fragment)
    }

    override fun show() {
        fragment.isAdLoading = false
    }

    override fun hide() {
        fragment.isAdLoading = false
        ShareFragment.exitShare(fragment)
    }

    override fun getContext(): Context {
        return fragment.requireContext()
    }

    /**
     * Passing true builds a new loading popup with autoDismiss off and back-press dismissal on,
     * and stores it in CurrentPopupHolder; passing false dismisses whatever popup is stored there,
     * or does nothing when it is null.
     */
    override fun setVisible(visible: Boolean) {
        val context = getContext()
        if (visible) {
            val dialogParams = PopupInfo()
            dialogParams.isDarkTheme = false
            dialogParams.hasShadowBg = false
            dialogParams.autoDismiss = false
            dialogParams.isDismissOnBackPressed = true
            val loadingPopup =
                LoadingPopupView(context, R.layout.custom_center_impl_loading)
            loadingPopup.setTitle("")
            loadingPopup.popupInfo = dialogParams
            loadingPopup.show()
            CurrentPopupHolder.popupView = loadingPopup
        } else {
            val popupView = CurrentPopupHolder.popupView
            popupView?.dismiss()
        }
    }
}
