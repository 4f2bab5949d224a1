/*
 * Reports which A/B groups the user landed in, at most once for each run of the process. It
 * observes ClientSdkInitManager's initState and stops after the first value; AbManagerAb1 may also
 * post a check while signSent is false. A report logs two events: first the user type and ad
 * channel, then the four configs' campaign signs. The signs are sorted by CampaignComparator, the
 * first is taken as the highest priority, and all are joined with ";".
 */
package com.cs.bd.jaltanor.abtest

import androidx.lifecycle.Observer
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.ClientSdkInitManager
import app.abtest.config.Ab1194Config
import app.abtest.config.MonetizationConfig
import app.abtest.config.SceneConfig
import app.abtest.config.StyleConfig
import app.teldevex.data.TeldeVexInfo
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import app.teldevex.abtest.CampaignComparator
import java.util.concurrent.atomic.AtomicBoolean

object AbCampaignSignStatistic : Observer<TeldeVexInfo> {

    @JvmField
    val signSent = AtomicBoolean(false)

    /** The object itself, for the Java callers. */
    @JvmField
    val instance = this

    /**
     * The observer is removed first, so later initState values do not trigger another report.
     */
    override fun onChanged(data: TeldeVexInfo) {
        // 监听一次就取消监听
        ClientSdkInitManager.getInstance().initState.removeObserver(this)

        // 上报
        reportCampaignSign()
    }

    /**
     * 上报 Ab campaign Sign 信息
     */
    fun reportCampaignSign() {
        val stats = StatsLogger
        // Only one caller can flip false to true, so concurrent calls report once. The flag is set
        // before logging, so a later failure is not retried.
        if (!signSent.compareAndSet(false, true)) {
            // only report campaign sign once
            return
        }

        // 新老用户分组: 1 老用户, 2 新用户
        val isOldUsers = AppConfig.isOldUser()
        val userType = if (isOldUsers) "1" else "2"
        val adru: String?
        adru = if (isOldUsers) {
            null
        } else {
            // 新用户广告渠道
            if (AppConfig.isAdChannel()) "1" else "2"
        }
        stats.logOperation(
            Keys104.Ab.cam_distribution_test2.name, userType, null,
            null, null, null, null, null, adru
        )

        // 获取各个实验类型字段
        val qualifiers = listOf(
            Ab1194Config.activeConfig.campaignSign(),
            MonetizationConfig.activeConfig.campaignSign(),
            SceneConfig.activeConfig.campaignSign(),
            StyleConfig.activeConfig.campaignSign()
        )
        // sortedWith returns a new list, so qualifiers keeps config order for the per-group lines.
        // The list always has four entries, so first() has a value.
        val sortedQualifiers = qualifiers
            .toMutableList()
            .sortedWith(CampaignComparator.INSTANCE)

        // 计算最高优先级
        val highPriority: String = sortedQualifiers.first()
        // For example, sorted ["a","b","c","d"] becomes "a;b;c;d" once the trailing ";" is
        // removed.
        val campaignSign = StringBuilder().apply {
            sortedQualifiers.forEach {
                append(it)
                append(";")
            }
        }.toString().removeSuffix(";")

        // 各实验分组调试信息
        " - AdControl       : ${qualifiers[0]}"
        " - AdvanceControl  : ${qualifiers[1]}"
        " - PurchaseControl : ${qualifiers[2]}"
        " - PurchaseStyle   : ${qualifiers[3]}"
        "[HighestPriority]  : $highPriority"
        "[CampaignSign]     : $campaignSign"

        // report
        stats.logOperation(
            Keys104.Ab.cam_distribution.name, highPriority,
            campaignSign
        )
    }


    /**
     * 计算每一个实验类型字段的影响因子
     */
    fun countSignParts(partField: String): Int {
        // Examples: "zr" gives 0, "abc" gives 1, "a_b" splits into 2 parts and gives 4, and
        // "a_b_c" gives 5.
        return when (partField) {
            "zr", "ml" -> 0
            else -> if (partField.contains("_")) {
                // 取真实数量 + 2 得权重, 至少为 2
                (partField.split("_").size + 2).coerceAtLeast(2)
            } else {
                1
            }
        }
    }

}
