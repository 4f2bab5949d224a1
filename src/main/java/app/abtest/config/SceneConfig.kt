/*
 * Holds the scene A/B config: applyConfig installs and resets a Gson-built SceneConfigSet, and
 * findScene scans its current selection for the item whose appear_scene equals a given scene id.
 * getShowStyle and isSubscribeEnabled build on findScene. Each turns a missing scene or value into
 * a fallback: "0" for the show style, and the blocked-user state from AppConfig for the subscribe
 * switch. Item fields are kept as raw strings and are not parsed here.
 */
package app.abtest.config

import com.cs.bd.jaltanor.AppConfig
import com.google.gson.annotations.SerializedName

/**
 * 场景配置
 */
object SceneConfig : JsonConfigLoader<SceneConfig.SceneConfigSet>() {
    override val default: SceneConfigSet get() = defaultConfig
    override val version: Int get() = 1196
    override val classType: Class<SceneConfigSet> get() = SceneConfigSet::class.java

    var defaultConfig = SceneConfigSet(emptyArray())
    /**
     * Starts as the same instance as defaultConfig; reassigning defaultConfig later leaves this
     * reference unchanged until applyConfig replaces it.
     */
    var activeConfig = defaultConfig

    override fun applyConfig(config: SceneConfigSet) {
        activeConfig = config as SceneConfigSet
        activeConfig.reset()
    }

    class SceneConfigSet(cfgs: Array<AbConfigSelector.ConfigItem<SceneItem>>) : AbConfigSelector<SceneItem>(cfgs) {
        /** Gson builds the set through this constructor, so the selector's maps exist. */
        constructor() : this(emptyArray())

        /**
         * Takes its name from the loader version, giving "1196".
         */
        override val name: String get() = version.toString()
    }

    class SceneItem {
        @SerializedName("appear_scene")
        val appearScene: String? = null

        @SerializedName("subscribe_switch")
        val subscribeSwitch: String? = null

        /**
         * Gson fills items through the no-argument constructor, so this default and the other
         * non-null initializers in this class stay in place when their keys are absent. The price
         * fields and the scene and switch fields have no default.
         */
        @SerializedName("custom_style")
        val customStyle: String? = "1"

        @SerializedName("show_style")
        val showStyle: String? = "0"

        @SerializedName("if_cancel_close")
        val ifCancelClose: String? = "1"

        /**
         * 支付方式
         */
        @SerializedName("pay_method")
        val payMethod: String? = "2"

        @SerializedName("retain_method")
        val retainMethod: String? = "2"

        @SerializedName("sub_price")
        val subPrice: String? = null

        @SerializedName("sub_price2")
        val subPrice2: String? = null

        @SerializedName("sub_price3")
        val subPrice3: String? = null

        @SerializedName("retain_price")
        val retainPrice: String? = null

        @SerializedName("countdown_timer")
        val countdownTimer: String? = "15"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SceneItem) return false

            // Equality covers all twelve fields, the same fields that hashCode combines.
            if (appearScene != other.appearScene) return false
            if (subscribeSwitch != other.subscribeSwitch) return false
            if (customStyle != other.customStyle) return false
            if (showStyle != other.showStyle) return false
            if (ifCancelClose != other.ifCancelClose) return false
            if (payMethod != other.payMethod) return false
            if (retainMethod != other.retainMethod) return false
            if (subPrice != other.subPrice) return false
            if (subPrice2 != other.subPrice2) return false
            if (subPrice3 != other.subPrice3) return false
            if (retainPrice != other.retainPrice) return false
            if (countdownTimer != other.countdownTimer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appearScene?.hashCode() ?: 0
            result = 31 * result + (subscribeSwitch?.hashCode() ?: 0)
            result = 31 * result + (customStyle?.hashCode() ?: 0)
            result = 31 * result + (showStyle?.hashCode() ?: 0)
            result = 31 * result + (ifCancelClose?.hashCode() ?: 0)
            result = 31 * result + (payMethod?.hashCode() ?: 0)
            result = 31 * result + (retainMethod?.hashCode() ?: 0)
            result = 31 * result + (subPrice?.hashCode() ?: 0)
            result = 31 * result + (subPrice2?.hashCode() ?: 0)
            result = 31 * result + (subPrice3?.hashCode() ?: 0)
            result = 31 * result + (retainPrice?.hashCode() ?: 0)
            result = 31 * result + (countdownTimer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Configure(appearScene=$appearScene, subscribeSwitch=$subscribeSwitch, customStyle=$customStyle, showStyle=$showStyle, ifCancelClose=$ifCancelClose, payMethod=$payMethod, retainMethod=$retainMethod, subPrice=$subPrice, subPrice2=$subPrice2, subPrice3=$subPrice3, retainPrice=$retainPrice, countdownTimer=$countdownTimer)"
        }
    }

    fun findScene(scene: String?): SceneItem? {
        // A linear scan that returns the first match, so the earlier item wins when scene ids are
        // duplicated. A null scene matches an item whose appearScene is also null, and null comes
        // back when the selection is null or nothing matches.
        return activeConfig.selectConfig()?.find { it.appearScene == scene }
    }

    fun getShowStyle(sceneId: String): String {
        val showStyle: String? = findScene(sceneId)?.showStyle
        // An empty show_style counts as missing, just like an unknown scene. For example, "" gives
        // "0" and "3" gives "3".
        return if (showStyle.isNullOrEmpty()) "0" else showStyle
    }

    fun isSubscribeEnabled(sceneId: String): Boolean {
        val subscribeSwitch = findScene(sceneId)?.subscribeSwitch
        // A null switch, from an unknown scene or a missing key, enables subscription only for
        // users who are not blocked.
        return if (subscribeSwitch == null) {
            !AppConfig.isBlockedUser()
        } else {
            // An explicit value overrides the blocked check: "0" disables subscription even for
            // users who are not blocked, and only "1" enables it.
            subscribeSwitch == "1"
        }
    }
}
