package app.main.base.core.ad

/**
 * Whether a full-screen ad (or the watch-ad unlock dialog) is on screen; the screens ignore back
 * while it is set.
 */
object AdShowingState {
    @JvmField
    var isShowing: Boolean = false
}
package app.main.base.core.ad

/**
 * Whether a full-screen ad opened from an unlock dialog is on screen; set while the dialog's ad runs.
 */
object AdShowingState {
    @JvmStatic
    var isShowing: Boolean = false
}
