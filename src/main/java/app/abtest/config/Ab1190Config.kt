package app.abtest.config

/**
 * Holds the 1190 result; the empty default stays active until applyConfig replaces it.
 */
object Ab1190Config : JsonConfigLoader<Ab1190Cfgs>() {

    private val defaultConfig = Ab1190Cfgs(emptyArray())

    private var activeConfig = defaultConfig

    /** The config in force: the last applied one, else the empty default. */
    val config: Ab1190Cfgs get() = activeConfig

    override val version: Int get() = 1190

    override val classType: Class<Ab1190Cfgs> get() = Ab1190Cfgs::class.java

    override fun applyConfig(config: Ab1190Cfgs) {
        activeConfig = config
    }

    override val default: Ab1190Cfgs get() = defaultConfig
}
