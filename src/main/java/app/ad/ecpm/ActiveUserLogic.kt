/*
 * Decides whether an ad impression activates the user. Once a stored flag says the user is
 * activated, it always answers true. Otherwise only the listed ad units qualify, and their ecpm
 * must reach a threshold derived from the campaign. Reaching it logs a user_active statistic and
 * marks the user activated through the tracker.
 */
package app.ad.ecpm

import d.m.a.b.model.AdItemHolder
import app.prinerel.Defaults
import app.prinerel.UserTracker
import app.math.NumberUtils
import app.jaltanor.core.business.config.ProductIds
import app.stats.StatsLogger
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.statistics.Keys104

class ActiveUserLogic : AdEcpmManager.EcpmLogic("ActiveUser") {
    /** 激活用户的统计处理 */
    override fun evaluate(adUnitId: String, ad: Any?, holder: AdItemHolder?, ecpm: Float): Boolean {
        val isUserActivated: Boolean = CommonUtils.getPreferences().getBoolean("user_has_been_activated", false)
        return when {
            //用户已经激活
            isUserActivated -> true
            //指定广告位的 ecpm 达到渠道门槛就算激活用户
            adUnitId == ProductIds.selectId(ProductIds.productId01, ProductIds.productIdCopywriting)
                    || adUnitId == ProductIds.secondaryId()
                    || adUnitId == ProductIds.selectId(ProductIds.productId03, ProductIds.productId19)
                    || adUnitId == ProductIds.primaryId()
                    || adUnitId == ProductIds.selectId(ProductIds.productId08, ProductIds.productId24)
                    || adUnitId == ProductIds.selectId(ProductIds.productId09, ProductIds.productId25) -> {
                val campaignFixed = AppConfig.getUtmCampaign().lowercase().trim()
                // Threshold example: campaign "x_ecpm30" parses to 30, and times 100 gives 3000. A
                // campaign with no ecpm token gives 20000, skipEcpmLookup forces 20000, and a
                // parse exception gives 200.
                val limit =
                    if (AdEcpmManager.skipEcpmLookup) 20000 else try {
                        AdEcpmManager.parseEcpmFromCampaign(campaignFixed)?.times(100)
                            ?: 20000/*无法从渠道解析时使用的默认门槛*/
                    } catch (e: Exception) {
                        e.message
                        200/*解析异常*/
                    }
                if (ecpm >= limit) {
                    // The statistic reports the ecpm and the limit each divided by 100, so a 3000
                    // limit is sent as "30".
                    StatsLogger.logOperation(
                        Keys104.TeldeVex.user_active.name,
                        campaignFixed,
                        NumberUtils.round(ecpm / 100F).toString(),
                        (limit / 100).toString()
                    )
                    (Defaults.DEFAULT as UserTracker).activateUser(true)
                    true
                } else false
            }

            else -> false
        }
    }
}
