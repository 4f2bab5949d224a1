/*
 * Keeps the last applied Ab1198Cfgs as the active set, starting from an empty default, under
 * version 1198.
 */
package app.abtest.config

object Ab1198Config : JsonConfigLoader<Ab1198Cfgs>() {

    private val defaultConfig = Ab1198Cfgs(emptyArray())

    private var activeConfig = defaultConfig

    override val version: Int get() = 1198

    override val classType: Class<Ab1198Cfgs> get() = Ab1198Cfgs::class.java

    override fun applyConfig(config: Ab1198Cfgs) {
        activeConfig = config
    }

    override val default: Ab1198Cfgs get() = defaultConfig
}
