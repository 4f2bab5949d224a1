/*
 * Holds the page A/B config: applyConfig installs a Gson-built PageConfigSet as the private active
 * set and resets it, and firstItem exposes the first item of its current selection. isSubLocation
 * reads that item's sub_location flag. Every PageItem field stays null when its key is missing
 * from the JSON, so each reader has to handle null.
 */
package app.abtest.config

import com.google.gson.annotations.SerializedName

/**
 * 页面配置
 */
object PageConfig : JsonConfigLoader<PageConfig.PageConfigSet>() {
    override val default: PageConfigSet get() = defaultConfig
    override val version: Int get() = 1208
    override val classType: Class<PageConfigSet> get() = PageConfigSet::class.java

    var defaultConfig = PageConfigSet(emptyArray())
    /**
     * Private, so other code reaches the selection only through firstItem and isSubLocation. It
     * starts as the same instance as defaultConfig, and reassigning defaultConfig later leaves it
     * unchanged.
     */
    private var activeConfig = defaultConfig

    override fun applyConfig(config: PageConfigSet) {
        activeConfig = config as PageConfigSet
        // The new set is reset only after it has replaced the previous one.
        activeConfig.reset()
    }

    class PageConfigSet(cfgs: Array<AbConfigSelector.ConfigItem<PageItem>>) : AbConfigSelector<PageItem>(cfgs) {
        /** Gson builds the set through this constructor, so the selector's maps exist. */
        constructor() : this(emptyArray())

        /**
         * Takes its name from the loader version, giving "1208".
         */
        override val name: String get() = version.toString()
    }

    class PageItem {
        @SerializedName("high_score_page")
        val highScorePage: String? = null

        @SerializedName("introduct_page1")
        val introductPage1: String? = null

        @SerializedName("sex_select_page")
        val sexSelectPage: String? = null

        @SerializedName("age_select_page")
        val ageSelectPage: String? = null

        @SerializedName("scene_select_page")
        val sceneSelectPage: String? = null

        @SerializedName("remarks_page")
        val remarksPage: String? = null

        @SerializedName("introduct_page2")
        val introductPage2: String? = null

        @SerializedName("sub_location")
        val subLocation: String? = null

        /**
         * Two items are equal only when all eight fields match, with null matching null, which
         * keeps equals in step with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageItem) return false

            if (highScorePage != other.highScorePage) return false
            if (introductPage1 != other.introductPage1) return false
            if (sexSelectPage != other.sexSelectPage) return false
            if (ageSelectPage != other.ageSelectPage) return false
            if (sceneSelectPage != other.sceneSelectPage) return false
            if (remarksPage != other.remarksPage) return false
            if (introductPage2 != other.introductPage2) return false
            if (subLocation != other.subLocation) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with a multiplier of 31 and counts a null
            // field as 0; an item with every field null hashes to 0.
            var result = highScorePage?.hashCode() ?: 0
            result = 31 * result + (introductPage1?.hashCode() ?: 0)
            result = 31 * result + (sexSelectPage?.hashCode() ?: 0)
            result = 31 * result + (ageSelectPage?.hashCode() ?: 0)
            result = 31 * result + (sceneSelectPage?.hashCode() ?: 0)
            result = 31 * result + (remarksPage?.hashCode() ?: 0)
            result = 31 * result + (introductPage2?.hashCode() ?: 0)
            result = 31 * result + (subLocation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Configure(highScorePage=$highScorePage, introductPage1=$introductPage1, sexSelectPage=$sexSelectPage, ageSelectPage=$ageSelectPage, sceneSelectPage=$sceneSelectPage, remarksPage=$remarksPage, introductPage2=$introductPage2, subLocation=$subLocation)"
        }
    }

    val firstItem: PageItem?
        get() {
            // Returns null when the selection is null or empty, so callers must allow for no item.
            val list = activeConfig.selectConfig() ?: return null
            return if (list.isNotEmpty()) list.first() else null
        }

    fun isSubLocation(): Boolean {
        // True only for the exact string "1"; a missing item, a null value or any other string
        // such as "true" gives false.
        return firstItem?.subLocation == "1"
    }
}
