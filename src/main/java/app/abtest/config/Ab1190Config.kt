package app.abtest.config

/**
 * Holds the 1190 result; the empty default stays active until applyConfig replaces it.
 */
object Ab1190Config : JsonConfigLoader<Ab1190Cfgs>() {

    private val defaultConfig = Ab1190Cfgs(emptyArray())

    private var activeConfig = defaultConfig

    override fun getVersion(): Int = 1190

    override fun getClassType(): Class<Ab1190Cfgs> = Ab1190Cfgs::class.java

    override fun applyConfig(config: Ab1190Cfgs) {
        activeConfig = config
    }

    override fun getDefault(): Any? {
        return defaultConfig
    }
}
