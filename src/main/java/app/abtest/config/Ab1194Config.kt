/*
 * Holds the active A/B config for per-ad-position settings and answers lookups by ad position id.
 * applyConfig swaps in a parsed set and resets it before later lookups read it. findConfigure
 * matches the position id against each entry's adLocation, and both getTimeOutMillis and
 * isEntranceEnabled go through it, falling back to fixed rules when no entry or field is found.
 * Configure fields are filled from the JSON keys named in their annotations.
 */
package app.abtest.config

import com.cs.bd.jaltanor.AppConfig
import com.google.gson.annotations.SerializedName

object Ab1194Config : JsonConfigLoader<Ab1194Config.Ab1194Configs>() {

    private val defaultConfig = Ab1194Configs(emptyArray())

    /**
     * Starts as the empty default and stays that until applyConfig replaces it.
     */
    var activeConfig = defaultConfig

    override val version: Int get() = 1194

    override val classType: Class<Ab1194Configs> get() = Ab1194Configs::class.java

    override val default: Ab1194Configs get() = defaultConfig

    override fun applyConfig(config: Ab1194Configs) {
        activeConfig = config
        // Runs on the newly assigned set, so any later selectConfig call sees it already reset.
        activeConfig.reset()
    }

    fun getTimeOutMillis(adPositionId: Long): Long {
        val configure = findConfigure(adPositionId)
        // No entry, a null or empty field, or text that is not a whole number all give 20; "5"
        // gives 5000 ms, "abc" or "1.5" gives 20000 ms.
        val timeOutSecond = if (configure?.timeOutSecond.isNullOrEmpty()) 20 else configure?.timeOutSecond?.toIntOrNull()
                ?: 20
        return timeOutSecond * 1000L
    }

    fun isEntranceEnabled(adPositionId: Long): Boolean {
        val configure = findConfigure(adPositionId)
        // With no switch set, a fallback rule decides: the position must not be -1, the user must
        // not be blocked, and either the app is an ad channel or the position is 13, 14 or 15. A
        // set switch enables only when it is exactly "1"; "0" or "2" disable.
        return if (configure?.entranceSwitch.isNullOrEmpty()) {
            adPositionId != -1L && !AppConfig.isBlockedUser() && (AppConfig.isAdChannel() || adPositionId == 13L || adPositionId == 14L || adPositionId == 15L)
        } else {
            configure?.entranceSwitch == "1"
        }
    }

    /** Whether ads may show at the position (see [isEntranceEnabled]). */
    fun canShowAd(adPositionId: Long): Boolean = isEntranceEnabled(adPositionId)

    fun findConfigure(adPositionId: Long): Configure? {
        // -1 means no position, so the config is not read at all.
        if (adPositionId == -1L) {
            return null
        }
        val configs = activeConfig.selectConfig()
        // A null or empty selection yields null, which callers treat as "no entry".
        if (configs.isNullOrEmpty()) {
            return null
        }
        // The comparison is on the decimal text, so an adLocation of "013" never matches 13. With
        // duplicates, the first entry wins.
        val toString = adPositionId.toString()
        return configs.firstOrNull { it.adLocation == toString }
    }

    class Ab1194Configs(cfgs: Array<AbConfigSelector.ConfigItem<Configure>>) : AbConfigSelector<Configure>(cfgs) {
        /** Gson builds the set through this constructor, so the selector's maps exist. */
        constructor() : this(emptyArray())

        /**
         * Gives "1194", taken from the loader's version number.
         */
        override val name: String get() = Ab1194Config.version.toString()
    }

    class Configure {
        @SerializedName("ad_location")
        val adLocation: String? = null

        @SerializedName("entrance_switch")
        val entranceSwitch: String? = null

        /**
         * Keeps "20" when the JSON lacks the key.
         */
        @SerializedName("time_out")
        val timeOutSecond: String? = "20" //秒

        @SerializedName("remark")
        private val remark: String? = null

        /**
         * Compares all four fields, including the private remark, to match hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Configure) return false
            if (adLocation != other.adLocation) return false
            if (entranceSwitch != other.entranceSwitch) return false
            if (timeOutSecond != other.timeOutSecond) return false
            if (remark != other.remark) return false
            return true
        }

        override fun hashCode(): Int {
            var result = adLocation?.hashCode() ?: 0
            result = 31 * result + (entranceSwitch?.hashCode() ?: 0)
            result = 31 * result + (timeOutSecond?.hashCode() ?: 0)
            result = 31 * result + (remark?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = StringBuilder("Configure(")
                .append("adLocation=").append(adLocation).append(", ")
                .append("entranceSwitch=").append(entranceSwitch).append(", ")
                .append("timeOutSecond=").append(timeOutSecond).append(", ")
                .append("remark=").append(remark).append(')')
                .toString()
    }
}
