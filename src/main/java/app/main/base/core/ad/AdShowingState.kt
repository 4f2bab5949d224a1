package app.main.base.core.ad

/**
 * Whether a full-screen ad opened from an unlock dialog is on screen; set while the dialog's ad runs.
 */
object AdShowingState {
    @JvmStatic
    var isShowing: Boolean = false
}
