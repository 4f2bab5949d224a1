/*
 * Contract for versioned config sources: parse JSON, apply defaults, initialize.
 */
package app.abtest.config

interface ConfigLoader {
    /** 配置版本 */
    val version: Int

    /** 解析数据后应用设置 */
    fun loadFromJson(json: String?)

    /** 应用默认配置 */
    fun applyDefault()

    /** 框架初始化后 */
    fun init()
}
