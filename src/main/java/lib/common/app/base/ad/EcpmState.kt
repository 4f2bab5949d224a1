package lib.common.app.base.ad

/** Whether an ad is on screen; the ad proxies clear it when their ad closes. */
object EcpmState {
    @JvmField
    var adShowing: Boolean = false
}
