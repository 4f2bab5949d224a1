package app.alliance.usage

/** Log tag of the ad SSP's internals. */
object AppConfig2 {
    const val TAG = "AllianceAd"

    @JvmField
    val tag: String = TAG

    @JvmField
    val logTag: String = TAG
}
