/*
 * Gives the GroMore SDK a fixed privacy map in which "netop", "mipaddr", "wipddr" and
 * "installUninstallListen" all map to the string "0". LinkedHashMap keeps that insertion order.
 */
package ad.gromore.adapter

import com.bytedance.sdk.openadsdk.TTCustomController
import java.util.LinkedHashMap

/**
 * GroMore 自定义隐私控制器
 *
 * 用于向 GroMore SDK 提供自定义的用户隐私配置，各项均设为 "0"。
 */
class GroMorePrivacyController: TTCustomController() {
    public override fun userPrivacyConfig(): Map<String, Any?> {
        val hashMap: MutableMap<String, Any?> = LinkedHashMap()

        hashMap["netop"] = "0"

        hashMap["mipaddr"] = "0"

        hashMap["wipddr"] = "0"

        hashMap["installUninstallListen"] = "0"

        return hashMap
    }
}
