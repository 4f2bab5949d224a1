/*
 * Two process-wide campaign flags, plain static fields for Java, both starting false.
 */
package d.m.a.h.campaign

/**
 * Campaign 相关的全局标志位
 */
object CampaignFlags {

    @JvmField
    var isReady: Boolean = false

    @JvmField
    var isDebugMode: Boolean = false
}
