/*
 * Collects ecpm helpers shared by the ad logic: a registry of EcpmLogic handlers that starts with
 * AdvRevenueLogic, campaign parsing for activation thresholds, reading ecpm from mediation info,
 * and reporting of revenue and ecpm errors. extractEcpm reports failures through reportEcpmError
 * and returns 0, so callers always get a number.
 */
package app.ad.ecpm

import d.m.a.b.model.AdItemHolder
import app.teldevex.data.TeldeVexHelper
import app.statistics.StatisticsSender
import app.statistics.toAdFilterString
import app.stats.StatsLogger
import app.alliance.usage.CommonUtils
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.cs.bd.jaltanor.AppConfig

/**
 * ecpm 相关处理：从渠道 campaign 解析 ecpm，读取广告的 ecpm，上报收益及异常
 */
object AdEcpmManager {

    /** 为 true 时不从 campaign 中解析激活门槛 */
    @JvmField var skipEcpmLookup = false

    /** 条件处理逻辑列表 */
    @JvmField val logicList: MutableList<EcpmLogic> = arrayListOf(AdvRevenueLogic())

    /** ecpm 处理逻辑，按 logicName 判等 */
    abstract class EcpmLogic(val logicName: String) {
        abstract fun evaluate(adUnitId: String, ad: Any?, holder: AdItemHolder?, ecpm: Float): Boolean

        // Two logics are equal when they share a runtime class and logicName, which is consistent
        // with hashCode using only logicName.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EcpmLogic

            if (logicName != other.logicName) return false

            return true
        }

        override fun hashCode(): Int = logicName.hashCode()
    }

    /**
     * Takes the first "ecpm" followed by digits, ignoring case. "abc_ECPM15" yields 15, while
     * "ecpm1.5" leaves "1.5", which is not an Int, so the result is null.
     */
    fun parseEcpmFromCampaign(campaign: String): Int? = "ecpm\\d+\\.?\\d*".toRegex(RegexOption.IGNORE_CASE)
        .find(campaign.lowercase(), 0)
        ?.value?.let { value -> "ecpm".let { ecpm -> value.replace(ecpm, "") }.toIntOrNull() }

    /** 获取ecpm，获取失败时上报异常并返回0 */
    fun extractEcpm(adUnitId: String?, info: MediationAdEcpmInfo?, holder: AdItemHolder?): Float {
        if (info == null) {
            reportEcpmError(adUnitId, holder, "1")
            return 0F
        }
        val sdkName = info.sdkName?.takeIf { !it.isNullOrEmpty() }
            ?: info.customSdkName
        val ecpmCent = info.ecpm
        try {
            // Non-positive values report code "2" and a failed conversion reports "3"; both then
            // fall through to return 0.
            val ecpm = ecpmCent.toFloat()
            if (ecpm > 0F) {
                return ecpm
            }
            reportEcpmError(adUnitId, holder, "2")
        } catch (e: Exception) {
            e.message
            reportEcpmError(adUnitId, holder, "3")
        }
        return 0F
    }

    /**
     * 计算ecpm的异常上报
     * errorCode："1" ecpm信息为空，"2" ecpm不大于0，"3" ecpm转值异常
     */
    fun reportEcpmError(adUnitId: String?, holder: AdItemHolder?, errorCode: String) {
        // Falls back to adId "-1", and to the given adUnitId, when the holder or its item bean is
        // missing.
        StatsLogger.logOperation(
            "adv_revenue_error", errorCode,
            holder?.itemBean?.adId ?: "-1",
            holder?.itemBean?.virtualModuleId?.toString() ?: adUnitId
        )
    }

    /** 上报广告收益 */
    fun reportAdvRevenue(holder: AdItemHolder, ecpm: Float) {
        val itemBean = holder.itemBean
        // The loader must list at least one sdk type, and only the first one is reported.
        val sdkType = holder.loader.sdkType[0]
        val application = CommonUtils.getApplication()
        val sdkName = sdkType.name
        // Revenue is sent as ecpm divided by 100000 in CNY, so an ecpm of 1500 becomes
        // "0.015:CNY".
        StatisticsSender.statisticsAppOperation(
            application,
            sdkName,
            "adv_revenue",
            1,
            itemBean.onlineAdvType.toString(),
            null,
            itemBean.moduleId.toString(),
            itemBean.advDataSource.toAdFilterString(),
            TeldeVexHelper.getTeldeVexInfo(AppConfig.mContext).originalCampaign,
            "${ecpm / 100_000F}:CNY"
        )
    }
}
