package d.m.a.h.campaign.config

object BackUrlConstants {
    /**
     * The back URL a deep link brought; a var, so the deep link may replace it at runtime.
     */
    @JvmField
    var backUrl: String = "__KSBACKURL__"
}
