package app.jaltanor.core.business.config

import com.cs.bd.jaltanor.AppConfig

/**
 * Ad unit ids. Each placement has two units, one for organic users and one for users that came
 * through a bought (ad) channel; [selectId] picks the one for this user.
 */
object ProductIds {
    const val productId01 = "1001"
    const val productId03 = "1003"
    const val productId08 = "1008"
    const val productId09 = "1009"
    const val productId10 = "1010"
    const val productId12 = "1012"
    const val productId13 = "1013"
    const val productIdCopywriting = "1017"
    const val productId19 = "1019"
    const val productId24 = "1024"
    const val productId25 = "1025"
    const val productId26 = "1026"
    const val productId28 = "1028"
    const val productId29 = "1029"

    /** Interstitial of the AI-age result: organic and bought-channel units. */
    const val primaryId = "1002"
    const val backupId = "1018"

    /** Open ads: first open, third (hot) open and the default one. */
    const val firstOpenAdId = "1004"
    const val firstOpenAdIdAlt = "1020"
    const val thirdOpenAdId = "1006"
    const val thirdOpenAdIdAlt = "1022"
    const val defaultOpenAdId = "1007"
    const val defaultOpenAdIdAlt = "1023"
    private const val secondaryOpenAdId = "1005"
    private const val secondaryOpenAdIdAlt = "1021"

    @JvmStatic
    fun selectId(organicId: String, channelId: String): String =
        if (AppConfig.isAdChannel()) channelId else organicId

    @JvmStatic
    fun select(organicId: String, channelId: String): String = selectId(organicId, channelId)

    /** The cold-start interstitial unit. */
    @JvmStatic
    fun primaryId(): String = selectId(primaryId, backupId)

    /** The second open-ad unit (splash fallback). */
    @JvmStatic
    fun secondaryId(): String = selectId(secondaryOpenAdId, secondaryOpenAdIdAlt)

    @JvmStatic
    fun getSecondaryOpenId(): String = secondaryId()

    /** Native (info-flow) ads of the feeds: the unit pair no other placement uses. */
    const val productId11 = "1011"
    const val productId27 = "1027"
}
