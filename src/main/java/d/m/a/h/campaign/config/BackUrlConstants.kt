package d.m.a.h.campaign.config

object BackUrlConstants {
    /**
     * This is a var, so callers may replace the key at runtime.
     */
    @JvmField
    var backUrlKey: String = "__KSBACKURL__"
}
