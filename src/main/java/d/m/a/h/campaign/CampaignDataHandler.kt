/*
 * Handles fetched user info. Unless the start is free, it first initialises OAID with that info,
 * then skips some user sources and compares campaigns. Errors are ignored.
 */
package d.m.a.h.campaign

import android.content.Context
import app.alliance.usage.CommonUtils
import app.prinerel.UserInfoCallback
import app.stats.StatsLogger
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo

/**
 * Campaign 数据回调
 *
 * 对比 DeepLink 和原始 Campaign，不同时记录 deeplink_campaign 统计事件
 */
class CampaignDataHandler(
    private val isFreeStart: Boolean,
    private val mContext: Context,
    private val mCampaign: String
) : UserInfoCallback {
    override fun onUserInfo(userInfo: UserInfo?) {
        "[Campaign] 数据拉取成功: UserInfo[$userInfo]"

        // A null userInfo does nothing at all, including no OAID setup.
        userInfo?.let {
            if (!isFreeStart) {
                CommonUtils.initOaid(mContext, it, false)
            }

            // 来源为 -1、0、8 时不处理
            val source = it.userFrom
            if (source == -1 || source == 0 || source == 8) {
                // This return leaves onUserInfo itself, since let is inline, so the OAID setup
                // above still runs for these sources.
                return
            }

            // Example: launch campaign "a" with deep link campaign "b" logs "b"; equal values or a
            // null campaign log nothing.
            it.campaign?.also { deeplinkCampaign ->

                "[Campaign] - OriginalCampaign: " + mCampaign
                "[Campaign] - DeepLinkCampaign: " + deeplinkCampaign

                // 如果不相同则记录 deeplink_campaign
                if (deeplinkCampaign != mCampaign) {
                    StatsLogger.logOperation("deeplink_campaign", deeplinkCampaign)
                }
            }

        }
    }

    override fun onError(code: Int, message: String?) {}
}
