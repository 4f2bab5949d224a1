package app.abtest.config

/**
 * Holds the 1189 result; the empty default stays active until applyConfig replaces it.
 */
object Ab1189Config : JsonConfigLoader<Ab1189Cfgs>() {

    private val defaultConfig = Ab1189Cfgs(emptyArray())

    private var activeConfig = defaultConfig

    /** The config in force: the last applied one, else the empty default. */
    val config: Ab1189Cfgs get() = activeConfig

    override val version: Int get() = 1189

    override val classType: Class<Ab1189Cfgs> get() = Ab1189Cfgs::class.java

    override fun applyConfig(config: Ab1189Cfgs) {
        activeConfig = config
    }

    override val default: Ab1189Cfgs get() = defaultConfig
}
