/*
 * Holds the style A/B config and turns its opacity settings into alpha values. applyConfig
 * installs and resets a Gson-built StyleConfigSet. findStyle picks the item that matches both a
 * show style and a sub or non-sub flag, and the four alpha getters read close_opacity or
 * price_opacity from that item. Opacity is an integer percent scaled into 0..1. When it can't be
 * used, the result is 1f for blocked users and null for everyone else.
 */
package app.abtest.config

import com.cs.bd.jaltanor.AppConfig
import com.google.gson.annotations.SerializedName

/**
 * 样式配置
 */
object StyleConfig : JsonConfigLoader<StyleConfig.StyleConfigSet>() {
    override val default: StyleConfigSet get() = defaultConfig
    override val version: Int get() = 1197
    override val classType: Class<StyleConfigSet> get() = StyleConfigSet::class.java

    var defaultConfig = StyleConfigSet(emptyArray())
    /**
     * Starts as the same instance as defaultConfig and changes only when applyConfig runs.
     */
    var activeConfig = defaultConfig

    override fun applyConfig(config: StyleConfigSet) {
        activeConfig = config as StyleConfigSet
        activeConfig.reset()
    }

    class StyleConfigSet(cfgs: Array<AbConfigSelector.ConfigItem<StyleItem>>) : AbConfigSelector<StyleItem>(cfgs) {
        /** Gson builds the set through this constructor, so the selector's maps exist. */
        constructor() : this(emptyArray())

        /**
         * Takes its name from the loader version, giving "1197".
         */
        override val name: String get() = version.toString()
    }

    class StyleItem {
        @SerializedName("sub_type")
        val subType: String? = null

        @SerializedName("show_style")
        val showStyle: String? = null

        @SerializedName("close_opacity")
        val closeOpacity: String? = null

        @SerializedName("price_opacity")
        val priceOpacity: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StyleItem) return false

            if (subType != other.subType) return false
            if (showStyle != other.showStyle) return false
            if (closeOpacity != other.closeOpacity) return false
            if (priceOpacity != other.priceOpacity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = subType?.hashCode() ?: 0
            result = 31 * result + (showStyle?.hashCode() ?: 0)
            result = 31 * result + (closeOpacity?.hashCode() ?: 0)
            result = 31 * result + (priceOpacity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Configure(subType=$subType, showStyle=$showStyle, closeOpacity=$closeOpacity, priceOpacity=$priceOpacity)"
        }
    }

    fun findStyle(style: String?, isSub: Boolean): StyleItem? {
        val styles = activeConfig.selectConfig() ?: return null
        // With isSub true the search looks for items tagged "1", otherwise for items tagged "0";
        // an item with a null subType matches neither.
        val subType = if (isSub) "1" else "0"
        // Both fields must match and the first such item wins; a null style matches only an item
        // whose showStyle is also null.
        return styles.find { it.subType == subType && it.showStyle == style }
    }

    fun getCloseAlpha(styleId: String): Float? {
        // Fallback for a missing item, a missing value or a non-integer value: 1f for blocked
        // users, otherwise null.
        val defAlpha = if (AppConfig.isBlockedUser()) 1f else null
        val closeOpacity = findStyle(styleId, false)?.closeOpacity ?: return defAlpha
        // Example: "80" gives 0.8, "150" is clamped to 1.0, "-20" is clamped to 0.0, and "0.5"
        // fails toIntOrNull and falls back to defAlpha.
        return closeOpacity.toIntOrNull()?.let { (it / 100f).coerceIn(0f, 1f) } ?: defAlpha
    }

    /**
     * Same steps as getCloseAlpha, but the lookup uses the item whose subType is "1".
     */
    fun getSubCloseAlpha(styleId: String): Float? {
        val defAlpha = if (AppConfig.isBlockedUser()) 1f else null
        val closeOpacity = findStyle(styleId, true)?.closeOpacity ?: return defAlpha
        return closeOpacity.toIntOrNull()?.let { (it / 100f).coerceIn(0f, 1f) } ?: defAlpha
    }

    /**
     * Same scaling and fallback as getCloseAlpha, but reads price_opacity from the non-sub item.
     */
    fun getPriceAlpha(styleId: String): Float? {
        val defAlpha = if (AppConfig.isBlockedUser()) 1f else null
        val priceOpacity = findStyle(styleId, false)?.priceOpacity ?: return defAlpha
        return priceOpacity.toIntOrNull()?.let { (it / 100f).coerceIn(0f, 1f) } ?: defAlpha
    }

    /**
     * Counterpart of getPriceAlpha for subscriptions, reading price_opacity from the item whose
     * subType is "1".
     */
    fun getSubPriceAlpha(styleId: String): Float? {
        val defAlpha = if (AppConfig.isBlockedUser()) 1f else null
        val priceOpacity = findStyle(styleId, true)?.priceOpacity ?: return defAlpha
        return priceOpacity.toIntOrNull()?.let { (it / 100f).coerceIn(0f, 1f) } ?: defAlpha
    }
}
