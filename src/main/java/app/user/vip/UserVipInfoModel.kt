/*
 * Carries a user's membership details as display strings, plus a pair whose Boolean controls the
 * auto-renew cancel option and whose String holds its text. EMPTY is a placeholder with id "-1"
 * and false as the flag, and every text in it, including the pair's String, is the vip_no_result
 * resource.
 */
package app.user.vip

import app.alliance.usage.CommonUtils
import com.jaltanor.editor.R

data class UserVipInfoModel(
    val id: String,

    /**
     * 会员状态
     */
    val vipStatus: String,

    /**
     * 会员到期时间
     */
    val validityPeriod: String,

    /**
     * 订阅周期
     */
    val subscribeType: String,

    /**
     * 价格
     */
    val price: String,

    /**
     * 支付时间
     */
    val paymentType: String,

    /**
     * 下次扣费时间
     */
    val nextTime: String,

    /**
     * 是否显示"取消自动续费"
     */
    val feeType: Pair<Boolean, String>
){
    override fun toString(): String {
        return "UserVipInfoModel(" +
                "id=$id, " +
                "vipStatus=$vipStatus, " +
                "validityPeriod=$validityPeriod, " +
                "subscribeType=$subscribeType, " +
                "price=$price, " +
                "paymentType=$paymentType, " +
                "nextTime=$nextTime, " +
                "feeType=$feeType)"
    }

    companion object {
        /**
         * This is built once, on the first use of the companion, so CommonUtils.getResources2 must
         * already work at that point, and the texts keep the language that was active at that
         * moment.
         */
        val EMPTY = UserVipInfoModel(
            "-1",
            CommonUtils.getResources2().getString(R.string.vip_no_result),
            CommonUtils.getResources2().getString(R.string.vip_no_result),
            CommonUtils.getResources2().getString(R.string.vip_no_result),
            CommonUtils.getResources2().getString(R.string.vip_no_result),
            CommonUtils.getResources2().getString(R.string.vip_no_result),
            CommonUtils.getResources2().getString(R.string.vip_no_result),
            false to CommonUtils.getResources2().getString(R.string.vip_no_result)
        )
    }
}
