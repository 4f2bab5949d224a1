/*
 * Holds one shared, nullable popup reference; @JvmField exposes it to Java as a plain field.
 */
package app.log

import com.lxj.xpopup.core.BasePopupView

object CurrentPopupHolder {
    @JvmField
    var popupView: BasePopupView? = null
}
