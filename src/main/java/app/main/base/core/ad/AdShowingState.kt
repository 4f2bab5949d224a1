package app.main.base.core.ad

/**
 * Whether a full-screen ad (or the watch-ad unlock dialog) is on screen; the screens ignore back
 * while it is set.
 */
object AdShowingState {
    @JvmField
    var isShowing: Boolean = false
}
