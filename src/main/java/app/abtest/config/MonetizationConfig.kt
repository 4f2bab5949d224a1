/*
 * Holds the monetization A/B config: applyConfig makes a Gson-built MonetizationConfigSet the
 * active set, and the plan readers take the first item of its current selection. The plan comes
 * back as a string, falling back to "0" when no item is selected or its plan is null or empty.
 */
package app.abtest.config

import com.google.gson.annotations.SerializedName

object MonetizationConfig : JsonConfigLoader<MonetizationConfig.MonetizationConfigSet>() {
    override val default: MonetizationConfigSet get() = defaultConfig
    override val version: Int get() = 1195
    override val classType: Class<MonetizationConfigSet> get() = MonetizationConfigSet::class.java

    /**
     * activeConfig copies this reference when the object starts up, so reassigning defaultConfig
     * later does not change what the readers see.
     */
    var defaultConfig = MonetizationConfigSet(emptyArray())
    var activeConfig = defaultConfig

    override fun applyConfig(config: MonetizationConfigSet) {
        activeConfig = config as MonetizationConfigSet
        // Until applyConfig runs, reads go to the set built with no config items; reset is called
        // only after the new set is active.
        activeConfig.reset()
    }

    class MonetizationConfigSet(cfgs: Array<AbConfigSelector.ConfigItem<MonetizationItem>>) : AbConfigSelector<MonetizationItem>(cfgs) {
        /** Gson builds the set through this constructor, so the selector's maps exist. */
        constructor() : this(emptyArray())

        override val name: String get() = version.toString()
    }

    class MonetizationItem {
        @SerializedName("monetization_plan")
        val monetizationPlan: String? = null

        @SerializedName("home_or_pre")
        val homeOrAdvance: String? = "0"


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MonetizationItem) return false

            if (monetizationPlan != other.monetizationPlan) return false
            if (homeOrAdvance != other.homeOrAdvance) return false

            return true
        }

        override fun hashCode(): Int {
            var result = monetizationPlan?.hashCode() ?: 0
            result = 31 * result + (homeOrAdvance?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Configure(monetizationPlan=$monetizationPlan, toHomeOrAdvance=$homeOrAdvance)"
        }
    }

    /**
     * Null when the selection is null or empty; any items after the first are ignored.
     */
    val firstItem: MonetizationItem?
        get() {
            val list = activeConfig.selectConfig() ?: return null
            return if (list.isNotEmpty()) list.first() else null
        }

    /** The plan as a property (see [getMonetizationPlan]). */
    val monetizationPlan: String
        /**
         * The JvmName stops this getter from clashing on the JVM with the getMonetizationPlan
         * function, since both would otherwise be named getMonetizationPlan.
         */
        @JvmName("monetizationPlan") get() = getMonetizationPlan()

    fun getMonetizationPlan(): String {
        val plan: String? = firstItem?.monetizationPlan
        // Example: a plan of "" or null gives "0", and a plan of "2" gives "2".
        return if (plan.isNullOrEmpty()) "0" else plan
    }
}
