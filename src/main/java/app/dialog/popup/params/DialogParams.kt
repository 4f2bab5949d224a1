package app.dialog.popup.params

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

/**
 * How a popup shows: [cancelable] lets back and a tap outside close it, [isDimBackground] draws the
 * [maskColor] behind it.
 */
class DialogParams {
    var cancelable: Boolean = true
    var maskColor: Int = 0x7F000000
    var isDimBackground: Boolean = true
}

/** The popup's display settings, read from and written to its [PopupInfo]. */
var BasePopupView.dialogParams: DialogParams
    get() {
        val info = popupInfo ?: PopupInfo()
        return DialogParams().apply {
            cancelable = info.isDismissOnBackPressed != false && info.isDismissOnTouchOutside != false
            maskColor = info.shadowBgColor
            isDimBackground = info.hasShadowBg != false
        }
    }
    set(value) {
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        info.isDismissOnBackPressed = value.cancelable
        info.isDismissOnTouchOutside = value.cancelable
        info.shadowBgColor = value.maskColor
        info.hasShadowBg = value.isDimBackground
    }
